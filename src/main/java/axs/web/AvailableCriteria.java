package axs.web;

/**
 * Criteri con cui limitare gli oggetti visibili all'operatore.
 */
public enum AvailableCriteria {
	/**
	 * Solo gli oggetti all'interno della gerarchia autorizzativa dell'operatore
	 */
	BROAD_OPERATOR
}
