/*
 * Walks one LoadingListView through its load states in a fixed order: first showing, loaded, load
 * more, refresh to empty, a late row, load error, then network error with retry. It reads the
 * state text from the visible child of the list's last adapter view. The listener calls are
 * collected and checked together at the end, so every step's order counts.
 */
package com.netease.xone.widget.listview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.OnLoadingListener;
import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Loading lists: loading when first shown, rows, load more at the end, empty, error and no network with retry. */
@RunWith(RobolectricTestRunner.class)
public class LoadingListViewTest {
    @Test
    public void walksThroughTheLoadStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LoadingListView list = new LoadingListView(activity);
        final List<String> calls = new ArrayList<String>();
        list.setOnLoadingListener(new OnLoadingListener() {
            public void onRefresh() { calls.add("refresh"); }
            public void onLoading() { calls.add("loading"); }
            public void onLoadingMore() { calls.add("more"); }
        });
        activity.setContentView(list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);

        // The first onShown starts a load and reports "loading". The second onShown, after the
        // load completed, reports nothing.
        list.onShown(); // the first showing loads
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADING, list.getLoadState());
        assertEquals(activity.getString(R.string.loading_default), shownText(list));

        adapter.add("row");
        list.onLoadingComplete(true);
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADED, list.getLoadState());
        list.onShown();
        ListView rows = list.getRefreshableView();
        // Showing the tip adds exactly one header view to the inner list.
        list.setTipVisible(true);
        assertEquals(1, rows.getHeaderViewsCount());
        list.setTipVisible(false);
        // After layout, a scroll that shows item 0 with 2 visible out of 2 total means the end has
        // been reached. Going idle then starts load-more and reports "more".
        rows.layout(0, 0, 480, 800);
        list.onScroll(rows, 0, 2, 2);
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADING_MORE, list.getLoadState());

        // A refresh that finishes with no rows shows the no-content text. A row added afterwards
        // moves the state back to LOADED without another completion call.
        list.onRefresh(list);
        adapter.clear();
        list.onLoadingComplete(false);
        assertEquals(activity.getString(R.string.success_no_content_default), shownText(list));
        adapter.add("late row");
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADED, list.getLoadState());
        list.showLoadError();
        assertEquals(activity.getString(R.string.error_loading_default), shownText(list));

        // The network-error view has a retry text. Clicking it returns the list to LOADING and
        // reports one more "loading".
        list.showNetworkError();
        View footer = shownView(list);
        footer.findViewById(R.id.loading_text2).performClick();
        assertEquals(X1LoadingAdapterViewBase.STATE_LOADING, list.getLoadState());
        assertEquals("[loading, more, refresh, loading]", calls.toString());
    }

    /**
     * Takes the last adapter item, the state footer, and returns its first visible child. It
     * returns null when no child is visible, so shownText assumes one is shown.
     */
    private static View shownView(LoadingListView list) {
        ListView rows = list.getRefreshableView();
        android.view.ViewGroup footer = (android.view.ViewGroup) rows.getAdapter().getView(
                rows.getAdapter().getCount() - 1, null, rows);
        for (int i = 0; i < footer.getChildCount(); i++) {
            if (footer.getChildAt(i).getVisibility() == View.VISIBLE) {
                return footer.getChildAt(i);
            }
        }
        return null;
    }

    private static String shownText(LoadingListView list) {
        return ((TextView) shownView(list).findViewById(R.id.loading_text)).getText().toString();
    }
}
