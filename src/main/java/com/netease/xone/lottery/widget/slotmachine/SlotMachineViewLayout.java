/*
 * Runs the three reels of the slot machine. start spins all three for up to 30 s under a request
 * id. setResult, only for the current request, picks the item to stop on. stop drops the request
 * id and stops reel 1 on its target. The static callbacks then stop reel 2 when reel 1 is at rest,
 * and reel 3 when reel 2 is. If the wait runs out before a result, the first callback makes up a
 * miss from where reel 1 is, and a late result is ignored. targets and requestId are shared across
 * these steps and cleared by reset and start.
 */
package com.netease.xone.lottery.widget.slotmachine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.netease.xone.lottery.adapter.SlotMachineAdapter;
import com.netease.xone.xym.R;

import java.util.List;
import java.util.Random;

import protocol.meta.LotteryItemVO;
import protocol.meta.LotteryInfoResult;

/**
 * The three reels (children slot_1..slot_3). start spins them all while the draw is asked for;
 * setResult stops them one after another, the first on its item, then the second, then the
 * third, on the prize's picture three times for a hit and on a mixed row otherwise.
 */
public class SlotMachineViewLayout extends LinearLayout {
    /** How long the reels wait for the result at most. */
    private static final int WAIT_SECONDS = 30;
    /** How long one reel takes to come to rest. */
    private static final int STOP_MILLIS = 1200;

    SlotMachineView slot1;
    SlotMachineView slot2;
    SlotMachineView slot3;
    /** A reel's flag is set while it spins. */
    boolean slot1Stopped;
    boolean slot2Stopped;
    boolean slot3Stopped;
    boolean spinning;
    SlotMachineResultListener resultListener;
    /** The order in which the reels stop. */
    final String slot1Tag = "first";
    final String slot2Tag = "second";
    final String slot3Tag = "third";
    LotteryInfoResult lotteryResult;
    private SlotMachineAdapter adapter;
    /**
     * Id of the draw the reels are waiting on; -1 means none, so any result that arrives is
     * dropped.
     */
    private int requestId = -1;
    /** The items the reels stop on, once known. */
    private int[] targets;
    private final Random random = new Random();

    public SlotMachineViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        slot1 = (SlotMachineView) findViewById(R.id.slot_1);
        slot2 = (SlotMachineView) findViewById(R.id.slot_2);
        slot3 = (SlotMachineView) findViewById(R.id.slot_3);
        slot1.setTag(slot1Tag);
        slot2.setTag(slot2Tag);
        slot3.setTag(slot3Tag);
        // One listener instance is added to all three reels; each reel carries its own tag.
        SlotMachineListener listener = new SlotMachineLayoutListener(this);
        slot1.addScrollingListener(listener);
        slot2.addScrollingListener(listener);
        slot3.addScrollingListener(listener);
    }

    public void setOnResultListener(SlotMachineResultListener listener) {
        resultListener = listener;
    }

    public void setAdapter(SlotMachineAdapter adapter) {
        this.adapter = adapter;
        slot1.setAdapter(adapter);
        slot2.setAdapter(adapter);
        slot3.setAdapter(adapter);
    }

    /** All reels still on their first items, nothing pending. */
    public void reset() {
        requestId = -1;
        targets = null;
        lotteryResult = null;
        // Clearing the flags makes isRunning false once the reels are reset.
        slot1Stopped = slot2Stopped = slot3Stopped = false;
        spinning = false;
        slot1.reset();
        slot2.reset();
        slot3.reset();
    }

    /** Shows the reels' items side by side (the first, second and third item). */
    public void refresh() {
        // Different items on the three reels, so the row at rest does not look like a hit.
        slot1.setCurrentItem(0);
        slot2.setCurrentItem(1);
        slot3.setCurrentItem(2);
    }

    public boolean isRunning() {
        return spinning || hasSpinningSlots();
    }

    /**
     * True while any reel's flag is set.
     */
    boolean hasSpinningSlots() {
        return slot1Stopped || slot2Stopped || slot3Stopped;
    }

    /** Spins all reels for the draw of this request. */
    public void start(int requestId) {
        this.requestId = requestId;
        // Targets from an earlier draw are cleared, so the callbacks wait for this draw's result
        // or make up a miss.
        targets = null;
        lotteryResult = null;
        slot1.spin(WAIT_SECONDS);
        slot2.spin(WAIT_SECONDS);
        slot3.spin(WAIT_SECONDS);
    }

    /** The draw's answer: the reels stop on the prize (hit) or on a mixed row. */
    public void setResult(LotteryInfoResult result, int requestId) {
        // A result for an older request, or one after a stop or reset, is dropped.
        if (requestId != this.requestId) {
            return;
        }
        lotteryResult = result;
        int index = -1;
        // Only a hit with a prize and an adapter gets an index; everything else stays -1 and stops
        // as a miss.
        if (result.isHit() && result.getMeed() != null && adapter != null) {
            // Pictures that stand for no prize in particular give a random item, with Math.max
            // keeping nextInt's bound above 0; otherwise the prize is found by its lottery id, and
            // no match gives -1, which stops as a miss.
            index = adapter.selectable ? random.nextInt(Math.max(adapter.getCount(), 1))
                    : indexOf(result.getMeed().getLotteryId());
        }
        stop(index >= 0, index, requestId);
    }

    /**
     * Stops the reels of this request: all three on the item at index for a hit, else on items
     * that are not all alike. The first reel stops now, the others after it.
     */
    public void stop(boolean hit, int index, int requestId) {
        if (requestId != this.requestId) {
            return;
        }
        // The request is finished here, so a second stop or result for it is ignored.
        this.requestId = -1;
        // Math.max keeps nextInt's bound at least 1 when the reel has no items.
        int first = random.nextInt(Math.max(slot1.getItemCount(), 1));
        // A hit puts the same item on all three reels; a miss gets a row that starts at a random
        // item.
        targets = hit ? new int[] {index, index, index} : mixedRow(first);
        // Only reel 1 is stopped here; reels 2 and 3 are stopped by the callbacks, one after
        // another, each after one full loop plus the steps to its target.
        slot1.spinTo(targets[0], 1, STOP_MILLIS);
    }

    private int indexOf(String awardId) {
        List<LotteryItemVO> items = adapter.getItems();
        for (int i = 0; awardId != null && items != null && i < items.size(); i++) {
            if (awardId.equals(items.get(i).getAwardId())) {
                return i;
            }
        }
        return -1;
    }

    /** A row that starts with first and is not all alike (unless there is one item only). */
    private int[] mixedRow(int first) {
        // Math.max keeps nextInt's bound at least 1 when there are no items.
        int count = Math.max(slot1.getItemCount(), 1);
        int[] row = {first, random.nextInt(count), random.nextInt(count)};
        // If all three match, the last one moves on by one: with 4 items, {2, 2, 2} becomes {2, 2,
        // 3}; with one item it stays {0, 0, 0}.
        if (row[0] == row[1] && row[1] == row[2]) {
            row[2] = (row[2] + 1) % count;
        }
        return row;
    }

    /** The first reel is at rest: the second one stops (a wait that ran out stops as a miss). */
    static void onFirstSlotFinished(SlotMachineViewLayout layout, SlotMachineView view) {
        layout.slot1Stopped = false;
        // No targets means the wait ran out before a result: the request is dropped so a late
        // result is ignored, and the miss row starts with the item reel 1 is showing.
        if (layout.targets == null) {
            layout.requestId = -1;
            layout.targets = layout.mixedRow(view.getCurrentItem());
        }
        // Reel 2 stops one loop past its target's steps, which holds off the third reel's stop
        // until reel 2 is at rest.
        layout.slot2.spinTo(layout.targets[1], 1, STOP_MILLIS);
    }

    /** The second reel is at rest: the third one stops. */
    static void onSecondSlotFinished(SlotMachineViewLayout layout, SlotMachineView view) {
        layout.slot2Stopped = false;
        // Same fallback as for reel 1, but it starts from reel 1's current item, since this reel's
        // view is not the first.
        if (layout.targets == null) {
            layout.requestId = -1;
            layout.targets = layout.mixedRow(layout.slot1.getCurrentItem());
        }
        layout.slot3.spinTo(layout.targets[2], 1, STOP_MILLIS);
    }
}
