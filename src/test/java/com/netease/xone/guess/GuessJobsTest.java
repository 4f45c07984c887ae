/*
 * Runs each guessing job through the screens a user would use, with server tables seeded per test.
 * signUp logs in a fresh user, seeds the game with GuessRulesTest.game and resets
 * GuessMainActivity.currentId, which the tests then assert against the user's expected points
 * after each step. Helpers seed point gifts, find visible text or images in a view tree, and open
 * tools through ToolActionHandler. ScreenDriver opens each started intent and runs the app until a
 * condition holds.
 */
package com.netease.xone.guess;

import static com.netease.xone.guess.GuessRulesTest.HOUR;
import static com.netease.xone.guess.GuessRulesTest.finish;
import static com.netease.xone.guess.GuessRulesTest.guessing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.analytics.ShareCredentials;
import com.netease.analytics.ToolActionHandler;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.activity.ActivityGuessDisclaimer;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.fragment.ToolsTestBase;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import openplatform.SharePlatform;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.ServerTestBase;
import protocol.meta.ToolVO;
import protocol.meta.User;

/** The guessing jobs, each reached as a user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GuessJobsTest extends ServerTestBase {
    /**
     * The Robolectric application, used for settings, the tool handler and starting the
     * disclaimer.
     */
    final Context app = RuntimeEnvironment.getApplication();
    String me;

    @Before
    public void signUp() throws Exception {
        // Clearing stored users first makes the login below the only account, so me is that user's
        // id.
        UserAccountManager.getInstance().clearAllUsers();
        // A one-element array lets the anonymous listener hand the id back to this method.
        final String[] id = new String[1];
        listen(new ResponseDispatcher() {
            @Override
            public void onLogin(int tid, User user) {
                id[0] = user.userId;
            }
        });
        NetworkService.getInstance().requestLoginRequest("fan@mail.example", "secret", "Fan");
        await(() -> id[0] != null);
        me = id[0];
        GuessRulesTest.game(server);
        SettingsStore.setLastShowRankShare(app, System.currentTimeMillis());
        // Reset to -1, so a value left by an earlier test cannot satisfy an assertion on points.
        GuessMainActivity.currentId = -1;
    }

    /**
     * Seeds a type-1 gift of points for the user, dated two days back. The key is g plus the
     * points, so two gifts of the same size in one test would overwrite each other.
     */
    void gift(long points) {
        JsonObject gift = new JsonObject();
        gift.addProperty("userId", me);
        gift.addProperty("type", 1);
        gift.addProperty("points", points);
        gift.addProperty("date", System.currentTimeMillis() - 2 * 24 * HOUR);
        server.table("guess_gifts").put("g" + points, gift);
    }

    /** The visible TextView showing exactly this text, or null. */
    static TextView shown(View view, String text) {
        // A hidden view hides its whole subtree: nothing below an invisible view is searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order is
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitFor(Activity page, String text) throws Exception {
        // Runs the app until the text shows, then searches again to return the view, since the
        // condition keeps only whether it was found.
        ScreenDriver.runUntil(text, () -> shown(page.getWindow().getDecorView(), text) != null);
        return shown(page.getWindow().getDecorView(), text);
    }

    /** Whether the view or one under it shows the image of that address (the banner, an answer of its own). */
    static boolean showsImage(View view, String url) {
        // Unlike shown, visibility is not checked, so an image inside a hidden view still counts.
        if (view instanceof LoadingImageView && url.equals(((LoadingImageView) view).getImageUrl())) {
            return true;
        }
        // The instanceof test in the loop condition makes a plain view run no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsImage(((ViewGroup) view).getChildAt(i), url)) {
                return true;
            }
        }
        return false;
    }

    Activity openTool(int toolType, int toolCode) throws Exception {
        ToolVO tool = new ToolVO();
        tool.toolType = toolType;
        tool.toolCode = toolCode;
        tool.refId = "7";
        ToolItem item = new ToolItem(tool);
        // Type 1 goes through accept and any other type through reject. refId 7 becomes the game
        // id that the started screens carry, as the "7" extras checked below show.
        if (toolType == 1) {
            ToolActionHandler.getInstance(app).accept(item);
        } else {
            ToolActionHandler.getInstance(app).reject(item);
        }
        // Opens whatever the handler started; the first-use test shows this may be the guide or an
        // activity that finishes at once.
        return ScreenDriver.open(ScreenDriver.nextStarted());
    }

    @Test
    public void theFirstUseShowsTheGuidePageThenTheMainScreen() throws Exception {
        GuessGuideActivity guide = (GuessGuideActivity) openTool(2, 1);
        // The guide's web view must have loaded the address that buildGuideUrl gives.
        assertEquals(GuessGuideActivity.buildGuideUrl(), shadowOf(guide.webView.getWebView()).getLastLoadedUrl());
        guide.findViewById(R.id.webview_button).performClick();
        Intent main = ScreenDriver.nextStarted();
        assertEquals(GuessMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("7", main.getStringExtra("id"));
        assertTrue(guide.isFinishing());

        // A second use skips the guide: the opened activity is already finishing, and the main
        // screen starts straight away.
        assertTrue(openTool(2, 1).isFinishing());
        assertEquals(GuessMainActivity.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCentreListsTheGamesAndBannerAndGivesPointsBelowTwenty() throws Exception {
        JsonObject banner = new JsonObject();
        banner.addProperty("imageUrl", "http://img.example/b.png");
        banner.addProperty("actionUrl", "http://guess.example/week");
        banner.addProperty("type", 2);
        server.table("guess_banners").put("b", banner);
        guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50");

        Activity main = openTool(1, 1);
        waitFor(main, "Dota");
        waitFor(main, "1 open");
        // No gift is seeded here, so the user's points are below twenty. Opening the centre then
        // grants 100 in a dialog, and currentId reads 100.
        ScreenDriver.runUntil("the gift", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog given = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.guess_givepoint_toast1, "100"), shadowOf(given).getMessage());
        assertEquals(100, GuessMainActivity.currentId);
        ScreenDriver.runUntil("the banner", () -> showsImage(main.getWindow().getDecorView(), "http://img.example/b.png"));

        ((View) shown(main.getWindow().getDecorView(), "Dota").getParent()).performClick();
        Intent game = ScreenDriver.nextStarted();
        assertEquals(GuessCenterActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("7", game.getStringExtra("Guess_content_gameid"));
        assertEquals("http://guess.example/week?native=1", game.getStringExtra("Guess_content_gameUrl"));
    }

    /** Opens game 7 from its row in the centre, which has loaded the user's points. */
    Activity openGame() throws Exception {
        Activity main = openTool(1, 1);
        ((View) waitFor(main, "Dota").getParent()).performClick();
        return ScreenDriver.open(ScreenDriver.nextStarted());
    }

    @Test
    public void aBetFromTheListPanelLowersThePointsAndShowsInTheHistory() throws Exception {
        gift(100);
        SettingsStore.setLastShareSuccess(app, System.currentTimeMillis());
        guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        Activity page = openGame();
        waitFor(page, "A:1.50").performClick();
        EditText stake = (EditText) page.findViewById(R.id.guess_center_bet_number_edittext);
        // The stake starts at 10. Entering 140 is cut to the 100 the user holds, and 5 is refused
        // with the guess_point_message1 toast.
        assertEquals("10", stake.getText().toString());
        stake.setText("70");
        stake.setText("140");
        assertEquals("100", stake.getText().toString());
        stake.setText("5");
        page.findViewById(R.id.guess_center_bet_number_done).performClick();
        assertEquals(page.getString(R.string.guess_point_message1), ShadowToast.getTextOfLatestToast());

        stake.setText("40");
        page.findViewById(R.id.guess_center_bet_number_done).performClick();
        waitFor(page, "You put 40 points on A");
        // 100 minus the 40 staked leaves 60.
        assertEquals(60, GuessMainActivity.currentId);
    }

    @Test
    public void theDetailShowsTeamsOddsStatusAndTheBetsAndTakesABet() throws Exception {
        gift(100);
        SettingsStore.setLastShareSuccess(app, System.currentTimeMillis());
        guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50", "3.00");
        Activity list = openGame();
        waitFor(list, "A:1.50").performClick();
        list.findViewById(R.id.guess_center_bet_number_done).performClick();
        // This 10-point bet is what the detail later lists. The detail opens by clicking three
        // levels above the "Final 1" label.
        waitFor(list, "You put 10 points on A");
        ((View) shown(list.getWindow().getDecorView(), "Final 1").getParent().getParent().getParent()).performClick();

        Activity detail = ScreenDriver.open(ScreenDriver.nextStarted());
        waitFor(detail, "Draw:3.00");
        assertNotNull(shown(detail.getWindow().getDecorView(), "1 players joined"));
        assertNotNull(shown(detail.getWindow().getDecorView(), "You put 10 points on A"));
        waitFor(detail, "B:2.50").performClick();
        ((EditText) detail.findViewById(R.id.guess_center_bet_number_edittext)).setText("20");
        detail.findViewById(R.id.guess_center_bet_number_done).performClick();
        waitFor(detail, "You put 20 points on B");
        // 100 minus 10 on A and 20 on B leaves 70.
        assertEquals(70, GuessMainActivity.currentId);
    }

    @Test
    public void theRankingsComeFromTheServerWithTheOwnRankAmongFriends() throws Exception {
        gift(100);
        JsonObject other = new JsonObject();
        other.addProperty("userId", "901");
        other.addProperty("nickname", "Rich");
        server.table("users").put("901", other);
        JsonObject gift = new JsonObject();
        gift.addProperty("userId", "901");
        gift.addProperty("type", 1);
        gift.addProperty("points", 500);
        // The other user's 500-point gift is dated now and the own gift two days back, and the
        // rankings must list the other user with 500 points.
        gift.addProperty("date", System.currentTimeMillis());
        server.table("guess_gifts").put("rich", gift);

        Activity main = openTool(1, 1);
        waitFor(main, "Dota");
        ((ViewGroup) main.findViewById(R.id.scrolling_tab_list)).getChildAt(1).performClick();
        waitFor(main, "Rich");
        assertNotNull(shown(main.getWindow().getDecorView(), "500 points"));
        ((ViewGroup) main.findViewById(R.id.guess_rank_tab)).getChildAt(6).performClick();
        // After child 6 of the rank tab is clicked, the guess_rank_friend_index text must show
        // rank 1 next to the own nickname.
        waitFor(main, main.getString(R.string.guess_rank_friend_index, "1"));
        assertNotNull(shown(main.getWindow().getDecorView(), "Fan"));
    }

    @Test
    public void myGuessesListTheBetsByKindWithWinLoseOrCancel() throws Exception {
        gift(100);
        JsonObject won = guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        JsonObject lost = guessing(server, "2", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        JsonObject cancelled = guessing(server, "3", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        // Each row is item id, guessing id and stake: 30 points on guessing 1, 20 on 2 and 10 on
        // 3. The item id also sets the bet's age in seconds, so b10 is the newest bet.
        for (String[] bet : new String[][] {{"10", "1", "30"}, {"21", "2", "20"}, {"30", "3", "10"}}) {
            JsonObject b = new JsonObject();
            b.addProperty("betId", "b" + bet[0]);
            b.addProperty("userId", me);
            b.addProperty("guessingId", bet[1]);
            b.addProperty("itemId", bet[0]);
            b.addProperty("points", Long.parseLong(bet[2]));
            b.addProperty("date", System.currentTimeMillis() - Long.parseLong(bet[0]) * 1000);
            server.table("guess_bets").put("b" + bet[0], b);
        }
        finish(won, 2, 0);
        finish(lost, 2, 0);
        // The third guessing is finished with null, and the screen must show it as cancelled with
        // the stake returned.
        finish(cancelled, null, 0);

        Activity main = openTool(1, 1);
        waitFor(main, "Dota");
        ((ViewGroup) main.findViewById(R.id.scrolling_tab_list)).getChildAt(2).performClick();
        // 30 points on the won guessing at odds 1.50 give "Won 45 points".
        waitFor(main, "Won 45 points");
        assertNotNull(shown(main.getWindow().getDecorView(), "Lost"));
        // 95 is 100, minus 60 staked, plus 45 won, plus the 10 returned from the cancelled bet.
        waitFor(main, "95 points"); // the header's points come with the user's info, a separate answer
        ((ViewGroup) main.findViewById(R.id.scrolling_tab_list_header)).getChildAt(4).performClick();
        // After child 4 of the header is clicked, the cancelled bet shows and the won one must no
        // longer be visible.
        waitFor(main, "Cancelled, stake returned");
        assertEquals(null, shown(main.getWindow().getDecorView(), "Won 45 points"));
    }

    @Test
    public void aGuessSharedThroughABoundAccountEarnsTheServersPoints() throws Exception {
        SharePlatform.reset();
        ShareCredentials.initAllChannels();
        final boolean[] bound = new boolean[1];
        // Binds a Sina account for the current user before the bet, and waits for the authorize
        // callback.
        ShareService.getShareService().setPreferKey(UserAccountManager.getInstance().getCurrentAccount());
        ShareService.getShareService().authorize(ShareType.Sina, new ShareCallback() {
            @Override
            public void onShareSuccess(int tid, ShareResult result) {
                bound[0] = true;
            }
        });
        await(() -> bound[0]);
        gift(100);
        // Here the last share time is 0, where the other bet tests set it to now, and a share
        // dialog is expected after the bet.
        SettingsStore.setLastShareSuccess(app, 0);
        guessing(server, "1", 1, -HOUR, HOUR, 1, "1.50", "2.50");
        Activity page = openGame();
        waitFor(page, "A:1.50").performClick();
        page.findViewById(R.id.guess_center_bet_number_done).performClick();

        ScreenDriver.runUntil("the share dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.shareBtn) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.shareBtn).performClick();
        ScreenDriver.runUntil("the reward", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(page.getString(R.string.guess_givepoint_toast3, "20"),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        // 100 minus the default 10-point stake, plus the 20-point reward, gives 110.
        assertEquals(110, GuessMainActivity.currentId);
        // The recorded share went through the Sina channel bound above.
        assertEquals(String.valueOf(ShareType.Sina.value()), SharePlatform.shared().get(0).service);
    }

    @Test
    public void theH5CentreOpensTheServersPageWithTheSessionsCookieAfterTheDisclaimer() throws Exception {
        gift(100);
        // The disclaimer is started straight from the application context; agreeing must start
        // ActivityGuess.
        ActivityGuessDisclaimer.start(app);
        Activity disclaimer = ScreenDriver.open(ScreenDriver.nextStarted());
        disclaimer.findViewById(R.id.guess_disclaimer_agree).performClick();
        Intent guess = ScreenDriver.nextStarted();
        assertEquals(ActivityGuess.class.getName(), guess.getComponent().getClassName());
        Activity page = ScreenDriver.open(guess);
        WebView web = ScreenDriver.find(page.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("xonestatic/guess/guessing_central.html?"));
        // The loaded address is fetched with a plain HttpURLConnection, and the page must come
        // back showing the user's nickname with 100 points and the game.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The \A delimiter makes the Scanner's single token the whole response body.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            String html = s.next();
            assertTrue(html, html.contains("Fan: 100"));
            assertTrue(html, html.contains("Dota"));
        }
        // The guess page must stay open after loading.
        assertFalse(page.isFinishing());
    }
}
