package axs.wsm.beans;

/**
 * Layer a cui possono essere associati i terminali.
 */
public class LayerBean {

	private int id;

	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
