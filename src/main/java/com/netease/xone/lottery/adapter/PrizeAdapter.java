/*
 * List adapter for the user's prizes. getView fills each row with the prize's name, its
 * description and the day it was won, formatted as year-month-day. Each row's claim button carries
 * its LotteryMeedVO as its tag, and the adapter itself is the click listener. A tap is passed to
 * the PrizeSelectListener with that prize. The button is off, and shows the claimed text, once the
 * prize has been claimed.
 */
package com.netease.xone.lottery.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.netease.xone.lottery.result.PrizeSelectListener;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.LotteryMeedVO;

/**
 * The user's prizes: name, description, when it was won, and a claim button while it is not
 * claimed yet.
 */
public class PrizeAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private PrizeSelectListener listener;
    /**
     * Never null: setItems swaps a null list for an empty one, so getCount and getView need no
     * null check.
     */
    private List<LotteryMeedVO> items = new ArrayList<LotteryMeedVO>();

    public PrizeAdapter(Context context) {
        this.context = context;
    }

    public void setListener(PrizeSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LotteryMeedVO> items) {
        // The list given is kept, not copied, and the view is not told of the change here.
        this.items = items == null ? new ArrayList<LotteryMeedVO>() : items;
    }

    public List<LotteryMeedVO> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LotteryMeedVO getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is filled again in full, so it must not keep anything from the prize it
        // showed before.
        View row = convertView != null ? convertView
                : View.inflate(context, R.layout.lottery_fragment_prize_item, null);
        LotteryMeedVO meed = items.get(position);
        ((TextView) row.findViewById(R.id.lottery_prize_item_name)).setText(meed.getLotteryName());
        ((TextView) row.findViewById(R.id.lottery_prize_item_desc)).setText(meed.getDescription());
        ((TextView) row.findViewById(R.id.lottery_prize_item_time))
                .setText(DateFormat.format("yyyy-MM-dd", meed.getTime()));
        Button award = (Button) row.findViewById(R.id.lottery_prize_item_award);
        // The prize rides on the button, so one listener serves all rows and onClick can tell
        // which prize was tapped.
        award.setTag(meed);
        award.setOnClickListener(this);
        // A claimed prize's button is turned off, so a tap on it never reaches onClick.
        award.setEnabled(!meed.isAwarded());
        award.setText(meed.isAwarded() ? R.string.lottery_prize_awarded : R.string.lottery_btn_award);
        return row;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on claim buttons are dropped.
        if (listener != null) {
            listener.onPrizeSelected((LotteryMeedVO) v.getTag());
        }
    }
}
