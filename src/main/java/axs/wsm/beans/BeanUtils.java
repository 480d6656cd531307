package axs.wsm.beans;

/**
 * Utilità sui bean WSM.
 */
public class BeanUtils {

	/**
	 * @return la chiave di risorsa del nome del tipo di Controllable
	 */
	public static String getTypeName(short type) {
		return "TerminalType." + type;
	}

}
