package axs.util.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Insieme di proprietà con nome.
 */
public class Configuration {

	private final Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * @param name nome della proprietà
	 * @param value valore della proprietà
	 */
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/**
	 * @param name nome della proprietà
	 * @return il valore della proprietà, oppure null
	 */
	public Object getProperty(String name) {
		return properties.get(name);
	}

}
