/*
 * Sends userName, password and verifyCode through an encrypted transaction, then parses the reply
 * with User.fromJson. A parsed user is copied into a UserInfo marked logged in and saved through
 * UserAccountManager before listeners get the User as message 4097. Any other outcome reports
 * error -58880.
 */
package protocol.request;

import com.google.gson.JsonElement;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.XoneRequestFactory;
import protocol.meta.User;

public class LoginRequest extends EncryptedTransaction{
	String userName = null;
	String password = null;
	String verifyCode = null;
	
	public LoginRequest(String userName, String password, String verifyCode) {
		super(260);
		this.userName    = userName;
		this.password    = password;
		this.verifyCode  = verifyCode;
	}

	@Override
    void transact() {
		sendRequest(XoneRequestFactory.getInstance().createUrsRegisterRequest(
				userName, password, verifyCode));
    }	

	@Override
	protected void handleSuccess(int savedType, Object result) {
		User user = null;
		if(result != null && result instanceof JsonElement){
			user = User.fromJson((JsonElement)result);
		}
		// A null or non-JSON result, or a null from User.fromJson, ends in error -58880 and
		// nothing is saved.
		if (user != null) {
			UserInfo userInfo = new UserInfo();
			// account and password come from this request's own fields; nickname, id, type,
			// attributes and avatar come from the server's User.
			userInfo.account = userName;
			userInfo.password = this.password;
			userInfo.nickname = user.nickname;
			userInfo.userId = user.userId;
			userInfo.type = user.loginType;
			userInfo.loggedIn = true;
			userInfo.attr = user.userAttr;
			userInfo.avatar = user.avatar;
			UserAccountManager.getInstance().saveUser(userInfo);
			notifyMessage(4097, user);
		} else {
			notifyError(-58880, com.netease.analytics.ErrorMessages.getErrorMessage(-58880));
		}
	}
    
}
