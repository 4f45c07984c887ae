/*
 * Checks how NetworkService turns user-detail replies into callbacks. answer swaps the server
 * handler, and ask clears seen, sends requestUserInfo("7") and returns the first callback's line.
 * The cases cover a normal reply, an error without a message, an error with the server's own
 * message, a non-JSON body, a missing handler, and an update code.
 */
package protocol;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.netease.xone.xym.R;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest extends ServerTestBase {
    final List<String> seen = new ArrayList<String>();

    void answer(StandInServer.Handler h) {
        server.on("user/getUserDetail.json", h);
    }

    String ask() {
        seen.clear();
        NetworkService.getInstance().requestUserInfo("7");
        // Waits for the first callback.
        await(() -> !seen.isEmpty());
        return seen.get(0);
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void successCodesErrorTextsAndUnreadableAnswers() {
        listen(new ResponseDispatcher() {
            @Override
            public void onUserInfo(int tid, protocol.meta.User user) {
                seen.add("user " + user.nickname);
            }

            @Override
            public void onUserInfoError(int tid, int code, String message) {
                seen.add(code + " " + message);
            }

            @Override
            public void onForceUpdate(int tid, int code, String url) {
                seen.add("update " + url);
            }
        });
        answer(r -> {
            JsonObject user = new JsonObject();
            // Echoes the requested id, so ask reads "user n7".
            user.addProperty("userId", r.param("userId"));
            user.addProperty("nickname", "n" + r.param("userId"));
            JsonObject data = new JsonObject();
            data.add("user", user);
            return data;
        });
        assertEquals("user n7", ask());
        answer(r -> {
            throw StandInServer.fail(0x6201, null);
        });
        // The listener prints codes in decimal: 0x6201 is 25089. A null message is replaced by the
        // app's content_notexist text.
        assertEquals("25089 " + text(R.string.content_notexist), ask());
        answer(r -> {
            throw StandInServer.fail(0x7001, "服务器忙");
        });
        // 0x7001 prints as 28673, and the server's own message is kept.
        assertEquals("28673 服务器忙", ask());
        answer(r -> StandInServer.raw("text/html", "<html>maintenance</html>"));
        // An HTML body gives -58880 with the parse_err text.
        assertEquals("-58880 " + text(R.string.parse_err), ask());
        server.on("user/getUserDetail.json", null);
        // Without a handler the result is 12291 with the sever_err text.
        assertEquals("12291 " + text(R.string.sever_err), ask());
        answer(r -> {
            JsonObject data = new JsonObject();
            data.addProperty("updateUrl", "http://app.example/x.apk");
            return StandInServer.reply(12292, "请升级", data);
        });
        // An update code reaches both the error callback and onForceUpdate with the same URL, in
        // that order, so the test waits for the second line too.
        ask();
        await(() -> seen.size() == 2);
        assertEquals("[12292 http://app.example/x.apk, update http://app.example/x.apk]", seen.toString());
    }
}
