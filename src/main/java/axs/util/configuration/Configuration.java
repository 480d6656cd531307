/*
 * Stores named properties in a HashMap: setting a name again replaces its value, and an unknown
 * name gives null.
 */
package axs.util.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Insieme di proprietà con nome.
 */
public class Configuration {

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

}
