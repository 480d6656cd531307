package axs.web;

import axs.util.configuration.Configuration;

/**
 * Proprietà della configurazione di una webapp.
 */
public enum DescriptorProperty {
	/**
	 * Permesso richiesto all'operatore
	 */
	PERMISSIONS,
	/**
	 * {@link AvailableCriteria} degli oggetti da caricare
	 */
	AVAILABLE;

	/**
	 * @param config configurazione da modificare
	 * @param value valore della proprietà
	 */
	public void set(Configuration config, Object value) {
		config.setProperty(name(), value);
	}

	/**
	 * @param config configurazione da leggere
	 * @return il valore della proprietà, oppure null
	 */
	public Object get(Configuration config) {
		return config.getProperty(name());
	}

}
