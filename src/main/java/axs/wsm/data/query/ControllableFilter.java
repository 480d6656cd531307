/*
 * Carries the criteria of a Controllable query as plain fields with getters and setters, and
 * inherits the disused policy from DisusedFilter. It does no matching itself, so the meaning of
 * each field depends on whoever reads the filter. Numeric fields start at 0 and reference fields
 * at null, so a new filter restricts nothing until a setter is called.
 */
package axs.wsm.data.query;

/**
 * Filtro sui Controllable. I campi null o 0 non pongono restrizioni.
 */
public class ControllableFilter extends DisusedFilter {

	private int[] siteId;

	private short typeId;

	/**
	 * Come confrontare il nome: 3 se contenuto, altrimenti uguale
	 */
	private short filterTextType;

	private String name;

	private int transactionType;

	private int fm;

	/**
	 * 1 per i soli oggetti abilitati
	 */
	private int filterEnabledPolicy;

	/**
	 * Boxed so that null can mean no restriction, while true and false each restrict.
	 */
	private Boolean terminalObject;

	public int[] getSiteId() {
		return siteId;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later changes to that array also
	 * change the filter.
	 */
	public void setSiteId(int[] siteId) {
		this.siteId = siteId;
	}

	public short getTypeId() {
		return typeId;
	}

	public void setTypeId(short typeId) {
		this.typeId = typeId;
	}

	public short getFilterTextType() {
		return filterTextType;
	}

	public void setFilterTextType(short filterTextType) {
		this.filterTextType = filterTextType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public int getFm() {
		return fm;
	}

	public void setFm(int fm) {
		this.fm = fm;
	}

	public int getFilterEnabledPolicy() {
		return filterEnabledPolicy;
	}

	public void setFilterEnabledPolicy(int filterEnabledPolicy) {
		this.filterEnabledPolicy = filterEnabledPolicy;
	}

	public Boolean getTerminalObject() {
		return terminalObject;
	}

	public void setTerminalObject(Boolean terminalObject) {
		this.terminalObject = terminalObject;
	}

}
