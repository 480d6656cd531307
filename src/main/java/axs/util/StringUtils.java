package axs.util;

/**
 * Utilità sulle stringhe.
 */
public class StringUtils {

	/**
	 * @param s stringa da controllare
	 * @return true se la stringa è null o vuota
	 */
	public static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}

}
