/*
 * Type 14 transaction that requests a user's details by id, maps the "user" member of the JSON
 * response into a User with Gson, and reports it as message 4097.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import protocol.XoneRequestFactory;
import protocol.meta.User;

/**
 * 用户详情
 */
public class UserTransaction extends ProtocolTransaction {
	private String userId;

	/**
	 * 构造器
	 * 
	 * @param userId
	 *            用户ID
	 */
	public UserTransaction(String userId) {
		super(14);
		this.userId = userId;
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		// A null or non-JSON response produces no notification.
		if (message != null && (message instanceof JsonElement)) {
			JsonObject jObject = ((JsonElement) message).getAsJsonObject();// 数据源
			JsonElement jsonElement = jObject.get("user");
			Gson gson = new Gson();
			User user = gson.fromJson(jsonElement, User.class);
			notifyMessage(4097, user);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createUserDetailRequest(
				userId));
	}
}
