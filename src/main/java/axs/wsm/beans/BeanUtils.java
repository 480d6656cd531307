package axs.wsm.beans;

/**
 * Utilità sui bean WSM.
 */
public class BeanUtils {

	/**
	 * @param type tipo di Controllable
	 * @return la chiave di risorsa del nome del tipo
	 */
	public static String getTypeName(short type) {
		return "TerminalType." + type;
	}

}
