/*
 * Checks the live-message dialog. ActivityLiveDialog.open starts it from another screen, and the
 * recorded intent is replayed to build the dialog. Its title must be the formatted live title, and
 * OK must finish it. An intent carrying only "source_id" must make it finish during setup.
 */
package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.netease.xone.xym.R;

@RunWith(RobolectricTestRunner.class)
public class LiveDialogTest {

    @Test
    public void liveMessageOpensTheDialogAndOkClosesIt() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLiveDialog.open(home, "31", "Dota2 final");
        // open starts the dialog through the given activity, so the intent is taken from that
        // activity's shadow and used to build the dialog.
        Intent opened = shadowOf(home).getNextStartedActivity();
        ActivityLiveDialog dialog = Robolectric.buildActivity(ActivityLiveDialog.class, opened).setup().get();

        TextView title = (TextView) dialog.findViewById(R.id.title);
        assertEquals(dialog.getString(R.string.info_live_push_title, "Dota2 final"), title.getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withoutItsExtrasTheDialogClosesAtOnce() {
        ActivityController<ActivityLiveDialog> c = Robolectric.buildActivity(ActivityLiveDialog.class,
                new Intent().putExtra("source_id", "31"));
        assertTrue(c.setup().get().isFinishing());
    }
}
