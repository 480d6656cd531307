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

	public void set(Configuration config, Object value) {
		config.setProperty(name(), value);
	}

	public Object get(Configuration config) {
		return config.getProperty(name());
	}

}
