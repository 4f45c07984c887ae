package com.netease.xone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityCommentMeDiscussList;
import com.netease.xone.activity.ActivityDetailMenuContainer;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityMovieViewAd;
import com.netease.xone.activity.ActivityMy;
import com.netease.xone.activity.ActivityPraiseMeList;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.activity.ActivitySearch;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.dataMgr.DataManager2;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.view.HoriScrollUserView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.data.account.UserAccountManager;
import media.PlayerController;
import protocol.meta.AppInfo;
import standin.PushEndpoints;

/** The info jobs, each from the screen a user comes from: the home's info stream and the cards it shows. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends InfoScreensTestBase {

    /** The stream lists the newest 25 infos under the banners; the end of the list loads the rest. */
    @Test
    public void streamListsInfosWithBannersAndLoadsMore() {
        for (int i = 1; i <= 30; i++) {
            info("{infoId:'n" + i + "',infoType:20,title:'News " + i + "',digest:'d',time:" + i + "}");
        }
        server.table("banners").put("b1", com.google.gson.JsonParser.parseString("{infoId:'n1',title:'Top',infoType:'20'}"));
        final HomeFragment tab = stream();
        await(() -> tab.mAdapter.getCount() == 25);
        assertEquals("n30", ((AppInfo) tab.mAdapter.getItem(0)).infoId);
        assertEquals(View.VISIBLE, tab.mBannerView.getVisibility());
        tab.mListView.onLastItemVisible();
        await(() -> tab.mAdapter.getCount() == 30);
    }

    /** The title menu switches the stream: "Official" lists the official infos only. */
    @Test
    public void theTitleMenuSwitchesTheStreamToTheOfficialInfos() {
        String me = UserAccountManager.getInstance().getCurrentUserId();
        info("{infoId:'n1',infoType:20,title:'Patch notes',digest:'d',time:1}");
        info("{infoId:'a2',infoType:10,digest:'今晚开黑',time:2,user:" + server.user(me) + "}");
        final HomeFragment tab = stream();
        await(() -> tab.mAdapter.getCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the title is set up a moment later
        View title = tab.getSherlockActivity().getSupportActionBar().getCustomView();
        title.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(2).performClick();
        await(() -> tab.mAdapter.getCount() == 1 && "n1".equals(((AppInfo) tab.mAdapter.getItem(0)).infoId));
    }

    /** A card opens its detail; a comment sent from the reply screen shows in the comments; praise toggles. */
    @Test
    public void detailShowsCommentsTakesACommentAndTogglesPraise() {
        info("{infoId:'i1',infoType:20,title:'Patch notes',digest:'d',time:1,commentCount:0,praiseCount:0}");
        final InfoDetailFragment detail = openDetail(stream(), "i1");
        detail.menu.findViewWithTag(0).performClick();
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityDiscuss.class.getName(), reply.getComponent().getClassName());
        ParcelableArgument argument = reply.getParcelableExtra("discuss_type");
        AppInfo draft = new AppInfo();
        draft.infoType = argument.getType();
        draft.digest = "first!";
        draft.info = new com.google.gson.Gson().fromJson(argument.title, AppInfo.class);
        new DataManager2(draft, "d1").run();
        await(() -> detail.switcher.getAdapter(0).getCount() == 1 && detail.detail.getCommentCount() == 1);

        detail.menu.findViewWithTag(2).performClick();
        await(() -> server.table("praises").size() == 1 && detail.praiseRequestId == -1);
        detail.menu.findViewWithTag(2).performClick();
        await(() -> server.table("praises").isEmpty() && detail.praiseRequestId == -1);
    }

    /**
     * Bob comments twice on Ann's discussion, naming her, and praises it: a push each is queued for her. On the Me page
     * of either home her message bubbles grow by the counts and open their lists; a list read leaves its bubble at 0
     * once the page is shown again.
     */
    @Test
    @Config(qualifiers = "xxhdpi") // a phone's screen: on a smaller one, one or two messages grow a bubble by no pixel
    public void commentsPraiseAndMentionsGrowTheirMessageBubbles() {
        String ann = UserAccountManager.getInstance().getCurrentUserId();
        info("{infoId:'a1',infoType:10,digest:'今晚开黑',time:1,user:" + server.user(ann) + "}");
        login("bob@example.com", "Bob");
        InfoDetailFragment detail = openDetail(stream(), "a1");
        compose(detail, 0, "@Ann 算我一个");
        compose(detail, 0, "@Ann 算我一个");
        await(() -> PushEndpoints.queue(server, ann).size() == 4);
        assertEquals(4, PushEndpoints.queue(server, ann).get(0).get("type").getAsInt()); // a comment
        assertEquals(3, PushEndpoints.queue(server, ann).get(1).get("type").getAsInt()); // an @
        detail.menu.findViewWithTag(2).performClick();
        await(() -> PushEndpoints.queue(server, ann).size() == 5);

        login("ann@example.com", null);
        Activity home = stream().getActivity();
        MainTab tabs = (MainTab) find(home.getWindow().getDecorView(), MainTab.class);
        tabs.findViewWithTag(4).performClick(); // Me
        String comments = home.getString(R.string.msgbubble_comment);
        String praise = home.getString(R.string.msgbubble_prise);
        String at = home.getString(R.string.msgbubble_at);
        await(() -> count(home, comments) == 2);
        Map<String, int[]> shown = ScreenDriver.bubbles(home);
        assertEquals(6, shown.size());
        assertEquals(1, shown.get(praise)[0]);
        assertEquals(2, shown.get(at)[0]);
        int plain = shown.get(home.getString(R.string.msgbubble_advice))[3];
        assertTrue(shown.get(comments)[3] > shown.get(praise)[3] && shown.get(praise)[3] > plain);
        assertEquals(shown.get(comments)[3], shown.get(at)[3]);
        ScreenDriver.touchBubbles(home, 1, 1); // a corner, which no bubble reaches
        assertNull(ScreenDriver.nextStarted());
        ScreenDriver.tapBubble(home, praise);
        Activity praised = started(ActivityPraiseMeList.class);
        await(() -> ScreenDriver.texts(praised).contains("@Ann: 今晚开黑"));
        tabs.findViewWithTag(0).performClick();
        tabs.findViewWithTag(4).performClick(); // Me again
        await(() -> count(home, praise) == 0);

        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(),
                ActivityX2Home.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity x2 = started(ActivityX2Home.class);
        ScreenDriver.tapMenuItem(x2, 29); // Me
        Activity me = started(ActivityMy.class);
        await(() -> count(me, comments) == 2 && count(me, praise) == 0);
        ScreenDriver.tapBubble(me, comments);
        Activity list = started(ActivityCommentMeDiscussList.class);
        await(() -> ScreenDriver.texts(list).contains("@Bob: @Ann 算我一个"));
        ScreenDriver.tapMenuItem(x2, 29);
        Activity again = started(ActivityMy.class);
        await(() -> count(again, comments) == 0 && count(again, at) == 2);
    }

    /** The count the screen's message bubble of the title shows, or -1 while the page is not drawn. */
    private static int count(Activity screen, String title) {
        int[] bubble = ScreenDriver.bubbles(screen).get(title);
        return bubble == null ? -1 : bubble[0];
    }

    /**
     * 李子 comments on 青柠's discussion and praises it; 橙子 praises it, comments twice and forwards it. 青柠's Praise
     * bubble shows 2; her Praise list shows the discussion once as it stands now (3 comments, two praisers' faces,
     * which open their pages), and the bubble is 0 once it is read. Her Comments list and the stream's forward quote
     * the discussion with its author once.
     */
    @Test
    public void thePraiseListShowsADiscussionOnceAsItStandsAndQuotesNameItsAuthorOnce() {
        login("qn@example.com", "青柠");
        String owner = UserAccountManager.getInstance().getCurrentUserId();
        info("{infoId:'a1',infoType:10,digest:'青柠的夜钓心得',time:1,user:" + server.user(owner) + "}");
        login("lz@example.com", "李子");
        HomeFragment home = stream(); // one home: each open home runs what a composer sends
        InfoDetailFragment detail = openDetail(home, "a1");
        compose(detail, 0, "学到了");
        detail.menu.findViewWithTag(2).performClick();
        await(() -> PushEndpoints.queue(server, owner).size() == 2);
        login("cz@example.com", "橙子");
        InfoDetailFragment other = openDetail(home, "a1");
        other.menu.findViewWithTag(2).performClick();
        await(() -> PushEndpoints.queue(server, owner).size() == 3);
        compose(other, 0, "同去");
        compose(other, 0, "带上我");
        compose(other, 1, "收藏了");
        await(() -> PushEndpoints.queue(server, owner).size() == 5 && server.table("discussions").size() == 1);

        login("qn@example.com", null);
        HomeFragment stream = stream();
        String quote = "@青柠 :青柠的夜钓心得";
        ScreenDriver.pull(stream.mListView); // a later start may only show the tip of new dynamics
        await(() -> stream.mAdapter.getCount() == 2);
        String forward = server.table("discussions").keySet().iterator().next();
        assertTrue(texts(card(stream, forward)).contains(quote));
        Activity screen = stream.getActivity();
        MainTab tabs = (MainTab) find(screen.getWindow().getDecorView(), MainTab.class);
        tabs.findViewWithTag(4).performClick(); // Me
        String praise = screen.getString(R.string.msgbubble_prise);
        await(() -> count(screen, praise) == 2);
        ScreenDriver.tapBubble(screen, praise);
        Activity list = started(ActivityPraiseMeList.class);
        await(() -> find(list.getWindow().getDecorView(), HoriScrollUserView.class) != null);
        assertEquals(1, java.util.Collections.frequency(ScreenDriver.texts(list), "@青柠: 青柠的夜钓心得"));
        assertEquals("3", ((TextView) list.findViewById(R.id.info_comment_count)).getText().toString());
        assertEquals("2", ((TextView) list.findViewById(R.id.info_praise_count)).getText().toString());
        android.view.ViewGroup praisers = (android.view.ViewGroup) ((HoriScrollUserView) find(list.getWindow().getDecorView(), HoriScrollUserView.class)).getChildAt(0);
        assertEquals(2, praisers.getChildCount());
        praisers.getChildAt(0).performClick();
        Activity profile = started(ActivityProfile.class);
        await(() -> ScreenDriver.texts(profile).contains("李子"));
        tabs.findViewWithTag(0).performClick();
        tabs.findViewWithTag(4).performClick(); // Me again
        await(() -> count(screen, praise) == 0);
        ScreenDriver.tapBubble(screen, screen.getString(R.string.msgbubble_comment));
        Activity comments = started(ActivityCommentMeDiscussList.class);
        await(() -> ScreenDriver.texts(comments).contains("@橙子: 带上我"));
        assertTrue(ScreenDriver.texts(comments).contains(quote));
    }

    /** Writes the text in the composer that the detail's reply (0) or forward (1) opens, and sends it. */
    private void compose(InfoDetailFragment detail, int tab, String text) {
        detail.menu.findViewWithTag(tab).performClick();
        Activity composer = started(ActivityDiscuss.class);
        ((EditText) composer.findViewById(R.id.send_edit_postmessage)).setText(text);
        shadowOf(composer).clickMenuItem(8);
    }

    /** A vote in a detail is sent; the percentages shown are the server's counts. */
    @Test
    public void voteShowsTheServersPercentages() {
        info("{infoId:'v',infoType:28,title:'Best class',time:1,vote:{resId:'r',finished:false,count:2,"
                + "itemList:[{itemId:'a',title:'Mage',count:1},{itemId:'b',title:'Warrior',count:1}]},"
                + "bList:[{resType:28,vote:{resId:'r',finished:false,count:2,itemList:[{itemId:'a',title:'Mage',count:1},"
                + "{itemId:'b',title:'Warrior',count:1}]}}]}");
        final InfoDetailFragment detail = openDetail(stream(), "v");
        android.widget.ListView list = detail.listView.getRefreshableView();
        View header = null;
        View choices = null;
        for (int i = 0; choices == null && i < list.getHeaderViewsCount(); i++) {
            header = list.getAdapter().getView(i, null, list);
            choices = find(header, com.netease.xone.itemview.RenderInfoVote$PKView.class);
        }
        ((android.view.ViewGroup) choices).getChildAt(0).performClick();
        final View card = header;
        await(() -> texts(card).contains("67%"));
        assertTrue(texts(card).contains("33%"));
    }

    /** A live far ahead is reserved and cancelled on the server; a live on air plays in the movie screen. */
    @Test
    public void liveIsReservedCancelledAndPlayed() {
        long later = System.currentTimeMillis() + 3600000;
        info("{infoId:'l',infoType:25,title:'Final',time:2,lives:[{resId:'r1',startTime:" + later + ",timeLabel:'20:00'}]}");
        info("{infoId:'p',infoType:25,title:'Semi',time:1,lives:[{resId:'r2',startTime:1,mediaUrl:'http://m.example/1.m3u8'}]}");
        HomeFragment tab = stream();
        View live = card(tab, "l").findViewById(R.id.live); // the live block (the cover above has a video button too)
        live.findViewById(R.id.video).performClick();
        final CheckBox reserved = (CheckBox) live.findViewById(R.id.check);
        await(() -> server.table("liveReserves").size() == 1 && reserved.isChecked());
        ScreenDriver.runFor(600);
        live.findViewById(R.id.video).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.table("liveReserves").isEmpty() && !reserved.isChecked());

        card(tab, "p").findViewById(R.id.live).findViewById(R.id.video).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the ijk player screen, as the player's library is at hand (ActivityMovieView is the fallback)
        assertEquals(ActivityMovieViewAd.class.getName(), play.getComponent().getClassName());
    }

    /** A live row drawn again by a pull, and a live's detail left with back, leave no old live block hearing reserve answers. */
    @Test
    public void discardedLiveBlocksStopListening() throws Exception {
        String live = "{resId:'r1',startTime:" + (System.currentTimeMillis() + 3600000) + ",timeLabel:'20:00'}";
        info("{infoId:'l',infoType:25,title:'Final',time:2,lives:[" + live + "],bList:[{resType:25,live:" + live + "}]}");
        final HomeFragment tab = stream();
        int rows = liveListeners(tab.getActivity());
        ScreenDriver.pull(tab.mListView);
        await(() -> !tab.mListView.isRefreshing());
        assertEquals(rows, liveListeners(tab.getActivity()));

        Activity screen = openDetail(tab, "l").getActivity();
        assertEquals(1, liveListeners(screen));
        screen.onBackPressed();
        close(screen);
        assertEquals(0, liveListeners(screen));
    }

    /** The live rows and blocks of the screen that still hear reserve answers on the shared service. */
    private static int liveListeners(Activity screen) throws Exception {
        java.lang.reflect.Field helper = protocol.NetworkService.class.getDeclaredField("listener");
        java.lang.reflect.Field dispatchers = protocol.NotificationHelper.class.getDeclaredField("dispatchers");
        java.lang.reflect.Field context = com.netease.xone.itemview.LiveItemView.class.getDeclaredField("context");
        helper.setAccessible(true);
        dispatchers.setAccessible(true);
        context.setAccessible(true);
        int count = 0;
        for (Object d : (java.util.List<?>) dispatchers.get(helper.get(protocol.NetworkService.getInstance()))) {
            if (d.getClass().getSimpleName().equals("LiveReserveCallback")) {
                java.lang.reflect.Field owner = d.getClass().getDeclaredField("owner");
                owner.setAccessible(true);
                count += context.get(owner.get(d)) == screen ? 1 : 0;
            }
        }
        return count;
    }

    /** A live on air whose stream is served over https plays in the movie screen, with no play-error toast. */
    @Test
    public void liveOnAirOverHttpsPlays() {
        info("{infoId:'s',infoType:25,title:'Semi',time:1,lives:[{resId:'r3',startTime:1,mediaUrl:'https://m.example/2.mp4'}]}");
        card(stream(), "s").findViewById(R.id.live).findViewById(R.id.video).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity movie = started(ActivityMovieViewAd.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!movie.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The detail's menu reports the info: a reason is needed, and an empty message is refused by the server. */
    @Test
    public void reportNeedsAReasonAndAMessage() {
        info("{infoId:'d',infoType:10,digest:'buy gold here',time:1,user:{userId:'someone',nickname:'Bob',userType:0,userAttr:5}}");
        InfoDetailFragment detail = openDetail(stream(), "d");
        View report = new View(detail.getActivity());
        report.setId(0);
        detail.onClick(report);
        Activity form = started(ActivityDetailMenuContainer.class);
        ScreenDriver.tapMenuItem(form, R.id.menu_do_feedback);
        assertEquals(form.getString(R.string.tip_not_report_type), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.container2).performClick();
        ScreenDriver.tapMenuItem(form, R.id.menu_do_feedback);
        await(() -> form.getString(R.string.detail_report_fail).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.content)).setText("spam");
        ScreenDriver.tapMenuItem(form, R.id.menu_do_feedback);
        await(() -> form.isFinishing());
        JsonObject sent = (JsonObject) server.table("reports").values().iterator().next();
        assertEquals(ReportFragment.REPORT_TYPE_OFFSET + 2, sent.get("type").getAsInt());
        assertEquals("spam", sent.get("message").getAsString());
    }

    /** On an official info the same menu row sends feedback: a kind is needed, then the form goes to the feedback host. */
    @Test
    public void feedbackOnAnOfficialInfoNeedsAKind() {
        info("{infoId:'o',infoType:20,title:'Patch notes',time:1}");
        InfoDetailFragment detail = openDetail(stream(), "o");
        View feedback = new View(detail.getActivity());
        feedback.setId(0);
        detail.onClick(feedback);
        Activity form = started(ActivityDetailMenuContainer.class);
        ((EditText) form.findViewById(R.id.content)).setText("the map is old");
        ScreenDriver.tapMenuItem(form, R.id.menu_do_feedback);
        assertEquals(form.getString(R.string.tip_not_feedback_type), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.container2).performClick();
        ScreenDriver.tapMenuItem(form, R.id.menu_do_feedback);
        await(() -> form.isFinishing());
        Map<?, ?> sent = (Map<?, ?>) server.table("feedback").values().iterator().next();
        // the device line with the kind goes as the title, the form (info id, kind, text) as the content
        assertTrue(sent.get("title").toString().endsWith(form.getString(R.string.detail_feedback_3)));
        assertTrue(sent.get("content").toString().contains("资讯ID:o\n"));
    }

    /** The square's search lists the infos that match the keyword. */
    @Test
    public void searchListsMatchingInfos() {
        info("{infoId:'s1',infoType:20,title:'Dragon raid guide',time:1}");
        info("{infoId:'s2',infoType:20,title:'Patch notes',time:2}");
        ActivitySearch.launch(RuntimeEnvironment.getApplication(), ActivitySearch.UI_TYPE_SQUARE);
        final FragmentActivity search = (FragmentActivity) started(ActivitySearch.class);
        ((EditText) search.findViewById(R.id.search_input)).setText("raid");
        search.findViewById(R.id.search_button).performClick();
        final InfoSearchFragment infos = (InfoSearchFragment) search.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.search_result_pager + ":0");
        await(() -> infos.adapter.getCount() == 1);
        assertEquals("s1", ((AppInfo) infos.adapter.getItem(0)).infoId);
    }

    /** A card's voice plays through the media player and stops on a second tap. */
    @Test
    public void audioInACardPlaysAndStops() {
        info("{infoId:'a',infoType:10,digest:'listen',time:1,audios:[{resId:'x',url:'http://m.example/a.mp3',duration:5000}]}");
        TextView voice = (TextView) card(stream(), "a").findViewById(R.id.item_view_info_audio_anim);
        voice.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "http://m.example/a.mp3".equals(PlayerController.getInstance().getFilePath()));
        voice.performClick();
        await(() -> PlayerController.getInstance().getState() != media.PlayerState.PLAYING);
    }

    /** The DIY card: typed on a chosen template, saved once confirmed; the done button then shares. */
    @Test
    public void diyCardIsComposedAndSavedAsAnImage() {
        com.netease.xone.activity.ActivityDiyCard.start(RuntimeEnvironment.getApplication());
        Activity maker = started(com.netease.xone.activity.ActivityDiyCard.class);
        com.netease.xone.widget.diyCard.X2CardView card =
                (com.netease.xone.widget.diyCard.X2CardView) maker.findViewById(R.id.card);
        card.setName("Ann");
        card.setAttack(3);
        maker.findViewById(R.id.btn_template).performClick();
        maker.findViewById(R.id.template_wuqi).performClick();
        assertEquals(1, card.getTemplate());
        java.io.File photo = new java.io.File(maker.getCacheDir(), "me.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[] { 1, 2, 3 });
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ((FragmentActivity) maker).getSupportFragmentManager().findFragmentById(R.id.activity_diy_card_container_id)
                .onActivityResult(2, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        android.widget.Button done = (android.widget.Button) maker.findViewById(R.id.btn_done);
        assertTrue(done.isEnabled());
        done.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the tap on through the looper
        // saved to the pictures (the login's account row is an insert too)
        assertTrue(shadowOf(maker.getContentResolver()).getInsertStatements().stream().anyMatch(
                insert -> android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(insert.getUri())));
        assertEquals(maker.getString(R.string.toolbar_share), done.getText().toString());
        assertEquals(false, card.isEnabled());
    }

    /** Every kind of card draws its own body: text, pictures, gallery, voice, video, live, special, vote, PK, forward. */
    @Test
    public void everyCardKindDraws() {
        String[] kinds = { "20,title:'Plain text'", "21,title:'A photo',images:[{url:'http://img.example/1.jpg'}]",
                "22,title:'A voice',audios:[{url:'http://m.example/1.mp3',duration:3000}]",
                "24,title:'A video',videos:[{imageUrl:'http://img.example/v.jpg',mediaUrl:'http://m.example/v.mp4'}]",
                "25,title:'A live',lives:[{resId:'l',startTime:1}]",
                "26,title:'A gallery',gallery:[{url:'http://img.example/2.jpg'},{url:'http://img.example/3.jpg'}]",
                "27,title:'A special',special:{title:'S',itemList:[{itemId:'s',refInfoId:'k20',title:'Special item'}]}",
                "28,title:'A vote',vote:{resId:'v',count:1,itemList:[{itemId:'a',title:'Option A',count:1}]}",
                "29,title:'A PK',pk:{resId:'p',itemList:[{itemId:'b',title:'Blue side',count:1},{itemId:'r',title:'Red side',count:2}]}",
                "10,digest:'Look at this',info:{infoId:'k20',infoType:20,title:'Plain text'}" };
        for (int i = 0; i < kinds.length; i++) {
            String type = kinds[i].substring(0, kinds[i].indexOf(','));
            info("{infoId:'k" + type + "',time:" + i + ",infoType:" + kinds[i] + "}");
        }
        HomeFragment tab = stream();
        await(() -> tab.mAdapter.getCount() == kinds.length); // the rows are stored one by one
        String[][] shown = { { "k20", "Plain text" }, { "k27", "Special item" }, { "k28", "Option A" },
                { "k29", "Blue side" }, { "k10", "Look at this" }, { "k25", "A live" } };
        for (String[] expect : shown) {
            assertTrue(expect[1], texts(card(tab, expect[0])).contains(expect[1]));
        }
        assertEquals(View.VISIBLE, card(tab, "k22").findViewById(R.id.item_view_info_audio_anim).getVisibility());
    }

    /** A gallery card of two pictures draws them both; the third place stays empty. */
    @Test
    public void aGalleryOfTwoPicturesDraws() {
        info("{infoId:'g2',infoType:26,title:'Two shots',time:1,"
                + "gallery:[{url:'http://img.example/2.jpg'},{url:'http://img.example/3.jpg'}]}");
        HomeFragment tab = stream();
        await(() -> tab.mAdapter.getCount() == 1);
        View card = card(tab, "g2");
        assertEquals(View.VISIBLE, card.findViewById(R.id.image2).getVisibility());
        assertEquals("http://img.example/3.jpg",
                ((protocol.meta.AppImage) card.findViewById(R.id.image2).getTag()).getUrl());
        assertTrue(card.findViewById(R.id.image3).getVisibility() != View.VISIBLE);
    }

    /** Tapping a card's picture opens its preview, which loads it, here from a secure (https) address. */
    @Test
    public void aPicturesPreviewLoadsItsHttpsAddress() {
        info("{infoId:'p1',infoType:21,title:'A photo',time:1,images:[{url:'https://img.example/1.jpg'}]}");
        HomeFragment tab = stream();
        card(tab, "p1").findViewById(R.id.image).performClick();
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("https://img.example/1.jpg", ScreenDriver.find(preview, LoadingImageView.class).getImageUrl());
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<String>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
