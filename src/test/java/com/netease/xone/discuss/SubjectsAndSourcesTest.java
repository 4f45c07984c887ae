/*
 * Drives the subject and source screens against the test server. Setup logs Ann in and stores two
 * subjects, three sources and one info, then posts Ann's discussion, so both tests start from the
 * same tables. The first test goes from the home's tab to a subject page through the hot-subject
 * list. The second launches the subject and source pages directly. It checks that subscribe-all
 * and unsubscribe change the server's sourceSubscriptions rows and the subscriber count shown.
 */
package com.netease.xone.discuss;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivitySourceDetail;
import com.netease.xone.activity.ActivitySubjectDetail;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;

/** Subjects and sources: the subscribe tab's hot subjects, a subject's page, a source's page; subscribing changes the counts. */
public class SubjectsAndSourcesTest extends DiscussTestBase {
    /**
     * Ann's user id from setup; the second test builds her subject subscription key from it.
     */
    private String ann;

    @Before
    public void subjects() {
        // Logging in first makes Ann the current user, so the discussion below and the
        // subscriptions made in the tests are hers.
        ann = login("ann@example.com", "Ann").userId;
        put("subjects", "subjectId", "{subjectId:1,subjectName:'王者',subjectDesc:'王者的一切',type:1,recommend:true}");
        put("subjects", "subjectId", "{subjectId:2,subjectName:'原神',type:2}");
        // Subject 1 owns sources 11 and 12 and subject 2 owns 21, so subject 1's page should count
        // two sources.
        put("sources", "sourceId", "{sourceId:11,sourceName:'王者日报',desc:'每日新闻',subjectId:1}");
        put("sources", "sourceId", "{sourceId:12,sourceName:'王者攻略',subjectId:1}");
        put("sources", "sourceId", "{sourceId:21,sourceName:'原神周刊',subjectId:2}");
        // Info n1 belongs to source 11, so it is listed on that source's page.
        put("infos", "infoId", "{infoId:'n1',infoType:1,time:1000,title:'日报第一期',sourceId:11}");
        // The subject page shows this discussion with its author in front, as "@Ann: ...", which
        // the first test waits for.
        discussion("d1", ann, 2000, "今天的 *王者* 真好玩");
    }

    @Test
    public void theSubscribeTabOpensASubjectPageWithItsSourcesAndDiscussions() {
        final Activity home = open(ActivityMain.class, new Intent(app, ActivityMain.class));
        find(home.getWindow().getDecorView(), MainTab.class).findViewWithTag(1).performClick();
        awaitText(home, "王者");
        awaitText(home, "王者日报");

        // the hot subjects of the subscribe tab's first page (the stream tab beside it has a list too)
        ListView list = (ListView) find(home.findViewById(R.id.subscribe_pager), LoadingListView.class).getRefreshableView();
        // Header rows come before the adapter's items, so the first item's position is the header
        // count, not 0.
        int first = list.getHeaderViewsCount();
        // Waits until at least one real row sits between the headers and footers; clicking earlier
        // would hit a header or footer.
        await(() -> list.getCount() > first + list.getFooterViewsCount());
        list.performItemClick(list.getChildAt(first), first, 0);
        final Activity subject = started(ActivitySubjectDetail.class);
        awaitText(subject, "王者的一切");
        awaitText(subject, "王者攻略");
        // The source-count string is formatted with 2, the number of sources stored under subject
        // 1.
        awaitText(subject, app.getString(R.string.pgsubject_has_x_source, 2));
        awaitText(subject, "@Ann: 今天的 *王者* 真好玩");
    }

    @Test
    public void subscribingAllOnASubjectPageAndUnsubscribingOnASourcePageChangeTheCounts() {
        // Launching by id and name skips the home; the page loads subject 1's sources from the
        // server.
        ActivitySubjectDetail.launch(app, 1, "王者");
        final Activity subject = started(ActivitySubjectDetail.class);
        awaitText(subject, "王者攻略");
        click(subject, app.getString(R.string.subscribe_all));
        // Subscribe-all writes one row per source of subject 1, hence 2.
        await(() -> server.table("sourceSubscriptions").size() == 2);
        awaitText(subject, app.getString(R.string.has_subscribe_all));
        // Ann is the only account that subscribes in this test, so the count is 1.
        assertTrue(texts(subject).contains(app.getString(R.string.people_has_subscribed, 1)));

        ActivitySourceDetail.launch(app, 11, "王者日报");
        final Activity source = started(ActivitySourceDetail.class);
        awaitText(source, "每日新闻");
        awaitText(source, "日报第一期");
        // The button reads subscribed because of the earlier subscribe-all; tapping it
        // unsubscribes source 11 and leaves one row.
        click(source, app.getString(R.string.subscribed));
        await(() -> server.table("sourceSubscriptions").size() == 1);
        awaitText(source, app.getString(R.string.people_has_subscribed, 0));
        // Unsubscribing one source leaves Ann's subject subscription, keyed "userId:subjectId", in
        // place.
        assertTrue(server.table("subscriptions").containsKey(ann + ":1"));
    }
}
