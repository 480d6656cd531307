package axs.web.jackson;

import com.fasterxml.jackson.core.JsonPointer;

/**
 * Percorso all'interno di un documento JSON.
 */
public class JsonPath {

	final JsonPointer pointer;

	private JsonPath(JsonPointer pointer) {
		this.pointer = pointer;
	}

	/**
	 * @return il percorso della radice del documento
	 */
	public static JsonPath root() {
		return new JsonPath(JsonPointer.empty());
	}

	/**
	 * @param index indice nell'array
	 * @return il percorso dell'elemento di indice dato
	 */
	public JsonPath atIndex(int index) {
		return new JsonPath(pointer.appendIndex(index));
	}

	/**
	 * @param name nome della proprietà
	 * @return il percorso della proprietà data
	 */
	public JsonPath property(String name) {
		return new JsonPath(pointer.appendProperty(name));
	}

}
