package axs.wsm.core;

import axs.client.ClientManager;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * STAND-IN del nucleo WSM, che qui non è disponibile: legge le configurazioni dai dati del
 * server di {@link ClientManager}.
 */
public class WSM {

	/**
	 * Riempie il bean con i valori della configurazione
	 * 
	 * @param name nome della configurazione
	 * @param bean bean da riempire
	 * @throws IOException se la configurazione non c'è o non è leggibile
	 */
	public static void getCachedConfiguration(String name, Object bean) throws IOException {
		JsonNode cfg = ClientManager.data().path("configurations").get(name);
		if (cfg == null) {
			throw new IOException("Configurazione assente: " + name);
		}
		ClientManager.MAPPER.readerForUpdating(bean).readValue(cfg);
	}

}
