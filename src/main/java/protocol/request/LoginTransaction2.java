/*
 * Sends account, password, device token and login type as an encrypted registration request of
 * transaction type 263, starting it from transact rather than onTransact. A parsed user is
 * combined with the credentials supplied here into a UserInfo marked as logged in. That record is
 * saved through UserAccountManager before the listener is told. If no user can be parsed, error
 * -58880 is reported instead.
 */
package protocol.request;

import com.google.gson.JsonElement;

import com.netease.analytics.ErrorMessages;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.XoneRequestFactory;
import protocol.meta.User;

/**
 * 手机号注册Transaction
 */
public class LoginTransaction2 extends EncryptedTransaction {
    String account;
    String password;
    String deviceToken;
    String loginType;

    public LoginTransaction2(String account, String password, String deviceToken,String loginType) {
        super(263);
        this.account = account;
        this.password = password;
        this.deviceToken = deviceToken;
        this.loginType = loginType;

    }

    @Override
    protected void handleSuccess(int transactionId, final Object result) {
        User user = null;
        if (result != null && result instanceof JsonElement) {
            user = User.fromJson((JsonElement) result);
        }

        if (user != null) {
            UserInfo current = new UserInfo();
            // Account and password come from this request's fields; nickname, id, type, attributes
            // and avatar come from the server's user.
            current.account = account;
            current.password = password;
            current.nickname = user.nickname;
            current.userId = user.userId;
            current.type = user.loginType;
            current.loggedIn = true;
            current.attr = user.userAttr;
            current.avatar = user.avatar;
            UserAccountManager instance = UserAccountManager.getInstance();
            // The record is saved before notifyMessage, so it is stored by the time the listener
            // runs.
            instance.saveUser(current);
            notifyMessage(4097, user);
        } else {
            // Covers both a null or non-JSON result and a User.fromJson call that yields null.
            notifyError(-58880, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    void transact() {
        sendRequest(XoneRequestFactory.getInstance().createMobileRegisterRequest(account, password, deviceToken, loginType));

    }

}
