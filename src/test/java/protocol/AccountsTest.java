/*
 * Exercises NetworkService's account flows against the server from ServerTestBase: guest login,
 * mail registration with refused logins, phone codes with a password reset, and logout. Each
 * request returns a transaction id. awaitReply waits until the Recorder holds a callback of the
 * given name for that id, then returns the id so the reply's data can be looked up. Within a test,
 * later requests rely on accounts and sessions the earlier ones left on the server.
 */
package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.netease.http.THttpMethod;
import com.netease.http.THttpResponse;
import com.netease.http.httpclient.THttpClient;
import com.netease.task.example.StringAsyncTransaction;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends ServerTestBase {
    final NetworkService ns = NetworkService.getInstance();

    /**
     * The request runs when the argument is evaluated, before waiting starts, so its reply can
     * never be missed.
     */
    int awaitReply(Recorder r, String name, int tid) {
        await(() -> r.has(name, tid));
        return tid;
    }

    @Test
    public void guestLoginSavesTheAnonymousUser() {
        Recorder r = listen(new Recorder());
        int tid = awaitReply(r, "login", ns.requestDefaultLogin());
        // A guest login reports loginType 5.
        assertEquals(5, ((User) r.dataOf("login", tid)).loginType);
        UserInfo current = UserAccountManager.getInstance().getCurrentUser();
        // The guest is saved as ANONYMOUS_ACCOUNT with the server's userId.
        assertEquals(UserAccountManager.ANONYMOUS_ACCOUNT, current.account);
        assertEquals(((User) r.dataOf("login", tid)).userId, current.userId);
    }

    @Test
    public void mailRegistrationThenLoginRefusingAWrongPasswordOrAnUnknownAccount() {
        Recorder r = listen(new Recorder());
        int reg = awaitReply(r, "login", ns.requestLoginRequest("a@example.com", "secret", "小明"));
        // A different mail with the same nickname 小明 is refused. Error data reads as the code, a
        // space, then the message.
        int taken = awaitReply(r, "loginError", ns.requestLoginRequest("b@example.com", "x", "小明"));
        assertEquals("24834 昵称已存在", r.dataOf("loginError", taken));
        int wrong = awaitReply(r, "loginError", ns.requestLogin(0, "a@example.com", "guess"));
        assertEquals("24836 用户名或密码错误", r.dataOf("loginError", wrong));
        int unknown = awaitReply(r, "loginError", ns.requestLogin(0, "nobody@example.com", "x"));
        // For an unknown account only the code prefix is checked.
        assertTrue(((String) r.dataOf("loginError", unknown)).startsWith("24833 "));
        int ok = awaitReply(r, "login", ns.requestLogin(0, "a@example.com", "secret"));
        // Logging in returns the same userId that registration created.
        assertEquals(((User) r.dataOf("login", reg)).userId, ((User) r.dataOf("login", ok)).userId);
        UserInfo current = UserAccountManager.getInstance().getCurrentUser();
        assertEquals("a@example.com", current.account);
        assertEquals("小明", current.nickname);
    }

    @Test
    public void phoneRegistrationAndPasswordResetWithMobileCodes() {
        Recorder r = listen(new Recorder());
        int sent = awaitReply(r, "code", ns.requestMobileCode(1, "13800000000"));
        String code = (String) r.dataOf("code", sent);
        // Picks a code that always differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        awaitReply(r, "checkError", ns.requestAction(1, "13800000000", "000000".equals(code) ? "111111" : "000000"));
        awaitReply(r, "checked", ns.requestAction(1, "13800000000", code));
        // requestLogin2 registers the phone number with nickname, code and password, and the reply
        // arrives as a login.
        awaitReply(r, "login", ns.requestLogin2("13800000000", "阿强", code, "pw1"));

        // Type 2 asks for a code used by the password reset below.
        int again = awaitReply(r, "code", ns.requestMobileCode(2, "13800000000"));
        awaitReply(r, "reset", ns.resetPassword("13800000000", (String) r.dataOf("code", again), "pw2"));
        // After the reset, the old password is refused.
        awaitReply(r, "loginError", ns.requestLogin(4, "13800000000", "pw1"));
        int ok = awaitReply(r, "login", ns.requestLogin(4, "13800000000", "pw2"));
        assertEquals("阿强", ((User) r.dataOf("login", ok)).nickname);
        // Asking again for a type 1 code for the number now registered yields codeError.
        awaitReply(r, "codeError", ns.requestMobileCode(1, "13800000000"));
    }

    @Test
    public void logoutEndsTheServersSession() {
        // When no session is present, String.valueOf turns the null userId into "null".
        server.on("test/whoami.json", req -> String.valueOf(req.userId()));
        Recorder r = listen(new Recorder());
        String userId = ((User) r.dataOf("login", awaitReply(r, "login", ns.requestDefaultLogin()))).userId;
        assertEquals(userId, whoami());
        // The test expects this request to end the session, so it polls until whoami reports
        // "null".
        ns.requestEmptyResult();
        await(() -> "null".equals(whoami()));
    }

    /** The user of the client's session, asked with the client's cookies (the "default" store). */
    String whoami() {
        // A plain GET outside NetworkService, so the answer reflects only the cookies stored under
        // the tag.
        XoneHttpRequest get = new XoneHttpRequest(XoneRequestFactory.getInstance().baseUrl + "test/whoami.json",
                THttpMethod.GET);
        try {
            THttpResponse resp = new THttpClient("default").executeRequest(get);
            String body = StringAsyncTransaction.readString(null, resp.getResponseStream(), "UTF-8");
            resp.close();
            // The body is a JSON envelope, and the user id is its data field read as a string.
            return new JsonParser().parse(body).getAsJsonObject().get("data").getAsString();
        } catch (IOException e) {
            // Wrapped unchecked so whoami can be called inside await's lambda.
            throw new IllegalStateException(e);
        }
    }
}
