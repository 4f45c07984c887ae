/*
 * Drives the settings container's About page, opened as SettingsScreensTest.open(4), and its
 * feedback page, open(3), against the test server. The version check compares the app's version
 * with the server's releases table. With no release it shows the newest-version toast; a release
 * with a longer version shows the tip and starts ActivityUpdateApp, whose OK opens the download
 * URL. The feedback test writes a log line first so the sent feedback carries a log file. It then
 * checks that an empty message is refused before anything reaches the server.
 */
package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.log.NTLog;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivitySettingContainer;
import com.netease.xone.activity.ActivityUpdateApp;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import protocol.ServerTestBase;

/** About with the version check and the update, and the feedback with its log. */
@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest extends ServerTestBase {

    @Test
    public void aNewerVersionOpensTheUpdateWhichDownloadsItAndTheSameOneIsTheNewest() {
        ActivitySettingContainer about = SettingsScreensTest.open(4).get();
        String current = AppUtils.getAppVersion(about);
        // The label is the app's version with a V prefix.
        assertEquals("V" + current, ((TextView) about.findViewById(R.id.appVersionNum)).getText().toString());
        View check = about.findViewById(R.id.about_layout_checkversion);
        check.performClick();
        // With the releases table empty, the check finds nothing newer.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        JsonObject release = new JsonObject();
        // The test relies on current + ".1" counting as newer than the installed version.
        release.addProperty("version", current + ".1");
        release.addProperty("updateAddress", server.baseUrl() + "xone.apk");
        release.addProperty("description", "修正若干问题");
        server.table("releases").put("1", release);
        // The page is opened again so the check it runs on start sees the new release and shows
        // the tip.
        about = SettingsScreensTest.open(4).get();
        View tip = about.findViewById(R.id.newVersionTip);
        await(() -> tip.getVisibility() == View.VISIBLE);
        about.findViewById(R.id.about_layout_checkversion).performClick();
        // The started intent carries the release's version and is used below to build the update
        // dialog.
        Intent update = shadowOf(about).getNextStartedActivity();
        assertEquals(current + ".1", update.getStringExtra("update_version"));

        // Robolectric doesn't run started activities itself, so the captured intent is fed to
        // buildActivity.
        ActivityUpdateApp dialog = Robolectric.buildActivity(ActivityUpdateApp.class, update).setup().get();
        assertEquals("修正若干问题", ((TextView) dialog.findViewById(R.id.update_des)).getText().toString());
        dialog.findViewById(R.id.update_ok).performClick();
        Intent download = shadowOf(dialog).getNextStartedActivity();
        // OK hands the download URL to a VIEW intent and closes the dialog.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "xone.apk", download.getDataString());
        assertTrue(dialog.isFinishing());

        about.findViewById(R.id.user_agreement).performClick();
        // The user agreement opens a child screen, type 6 in the settingg_child_type extra; -1
        // would mean the extra is absent.
        assertEquals(6, shadowOf(about).getNextStartedActivity().getIntExtra("settingg_child_type", -1));
    }

    @Test
    public void aMessageReachesTheServerWithTheLogAndAnEmptyOneIsRefused() {
        // Logged before the page opens so there is a log file to upload with the feedback.
        NTLog.i("AboutFeedbackTest", "a line for the log file");
        ActivitySettingContainer page = SettingsScreensTest.open(3).get();
        ScreenDriver.tapMenuItem(page, 10); // done
        // An empty message is refused with a toast and nothing is sent, so the feedback table
        // stays empty.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("feedback").isEmpty());

        ((EditText) page.findViewById(R.id.edit_feedbackmessage)).setText("图片加载太慢");
        ScreenDriver.tapMenuItem(page, 10);
        // Sending is asynchronous; the page finishes once the server has answered.
        await(() -> page.isFinishing());
        assertEquals("反馈已提交，谢谢", ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        Map<String, String> sent = (Map<String, String>) server.table("feedback").values().iterator().next();
        // endsWith, because the sent content can carry text before the typed message.
        assertTrue(sent.get("content").endsWith("图片加载太慢"));
        // The uploaded log is stored under a file id, which the feedback row points to.
        assertTrue(server.table("feedbackFiles").containsKey(sent.get("fileId")));
    }
}
