package axs.web.terminal.activity;

/**
 * Definizione del filtro che viene passato via JSON per la ricerca delle {@link Terminal}
 */
public class FilterOnTerminal {
	
	/**
	 * Fields absent from the JSON keep Java defaults: null name and 0 for the numeric ids.
	 * toAxsFilter treats these as no restriction on that field.
	 */
	private String name;
	
	/**
	 * Defaults to false, so a filter that omits this flag excludes disabled terminals.
	 */
	private boolean includeDisabled;
	
	private short type;
	
	private int site;
	
	private int transactionType;

	private int fm;
	
	/**
	 * @return nome parziale o completo
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name nome parziale o completo
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return se includere i terminali disabilitati
	 */
	public boolean isIncludeDisabled() {
		return includeDisabled;
	}

	/**
	 * @param includeDisabled se includere i terminali disabilitati
	 */
	public void setIncludeDisabled(boolean includeDisabled) {
		this.includeDisabled = includeDisabled;
	}

	/**
	 * @return tipo di terminale (Controllable)
	 */
	public short getType() {
		return type;
	}

	/**
	 * @param type tipo di terminale (Controllable)
	 */
	public void setType(short type) {
		this.type = type;
	}

	/**
	 * @return id del sito
	 */
	public int getSite() {
		return site;
	}

	/**
	 * @param site id del sito
	 */
	public void setSite(int site) {
		this.site = site;
	}

	/**
	 * @return id del tipo di transazione
	 */
	public int getTransactionType() {
		return transactionType;
	}

	/**
	 * @param transactionType id del tipo di transazione
	 */
	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * @return the fm
	 */
	public int getFm() {
		return fm;
	}

	/**
	 * @param fm the fm to set
	 */
	public void setFm(int fm) {
		this.fm = fm;
	}
	
}
