/*
 * Type 2 transaction that sends createListSubjectRequest for a category id and decodes the "list"
 * member of a JSON response into Subject objects for message 4097. Any error code and message go
 * straight to notifyError rather than to the inherited handler.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.Subject;

public class SubjectListByIdTransaction extends ProtocolTransaction {
	private int categoryId;

	public SubjectListByIdTransaction(int categoryId) {
		super(2);
		this.categoryId = categoryId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// A null or non-JSON response ends here, with no message and no error.
		if (message != null && (message instanceof JsonElement)) {
			JsonElement jObject =
				((JsonElement) message).getAsJsonObject().get("list");
			List<Subject> subjects =
				new Gson().fromJson(jObject, new SubjectListByIdTypeToken(this)
					.getType());
			notifyMessage(4097, subjects);
		}
	}

	@Override
	protected void handleError(int errCode, Object message) {
		notifyError(errCode, message);
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createListSubjectRequest(
				categoryId));
	}
}
