/*
 * Type 11 transaction that sends createSubscribeListRequest for a category id and turns the "list"
 * member of the JSON response into a List of Subject for message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.Subject;

public class SubjectListByCategoryTransaction extends ProtocolTransaction {
	private int categoryId;

	public SubjectListByCategoryTransaction(int categoryId) {
		super(11);
		this.categoryId = categoryId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		if (message != null && (message instanceof JsonElement)) {
			JsonElement jObject =
				((JsonElement) message).getAsJsonObject().get("list");
			// The TypeToken subclass carries the full List<Subject> type to Gson, which a plain
			// List.class would lose to erasure; a null or non-JSON response is never reached here.
			List<Subject> subjects =
				new Gson().fromJson(jObject,
					new SubjectListByCategoryTypeToken(this).getType());
			notifyMessage(4097, subjects);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createSubscribeListRequest(
				categoryId));
	}
}
