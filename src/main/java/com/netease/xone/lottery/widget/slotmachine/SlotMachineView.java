/*
 * Draws one reel as a loop of the adapter's items, each as high as the view. onDraw draws the item
 * above the current one, the current one and the one below, shifted by scrollOffset and clipped to
 * the view. moveOffset takes the scroller's steps and turns each whole item height covered into a
 * change of currentItem, keeping what is left in scrollOffset. spin and spinTo only choose a
 * distance and hand it to the SlotMachineScroller. The item views are built once per position and
 * cached until the data or the size changes.
 */
package com.netease.xone.lottery.widget.slotmachine;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.netease.xone.lottery.adapter.SlotMachineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One reel: the adapter's items in a loop, one item high each, the current one in the window.
 * scrollOffset is how far the items stand from their places (negative: moved up, on the way to the
 * next item).
 */
public class SlotMachineView extends View {
    /** Items a second while waiting for the result. */
    private static final int SPIN_ITEMS_PER_SECOND = 10;

    private SlotMachineAdapter adapter;
    /**
     * Registered on the adapter in setAdapter and taken off when the adapter is replaced, so an
     * old adapter no longer triggers updateData here.
     */
    private final SlotMachineDataObserver dataObserver = new SlotMachineDataObserver(this);
    private final List<SlotMachineListener> listeners = new ArrayList<SlotMachineListener>();
    /**
     * Item views by position, measured and laid out at the view's size; they are cleared whenever
     * the size or the data changes.
     */
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private int currentItem;
    int scrollOffset;
    boolean edgeOverscroll;
    final SlotMachineScroller scroller;

    public SlotMachineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new SlotMachineScroller(context, new SlotMachineViewScrollCallback(this));
    }

    public void setAdapter(SlotMachineAdapter adapter) {
        // The observer comes off the old adapter first, so an adapter that is swapped out no
        // longer redraws this reel.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        updateData(true);
    }

    public void addScrollingListener(SlotMachineListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemCount();
        // The index wraps into range in both directions: with 5 items, -1 gives (-1 % 5 + 5) % 5 =
        // 4 and 7 gives 2; with no items it is 0.
        currentItem = count == 0 ? 0 : (index % count + count) % count;
        scrollOffset = 0;
        invalidate();
    }

    int getItemCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The items changed (false) or are gone (true): their views are made again. */
    void updateData(boolean invalidated) {
        itemViews.clear();
        // A changed list keeps the current item if it still exists; a list that was gone, or one
        // now too short, starts again at item 0.
        if (invalidated || currentItem >= getItemCount()) {
            currentItem = 0;
        }
        scrollOffset = 0;
        invalidate();
    }

    /** Spins on for up to seconds, until spinTo gives the item to stop on. */
    public void spin(int seconds) {
        // 10 items a second for the time given, e.g. height 100 and 30 s gives 30000 px over 30000
        // ms; Math.max keeps the distance above zero before the view has a height.
        scroller.fling(Math.max(getHeight(), 1) * SPIN_ITEMS_PER_SECOND * seconds, seconds * 1000);
    }

    /** Spins on through the whole loop rounds times, then stops on the item at index. */
    public void spinTo(int index, int rounds, int time) {
        int count = getItemCount();
        // Forward steps from the current item to index, plus whole loops: with 6 items, current 4,
        // index 1 and rounds 1, ((1 - 4) % 6 + 6) % 6 = 3, then 3 + 6 = 9.
        int steps = count == 0 ? 0 : ((index - currentItem) % count + count) % count + rounds * count;
        // The offset is added so the distance also covers the part of an item the reel has already
        // moved (a negative offset shortens it); e.g. 9 steps of 100 px with offset -40 gives 860
        // px.
        scroller.fling(steps * getHeight() + scrollOffset, time);
    }

    /** Stops at once on the current item, telling no one. */
    public void reset() {
        // The scroller is cleared first, so no pending step can move the reel after it is set back
        // to item 0.
        scroller.reset();
        edgeOverscroll = false;
        setCurrentItem(0);
    }

    void startOverscroll() {
        for (SlotMachineListener l : listeners) {
            l.onScrollingStarted(this);
        }
    }

    void endOverscroll() {
        for (SlotMachineListener l : listeners) {
            l.onScrollingFinished(this);
        }
    }

    /** Moves the items by delta pixels; each whole item passed changes the current one. */
    void moveOffset(int delta) {
        // Java division truncates toward zero, so the offset that is left keeps its sign and stays
        // under one item height. E.g. height 100, offset -30, delta -250: the offset is -280,
        // passed is -2, currentItem moves 2 ahead and the offset becomes -80.
        scrollOffset += delta;
        int itemHeight = getHeight();
        int count = getItemCount();
        if (itemHeight > 0 && count > 0) {
            // Integer division gives how many whole items the offset has covered.
            int passed = scrollOffset / itemHeight;
            // Going 2 ahead from item 2 of 3 wraps to item 1; the + count keeps the remainder from
            // going negative.
            currentItem = ((currentItem - passed) % count + count) % count;
            scrollOffset -= passed * itemHeight;
        }
    }

    void refreshOffset() {
        for (SlotMachineListener l : listeners) {
            l.onScrollingChanged(this);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached views were laid out at the old size, so they are thrown away and rebuilt at
        // the new one.
        itemViews.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        int width = getWidth();
        int height = getHeight();
        // Without items or a size there is nothing to draw, and itemView, which needs an adapter,
        // is never reached.
        if (count == 0 || width == 0 || height == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        // The item above, the current one and the one below, wherever the spin has put them.
        for (int k = -1; k <= 1; k++) {
            // Positions wrap around the loop: with 4 items and current 0, the item above is 3.
            View item = itemView((currentItem + k + count) % count, width, height);
            canvas.save();
            // With a negative offset the current item has moved up and the item below shows at the
            // bottom; the clip hides anything outside the view.
            canvas.translate(0, scrollOffset + k * height);
            item.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    private View itemView(int position, int width, int height) {
        // Each position's view is built once and reused on every frame until the cache is cleared.
        View item = itemViews.get(position);
        if (item == null) {
            item = adapter.getView(position, null, null);
            // The view has no parent, so it is sized here by hand to exactly one reel window
            // before it is drawn.
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            item.layout(0, 0, width, height);
            itemViews.put(position, item);
        }
        return item;
    }
}
