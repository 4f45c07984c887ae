/*
 * Type 8 transaction that requests a source's details by id, maps the "source" member of the JSON
 * response into a Source with Gson, and reports it as message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.Source;

/**
 * 引用详情
 * 
 */
public class SourceTransaction extends ProtocolTransaction {
	private int sourceId;

	/**
	 * 构造器
	 * 
	 * @param sourceId
	 *            引用ID
	 */
	public SourceTransaction(int sourceId) {
		super(8);
		this.sourceId = sourceId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// A null or non-JSON response sends neither a message nor an error.
		if (message != null && (message instanceof JsonElement)) {
			JsonObject jObject = ((JsonElement) message).getAsJsonObject();
			JsonElement jsonElement = jObject.get("source");
			Gson gson = new Gson();
			Source source = gson.fromJson(jsonElement, Source.class);
			notifyMessage(4097, source);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createSourceDetailRequest(
				sourceId));
	}
}
