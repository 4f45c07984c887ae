/*
 * Covers the key handshake in XoneRequestFactory and NetworkService. Before any request there is
 * no init id. The first request fetches a key, and login parameters then travel encrypted. A lost
 * server session triggers an automatic login again and a replay of the pending request. An expired
 * key fails one request, and the next request fetches a new key.
 */
package protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.meta.User;

@RunWith(RobolectricTestRunner.class)
public class HandshakeTest extends ServerTestBase {
    final NetworkService ns = NetworkService.getInstance();

    @Test
    public void theKeyIsFetchedFirstAndTheParametersTravelEncrypted() {
        Recorder r = listen(new Recorder());
        // No init id exists before the first request.
        assertNull(XoneRequestFactory.getInstance().getInitId());
        int tid = ns.requestLoginRequest("c@example.com", "pw", "小红");
        await(() -> r.has("login", tid));
        assertNotNull(XoneRequestFactory.getInstance().getEncryptKey());
        // Builds a login request only to read its URL; it is never sent.
        String sent = XoneRequestFactory.getInstance().createLoginRequest(0, "c@example.com", "pw").getUrl();
        assertTrue(sent.contains("initId=") && sent.contains("encrypt="));
        // Neither the URL-encoded mail nor the parameter name password appears in clear.
        assertTrue(!sent.contains("c%40example.com") && !sent.contains("password"));
    }

    @Test
    public void aLostSessionLogsInAgainAndReplaysThePendingRequest() {
        server.on("user/getUserDetail.json", req -> {
            JsonObject data = new JsonObject();
            // The handler requires a session, so the request fails until the login is redone.
            data.add("user", server.user(req.requireUser()));
            return data;
        });
        Recorder r = listen(new Recorder());
        int login = ns.requestLoginRequest("d@example.com", "pw", "小刚");
        await(() -> r.has("login", login));
        String userId = ((User) r.dataOf("login", login)).userId;
        // Drops every server session while the client keeps its cookies.
        server.forgetSessions();
        int tid = ns.requestUserInfo(userId);
        await(() -> r.has("user", tid));
        assertEquals("小刚", ((User) r.dataOf("user", tid)).nickname);
        assertEquals(3, r.got.size()); // login, the automatic login again, the replayed request
        // The middle entry is the automatic login.
        assertTrue(r.got.get(1).startsWith("login "));
    }

    @Test
    public void anExpiredKeyFailsTheRequestAndTheNextOneFetchesANewKey() {
        Recorder r = listen(new Recorder());
        int first = ns.requestDefaultLogin();
        await(() -> r.has("login", first));
        String oldId = XoneRequestFactory.getInstance().getInitId();
        // Drops the server's keys while the client keeps its init id.
        server.forgetKeys();
        int failed = ns.requestDefaultLogin();
        await(() -> r.has("loginError", failed));
        // The request made with the stale key fails with code 12295.
        assertTrue(((String) r.dataOf("loginError", failed)).startsWith("12295 "));
        int again = ns.requestDefaultLogin();
        await(() -> r.has("login", again));
        // The retry got a new init id.
        assertTrue(!oldId.equals(XoneRequestFactory.getInstance().getInitId()));
    }
}
