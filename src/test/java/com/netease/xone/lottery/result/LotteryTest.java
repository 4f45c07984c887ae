/*
 * Drives the lottery screens from end to end against an in-process test server, whose tables hold
 * prizes, the daily draw count, draw counts, win records and shares. Each test first seeds tables
 * through prize and openMachine, which also logs in and opens the slot machine from tool 7. It
 * then clicks through draws, the claim form, the prize list or the share dialog, and checks both
 * the views and what the server stored. Draw and share counts live on the server, so the order of
 * clicks inside a test matters.
 */
package com.netease.xone.lottery.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.analytics.ShareCredentials;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.share.ShareService;
import com.netease.share.ShareType;
import com.netease.xone.ScreenDriver;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.lottery.LotteryMainActivity;
import com.netease.xone.lottery.LotteryPrizeActivity;
import com.netease.xone.lottery.LotteryResultActivity;
import com.netease.xone.lottery.LotteryTestBase;
import com.netease.xone.lottery.widget.slotmachine.SlotMachineView;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.account.UserAccountManager;
import openplatform.SharePlatform;
import protocol.meta.LotteryInfoResult;

/** The slot machine, a draw's result and its claim, my prizes and the share card, from the tools grid. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest extends LotteryTestBase {
    /**
     * Claim form with three fields: a name of 2 to 8 characters, a phone (type 1) and an address
     * (type 2). fill writes its values in this same order, and the prize-list test expects exactly
     * these three address entries on the claim.
     */
    private static final String FORM = "[{addressId:'n',addressName:'姓名',type:0,minLength:2,maxLength:8},"
            + "{addressId:'m',addressName:'手机',type:1},{addressId:'a',addressName:'地址',type:2}]";

    /**
     * Stores a prize in lottery_prizes under id, with awardId and lotteryId equal to id and
     * categryId set to "c" plus id. For example, p2 becomes cp2, which the claim test reads back
     * as the result's "id". The stock decides whether a draw can hit: p0 has stock 0 and is never
     * won, and p1's single unit is used up by the first hit.
     */
    private void prize(String id, String name, int stock, String form) {
        server.table("lottery_prizes").put(id, server.gson.fromJson("{awardId:'" + id + "',lotteryId:'" + id
                + "',lotteryName:'" + name + "',description:'包邮',categryId:'c" + id + "',imageUrl:'"
                + server.baseUrl() + id + ".png',stock:" + stock + ",chance:1,addressList:" + form + "}",
                JsonObject.class));
    }

    /**
     * Sets dailyCount before logging in and opening the tool, so the fragment's first load sees
     * it; for example, 2 gives a remainCount of 2. It waits on dataLoaded so callers read the
     * counts only after that load has finished.
     */
    private LotteryMainFragment openMachine(int dailyDraws) throws Exception {
        server.table("lottery_config").put("dailyCount", dailyDraws);
        login("lucky@mail.example", "幸运儿");
        openTool(7, "", "");
        final LotteryMainFragment machine = (LotteryMainFragment) fragment(started(LotteryMainActivity.class));
        await(() -> machine.dataLoaded);
        return machine;
    }

    /**
     * Both the machine and the result activity host their fragment in
     * activity_lottery_container_id, so this one lookup serves both.
     */
    private static Object fragment(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.activity_lottery_container_id);
    }

    /** Pulls the big button and waits for the result page the stopped reels open. */
    private Intent draw(LotteryMainFragment machine) {
        machine.getView().findViewById(R.id.big_but).performClick();
        return awaitStart(LotteryResultActivity.class);
    }

    @Test
    public void theReelsStopOnTheServersDrawAndNoDrawLeftOffersAShare() throws Exception {
        // Only p1 can be won, so the first of the two daily draws must hit it and the second must
        // miss.
        prize("p0", "手机", 0, "[]");
        prize("p1", "T恤", 1, "[]");
        LotteryMainFragment machine = openMachine(2);
        assertEquals(2, machine.remainCount);
        assertEquals(LotteryMainFragment.UNSHARE_TAG, machine.getView().findViewById(R.id.big_but).getTag());

        LotteryInfoResult hit = draw(machine).getParcelableExtra(LotteryResultFragment.INFO_RESULT_KEY);
        assertTrue(hit.isHit());
        assertEquals("T恤", hit.getMeed().getLotteryName());
        assertEquals(1, machine.remainCount);
        // All three reels stop on item 1, the won prize's picture.
        for (int id : new int[] {R.id.slot_1, R.id.slot_2, R.id.slot_3}) {
            assertEquals("the prize's picture", 1, ((SlotMachineView) machine.getView().findViewById(id)).getCurrentItem());
        }
        assertTrue("the prize button opens", machine.getView().findViewById(R.id.btn_prize).isEnabled());

        // p1's only unit is gone and p0 has none, so this draw misses. It also uses the last draw,
        // which swaps the big button's tag from UNSHARE_TAG to SHARE_TAG.
        Intent miss = draw(machine);
        assertFalse("the one prize is gone", ((LotteryInfoResult) miss.getParcelableExtra(
                LotteryResultFragment.INFO_RESULT_KEY)).isHit());
        assertEquals(0, machine.remainCount);
        assertEquals(LotteryMainFragment.SHARE_TAG, machine.getView().findViewById(R.id.big_but).getTag());
        // Opening the result page with the miss intent shows the unlucky header and hides the
        // lucky one.
        Activity card = open(LotteryResultActivity.class, miss);
        assertEquals(View.VISIBLE, card.findViewById(R.id.lottery_result_head_unlucky_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.lottery_result_head_lucky_layout).getVisibility());
    }

    @Test
    public void aDrawTheServerRefusesStopsTheReelsWithoutAResult() throws Exception {
        final LotteryMainFragment machine = openMachine(1);
        // the day's draw was used elsewhere meanwhile
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        // Marks the day's single draw as used for the first key of the users table, while the
        // fragment still shows one draw left.
        server.table("lottery_draws").put(server.table("users").keySet().iterator().next() + ":"
                + midnight.getTimeInMillis(), 1);
        View button = machine.getView().findViewById(R.id.big_but);
        // The reels start at once on the click and stop only after the refusal comes back. The
        // controls are enabled again and no result page is started.
        button.performClick();
        assertTrue(machine.slotMachine.isRunning());
        await(() -> !machine.slotMachine.isRunning());
        assertTrue("the controls are back", button.isEnabled());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aWinsClaimFormRefusesABadPhoneAndSendsAGoodOne() throws Exception {
        prize("p2", "耳机", 5, FORM);
        LotteryMainFragment machine = openMachine(3);
        LotteryResultActivity result = open(LotteryResultActivity.class, draw(machine));
        LotteryResultFragment claim = (LotteryResultFragment) fragment(result);
        assertEquals(View.VISIBLE, result.findViewById(R.id.lottery_fragment_result_input_layout).getVisibility());
        String recordId = ((LotteryInfoResult) result.getIntent()
                .getParcelableExtra(LotteryResultFragment.INFO_RESULT_KEY)).getMeed().getRecordId();

        // "12345" is not accepted as a phone, so the error toast shows and no request is sent:
        // requestId stays -1.
        fill(result, "张三", "12345", "杭州市滨江区网商路599号");
        result.findViewById(R.id.lottery_fragment_result_input_sumbit_btn).performClick();
        assertEquals(result.getString(R.string.lottery_result_post_error1), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, claim.requestId);

        // With an 11-digit phone the claim goes out. Once hasAward is set, the server record is
        // marked awarded and holds the phone in its addressList.
        fill(result, "张三", "13812345678", "杭州市滨江区网商路599号");
        result.findViewById(R.id.lottery_fragment_result_input_sumbit_btn).performClick();
        await(() -> claim.hasAward);
        JsonObject record = (JsonObject) server.table("lottery_records").get(recordId);
        assertTrue(record.get("awarded").getAsBoolean());
        assertTrue(record.get("addressList").toString().contains("13812345678"));
        assertEquals(result.getString(R.string.lottery_result_post_success),
                ((TextView) result.findViewById(R.id.lottery_result_head_unLucky_title)).getText().toString());
        // Leaving the page returns RESULT_AWARDED with the prize's categryId, "cp2", under "id".
        result.onBackPressed();
        assertEquals(LotteryMainFragment.RESULT_AWARDED, shadowOf(result).getResultCode());
        assertEquals("cp2", shadowOf(result).getResultIntent().getStringExtra("id"));
    }

    /**
     * Child 0 of the form table is skipped, so values[i] goes into the edit text of child i + 1,
     * following FORM's field order.
     */
    private static void fill(Activity form, String... values) {
        android.widget.TableLayout rows = (android.widget.TableLayout) form.findViewById(
                R.id.lottery_fragment_result_input_layout);
        for (int i = 0; i < values.length; i++) {
            ((EditText) rows.getChildAt(i + 1).findViewById(R.id.lottery_fragment_result_input_item_title_edit))
                    .setText(values[i]);
        }
    }

    @Test
    public void myPrizesListTheWinsAndAPickOpensItsClaim() throws Exception {
        prize("p3", "鼠标垫", 5, FORM);
        LotteryMainFragment machine = openMachine(3);
        // The single draw hits p3 (stock 5), which puts one win into the prize list.
        draw(machine);
        machine.getView().findViewById(R.id.btn_prize).performClick();
        Activity prizes = started(LotteryPrizeActivity.class);
        final ListView list = (ListView) prizes.findViewById(R.id.lottery_rule_prize);
        // The list fills asynchronously. Once it reports one item, populateItems creates the row
        // views so getChildAt(0) returns a row.
        await(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        assertEquals("鼠标垫", ((TextView) row.findViewById(R.id.lottery_prize_item_name)).getText().toString());
        // The row's award button opens the claim page for that win, carrying the prize's three
        // form fields.
        row.findViewById(R.id.lottery_prize_item_award).performClick();
        LotteryInfoResult claim = awaitStart(LotteryResultActivity.class)
                .getParcelableExtra(LotteryResultFragment.INFO_RESULT_KEY);
        assertEquals("鼠标垫", claim.getMeed().getLotteryName());
        assertEquals(3, claim.getAddressList().size());
    }

    @Test
    public void theShareCardPostsToTheBoundWeiboAndTheServerGivesADraw() throws Exception {
        // Clears the recorded posts and sets up share channels, so shared().get(0) is this test's
        // post.
        SharePlatform.reset();
        ShareCredentials.initAllChannels();
        LotteryMainFragment machine = openMachine(1);
        String account = UserAccountManager.getInstance().getCurrentAccount();
        // A one-element array serves as a mutable flag that the anonymous callback can set and the
        // await can read.
        final boolean[] bound = new boolean[1];
        ShareService.getShareService().setPreferKey(account);
        ShareService.getShareService().authorize(ShareType.Sina, new ShareCallback() {
            @Override
            public void onShareSuccess(int tid, ShareResult result) {
                bound[0] = true;
            }
        });
        await(() -> bound[0]);
        // With one daily draw, this draw uses the last one, so the big button turns into the share
        // button.
        draw(machine);
        assertEquals(LotteryMainFragment.SHARE_TAG, machine.getView().findViewById(R.id.big_but).getTag());

        // A click on the share-tagged button opens shareDialog instead of drawing. Choosing Sina
        // starts ActivityShare, and menu item 22 sends the post, after which the page finishes.
        machine.getView().findViewById(R.id.big_but).performClick();
        machine.shareDialog.findViewById(R.id.share_sina).performClick();
        Intent shareIntent = awaitStart(ActivityShare.class);
        final ActivityShare page = open(ActivityShare.class, shareIntent);
        ScreenDriver.tapMenuItem(page, 22);
        await(() -> page.isFinishing());
        assertTrue(SharePlatform.shared().get(0).text.contains(page.getString(R.string.app_name)));

        // The share page's result code and intent are handed to the machine's activity by hand, as
        // if that page had returned them.
        shadowOf(machine.getActivity()).receiveResult(shareIntent, shadowOf(page).getResultCode(),
                shadowOf(page).getResultIntent());
        // The server stores a share of type 1 and gives back one draw, so remainCount becomes 1
        // and the button goes back to UNSHARE_TAG.
        await(() -> !server.table("shares").isEmpty());
        assertEquals(1, ((JsonObject) server.table("shares").values().iterator().next()).get("type").getAsInt());
        assertEquals(1, machine.remainCount);
        assertEquals(LotteryMainFragment.UNSHARE_TAG, machine.getView().findViewById(R.id.big_but).getTag());
    }
}
