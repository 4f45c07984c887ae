/*
 * Drives ActivityBase through a minimal Screen subclass built with Robolectric. It checks content
 * placement in the base frame, message routing by a name registered on ActivityStack, finishAll
 * across every open screen, and the key an AlertHelper dialog hands back to its callback.
 */
package com.netease.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityBaseTest {

    /**
     * Screen leaves the hooks ActivityBase requires empty, and records every object sent to it so
     * the test can count deliveries.
     */
    public static class Screen extends ActivityBase {
        final List<Object> received = new ArrayList<Object>();

        @Override
        protected void init() {
        }

        @Override
        public void receive(Object obj) {
            received.add(obj);
        }

        @Override
        public void refresh() {
        }
    }

    /** Content goes into the frame; messages reach the screen registered under a name; finishAll closes all. */
    @Test
    public void frameMessagesAndFinishAll() {
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();
        TextView content = new TextView(second);
        second.setContentView(content);
        // The view set as content ends up inside the frame with id content_lay.
        assertEquals(R.id.content_lay, ((android.view.View) content.getParent()).getId());
        assertTrue(ActivityStack.getInstance().registerName(first, "home"));
        second.sendMessage("home", "hello");
        // No screen is registered as "nobody", so this message is dropped and the first screen
        // still holds exactly one.
        second.sendMessage("nobody", "lost");
        assertEquals(1, first.received.size());
        assertEquals("hello", first.received.get(0));
        ActivityStack.getInstance().finishAll();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // finishAll also drops the registration, so the name no longer finds a screen.
        assertNull(ActivityStack.getInstance().findActivity("home"));
    }

    /** A dialog's button reaches its callback once, with the dialog's key, and closes the dialog. */
    @Test
    public void dialogCallbackGetsTheKey() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        final int[] result = new int[2];
        // Shows the dialog with key 7, which the callback must receive back unchanged.
        AlertDialog dialog = AlertHelper.showDialog(screen, 7, R.string.tip, R.string.exit_app, -1,
                R.string.sure, R.string.cancel, (d, which, key, view) -> {
                    result[0] = which;
                    result[1] = key;
                });
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted, so the callback and the dismiss
        // have both happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, result[0]);
        assertEquals(7, result[1]);
        assertFalse(dialog.isShowing());
    }
}
