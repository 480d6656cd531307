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
 * STAND-IN della connessione al server WSM, che qui non è disponibile. Legge gli oggetti del
 * server da un file JSON: la proprietà di sistema <code>wsm.data</code>, altrimenti
 * <code>wsm.json</code> nel classpath. Il file contiene gli operatori per nome, le
 * configurazioni per nome e i record degli oggetti per codice di classe.
 */
public class ClientManager {

	public static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private static JsonNode data;

	private final String operator;

	private final AvailableCriteria available;

	/**
	 * @param operator nome dell'operatore collegato
	 * @param available criterio con cui limitare gli oggetti visibili, oppure null
	 */
	public ClientManager(String operator, AvailableCriteria available) {
		this.operator = operator;
		this.available = available;
	}

	/**
	 * @return i dati del server, letti alla prima chiamata
	 * @throws IOException se il file non è leggibile
	 */
	public static synchronized JsonNode data() throws IOException {
		if (data == null) {
			String file = System.getProperty("wsm.data");
			data = file != null ? MAPPER.readTree(new File(file))
					: MAPPER.readTree(ClientManager.class.getResource("/wsm.json"));
		}
		return data;
	}

	public OperatorBean getOperator() throws IOException {
		return MAPPER.treeToValue(operatorNode(), OperatorBean.class);
	}

	public List<ControllableDescriptor> readDescriptor(short type, ControllableFilter f)
			throws IOException {
		String hierarchy = operatorNode().path("hierarchy").asText();
		List<ControllableDescriptor> result = new ArrayList<ControllableDescriptor>();
		for (JsonNode r: records(type)) {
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
		return byId(type, f, Descriptor.class);
	}

	public List<LayerBean> readBean(short type, IdFilter f) throws IOException {
		return byId(type, f, LayerBean.class);
	}

	public List<TransactionDescriptor> readDescriptor(short type, LastTermTransactionFilter f)
			throws IOException {
		Map<Integer, JsonNode> newest = new HashMap<Integer, JsonNode>();
		for (JsonNode r: records(type)) {
			int terminal = r.path("terminalId").asInt();
			JsonNode other = newest.get(terminal);
			if (contains(f.getTerminals(), terminal) && (other == null
					|| other.path("timestamp").asLong() < r.path("timestamp").asLong())) {
				newest.put(terminal, r);
			}
		}
		List<TransactionDescriptor> result = new ArrayList<TransactionDescriptor>();
		for (JsonNode r: newest.values()) {
			result.add(MAPPER.treeToValue(r, TransactionDescriptor.class));
		}
		return result;
	}

	private JsonNode operatorNode() throws IOException {
		return data().path("operators").path(operator);
	}

	private static JsonNode records(short type) throws IOException {
		return data().path("objects").path(String.valueOf(type));
	}

	private static <T> List<T> byId(short type, IdFilter f, Class<T> cls) throws IOException {
		List<T> result = new ArrayList<T>();
		for (JsonNode r: records(type)) {
			if (contains(f.getIds(), r.path("id").asInt())) {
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
