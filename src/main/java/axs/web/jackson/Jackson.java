package axs.web.jackson;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Lettura e scrittura di JSON nelle servlet.
 */
public class Jackson {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * @return l'oggetto al percorso dato del parametro JSON, oppure null se il parametro o il
	 *  percorso non ci sono
	 */
	public static <T> T readJsonParameter(HttpServletRequest req, String name, Class<T> type,
			JsonPath path) throws IOException {
		String value = req.getParameter(name);
		if (value == null) {
			return null;
		}
		JsonNode node = MAPPER.readTree(value).at(path.pointer);
		return node.isMissingNode() ? null : MAPPER.treeToValue(node, type);
	}

	/**
	 * Scrive un oggetto come risposta JSON
	 */
	public static void writeJson(HttpServletResponse resp, Object value) throws IOException {
		resp.setContentType("application/json;charset=UTF-8");
		MAPPER.writeValue(resp.getOutputStream(), value);
	}

	/**
	 * @param keysAndValues chiavi e valori alternati
	 * @return una mappa che mantiene l'ordine dato
	 */
	public static Map<String, Object> mapOf(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

}
