package axs.wsm.descriptor;

/**
 * Descrittore di un Controllable (terminale).
 */
public class ControllableDescriptor extends Descriptor {

	private short type;

	private String description;

	private boolean enabled;

	/**
	 * Nome del tipo di transazione
	 */
	private String transactionType;

	/**
	 * Id di apparato in rete, sito e layer; 0 se assente
	 */
	private int netDeviceId, site, layer;

	public short getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public int getSite() {
		return site;
	}

	public int getLayer() {
		return layer;
	}

}
