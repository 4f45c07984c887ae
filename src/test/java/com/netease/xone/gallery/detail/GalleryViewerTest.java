package com.netease.xone.gallery.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.gallery.GalleryTestBase;
import com.netease.xone.gallery.activity.ActivityGalleryDetail;
import com.netease.xone.gallery.activity.ActivityGalleryDetailInfo;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import openplatform.SharePlatform;
import standin.StandInServer;

/** The picture viewer opened from a feed, and an item's comments, forwards and praises. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewerTest extends GalleryTestBase {

    /** Opens the gallery tool and taps the second picture of the feed's gallery; waits for its detail. */
    private GalleryDetailFragment openViewer(String id) throws Exception {
        // showViewer returns before the fragment's requests answer, so this wait lets callers read
        // infoDetail and appInfo without racing them.
        final GalleryDetailFragment detail = showViewer(id);
        await(() -> detail.infoDetail != null && detail.appInfo != null);
        return detail;
    }

    private GalleryDetailFragment showViewer(String id) throws Exception {
        // A section and a gallery under the same key give the feed exactly one row, which the
        // await below checks.
        section("12_a_b_c", "壁纸");
        gallery(id, "12_a_b_c", 0);
        final Activity main = openGallery();
        await(() -> feed(main) != null && rows(feed(main)) == 1);
        ListView list = feed(main).getRefreshableView();
        // Robolectric does not lay out list children on its own; populateItems creates the rows so
        // getChildAt can return them.
        shadowOf(list).populateItems();
        // The first data row comes after any header views, hence the offset by
        // getHeaderViewsCount.
        ViewGroup pictures = (ViewGroup) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.images_container);
        // Child 1 is the second picture, so the viewer is expected to open on pager item 1.
        pictures.getChildAt(1).performClick();
        Activity viewer = started(ActivityGalleryDetail.class);
        final GalleryDetailFragment detail = (GalleryDetailFragment) ((FragmentActivity) viewer)
                .getSupportFragmentManager().findFragmentByTag(ActivityGalleryDetail.TAG);
        return detail;
    }

    private static ParcelableArgument argument(Intent discuss) {
        // Both the comment and forward buttons pass their ParcelableArgument under this extra;
        // tests check its type and title.
        return discuss.getParcelableExtra("discuss_type");
    }

    @Test
    public void theViewerPagesPraisesSharesAndHandsOnCommentAndForward() throws Exception {
        login("viewer@mail.example", "看图的人");
        SharePlatform.reset();
        final GalleryDetailFragment detail = openViewer("v1");
        View root = detail.getView();
        ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        // The pager counts from 0 while the index label counts from 1, so item 1 shows "2".
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("the tapped picture", 1, pager.getCurrentItem());
        assertEquals("2", ((TextView) root.findViewById(R.id.lbl_curIndx)).getText().toString());
        pager.setCurrentItem(2);
        // Paging to item 2 updates the title label to the third picture's.
        assertEquals("v1 第3张", ((TextView) root.findViewById(R.id.lbl_title)).getText().toString());

        root.findViewById(R.id.imgv_praise).performClick();
        // praiseRequestId back at -1 together with praised means the server's answer, not just the
        // click, has been applied before server rows and the count label are checked.
        await(() -> detail.praiseRequestId == -1 && detail.praised);
        assertEquals(1, server.table("praises").size());
        assertEquals("1", ((TextView) root.findViewById(R.id.lbl_action_hot)).getText().toString());

        root.findViewById(R.id.imgv_share).performClick();
        detail.shareDialog.findViewById(R.id.share_wx).performClick();
        assertEquals("http://portal.example/information/v1", SharePlatform.shared().get(0).url);

        // Pages are tagged with their position as a string; waiting for page 2's progress bar to
        // be gone makes sure its image has loaded before the download is tapped.
        final View progress = ((ViewGroup) pager.findViewWithTag("2")).findViewById(R.id.progressbar);
        await(() -> progress.getVisibility() == View.GONE);
        root.findViewById(R.id.imgv_download).performClick();
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.image_browser_save_ok)));
        // The toast text is the save prefix followed by the file path, so stripping the prefix
        // lets the test check that a real file was written.
        assertTrue(new java.io.File(ShadowToast.getTextOfLatestToast().substring("保存路径：".length())).isFile());

        root.findViewById(R.id.imgv_comment).performClick();
        Intent comment = awaitStart(ActivityDiscuss.class);
        // The comment composer gets TYPE_TERTIARY with the info id inside its title's JSON, while
        // the forward composer gets TYPE_SECONDARY.
        assertEquals(ParcelableArgument.TYPE_TERTIARY, argument(comment).getType());
        assertTrue(argument(comment).title.contains("\"infoId\":\"v1\""));
        root.findViewById(R.id.imgv_forward).performClick();
        assertEquals(ParcelableArgument.TYPE_SECONDARY, argument(awaitStart(ActivityDiscuss.class)).getType());
    }

    @Test
    public void theTabsComeFromTheServerAndOwnCommentsDelete() throws Exception {
        String me = login("fan@mail.example", "粉丝").userId;
        GalleryDetailFragment viewer = openViewer("c1");
        // my comment and my forward of it, as the server keeps them
        server.table("comments").put("m1", json("{commentId:'m1',infoId:'c1',digest:'第一条评论',time:1,user:"
                + server.user(me) + "}"));
        server.table("discussions").put("f1", json("{infoId:'f1',infoType:10,digest:'转发一下',time:2,user:"
                + server.user(me) + ",info:{infoId:'c1'}}"));
        // The stored gallery object is edited in place, so the tab screen's detail request returns
        // the new counts.
        JsonObject gallery = (JsonObject) server.table("infos").get("c1");
        gallery.addProperty("commentCount", 1);
        gallery.addProperty("forwardCount", 1);
        viewer.getView().findViewById(R.id.lbl_action_hot).performClick();
        Activity info = started(ActivityGalleryDetailInfo.class);
        final InfoDetailFragment tabs = (InfoDetailFragment) ((FragmentActivity) info).getSupportFragmentManager()
                .findFragmentByTag(ActivityGalleryDetailInfo.TAG);
        // Adapter 0 holds comments and adapter 1 forwards; each is seeded with one row, so both
        // counts must reach 1.
        await(() -> tabs.mInfoDetail != null && tabs.mListAdaterManager.getAdapter(0).getCount() == 1
                && tabs.mListAdaterManager.getAdapter(1).getCount() == 1);
        assertEquals(1, (int) tabs.mInfoDetail.getCommentCount());
        assertEquals(1, (int) tabs.mInfoDetail.getForwardCount());

        LoadingListView list = tabs.mLoadingListView;
        shadowOf(list.getRefreshableView()).populateItems();
        // Clicking the user's own comment opens a MenuDialog; choosing position 1 and confirming
        // the alert must empty the comments table and bring the detail's count to 0.
        list.getRefreshableView().getChildAt(list.getRefreshableView().getHeaderViewsCount()).performClick();
        ((MenuDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.table("comments").isEmpty() && tabs.mInfoDetail.getCommentCount() == 0);
    }

    /**
     * From the open viewer, through its comments, to a commenter's profile, whose discussion the user praises: back in
     * the viewer, the gallery's count and praise icon are as they were.
     */
    @Test
    public void aPraiseOfAnotherInfoLeavesTheViewerAsItWas() throws Exception {
        // Bob logs in only to get a user id for the seeded rows; the second login makes the viewer
        // the acting user.
        String bob = login("bob@mail.example", "鲍勃").userId;
        login("viewer@mail.example", "看图的人");
        server.table("comments").put("m1", json("{commentId:'m1',infoId:'g1',digest:'好图',time:1,user:"
                + server.user(bob) + "}"));
        server.table("discussions").put("d1", json("{infoId:'d1',infoType:10,digest:'鲍勃的帖',time:2,praiseCount:0,user:"
                + server.user(bob) + "}"));
        GalleryDetailFragment viewer = openViewer("g1");
        TextView hot = (TextView) viewer.getView().findViewById(R.id.lbl_action_hot);
        String before = hot.getText().toString();
        ((JsonObject) server.table("infos").get("g1")).addProperty("commentCount", 1);
        hot.performClick();
        Activity info = started(ActivityGalleryDetailInfo.class);
        final InfoDetailFragment tabs = (InfoDetailFragment) ((FragmentActivity) info).getSupportFragmentManager()
                .findFragmentByTag(ActivityGalleryDetailInfo.TAG);
        await(() -> tabs.mListAdaterManager.getAdapter(0).getCount() == 1);
        ListView comments = tabs.mLoadingListView.getRefreshableView();
        shadowOf(comments).populateItems();
        // The commenter's image wrapper leads to his profile, which lists his discussion d1.
        comments.getChildAt(comments.getHeaderViewsCount()).findViewById(R.id.image_wrapper).performClick();
        ActivityProfile profile = started(ActivityProfile.class);
        await(() -> ScreenDriver.texts(profile).contains("@鲍勃: 鲍勃的帖"));
        profile.findViewById(R.id.info_praise).performClick();
        // Waiting for the dialog to close as well makes sure the praise answer has been fully
        // handled before the viewer is checked.
        await(() -> server.table("praises").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());

        // The praise went to d1, not g1, so the viewer's count text and praised flag must not
        // change.
        assertEquals(before, hot.getText().toString());
        assertFalse(viewer.praised);
    }

    /** The viewer whose detail the server failed still forwards and comments its gallery, and stays open as it was. */
    @Test
    public void aForwardAndACommentBeforeTheDetailLoadsLeaveTheViewerAsItWas() throws Exception {
        login("viewer@mail.example", "看图的人");
        open(ActivityMain.class, new Intent(app, ActivityMain.class)); // the home sends what the composer queues
        // Every detail request fails with a 500, so infoDetail stays null for the whole test.
        server.on("info/getInfoDetail.json", r -> {
            throw StandInServer.fail(500, "忙");
        });
        final GalleryDetailFragment viewer = showViewer("n1");
        // showViewer is used because openViewer would wait forever for infoDetail; an empty
        // requestIds means the failed request has been handled.
        await(() -> viewer.appInfo != null && viewer.requestIds.isEmpty());
        viewer.getView().findViewById(R.id.imgv_forward).performClick();
        Activity composer = started(ActivityDiscuss.class);
        ((EditText) composer.findViewById(R.id.send_edit_postmessage)).setText("转一张");
        ((android.widget.CheckBox) composer.findViewById(R.id.emote_check)).setChecked(true); // and comment it
        ScreenDriver.tapMenuItem(composer, 8);
        // With the checkbox set, one send creates both a discussion and a comment.
        await(() -> server.table("discussions").size() == 1 && server.table("comments").size() == 1);
        viewer.getView().findViewById(R.id.imgv_comment).performClick();
        composer = started(ActivityDiscuss.class);
        ((EditText) composer.findViewById(R.id.send_edit_postmessage)).setText("好看");
        ScreenDriver.tapMenuItem(composer, 8);
        await(() -> server.table("comments").size() == 2);
        // Running the clock a further second lets any late callbacks run before the viewer's state
        // is checked.
        ScreenDriver.runFor(1000);
        assertNull(viewer.infoDetail);
        assertFalse(viewer.getActivity().isFinishing());
    }

    @Test
    public void pullingTheTabsAsksForTheCurrentTabAgain() throws Exception {
        String me = login("fan@mail.example", "粉丝").userId;
        GalleryDetailFragment viewer = openViewer("c1");
        server.table("comments").put("m1", json("{commentId:'m1',infoId:'c1',digest:'第一条评论',time:1,user:"
                + server.user(me) + "}"));
        ((JsonObject) server.table("infos").get("c1")).addProperty("commentCount", 1);
        viewer.getView().findViewById(R.id.lbl_action_hot).performClick();
        final InfoDetailFragment tabs = (InfoDetailFragment) ((FragmentActivity) started(ActivityGalleryDetailInfo.class))
                .getSupportFragmentManager().findFragmentByTag(ActivityGalleryDetailInfo.TAG);
        await(() -> tabs.mInfoDetail != null && tabs.mListAdaterManager.getAdapter(0).getCount() == 1);
        server.table("comments").put("m2", json("{commentId:'m2',infoId:'c1',digest:'第二条评论',time:2,user:"
                + server.user(me) + "}"));
        // The pull refreshes the current tab, the comments, which must now pick up m2;
        // isRefreshing going false marks the end of the refresh.
        ScreenDriver.pull(tabs.mLoadingListView);
        await(() -> tabs.mListAdaterManager.getAdapter(0).getCount() == 2 && !tabs.mLoadingListView.isRefreshing());
    }
}
