/*
 * Starts ActivityActionRemind with reminder-push extras and checks the dialog it shows and where
 * its buttons lead. push builds the intent from a message id, push type, info id and link, with a
 * fixed message that shown then expects in the latest dialog. Type "1" with an info id opens the
 * info detail and type "6" opens the browser at its link. A message id already on screen, or a
 * missing message, makes the activity finish at once.
 */
package com.netease.xone.xy2.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The reminder push: NotificationHelper starts the dialog with these extras while the app is in front. */
@RunWith(RobolectricTestRunner.class)
public class ActivityActionRemindTest {

    /**
     * Any extra passed as null is stored as a null value; the message extra is always set, and the
     * last test removes it to make an empty push.
     */
    static Intent push(String msgId, String type, String infoId, String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityActionRemind.class);
        i.putExtra("msg_id", msgId);
        i.putExtra("push_type", type);
        i.putExtra("info_id", infoId);
        i.putExtra("action_remind_msg", "The guild war starts in 5 minutes");
        i.putExtra("action_url", url);
        return i;
    }

    static Dialog shown(Activity remind) {
        // Reads the newest dialog in the process, so it must be called right after the activity
        // being checked is opened.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("The guild war starts in 5 minutes",
                ((TextView) d.findViewById(R.id.val_actionremind_dialog_message)).getText().toString());
        return d;
    }

    @Test
    public void theCheckButtonOpensTheInfo() throws Exception {
        Activity remind = ScreenDriver.open(push("m1", "1", "77", null));
        shown(remind).findViewById(R.id.input_actionremind_dialog_positiveButton).performClick();
        Intent next = ScreenDriver.nextStarted();
        assertEquals(ActivityInfoDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("info_id"));
        assertTrue(remind.isFinishing());
    }

    @Test
    public void aPageReminderOpensItsLinkOrTheDefaultPage() throws Exception {
        Activity remind = ScreenDriver.open(push("m2", "6", null, "http://app.example/act/7"));
        shown(remind).findViewById(R.id.input_actionremind_dialog_positiveButton).performClick();
        Intent next = ScreenDriver.nextStarted();
        assertEquals(ActivityBrowser.class.getName(), next.getComponent().getClassName());
        assertEquals("http://app.example/act/7", next.getStringExtra("extra_path"));

        // Without a link or an info there is only the acknowledge button.
        Activity plain = ScreenDriver.open(push("m3", "6", "0", null));
        Dialog d = shown(plain);
        assertEquals(android.view.View.GONE, d.findViewById(R.id.input_actionremind_dialog_negativeButton).getVisibility());
        d.findViewById(R.id.input_actionremind_dialog_positiveButton).performClick();
        ScreenDriver.runFor(0);
        assertTrue(plain.isFinishing());
        assertNull(ScreenDriver.nextStarted());
    }

    @Test
    public void aRepeatedOrEmptyPushFinishesAtOnce() throws Exception {
        Activity first = ScreenDriver.open(push("m4", "1", "77", null));
        assertFalse(first.isFinishing());
        // The same msg_id, sent while the first is still open, is dropped at once.
        assertTrue(ScreenDriver.open(push("m4", "1", "77", null)).isFinishing());
        Intent empty = push("m5", "1", "77", null);
        empty.removeExtra("action_remind_msg");
        assertTrue(ScreenDriver.open(empty).isFinishing());
        // The repeated and empty pushes finished without leaving a newer dialog, so the latest
        // dialog here is the first one's, and backing out of it finishes the first activity.
        ShadowDialog.getLatestDialog().onBackPressed();
        ScreenDriver.runFor(0);
        assertTrue(first.isFinishing());
        // Once the first is finished, the same msg_id shows again, so only a reminder still open
        // counts as a repeat.
        assertFalse(Robolectric.buildActivity(ActivityActionRemind.class, push("m4", "1", "77", null)).setup().get().isFinishing());
    }
}
