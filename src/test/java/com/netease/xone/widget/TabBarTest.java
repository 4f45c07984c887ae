/*
 * Builds a SquareDiscussTab on a bare activity, with a listener whose canSelectTab returns a flag
 * the test can flip. A first press selects a tab, a second press reselects it, and a press that
 * the listener refuses changes nothing and reports nothing.
 */
package com.netease.xone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.netease.xone.widget.tabview.SquareDiscussTab;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tab bars: a press selects the tab and tells the listener, which may refuse it. */
@RunWith(RobolectricTestRunner.class)
public class TabBarTest {
    @Test
    public void pressSwitchesTabUnlessListenerRefuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SquareDiscussTab tabs = new SquareDiscussTab(activity);
        final List<String> events = new ArrayList<String>();
        final boolean[] allow = {true};
        tabs.setOnTabSelectListener(new TabListener() {
            public boolean canSelectTab(View tab, int index) {
                return allow[0];
            }
            public void onTabSelected(View tab, int index) {
                events.add("selected " + index);
            }
            public void onTabReselected(View tab, int index) {
                events.add("reselected " + index);
            }
        });
        activity.setContentView(tabs);
        // Child 2 of the bar is the tab with index 1, showing the guess-you-like label.
        TextView second = (TextView) tabs.getChildAt(2);
        assertEquals(activity.getString(R.string.guess_you_like), second.getText().toString());

        // The first press reports "selected 1", and the second press on the same tab reports
        // "reselected 1".
        second.performClick();
        second.performClick();
        assertEquals(1, tabs.getSelectedIndex());
        assertTrue(second.isSelected());

        // With canSelectTab returning false, pressing tab 0 leaves index 1 selected and adds no
        // event.
        allow[0] = false;
        tabs.getChildAt(0).performClick();
        assertEquals(1, tabs.getSelectedIndex());
        assertEquals("[selected 1, reselected 1]", events.toString());
    }
}
