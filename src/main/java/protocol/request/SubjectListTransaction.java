/*
 * Type 6 transaction with no parameters that requests the recommended subject list and delivers
 * its "list" member as a List of Subject under message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.Subject;

public class SubjectListTransaction extends ProtocolTransaction {
	public SubjectListTransaction() {
		super(6);
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// Nothing is notified when the response is null or not JSON.
		if (message != null && (message instanceof JsonElement)) {
			JsonElement jObject =
				((JsonElement) message).getAsJsonObject().get("list");
			List<Subject> subjects =
				new Gson().fromJson(jObject, new SubjectListTypeToken(this)
					.getType());
			notifyMessage(4097, subjects);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
			.createRecommendSubjectListRequest());
	}
}
