/*
 * Seeds two sections, 27 galleries in the first and one in the second, then opens the gallery
 * tool. It checks the tab names, the first page of the first feed, the next page loaded on
 * reaching the end, and the second tab's feed.
 */
package com.netease.xone.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.gallery.GalleryTestBase;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gallery tool's section tabs and each section's feed, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFeedTest extends GalleryTestBase {

    private LoadingListView page(ActivityGalleryMain main, int index) {
        // A section's fragment and its view may not exist until loaded, so callers check
        // fragments5 before calling this.
        return (LoadingListView) main.fragments5.get(index).getView().findViewById(R.id.news_tool_listview);
    }

    @Test
    public void theSectionsAreTabsAndEachFeedPagesThroughItsGalleries() throws Exception {
        section("12_a_b_c", "壁纸");
        section("13_a_b_c", "截图");
        for (int i = 0; i < 27; i++) {
            gallery("g" + i, "12_a_b_c", i);
        }
        gallery("h1", "13_a_b_c", 0);
        final ActivityGalleryMain main = openGallery();
        // 27 galleries arrive as a first page of 25 rows; the other 2 come only after the end of
        // the list is reached.
        await(() -> main.sections.size() == 2 && main.fragments5.get(0) != null && rows(page(main, 0)) == 25);
        assertEquals("壁纸", main.sections.get(0).getName());
        assertEquals("截图", main.sections.get(1).getName());
        final LoadingListView first = page(main, 0);
        assertTrue("a full page: there may be more", first.hasMore());
        ListView list = first.getRefreshableView();
        // Lays out the list's children, so that getChildAt can reach the first row after the
        // headers, which is the newest gallery, g0.
        shadowOf(list).populateItems();
        assertEquals("图集g0", ((TextView) list.getChildAt(list.getHeaderViewsCount())
                .findViewById(R.id.lbl_title)).getText().toString());
        assertEquals("3", ((TextView) list.getChildAt(list.getHeaderViewsCount())
                .findViewById(R.id.lbl_pic_num)).getText().toString());

        // Reaching the last item loads the next page: 25 plus 2 gives 27, and a short page leaves
        // no more to load.
        first.onLastItemVisible();
        await(() -> rows(first) == 27);
        assertFalse(first.hasMore());

        main.selectTabAt(1);
        await(() -> main.fragments5.get(1) != null && rows(page(main, 1)) == 1);
    }
}
