/*
 * Seeds subjects, sources or users on the server and drives the global search screen by entering a
 * query, pressing the search button and reading the texts shown. The first test also checks that
 * the query is stored in the search history and comes back as a tip when the cleared input is
 * tapped. The second scrolls the user list to its end so that it loads its second page.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.xone.activity.ActivityGlobalSearch;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.SearchTab;
import com.netease.xone.xym.R;

import org.junit.Test;

import app.settings.SettingsStore;

/** The global search: subjects and sources matching the query are found, and the query is kept in the history; users page in. */
public class SearchTest extends DiscussTestBase {

    @Test
    public void subjectsAndSourcesMatchingTheQueryAreFoundAndTheQueryIsKept() {
        login("ann@example.com", "Ann");
        put("subjects", "subjectId", "{subjectId:1,subjectName:'王者荣耀'}");
        put("subjects", "subjectId", "{subjectId:2,subjectName:'原神'}");
        put("sources", "sourceId", "{sourceId:11,sourceName:'王者日报',subjectId:1}");
        // the screen opens on the tab it was left on: the subjects and sources
        SettingsStore.setIndexOfActivityInvite(app, 2);
        ActivityGlobalSearch.start(app);
        final Activity search = started(ActivityGlobalSearch.class);
        // Typing waits until the search tab bar has actually reached index 2.
        await(() -> find(search.getWindow().getDecorView(), SearchTab.class).getSelectedIndex() == 2);

        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText("王者");
        search.findViewById(R.id.search_button).performClick();
        awaitText(search, "王者日报");
        // A subject heading is shown next to the matching source, while the subject whose name
        // lacks the query is left out.
        assertTrue(texts(search).contains(app.getString(R.string.the_subject)));
        assertTrue(!texts(search).contains("原神"));
        assertTrue(SettingsStore.getGlobalSearchHistoryUser(app).contains("王者"));

        input.setText("");
        input.performClick();
        final ListView tips = (ListView) search.findViewById(R.id.search_tip);
        await(() -> tips.getVisibility() == View.VISIBLE && tips.getAdapter().getCount() > 1);
        awaitText(search, "王者");
    }

    @Test
    public void aUserSearchOfMoreThanAPageLoadsTheNextPageAtTheEndAndEndsWithNoFooter() {
        login("ann@example.com", "Ann");
        for (int i = 1; i <= 30; i++) {
            put("users", "userId", "{userId:'" + (1000 + i) + "',nickname:'玩家" + i + "'}");
        }
        ActivityGlobalSearch.start(app);
        final Activity search = started(ActivityGlobalSearch.class);
        // The user tab is chosen by clicking its label text.
        click(search, app.getString(R.string.search_tab_user));
        ((EditText) search.findViewById(R.id.search_input)).setText("玩家");
        search.findViewById(R.id.search_button).performClick();
        // The user results live in the screen's second loading list.
        final LoadingListView users = lists(search).get(1);
        final ListView rows = users.getRefreshableView();
        // The first page is 25 rows. ListView's count includes header and footer views, so they
        // are added to the expected total.
        await(() -> rows.getCount() == 25 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());

        // scrolled to the end, as a fling comes to rest there
        rows.setSelection(rows.getCount() - rows.getFooterViewsCount() - 1);
        await(() -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        ((AbsListView.OnScrollListener) users).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds the remaining 5 rows, so the total is 25 + 5 = 30.
        await(() -> rows.getCount() == 30 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // Scrolling to the end again brings the last row into view, and no loading footer should
        // be left.
        rows.setSelection(rows.getCount() - rows.getFooterViewsCount() - 1);
        awaitText(search, "玩家30");
        assertFalse(texts(search).contains(app.getString(R.string.loading_default)));
        assertFalse(texts(search).contains(app.getString(R.string.loading_more_default)));
    }
}
