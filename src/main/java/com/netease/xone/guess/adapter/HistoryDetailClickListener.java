/*
 * Click listener for the history row when an item has several bet records. It hands the first
 * record's text and the teams title to the holder's toggleHistory.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

class HistoryDetailClickListener implements View.OnClickListener {

    final GuessListAdapter adapter;
    final BetItemView holder;
    final String voteText;
    final String titleText;

    HistoryDetailClickListener(GuessListAdapter adapter, BetItemView view, String voteText,
                               String titleText) {
        this.adapter = adapter;
        this.holder = view;
        this.voteText = voteText;
        this.titleText = titleText;
    }

    @Override
    public void onClick(View v) {
        holder.toggleHistory(voteText, titleText);
    }

}
