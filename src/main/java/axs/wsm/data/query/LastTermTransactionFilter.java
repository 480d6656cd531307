package axs.wsm.data.query;

/**
 * Filtro per l'ultima transazione di ciascun terminale.
 */
public class LastTermTransactionFilter {

	private int[] terminals;

	/**
	 * Se leggere anche il contenuto delle transazioni
	 */
	private boolean readPayload;

	public int[] getTerminals() {
		return terminals;
	}

	public void setTerminals(int[] terminals) {
		this.terminals = terminals;
	}

	public void setReadPayload(boolean readPayload) {
		this.readPayload = readPayload;
	}

}
