/*
 * Checks that requestAppSetting uploads the local SettingsStore switches to this user's
 * appSettings row on the server, and that requestSettings brings them back into SettingsStore. The
 * copy with the newer update time wins. The @Before step logs in with requestDefaultLogin, keeps
 * the user id, and collects the transaction id of every onSettings callback, so each test can
 * await the reply to its own call.
 */
package protocol.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.settings.SettingsStore;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.APPSetting;
import protocol.meta.User;

/** The push and message switches go to the server and come back under the same names. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingSyncTest extends ServerTestBase {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Both the upload and the download report through onSettings, so one list serves both.
     */
    final List<Integer> settings = new ArrayList<Integer>();
    String userId;

    @Before
    public void logIn() {
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                userId = user.getUserId();
            }

            @Override
            public void onSettings(int tid, APPSetting data) {
                settings.add(tid);
            }
        });
        NetworkService.getInstance().requestDefaultLogin();
        await(() -> userId != null);
    }

    @Test
    public void switchesSavedOnTheServerAreReadBackByAnotherDevice() {
        SettingsStore.setNewFrienddynamicOn(ctx, false);
        SettingsStore.setNewFansOn(ctx, false);
        SettingsStore.setPushOn(ctx, false);
        SettingsStore.setReceiveAllComment(ctx, false);
        int saved = NetworkService.getInstance().requestAppSetting();
        await(() -> settings.contains(saved));
        JsonObject stored = (JsonObject) server.table("appSettings").get(userId);
        assertFalse(stored.get("friendDynamic").getAsBoolean());
        // Push switched off locally is stored on the server as banPush true, the inverse flag.
        assertTrue(stored.get("banPush").getAsBoolean());

        // A fresh install of the same account reads them back.
        SettingsStore.setSettingUpdateTime(ctx, 0L);
        SettingsStore.setNewFrienddynamicOn(ctx, true);
        SettingsStore.setNewFansOn(ctx, true);
        SettingsStore.setPushOn(ctx, true);
        SettingsStore.setReceiveAllComment(ctx, true);
        int read = NetworkService.getInstance().requestSettings();
        await(() -> settings.contains(read));
        assertFalse(SettingsStore.isNewFrienddynamicOn(ctx));
        assertFalse(SettingsStore.isNewFansOn(ctx));
        assertFalse(SettingsStore.isPushOn(ctx));
        assertFalse(SettingsStore.isReceiveAllComment(ctx));
        // The @ switch is untouched in both passes and is expected to stay on.
        assertTrue(SettingsStore.isAtmeOn(ctx));
        // The local update time takes the server's timestamp, so a later comparison treats the two
        // copies as equal.
        assertEquals(stored.get("timestamp").getAsLong(), SettingsStore.getSettingUpdateTime(ctx));
    }

    @Test
    public void anOlderServerCopyIsReplacedByTheLocalOne() {
        // A local update time of now makes the local copy the newer one, so the server row must be
        // replaced and the local switch must not be overwritten.
        SettingsStore.setSettingUpdateTime(ctx, System.currentTimeMillis());
        SettingsStore.setNewPraiseOn(ctx, false);
        int read = NetworkService.getInstance().requestSettings();
        // Waits for both the reply and the server row, since the row appears only once the local
        // copy has been uploaded.
        await(() -> settings.contains(read) && server.table("appSettings").containsKey(userId));
        assertFalse(SettingsStore.isNewPraiseOn(ctx));
        JsonObject stored = (JsonObject) server.table("appSettings").get(userId);
        assertFalse(stored.get("praise").getAsBoolean());
    }
}
