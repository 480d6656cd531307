package axs.web.terminal.activity;

import axs.wsm.descriptor.TransactionDescriptor;

/**
 * Rappresenta la soglia di activity vigente.
 */
class ActivityThreshold {
	
	private final char ALIVE = 'A';
	private final char ILL = 'I';
	private final char DEAD = 'D';
	
	/**
	 * Inizio giornata odierna
	 */
	private final long startOfToday;
	
	/**
	 * Inizio giornata prima della odierna
	 */
	private final long startOfYesterday;

	/**
	 * @param startOfToday inizio della giornata odierna
	 * @param startOfYesterday inizio della giornata prima dell'odierna
	 */
	public ActivityThreshold(long startOfToday, long startOfYesterday) {
		this.startOfToday = startOfToday;
		this.startOfYesterday = startOfYesterday;
	}

	/**
	 * @param tran transazione con data da confrontare con le soglie.
	 *  Può essere null.
	 * @return un carattere per la liveness (A, I o D)
	 */
	public char getLiveness(TransactionDescriptor tran) {
		// A missing transaction counts as D, the same as one older than startOfYesterday.
		if (tran == null) {
			return DEAD;
		}

		long tranTimestamp = tran.getTimestamp();

		// Newest band is checked first, so a timestamp equal to a threshold falls into the newer
		// band.
		if (tranTimestamp >= startOfToday) {
			return ALIVE;
		}

		if (tranTimestamp >= startOfYesterday) {
			return ILL;
		}

		return DEAD;
	}
	
}
