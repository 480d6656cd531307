package axs.util;

/**
 * Utilità sulle stringhe.
 */
public class StringUtils {

	/**
	 * @return true se la stringa è null o vuota
	 */
	public static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}

}
