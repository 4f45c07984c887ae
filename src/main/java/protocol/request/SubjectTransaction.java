/*
 * Type 7 transaction that fetches one subject's details. It sends the id and the stored
 * subjectName string, then maps the "subject" member of the JSON response to a Subject for message
 * 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.Subject;

/**
 * 订阅详情事务
 */
public class SubjectTransaction extends ProtocolTransaction {
	private int subjectId;

	/**
	 * Filled from the constructor's version argument and sent as the second request parameter.
	 */
	private String subjectName;

	/**
	 * 构造器
	 * 
	 * @param subjectId
	 *            订阅ID
	 */
	public SubjectTransaction(int subjectId, String version) {
		super(7);
		this.subjectId = subjectId;
		this.subjectName = version;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// A null or non-JSON response produces no notification.
		if (message != null && (message instanceof JsonElement)) {
			JsonObject jObject = ((JsonElement) message).getAsJsonObject();
			JsonElement jsonElement = jObject.get("subject");
			Gson gson = new Gson();
			Subject subject = gson.fromJson(jsonElement, Subject.class);
			notifyMessage(4097, subject);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createSubjectDetailRequest(
				subjectId, subjectName));
	}
}
