/*
 * Click listener for a whole list cell that passes the item's guessing ID to the adapter's
 * GuessPageView through showMessage, and does nothing when no listener is set.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

import protocol.meta.GuessingVO;

class GuessItemClickListener implements View.OnClickListener {

    final GuessListAdapter adapter;
    final GuessingVO vo;

    GuessItemClickListener(GuessListAdapter adapter, GuessingVO vo) {
        this.adapter = adapter;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.showMessage(vo.getGuessingId());
    }

}
