/*
 * Builds the slot machine layout in a bare activity with four prizes and drives it by draw id.
 * start begins spinning for a draw, setResult or stop gives that draw's answer, and the reels then
 * stop. The test is its own result listener, counting starts and keeping each delivered result.
 * Time moves only through runFor, which steps the main looper so the reels animate.
 */
package com.netease.xone.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.netease.xone.lottery.adapter.SlotMachineAdapter;
import com.netease.xone.lottery.widget.slotmachine.SlotMachineResultListener;
import com.netease.xone.lottery.widget.slotmachine.SlotMachineView;
import com.netease.xone.lottery.widget.slotmachine.SlotMachineViewLayout;
import com.netease.xone.xym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import protocol.meta.LotteryInfoResult;
import protocol.meta.LotteryItemVO;
import protocol.meta.LotteryMeedVO;

/** The reels stop on what the draw's answer says, one after another, and only for their own draw. */
@RunWith(RobolectricTestRunner.class)
public class SlotMachineTest implements SlotMachineResultListener {
    private Activity activity;
    private SlotMachineViewLayout machine;
    /**
     * Counted in onSpinFinished; the tests expect one count per start call, already while the
     * reels run.
     */
    private int started;
    /**
     * Results handed to onResultReceived, in order; an error delivers null.
     */
    private List<LotteryInfoResult> results = new ArrayList<LotteryInfoResult>();

    @Before
    public void setUp() {
        com.netease.xone.ScreenDriver.bindServices();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.lottery_fragment_main);
        machine = (SlotMachineViewLayout) activity.findViewById(R.id.slotmachineviewlayout);
        machine.setOnResultListener(this);
        SlotMachineAdapter adapter = new SlotMachineAdapter(activity);
        List<LotteryItemVO> items = new ArrayList<LotteryItemVO>();
        // Four prizes, prize0 to prize3, all with one picture; a prize's index is the item a reel
        // stops on.
        for (int i = 0; i < 4; i++) {
            LotteryItemVO item = new LotteryItemVO();
            item.setAwardId("prize" + i);
            item.setImageId(R.drawable.lottery_default1);
            items.add(item);
        }
        adapter.setItems(items);
        machine.setAdapter(adapter);
        machine.refresh();
        // Lets the refresh run on the main looper before a test starts.
        runFor(100);
    }

    @Override
    public void onSpinFinished() {
        started++;
    }

    @Override
    public void onResultReceived(LotteryInfoResult result) {
        results.add(result);
    }

    @Test
    public void aHitStopsAllReelsOnThePrizeOneAfterAnother() {
        machine.start(7);
        runFor(500);
        assertTrue(machine.isRunning());
        assertEquals(1, started);
        // An answer for draw 8 must be ignored while draw 7 spins.
        machine.setResult(result(true, "prize2"), 8);
        runFor(1000);
        assertTrue("another draw's answer is not this one's", machine.isRunning());
        LotteryInfoResult hit = result(true, "prize2");
        // prize2 is item 2, so every reel must stop on index 2.
        machine.setResult(hit, 7);
        runFor(1500);
        // 1.5 s after the answer only the first reel has stopped. The others stop later, and the
        // result is delivered only once all have stopped.
        assertEquals(2, reel(R.id.slot_1).getCurrentItem());
        assertTrue("the others spin on", machine.isRunning());
        assertTrue(results.isEmpty());
        runFor(4000);
        assertFalse(machine.isRunning());
        assertEquals(1, results.size());
        // The listener gets the very object passed to setResult.
        assertSame(hit, results.get(0));
        for (int id : new int[] {R.id.slot_1, R.id.slot_2, R.id.slot_3}) {
            assertEquals(2, reel(id).getCurrentItem());
        }
    }

    @Test
    public void aMissOrAnErrorStopsOnAMixedRow() {
        machine.start(3);
        runFor(300);
        // A miss stops the reels on a row that is not all one item.
        machine.setResult(result(false, null), 3);
        runFor(6000);
        assertEquals(1, results.size());
        assertFalse(sameRow());

        machine.start(4);
        runFor(300);
        // stop with false for draw 4 is an error answer: the reels stop on a mixed row and the
        // listener gets null.
        machine.stop(false, 0, 4);
        runFor(6000);
        assertEquals(2, results.size());
        assertNull("an error has no result", results.get(1));
        assertFalse(sameRow());
        // Two starts, two counts.
        assertEquals(2, started);
    }

    private boolean sameRow() {
        int first = reel(R.id.slot_1).getCurrentItem();
        // True only when all three reels show the same item.
        return reel(R.id.slot_2).getCurrentItem() == first && reel(R.id.slot_3).getCurrentItem() == first;
    }

    private SlotMachineView reel(int id) {
        return (SlotMachineView) activity.findViewById(id);
    }

    private static LotteryInfoResult result(boolean hit, String lotteryId) {
        LotteryInfoResult result = new LotteryInfoResult();
        result.setHit(hit);
        // A miss carries no meed.
        if (lotteryId != null) {
            LotteryMeedVO meed = new LotteryMeedVO();
            meed.setLotteryId(lotteryId);
            result.setMeed(meed);
        }
        return result;
    }

    private static void runFor(long millis) {
        // Steps of 16 ms advance the animations frame by frame. The step count rounds up:
        // runFor(100) takes 7 steps, 112 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
