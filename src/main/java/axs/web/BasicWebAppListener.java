package axs.web;

import axs.util.configuration.Configuration;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;

/**
 * Inizializza la servlet context di una webapp: ne costruisce la {@link Configuration}, la
 * conserva nella servlet context e nega l'accesso agli operatori senza il permesso
 * {@link DescriptorProperty#PERMISSIONS}.
 */
public abstract class BasicWebAppListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent sce) {
		ServletContext sc = sce.getServletContext();
		Configuration config = new Configuration();
		initConfiguration(config, sc);
		sc.setAttribute(Configuration.class.getName(), config);

		final String perms = (String) DescriptorProperty.PERMISSIONS.get(config);
		// Registrato dopo il filtro di Shiro, che ha già autenticato l'operatore.
		sc.addFilter("permissions", new Filter() {
			public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
					throws IOException, ServletException {
				if (SecurityUtils.getSubject().isPermitted(perms)) {
					chain.doFilter(req, resp);
				} else {
					((HttpServletResponse) resp).sendError(HttpServletResponse.SC_FORBIDDEN);
				}
			}
		}).addMappingForUrlPatterns(null, true, "/*");
	}

	/**
	 * Imposta le proprietà della webapp in config
	 */
	protected abstract void initConfiguration(Configuration config, ServletContext sc);

	/**
	 * @return il permesso Shiro <code>type:right</code>
	 */
	protected String profileRight(short type, String right) {
		return type + ":" + right;
	}

}
