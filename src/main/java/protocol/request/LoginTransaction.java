/*
 * Encrypted type 258 transaction that logs in. It sends the login type, account and password,
 * parses a User from a JSON response, and saves it as the logged-in account. It reports the User
 * as message 4097 and then restarts each transaction that NetworkService has queued as pending. A
 * response that is not JSON, or that does not parse to a User, is reported as error -58880. Both
 * the success path and the error path set NetworkService connected to false.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;
import com.netease.log.NTLog;
import com.netease.task.Transaction;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.NetworkService;
import protocol.XoneRequestFactory;
import protocol.meta.User;

public class LoginTransaction extends EncryptedTransaction {

	int loginType;
	String account;
	String password;

	public LoginTransaction(int loginType, String account, String password) {
		super(258);
		this.loginType = loginType;
		this.account = account;
		this.password = password;
	}

	@Override
	void transact() {
		sendRequest(XoneRequestFactory.getInstance().createLoginRequest(loginType, account, password));
	}

	@Override
	protected void handleSuccess(int statusCode, Object message) {
		NTLog.i("LoginTransaction", "onXoneTransactionSuccess");
		User user = null;
		if (message != null && (message instanceof JsonElement)) {
			user = User.fromJson((JsonElement) message);
		}
		if (user != null) {
			NetworkService.getInstance().setConnected(false);
			UserInfo info = new UserInfo();
			// 5 为匿名登录
			if (loginType != 5) {
				info.account = account;
				info.password = password;
			} else {
				info.account = UserAccountManager.ANONYMOUS_ACCOUNT;
				info.password = UserAccountManager.ANONYMOUS_USER_ID;
			}
			info.userId = user.userId;
			info.nickname = user.nickname;
			info.type = user.loginType;
			info.loggedIn = true;
			if (user.avatar != null) {
				info.avatar = user.avatar;
			}
			info.attr = user.userAttr;
			info.avatar = user.avatar;
			// The account is saved before listeners get message 4097 and before the pending
			// requests are started again.
			UserAccountManager.getInstance().saveUser(info);
			notifyMessage(4097, user);
			// 获取未发送成功的请求，并重新发送
			for (Transaction t : NetworkService.getInstance().drainPending()) {
				// Null entries from drainPending are skipped; each other drained transaction is
				// started again on this transaction's engine.
				if (t != null) {
					getTransactionEngine().beginTransaction(t);
				}
			}
		} else {
			notifyError(-58880, ErrorMessages.getErrorMessage(-58880));
		}
	}

	@Override
	protected void handleError(int statusCode, Object message) {
		NTLog.i("LoginTransaction", "onXoneTransactionError");
		notifyError(statusCode, message);
		NetworkService.getInstance().setConnected(false);
	}
}
