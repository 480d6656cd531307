/*
 * Answers operator, descriptor, bean and transaction queries from one JSON tree, which data()
 * loads once on first use from the file named by the wsm.data system property, or else from
 * /wsm.json on the classpath, and then keeps for every instance. Objects are listed under their
 * type code, and each query keeps the matching entries and maps them with a shared mapper that
 * ignores unknown fields.
 */
package axs.client;

import axs.web.AvailableCriteria;
import axs.wsm.beans.LayerBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.data.query.ControllableFilter;
import axs.wsm.data.query.DisusedFilter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.data.query.LastTermTransactionFilter;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.TransactionDescriptor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN della connessione al server WSM, che qui non c'è: legge operatori, configurazioni
 * e oggetti (per codice di classe) dal file JSON della proprietà di sistema wsm.data,
 * altrimenti da wsm.json nel classpath.
 */
public class ClientManager {

	public static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private static JsonNode data;

	private final String operator;

	private final AvailableCriteria available;

	public ClientManager(String operator, AvailableCriteria available) {
		this.operator = operator;
		this.available = available;
	}

	public static synchronized JsonNode data() throws IOException {
		if (data == null) {
			String file = System.getProperty("wsm.data");
			data = file != null ? MAPPER.readTree(new File(file))
					: MAPPER.readTree(ClientManager.class.getResource("/wsm.json"));
		}
		return data;
	}

	public OperatorBean getOperator() throws IOException {
		return MAPPER.treeToValue(data().path("operators").path(operator), OperatorBean.class);
	}

	public List<ControllableDescriptor> readDescriptor(short type, ControllableFilter f)
			throws IOException {
		String hierarchy = data().path("operators").path(operator).path("hierarchy").asText();
		List<ControllableDescriptor> result = new ArrayList<ControllableDescriptor>();
		for (JsonNode r: data().path("objects").path("" + type)) {
			String name = r.path("name").asText();
			if ((f.getSiteId() == null || contains(f.getSiteId(), r.path("site").asInt()))
					&& (f.getTypeId() == 0 || f.getTypeId() == r.path("type").asInt())
					&& (f.getName() == null || (f.getFilterTextType() == 3
							? name.contains(f.getName()) : name.equals(f.getName())))
					&& (f.getTransactionType() == 0
							|| f.getTransactionType() == r.path("transactionTypeId").asInt())
					&& (f.getFm() == 0 || f.getFm() == r.path("fm").asInt())
					&& (f.getFilterEnabledPolicy() != 1 || r.path("enabled").asBoolean())
					&& (f.getTerminalObject() == null
							|| f.getTerminalObject() == r.path("terminalObject").asBoolean())
					&& (f.getDisusedPolicy() != DisusedFilter.DisusedPolicy.NOT_DISUSED
							|| !r.path("disused").asBoolean())
					&& (available != AvailableCriteria.BROAD_OPERATOR
							|| r.path("hierarchy").asText().startsWith(hierarchy))) {
				result.add(MAPPER.treeToValue(r, ControllableDescriptor.class));
			}
		}
		return result;
	}

	public List<Descriptor> readDescriptor(short type, IdFilter f) throws IOException {
		return read(type, "id", f.getIds(), Descriptor.class);
	}

	public List<LayerBean> readBean(short type, IdFilter f) throws IOException {
		return read(type, "id", f.getIds(), LayerBean.class);
	}

	/**
	 * @return l'ultima transazione di ciascun terminale del filtro
	 */
	public List<TransactionDescriptor> readDescriptor(short type, LastTermTransactionFilter f)
			throws IOException {
		Map<Integer, TransactionDescriptor> newest = new HashMap<Integer, TransactionDescriptor>();
		for (TransactionDescriptor t: read(type, "terminalId", f.getTerminals(),
				TransactionDescriptor.class)) {
			TransactionDescriptor other = newest.get(t.getTerminalId());
			if (other == null || other.getTimestamp() < t.getTimestamp()) {
				newest.put(t.getTerminalId(), t);
			}
		}
		return new ArrayList<TransactionDescriptor>(newest.values());
	}

	private static <T> List<T> read(short type, String field, int[] ids, Class<T> cls)
			throws IOException {
		List<T> result = new ArrayList<T>();
		for (JsonNode r: data().path("objects").path("" + type)) {
			if (contains(ids, r.path(field).asInt())) {
				result.add(MAPPER.treeToValue(r, cls));
			}
		}
		return result;
	}

	private static boolean contains(int[] ids, int id) {
		for (int i: ids) {
			if (i == id) {
				return true;
			}
		}
		return false;
	}

}
