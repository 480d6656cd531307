package axs.web.shiro;

import axs.client.ClientManager;
import axs.util.configuration.Configuration;
import axs.web.AvailableCriteria;
import axs.web.DescriptorProperty;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.web.subject.WebSubject;

/**
 * Accesso all'operatore autenticato della richiesta corrente.
 */
public class AxsSubject {

	/**
	 * @return la connessione al server dell'operatore autenticato, limitata secondo
	 *  {@link DescriptorProperty#AVAILABLE} della configurazione della webapp
	 */
	public static ClientManager getClientManager() {
		WebSubject subject = (WebSubject) SecurityUtils.getSubject();
		Configuration config = (Configuration) subject.getServletRequest().getServletContext()
				.getAttribute(Configuration.class.getName());
		return new ClientManager((String) subject.getPrincipal(),
				(AvailableCriteria) DescriptorProperty.AVAILABLE.get(config));
	}

}
