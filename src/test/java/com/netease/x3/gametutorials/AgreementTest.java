/*
 * Follows About's user agreement link. Launching the settings container with page 6 only records
 * an intent, which is then built into a real activity so its checkbox can be read and clicked.
 * With a fresh UserConfig the box starts checked, and one click must store the opposite upload
 * choice at once.
 */
package com.netease.x3.gametutorials;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.xone.activity.ActivitySettingContainer;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Settings, About, user agreement: the page shows the upload choice as stored and keeps a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XoneApp.class)
public class AgreementTest {

    @Test
    public void theAgreementPageKeepsTheUploadChoice() throws Exception {
        // Without the reset the box would show a choice left by an earlier test instead of the
        // stored default.
        X3TestSupport.resetSingletons(UserConfig.class);
        ActivitySettingContainer.launch(XoneApp.getInstance(), 6); // what About's "user agreement" does
        // The recorded intent is passed to buildActivity so the page gets the same extras that
        // launch put in it.
        Intent started = org.robolectric.Shadows.shadowOf(XoneApp.getInstance()).getNextStartedActivity();
        ActivitySettingContainer page = Robolectric.buildActivity(ActivitySettingContainer.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        CheckBox upload = (CheckBox) page.findViewById(R.id.agreement_checkbox);
        assertTrue(upload.isChecked());
        upload.performClick();
        assertFalse(UserConfig.getInstance().isUploadDataState());
    }
}
