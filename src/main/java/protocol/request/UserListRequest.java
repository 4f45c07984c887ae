/*
 * Fetches a page of authenticated users and notifies with the reply's "list" parsed as List<User>.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.User;

public class UserListRequest extends ProtocolTransaction {

	private long lastId;
	private long fromId;
	private int pageSize;

	/**
	 * Argument order is from, id, pageSize, while the factory call takes pageSize, fromId, lastId.
	 */
	public UserListRequest(long from, long id, int pageSize) {
		super(45);
		this.lastId = id;
		this.fromId = from;
		this.pageSize = pageSize;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		if (null != response && response instanceof JsonElement) {
			JsonElement list = ((JsonElement) response).getAsJsonObject().get(
					"list");
			Gson gson = new Gson();
			// Parse errors are not caught here, so they leave handleSuccess without a
			// notification.
			List<User> userList = gson.fromJson(list,
					new UserListType(this).getType());
			notifyMessage(4097, userList);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createAuthenticatedUserListRequest(this.pageSize,
						this.fromId, this.lastId));
	}

}
