package axs.wsm.data.query;

/**
 * Filtro sugli oggetti dismessi.
 */
public class DisusedFilter {

	/**
	 * Quali oggetti leggere rispetto alla dismissione
	 */
	public enum DisusedPolicy {
		/**
		 * Solo gli oggetti non dismessi
		 */
		NOT_DISUSED
	}

	/**
	 * null per leggere tutti gli oggetti
	 */
	private DisusedPolicy disusedPolicy;

	public DisusedPolicy getDisusedPolicy() {
		return disusedPolicy;
	}

	public void setDisusedPolicy(DisusedPolicy disusedPolicy) {
		this.disusedPolicy = disusedPolicy;
	}

}
