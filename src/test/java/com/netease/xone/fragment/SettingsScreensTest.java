/*
 * Drives the settings screens through Robolectric against the test server that ServerTestBase
 * provides. The main list's rows start ActivitySettingContainer with a child type in the
 * "settingg_child_type" extra, and the open helper builds that same intent to reach each child
 * screen directly. Choices made on a child screen are checked in three places: SettingsStore, the
 * main list's description text, and, for the push and message switches, the server's "appSettings"
 * table keyed by the logged-in user's id. The cache test seeds a file under the cache root before
 * tapping, so that emptying the folder can be observed.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.cache.CacheManager;
import com.netease.image.ImageManager;
import com.netease.xone.activity.ActivitySettingContainer;
import com.netease.xone.activity.ActivitySettingMain;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.settings.SettingsStore;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.RecommAppInfo;
import protocol.meta.User;

/** The settings list and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends ServerTestBase {

    /**
     * Builds the container for one child type and runs it through setup (create, start, resume).
     * The controller is returned so a test can later pause, stop or destroy the screen itself.
     */
    static ActivityController<ActivitySettingContainer> open(int type) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ActivitySettingContainer.class);
        it.putExtra("settingg_child_type", type);
        return Robolectric.buildActivity(ActivitySettingContainer.class, it).setup();
    }

    @Test
    public void rowsOpenTheirScreensAndTheCacheFolderEmpties() throws Exception {
        // A 4096-byte file under the cache root makes the cache non-empty. The later asserts on
        // its existence and on a size of 0 then prove that the folder was cleared.
        File cached = new File(CacheManager.getCacheRoot(), "img");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).write(new byte[4096]);
        ActivitySettingMain main = Robolectric.buildActivity(ActivitySettingMain.class).setup().get();
        main.findViewById(R.id.frag_setting_item_picquality).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySettingContainer.class.getName(), next.getComponent().getClassName());
        // Child type 0 is what the picture-quality row sends. The quality test opens open(0) for
        // that reason.
        assertEquals(0, next.getIntExtra("settingg_child_type", -1));
        main.findViewById(R.id.frag_setting_item_about).performClick();
        // The about row is expected to send child type 4.
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("settingg_child_type", -1));

        main.findViewById(R.id.frag_setting_item_cache).performClick();
        // the progress counts up to 100 on timers (about 1.7 s) before the toast
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The toast only appears after the timed progress, so the looper has to be idled first.
        // All three checks then pass only once the clear has really finished.
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals(0, CacheManager.getCacheSize());
    }

    @Test
    public void qualityAndTextOnlyReadingAreKeptAndShownInTheList() {
        ActivitySettingMain main = Robolectric.buildActivity(ActivitySettingMain.class).setup().get();
        ActivitySettingContainer quality = open(0).get();
        // Choosing the low quality is expected to store 2. The still-running main screen then has
        // to refresh its description on its own, which is why a wait is used rather than a direct
        // read.
        quality.findViewById(R.id.quality_low).performClick();
        assertEquals(2, SettingsStore.getPicQuality(quality));
        await(() -> "省流量".equals(((TextView) main.findViewById(R.id.frag_setting_item_picquality)
                .findViewById(R.id.setting_description)).getText().toString()));

        main.findViewById(R.id.frag_setting_item_readmode).performClick();
        assertTrue(SettingsStore.isReadmodeText(main));
        // Text-only reading is also mirrored in the static ImageManager.DownloadType: 1 while it
        // is on, and 0 again after the second tap turns it off.
        assertEquals(1, ImageManager.DownloadType);
        main.findViewById(R.id.frag_setting_item_readmode).performClick();
        assertEquals(0, ImageManager.DownloadType);
    }

    @Test
    public void eachSwitchIsSyncedAndReadBackUnderItsName() {
        // A one-element array lets the anonymous listener hand the user id out of its callback.
        final String[] user = new String[1];
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User u) {
                user[0] = u.getUserId();
            }
        });
        NetworkService.getInstance().requestDefaultLogin();
        // The switches are stored under the user id, so a login has to finish before any screen is
        // opened.
        await(() -> user[0] != null);
        ActivityController<ActivitySettingContainer> push = open(2);
        push.get().findViewById(R.id.switch_dynamic_check_lay).performClick();
        push.get().findViewById(R.id.switch_vibrate_check_lay).performClick();
        // Both taps are made before the screen is torn down. The server row is then awaited rather
        // than read at once, because the sync completes asynchronously.
        push.pause().stop().destroy();
        await(() -> server.table("appSettings").containsKey(user[0]));
        JsonObject stored = (JsonObject) server.table("appSettings").get(user[0]);
        assertFalse(stored.get("friendDynamic").getAsBoolean());
        assertFalse(SettingsStore.isNewFrienddynamicOn(RuntimeEnvironment.getApplication()));
        // A freshly opened push screen must read the stored value back, so its checkbox starts
        // unchecked.
        assertFalse(((CheckBox) open(2).get().findViewById(R.id.switch_dynamic_check)).isChecked());

        ActivityController<ActivitySettingContainer> msg = open(1);
        msg.get().findViewById(R.id.receive_msg_followed).performClick();
        // Only pause is called here, unlike the push screen, and the server is still expected to
        // receive "receiveAllMessage" as false.
        msg.pause();
        await(() -> !((JsonObject) server.table("appSettings").get(user[0])).get("receiveAllMessage").getAsBoolean());
    }

    @Test
    public void moreAppsListsTheAppsTheServerRecommends() {
        JsonObject app = new JsonObject();
        app.addProperty("displayName", "攻略助手");
        app.addProperty("schema", "com.example.helper");
        app.addProperty("downloadUrl", "http://app.example/helper.apk");
        // One row in "recommApps" means the list should settle at exactly one item.
        server.table("recommApps").put("1", app);
        ActivitySettingContainer more = open(5).get();
        ListView list = (ListView) more.findViewById(R.id.more_app_list);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("攻略助手", ((RecommAppInfo) list.getAdapter().getItem(0)).getDisplayName());
        // Tapping row 0 is expected to start an activity whose data is the app's downloadUrl.
        list.performItemClick(null, 0, 0);
        assertEquals("http://app.example/helper.apk", shadowOf(more).getNextStartedActivity().getDataString());
    }
}
