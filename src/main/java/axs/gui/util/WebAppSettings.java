package axs.gui.util;

/**
 * Impostazioni delle webapp, lette dalla configurazione WSM {@link #CFG_SETTINGS_NAME}.
 */
public class WebAppSettings {

	public static final String CFG_SETTINGS_NAME = "WebAppSettings";

	/**
	 * Giorni della soglia verde dell'activity
	 */
	private int terminalActivityThresholdGreen = 0;

	/**
	 * Giorni della soglia gialla, dopo quelli della verde
	 */
	private int terminalActivityThresholdYellow = 1;

	public int getTerminalActivityThresholdGreen() {
		return terminalActivityThresholdGreen;
	}

	public int getTerminalActivityThresholdYellow() {
		return terminalActivityThresholdYellow;
	}

}
