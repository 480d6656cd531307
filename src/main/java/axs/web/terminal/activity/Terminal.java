package axs.web.terminal.activity;

import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.LayerBean;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.TransactionDescriptor;

import java.util.ResourceBundle;

/**
 * Rappresenta un terminale con tutte le informazioni che servono alla vista
 */
public class Terminal {
	
	public int id;

	public short type;
	
	public String name;

	public String description;
	
	public boolean enabled;
	
	/**
	 * Descrizione tradotta del tipo
	 */
	public String objectType;
	
	/**
	 * Timestamp dell'ultima transazione. Può essere null
	 */
	public Long lastActivity;
	
	/**
	 * Nome dell'apparato in rete
	 */
	public String netDeviceName;
	
	/**
	 * Nome del sito
	 */
	public String siteName;
	
	/**
	 * Carattere di liveness (A, I o D)
	 */
	public char liveness;
	
	/**
	 * Nome del layer a cui il terminale è associato, se definito.
	 */
	public String layer;
	
	public String transactionType;

	@SuppressWarnings("unused")
	public Terminal() { }

	/**
	 * Crea il terminale come merge delle informazioni passate
	 * 
	 * @param terminal descrittore del Controllable
	 * @param netDevice descrittore dell'apparato in rete, oppure null
	 * @param site descrittore del sito, oppure null
	 * @param tran descrittore dell'ultima transazione, oppure null
	 * @param layer bean del layer, oppure null
	 * @param threshold soglie su activity
	 * @param res bundle per la traduzione
	 */
	Terminal(ControllableDescriptor terminal,
			 Descriptor netDevice,
			 Descriptor site,
			 TransactionDescriptor tran,
			 LayerBean layer,
			 ActivityThreshold threshold,
			 ResourceBundle res) {
		// terminal, threshold and res are dereferenced here and must not be null; only the other
		// arguments may be null.
		this.id = terminal.getId();
		this.type = terminal.getType();
		this.name = terminal.getName();
		this.description = terminal.getDescription();
		this.enabled = terminal.isEnabled();
		this.objectType = res.getString(BeanUtils.getTypeName(terminal.getType()));
		// Boxed so that a terminal without transactions yields null instead of 0.
		this.lastActivity = tran != null ? tran.getTimestamp() : null;
		// A device or site that was not found shows the translated "unknown" text. This includes
		// id 0, which the servlet never looks up.
		this.netDeviceName = netDevice != null ? netDevice.getName() : res.getString("unknown");
		this.siteName = site != null ? site.getName() : res.getString("unknown");
		// Null tran is accepted here and gives D.
		this.liveness = threshold.getLiveness(tran);
		this.transactionType = terminal.getTransactionType();
		
		if (layer != null) {
			this.layer = layer.getName();
		} else {
			this.layer = res.getString(
					"ResourceManagement.typology.UNDEFINED");
		}
	}

}
