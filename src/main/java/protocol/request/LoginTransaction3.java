/*
 * Sends the credentials through the request XoneRequestFactory.createThirdRegisterRequest builds,
 * once EncryptedTransaction has an id and key. On success the JSON data becomes a User, and a
 * logged-in UserInfo combining that User with the typed account and password is saved through
 * UserAccountManager. It then notifies 4097 with the User; missing or unusable data gives error
 * -58880 with its message.
 */
package protocol.request;

import com.google.gson.JsonElement;
import com.netease.analytics.ErrorMessages;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.XoneRequestFactory;
import protocol.meta.User;

public class LoginTransaction3 extends EncryptedTransaction {

    String username;

    String password;

    int loginType;

    String verifyCode;

    String extra;

    public LoginTransaction3(String username, String password, int loginType, String verifyCode, String extra) {
        super(CODE_261);
        this.username = username;
        this.password = password;
        this.loginType = loginType;
        this.verifyCode = verifyCode;
        this.extra = extra;
    }

    @Override
    protected void handleSuccess(int code, Object data) {
        User user = null;
        if (null != data && data instanceof JsonElement) {
            user = User.fromJson((JsonElement) data);
        }
        if (null != user) {
            UserInfo info = new UserInfo();
            // Account and password come from the constructor, not the response; the re-login in
            // ProtocolTransaction.onTransactionError sends a UserInfo's type, account and
            // password.
            info.account = this.username;
            info.password = password;
            info.nickname = user.nickname;
            info.userId = user.userId;
            // Taken from the server's User.loginType, not from the loginType passed to the
            // constructor.
            info.type = user.loginType;
            info.loggedIn = true;
            info.attr = user.userAttr;
            info.avatar = user.avatar;
            UserAccountManager.getInstance().saveUser(info);
            notifyMessage(4097, user);
        } else {
            notifyError(-58880, ErrorMessages.getErrorMessage(-58880));
        }
    }

    @Override
    void transact() {
        sendRequest(XoneRequestFactory.getInstance().createThirdRegisterRequest(username, password, loginType, verifyCode, extra));
    }
}
