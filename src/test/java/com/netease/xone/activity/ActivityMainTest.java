package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.netease.xone.ScreenDriver;
import com.netease.xone.adapter.FragmentTabAdapter;
import com.netease.xone.fragment.HomeFragment;
import com.netease.xone.fragment.SquareFragment;
import com.netease.xone.view.MainContainerView;
import com.netease.xone.widget.tabview.MainTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Before
    public void server() {
        // Each test starts the server and resets it, so it begins from the server's reset state;
        // forgetLeftovers is called before every test as well.
        StandInServer.start();
        StandInServer.reset();
        protocol.ServerTestBase.forgetLeftovers();
    }

    /** The X1 home opens on the info tab; a tap on a tab switches the pager to that tab's fragment. */
    @Test
    public void tabsSwitch() throws Exception {
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ScreenDriver.runFor(200);
        MainTab tabs = (MainTab) find(home, MainTab.class);
        int pagerId = ((MainContainerView) find(home, MainContainerView.class)).getPager().getId();
        assertTrue(fragment(home, pagerId, 0) instanceof HomeFragment);
        // The tab views carry their index as a tag, so tag 3 selects the tab whose selected index
        // must then be 3.
        tabs.findViewWithTag(3).performClick();
        ScreenDriver.runFor(200);
        assertEquals(3, tabs.getSelectedIndex());
        assertTrue(fragment(home, pagerId, 3) instanceof SquareFragment);
    }

    private static Fragment fragment(ActivityMain home, int pagerId, int index) {
        return home.getSupportFragmentManager().findFragmentByTag(FragmentTabAdapter.makeTag(pagerId, index));
    }

    /**
     * Breadth-first search of the window's view tree from the decor view; it returns the first
     * view of the given type, nearest the root first, or null when none matches.
     */
    private static android.view.View find(ActivityMain home, Class<?> type) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<android.view.View>();
        views.add(home.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (type.isInstance(v)) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }
}
