/*
 * Uploads a changed user profile and, once the server accepts it, copies that user's id, nickname
 * and avatar into UserAccountManager before notifying 4097 with null.
 */
package protocol.request;

import app.data.account.UserAccountManager;
import protocol.XoneRequestFactory;
import protocol.meta.User;

public class SaveUserRequest extends ProtocolTransaction{

	private User user = null;
	
	public SaveUserRequest(User user){
		super(20);
		this.user = user;
	}

	@Override
    protected void handleSuccess(int status, Object result) {
		UserAccountManager.getInstance().updateProfile(user.userId, user.nickname, user.avatar);
		notifyMessage(4097, null);
    }

	@Override
	public void onTransact() {
		sendRequest(XoneRequestFactory.getInstance().createUpdateUserRequest(user));
	}

}
