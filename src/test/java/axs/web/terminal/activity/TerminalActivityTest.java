/*
 * Starts the webapp from src/main/webapp in an embedded Jetty and checks the terminals endpoint
 * over HTTP. The server reads a temporary copy of wsm.json whose transaction timestamps are set
 * relative to now. The helpers build GET requests with Basic authentication and turn the JSON
 * records into strings that can be compared. The last test checks the activity bands directly,
 * without the server.
 */
package axs.web.terminal.activity;

import static org.junit.Assert.assertEquals;

import axs.wsm.descriptor.TransactionDescriptor;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Prova la webapp avviando il suo web.xml in Jetty sui dati dello stand-in del server, con le
 * transazioni spostate rispetto ad ora.
 */
public class TerminalActivityTest {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static Server server;

	@BeforeClass
	public static void start() throws Exception {
		// Overwrites the timestamp of the first four entries under objects/169. The cast assumes
		// each of those entries is a JSON object.
		JsonNode data = MAPPER.readTree(TerminalActivityTest.class.getResource("/wsm.json"));
		// Ore prima di adesso delle transazioni; le soglie sono 1 giorno verde e 2 gialli.
		int[] hours = { 24, 96, 72, 96 };
		// hours[i] * 3600000L converts hours to milliseconds as a long, so 96 hours becomes
		// 345,600,000 ms before now.
		for (int i = 0; i < hours.length; i++) {
			((ObjectNode) data.at("/objects/169/" + i)).put("timestamp",
					System.currentTimeMillis() - hours[i] * 3600000L);
		}
		File file = File.createTempFile("wsm", ".json");
		file.deleteOnExit();
		MAPPER.writeValue(file, data);
		// This is set before the server starts, so that ClientManager.data() loads this file
		// instead of the wsm.json on the classpath.
		System.setProperty("wsm.data", file.getPath());
		// Port 0 lets the system choose a free port, and server.getURI() returns the port in use.
		server = new Server(new InetSocketAddress("localhost", 0));
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * Uses the user name as the password as well. A null user sends no Authorization header, which
	 * the test expects to give 401.
	 */
	private static HttpURLConnection get(String user, String query) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getURI() + "terminals?"
				+ query).openConnection();
		if (user != null) {
			c.setRequestProperty("Authorization", "Basic "
					+ Base64.getEncoder().encodeToString((user + ":" + user).getBytes()));
		}
		return c;
	}

	/**
	 * @return per ogni record della risposta i valori dei campi dati, separati da /
	 */
	private static String fields(HttpURLConnection c, String... names) throws IOException {
		JsonNode json = MAPPER.readTree(c.getInputStream());
		// Checks that total equals the number of records returned.
		assertEquals(json.get("records").size(), json.get("total").asInt());
		List<String> values = new ArrayList<String>();
		for (JsonNode r: json.get("records")) {
			// Joins the named fields with slashes. For example, id 1 with its names gives
			// 1/Concentratore A/Sede centrale/Piano terra/Turnstile, and the list prints as [a,
			// b].
			String value = r.get(names[0]).asText();
			for (int i = 1; i < names.length; i++) {
				value += "/" + r.get(names[i]).asText();
			}
			values.add(value);
		}
		return values.toString();
	}

	private static String ids(String filter) throws IOException {
		// The filter is JSON, so it is URL-encoded before it goes into the query string.
		return fields(get("admin", "filter=" + URLEncoder.encode(filter, "UTF-8")), "id");
	}

	@Test
	public void listsTerminalsInServiceWithTheirNames() throws IOException {
		assertEquals("[1/Concentratore A/Sede centrale/Piano terra/Turnstile, "
				+ "2/Unknown/Unknown/Undefined/Turnstile, 3/Unknown/Magazzino/Undefined/Badge reader]",
				fields(get("admin", "locale=en-US"), "id", "netDeviceName", "siteName", "layer",
						"objectType"));
	}

	@Test
	public void filterRestrictsTheList() throws IOException {
		assertEquals("[1]", ids("[{\"value\":{\"name\":\"gate\"}}]"));
		assertEquals("[3]", ids("[{\"value\":{\"site\":14}}]"));
		// An empty value object leaves out terminal 2, but an empty filter array returns it.
		assertEquals("[1, 3]", ids("[{\"value\":{}}]"));
		assertEquals("[1, 2, 3]", ids("[{\"value\":{\"includeDisabled\":true}}]"));
		assertEquals("[1, 2, 3]", ids("[]"));
	}

	@Test
	public void livenessFollowsTheConfiguredThresholds() throws IOException {
		assertEquals("[A, I, D]", fields(get("admin", ""), "liveness"));
	}

	@Test
	public void languageFromOperatorThenRequest() throws IOException {
		assertEquals("[Tornello, Tornello, Lettore di badge]",
				fields(get("admin", ""), "objectType"));
		HttpURLConnection c = get("mario", "");
		c.setRequestProperty("Accept-Language", "it-IT");
		assertEquals("[Tornello, Lettore di badge]", fields(c, "objectType"));
	}

	@Test
	public void accessNeedsSignInRightAndHierarchy() throws IOException {
		assertEquals(401, get(null, "").getResponseCode());
		assertEquals(403, get("guest", "").getResponseCode());
		assertEquals("[1, 3]", fields(get("mario", ""), "id"));
	}

	@Test
	public void thresholdBandsIncludeTheirStart() {
		ActivityThreshold threshold = new ActivityThreshold(200, 100);
		assertEquals('A', threshold.getLiveness(tran(200)));
		assertEquals('I', threshold.getLiveness(tran(199)));
		assertEquals('I', threshold.getLiveness(tran(100)));
		assertEquals('D', threshold.getLiveness(tran(99)));
		assertEquals('D', threshold.getLiveness(null));
	}

	/**
	 * An anonymous subclass overrides getTimestamp, so no setter is needed. Every other getter
	 * keeps its default, for example terminalId 0.
	 */
	private static TransactionDescriptor tran(final long timestamp) {
		return new TransactionDescriptor() {
			public long getTimestamp() {
				return timestamp;
			}
		};
	}

}
