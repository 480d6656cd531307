package axs.wsm.descriptor;

/**
 * Descrittore di un oggetto WSM.
 */
public class Descriptor {

	private int id;

	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
