/*
 * Sends the factory's createFriendRecommendRequest for a user and page, and notifies with the
 * reply's "list" parsed as List<User>.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

import protocol.XoneRequestFactory;
import protocol.meta.User;

public class UserPageRequest extends ProtocolTransaction {

	/** 页数 **/
	private int page;
	private int userId;

	public UserPageRequest(int userId, int page) {
		super(46);
		this.userId = userId;
		this.page = page;
	}

	@Override
	protected void handleSuccess(int respCode, Object response) {
		// A null or non-JSON response sends nothing. Parse errors are not caught and also send
		// nothing.
		if (null != response && response instanceof JsonElement) {
			JsonElement list = ((JsonElement) response).getAsJsonObject().get(
					"list");
			Gson gson = new Gson();
			List<User> userList = gson.fromJson(list,
					new UserPageType(this).getType());
			notifyMessage(4097, userList);
		}
	}

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance()
				.createFriendRecommendRequest(this.userId, this.page));
	}

}
