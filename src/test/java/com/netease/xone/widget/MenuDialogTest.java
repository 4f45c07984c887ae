/*
 * Builds dialogs on a bare activity. A MenuDialog reports the clicked row's position to its
 * listener and closes. A CustomDialog's cancel button calls its CancelListener and closes.
 */
package com.netease.xone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Menus and dialogs: a MenuDialog returns the chosen row; CustomDialog's cancel tells its listener. */
@RunWith(RobolectricTestRunner.class)
public class MenuDialogTest {
    @Test
    public void returnsTheChosenItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] chosen = {-1};
        MenuDialog dialog = new MenuDialog(activity, new MenuDialogListener() {
            public void onItemClick(MenuDialog d, int position) {
                chosen[0] = position;
            }
        });
        dialog.setTitle(R.string.cancel);
        // Both items are added with 0 as the first argument, yet the listener receives 1 for the
        // second row, so it is the row position that reaches onItemClick.
        dialog.addItem(0, R.string.save);
        dialog.addItem(0, R.string.cancel);
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
        // Asks the adapter for row 1 directly, which needs no layout pass. Its menu_text shows the
        // second item's string.
        TextView second = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.menu_text);
        assertEquals(activity.getString(R.string.cancel), second.getText().toString());

        Shadows.shadowOf(list).performItemClick(1);
        assertEquals(1, chosen[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelButtonTellsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] cancelled = {false};
        CustomDialog dialog = new CustomDialog(activity, "wait", new CancelListener() {
            public void onCancel() {
                cancelled[0] = true;
            }
        });
        dialog.show();
        // The click on dlg_cancel both calls onCancel and dismisses the dialog.
        dialog.findViewById(R.id.dlg_cancel).performClick();
        assertEquals(true, cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
