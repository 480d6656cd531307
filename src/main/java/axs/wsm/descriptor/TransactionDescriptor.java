package axs.wsm.descriptor;

/**
 * Descrittore di una transazione di un terminale.
 */
public class TransactionDescriptor {

	private int terminalId;

	private long timestamp;

	public int getTerminalId() {
		return terminalId;
	}

	public long getTimestamp() {
		return timestamp;
	}

}
