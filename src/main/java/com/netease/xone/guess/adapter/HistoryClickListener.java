/*
 * Click listener set on the history row when there is exactly one bet record; clicking it does
 * nothing.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {

    final GuessListAdapter adapter;

    HistoryClickListener(GuessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 只有一条投注记录时点击不做处理
    }

}
