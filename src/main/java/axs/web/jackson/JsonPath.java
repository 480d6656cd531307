package axs.web.jackson;

import com.fasterxml.jackson.core.JsonPointer;

/**
 * Percorso all'interno di un documento JSON (JSON Pointer).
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
	 * @return il percorso dell'elemento di indice dato
	 */
	public JsonPath atIndex(int index) {
		return new JsonPath(pointer.appendIndex(index));
	}

	/**
	 * @return il percorso della proprietà data
	 */
	public JsonPath property(String name) {
		return new JsonPath(pointer.appendProperty(name));
	}

}
