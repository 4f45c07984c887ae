/*
 * Checks that SettingsStore's getters return what its setters wrote, that the global search
 * history keeps the ten newest queries once each, and that the notification check needs push on
 * plus at least one notification type on.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void returnsWhatItsSettersStored() {
        // Push is on by default, before any setter has run.
        assertTrue(SettingsStore.isPushOn(ctx));
        SettingsStore.setPushOn(ctx, false);
        SettingsStore.setNewFrienddynamicOn(ctx, false);
        SettingsStore.setPicQuality(ctx, 2);
        SettingsStore.setReadmodeText(ctx, true);
        assertFalse(SettingsStore.isPushOn(ctx));
        assertFalse(SettingsStore.isNewFrienddynamicOn(ctx));
        assertEquals(2, SettingsStore.getPicQuality(ctx));
        assertTrue(SettingsStore.isReadmodeText(ctx));
    }

    @Test
    public void searchHistoryKeepsTheTenNewestOnceEach() {
        for (int i = 0; i < 12; i++) {
            SettingsStore.addGlobalSearchHistoryInfo(ctx, "q" + i);
        }
        // After twelve adds, the ten newest, q11 down to q2, remain. Adding q5 again moves it to
        // the front instead of repeating it, giving q5 and then q11 down to q2 without q5's old
        // place, each preceded by a comma.
        SettingsStore.addGlobalSearchHistoryInfo(ctx, "q5");
        assertEquals(",q5,q11,q10,q9,q8,q7,q6,q4,q3,q2", SettingsStore.getGlobalSearchHistoryInfo(ctx));
    }

    @Test
    public void anyNotificationNeedsPushAndOneTypeOn() {
        SettingsStore.setAtmeOn(ctx, false);
        SettingsStore.setNewCommentOn(ctx, false);
        SettingsStore.setNewFansOn(ctx, false);
        SettingsStore.setNewMessageOn(ctx, false);
        assertFalse(SettingsStore.isAnyNotificationOn(ctx));
        SettingsStore.setNewFansOn(ctx, true);
        assertTrue(SettingsStore.isAnyNotificationOn(ctx));
        // Turning push off outweighs the fans type that is still on.
        SettingsStore.setPushOn(ctx, false);
        assertFalse(SettingsStore.isAnyNotificationOn(ctx));
    }
}
