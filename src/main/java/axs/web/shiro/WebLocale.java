package axs.web.shiro;

import axs.util.StringUtils;
import axs.wsm.beans.OperatorBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Ricava il locale da usare per le risposte.
 */
public class WebLocale {

	/**
	 * @return il locale del parametro in stile HTML (es. it-IT), oppure null se assente
	 */
	public static Locale fromHtmlStyleParameter(HttpServletRequest req, String name) {
		return toLocale(req.getParameter(name));
	}

	/**
	 * @return il locale della lingua dell'operatore, oppure null se non definita
	 */
	public static Locale fromOperator(OperatorBean operator) {
		return operator != null ? toLocale(operator.getLanguage()) : null;
	}

	private static Locale toLocale(String tag) {
		return StringUtils.isEmptyString(tag) ? null : Locale.forLanguageTag(tag);
	}

}
