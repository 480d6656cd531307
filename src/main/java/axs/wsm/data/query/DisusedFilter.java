/*
 * Holds the policy for disused objects. The field starts as null, so no policy is set until
 * setDisusedPolicy is called.
 */
package axs.wsm.data.query;

/**
 * Filtro sugli oggetti dismessi.
 */
public class DisusedFilter {

	public enum DisusedPolicy {
		NOT_DISUSED
	}

	private DisusedPolicy disusedPolicy;

	public DisusedPolicy getDisusedPolicy() {
		return disusedPolicy;
	}

	public void setDisusedPolicy(DisusedPolicy disusedPolicy) {
		this.disusedPolicy = disusedPolicy;
	}

}
