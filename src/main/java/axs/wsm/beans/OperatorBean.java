package axs.wsm.beans;

/**
 * Operatore WSM.
 */
public class OperatorBean {

	/**
	 * Lingua in stile HTML (es. it-IT), oppure null
	 */
	private String language;

	public String getLanguage() {
		return language;
	}

}
