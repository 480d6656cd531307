package axs.wsm.data.query;

/**
 * Filtro sugli id degli oggetti.
 */
public class IdFilter {

	private final int[] ids;

	public IdFilter(int[] ids) {
		this.ids = ids;
	}

	public int[] getIds() {
		return ids;
	}

}
