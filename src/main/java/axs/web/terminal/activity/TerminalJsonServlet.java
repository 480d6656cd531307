package axs.web.terminal.activity;

import axs.client.ClientManager;
import axs.gui.util.WebAppSettings;
import axs.util.StringUtils;
import axs.web.jackson.Jackson;
import axs.web.jackson.JsonPath;
import axs.web.shiro.AxsSubject;
import axs.web.shiro.WebLocale;
import axs.wsm.beans.LayerBean;
import axs.wsm.core.WSM;
import axs.wsm.data.query.ControllableFilter;
import axs.wsm.data.query.DisusedFilter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.data.query.LastTermTransactionFilter;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.TransactionDescriptor;

import com.google.common.collect.Lists;

import gnu.trove.TIntObjectHashMap;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet utilizzata dal webapp per ottenere una lista dei terminali.
 * Il risultato è fornito in formato JSON.
 */
public class TerminalJsonServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all requests and refreshed on each doGet. getThreshold dereferences it, so
	 * instanceWebAppSettings must run first. Both hold the class lock, so a reload is never
	 * read halfway.
	 */
	private static WebAppSettings webAppSettings = null;

	private final JsonPath filterPath = JsonPath.root().atIndex(0).property("value");
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) 
			throws ServletException, IOException {
		ClientManager cm = AxsSubject.getClientManager();
		
		// Must run before getThreshold, which reads the green and yellow day counts from these
		// settings.
		instanceWebAppSettings();
		
		// OBTAIN THE TERMINALS
		
		FilterOnTerminal clientFilter = Jackson.readJsonParameter(
				req, "filter", FilterOnTerminal.class, filterPath);
		// Without a filter parameter only terminals in service are listed, with no site, type
		// or enabled restrictions.
		ControllableFilter axsFilter = toAxsFilter(clientFilter);

		Collection<ControllableDescriptor> termColl =
				cm.readDescriptor((short) 159, axsFilter);
		List<Terminal> terminals = Lists.newArrayListWithCapacity(termColl.size());
		
		if (!termColl.isEmpty()) {
			// FIND NET.DEVICES, SITES AND LAST TRANSACTIONS

			// Utilizzo le TIntObjectHashMap per evitare duplicati di id
			TIntObjectHashMap<Descriptor> netDevices = new TIntObjectHashMap<Descriptor>();
			TIntObjectHashMap<Descriptor> sites = new TIntObjectHashMap<Descriptor>();
			TIntObjectHashMap<TransactionDescriptor> transactions =
					new TIntObjectHashMap<TransactionDescriptor>();
			TIntObjectHashMap<LayerBean> layers = new TIntObjectHashMap<LayerBean>();
			
			// This pass only collects distinct ids as keys. Values stay null until the lookups
			// below fill them.
			for (ControllableDescriptor term: termColl) {
				netDevices.put(term.getNetDeviceId(), null);
				sites.put(term.getSite(), null);
				transactions.put(term.getId(), null);
				layers.put(term.getLayer(), null);
			}
			
			// Id 0 means no device. It is removed so it is not queried, and its lookup returns
			// null.
			netDevices.remove(0);
			if (!netDevices.isEmpty()) {
				Collection<Descriptor> devColl =
						cm.readDescriptor((short) 143, new IdFilter(netDevices.keys()));
				
				for (Descriptor dev: devColl) {
					netDevices.put(dev.getId(), dev);
				}
			}
			
			sites.remove(0);
			if (!sites.isEmpty()) {
				Collection<Descriptor> siteColl =
						cm.readDescriptor((short) 13,
								new IdFilter(sites.keys()));
				
				for (Descriptor si: siteColl) {
					sites.put(si.getId(), si);
				}
			}

			layers.remove(0);
			if (!layers.isEmpty()) {
				Collection<LayerBean> layerBeans = cm.readBean((short) 17,
						new IdFilter(layers.keys()));
				for (LayerBean layer: layerBeans) {
					layers.put(layer.getId(), layer);
				}
			}

			// Never empty here, because termColl is not empty. Terminals without a transaction
			// keep null and become D.
			if (!transactions.isEmpty()) {
				LastTermTransactionFilter lastTranFilter = new LastTermTransactionFilter();
				lastTranFilter.setTerminals(transactions.keys());
				lastTranFilter.setReadPayload(false);
				
				Collection<TransactionDescriptor> trDesc =
						cm.readDescriptor((short) 169, lastTranFilter);
				
				for (TransactionDescriptor trans: trDesc) {
					transactions.put(trans.getTerminalId(), trans);
				}
			}
			
			// SELECT THE LOCALE TO USE FOR ACTIVITY TRESHOLD
			
			Locale locale = WebLocale.fromHtmlStyleParameter(req, "locale");
			// Locale fallback order: request parameter, then the operator's setting, then the
			// request locale.
			if (locale == null) {
				locale = WebLocale.fromOperator(cm.getOperator());
			}
			if (locale == null) {
				locale = req.getLocale();
			}
			ActivityThreshold threshold = getThreshold(locale);
			
			// CREATE THE TERMINALS

			ResourceBundle res = ResourceBundle.getBundle(
					"data.languages.ProgramResources", locale);
			
			for (ControllableDescriptor term: termColl) {
				Descriptor dev = netDevices.get(term.getNetDeviceId());
				Descriptor si = sites.get(term.getSite());
				TransactionDescriptor tran = transactions.get(term.getId());
				LayerBean layer = layers.get(term.getLayer());

				terminals.add(new Terminal(term, dev, si, tran, layer, threshold, res));
			}
		}

		// OUTPUT THE RESULT
		
		resp.setStatus(HttpServletResponse.SC_OK);
		Jackson.writeJson(resp, 
				Jackson.mapOf(
						"success", true,
						"total", terminals.size(),
						"records", terminals));
	}
	
	/**
	 * Carica la soglia di activity del giorno
	 * 
	 * @param locale locale da utilizzare per determinare quando sia cominciato
	 *  il giorno odierno
	 * @return l'activity threshold
	 */
	private static synchronized ActivityThreshold getThreshold(Locale locale) {
		Calendar t = Calendar.getInstance(locale);
		
		// Midnight today in the default time zone; the locale only affects calendar rules.
		t.set(Calendar.HOUR_OF_DAY, 0);
		t.set(Calendar.MINUTE, 0);
		t.set(Calendar.SECOND, 0);
		t.set(Calendar.MILLISECOND, 0);

		// Example: with green 1 and yellow 2 and today's midnight M, startOfToday is M minus 1
		// day. startOfYesterday is M minus 3 days.
		t.add(Calendar.DATE, -webAppSettings.getTerminalActivityThresholdGreen());
		long startOfToday = t.getTimeInMillis();

		// Subtracts from the already shifted value, so the yellow days add to the green ones.
		t.add(Calendar.DATE, -webAppSettings.getTerminalActivityThresholdYellow());
		long startOfYesterday = t.getTimeInMillis();
		
		return new ActivityThreshold(startOfToday, startOfYesterday);
	}
	
	public static synchronized void instanceWebAppSettings() {
		// Created once; the cached configuration is reapplied to it on every call.
		if (webAppSettings == null) {
			webAppSettings = new WebAppSettings();
		}
		try {
			// A failed load is ignored, and the values already present stay in use.
			WSM.getCachedConfiguration(WebAppSettings.CFG_SETTINGS_NAME, webAppSettings);
		} catch (Exception e) {
			// ignorare;
		}
	}
	
	/**
	 * Crea un ControllableFilter da utilizzare per ricavare i terminali
	 * 
	 * @param clientFilter filtro JSON passato dal client, oppure null
	 * @return il filtro costruito
	 */
	private ControllableFilter toAxsFilter(FilterOnTerminal clientFilter) {
		ControllableFilter f = new ControllableFilter();
		
		// The terminal-only and not-disused restrictions apply to every request.
		f.setTerminalObject(Boolean.TRUE);
		
		f.setDisusedPolicy(DisusedFilter.DisusedPolicy.NOT_DISUSED);
		
		if (clientFilter != null) {
			// 0 in a numeric field means no restriction on it.
			if (clientFilter.getSite() != 0) {
				f.setSiteId(new int[] { clientFilter.getSite() });
			}
			
			if (clientFilter.getType() != 0) {
				f.setTypeId(clientFilter.getType());
			}
			
			if (!StringUtils.isEmptyString(clientFilter.getName())) {
				f.setFilterTextType((short) 3);
				f.setName(clientFilter.getName());
			}
			
			if (clientFilter.getTransactionType() != 0) {
				f.setTransactionType(clientFilter.getTransactionType());
			}

			if (clientFilter.getFm() != 0) {
				f.setFm(clientFilter.getFm());
			}
			
			if (!clientFilter.isIncludeDisabled()) {
				f.setFilterEnabledPolicy(1);
			}
		}
		
		return f;
	}
	
}
