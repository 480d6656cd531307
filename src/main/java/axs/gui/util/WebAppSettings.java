package axs.gui.util;

/**
 * Impostazioni delle webapp, lette dalla configurazione WSM {@link #CFG_SETTINGS_NAME}.
 */
public class WebAppSettings {

	public static final String CFG_SETTINGS_NAME = "WebAppSettings";

	/**
	 * Giorni prima dell'inizio della giornata odierna da cui un terminale è attivo
	 */
	private int terminalActivityThresholdGreen = 0;

	/**
	 * Giorni, oltre a quelli della soglia verde, da cui un terminale è in difficoltà
	 */
	private int terminalActivityThresholdYellow = 1;

	public int getTerminalActivityThresholdGreen() {
		return terminalActivityThresholdGreen;
	}

	public void setTerminalActivityThresholdGreen(int terminalActivityThresholdGreen) {
		this.terminalActivityThresholdGreen = terminalActivityThresholdGreen;
	}

	public int getTerminalActivityThresholdYellow() {
		return terminalActivityThresholdYellow;
	}

	public void setTerminalActivityThresholdYellow(int terminalActivityThresholdYellow) {
		this.terminalActivityThresholdYellow = terminalActivityThresholdYellow;
	}

}
