package axs.web.terminal.activity;

import axs.util.configuration.Configuration;
import axs.web.AvailableCriteria;
import axs.web.BasicWebAppListener;
import axs.web.DescriptorProperty;

import javax.servlet.ServletContext;

/**
 * Inizializza la servlet context di TerminalActivityWebApp
 */
public class TerminalActivityWebappListener extends BasicWebAppListener {
	
	@Override
	protected void initConfiguration(Configuration config, ServletContext sc) {
		// Uses the same type code 159 that the servlet reads terminals with.
		String perms = profileRight((short) 159, "view");
		
		// Richiedo il permesso di mostrare le informazioni sui terminali.
		DescriptorProperty.PERMISSIONS.set(config, perms);
		
		// Carico solo i terminali che risiedono all'interno della mia gerarchia autorizzativa	
		DescriptorProperty.AVAILABLE.set(
				config,
				AvailableCriteria.BROAD_OPERATOR);
	}

}
