/*
 * Caps the stake typed into a guess list row's bet box at the balance in
 * GuessMainActivity.currentId. Only afterTextChanged acts.
 */
package com.netease.xone.guess.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.xym.R;

/**
 * Watches the stake typed into a list row's bet box: a stake above the balance is refused and the
 * box falls back to the whole balance.
 */
class PointTextWatcher implements TextWatcher {
    final GuessListAdapter adapter;
    final BetItemView holder;

    PointTextWatcher(GuessListAdapter adapter, BetItemView holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box and a negative currentId skip the cap. With currentId 500, typing 800 shows
        // the toast and puts 500 back.
        if (s.length() > 0 && GuessMainActivity.currentId >= 0
                && Long.parseLong(s.toString()) > GuessMainActivity.currentId) {
            Toast.makeText(adapter.context, R.string.guess_point_message2, Toast.LENGTH_SHORT).show();
            // If this watcher is on the same box, setText runs it again, and that pass stops
            // because 500 is not above 500.
            holder.betNumberInput.setText(String.valueOf(GuessMainActivity.currentId));
            // Puts the cursor after the rewritten number.
            holder.betNumberInput.setSelection(holder.betNumberInput.length());
        }
    }
}
