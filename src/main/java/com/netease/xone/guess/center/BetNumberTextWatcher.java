/*
 * Caps the stake typed into the detail page's bet box at GuessMainActivity.currentId. It reaches
 * the box through CenterContentHolder, and only afterTextChanged acts.
 */
package com.netease.xone.guess.center;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.xym.R;

/**
 * Watches the stake typed into the detail page's bet box: a stake above the balance is refused and
 * the box falls back to the whole balance.
 */
class BetNumberTextWatcher implements TextWatcher {
    final CenterContentHolder holder;

    BetNumberTextWatcher(CenterContentHolder holder) {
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
        // Nothing happens for an empty box or a negative currentId. With currentId 200, a typed
        // 350 raises the toast and leaves 200 in the box.
        if (s.length() > 0 && GuessMainActivity.currentId >= 0
                && Long.parseLong(s.toString()) > GuessMainActivity.currentId) {
            Toast.makeText(holder.betNumberEditText.getContext(), R.string.guess_point_message2,
                    Toast.LENGTH_SHORT).show();
            // If this watcher sits on betNumberEditText, setText calls it again, and that pass
            // ends because 200 is not above 200.
            holder.betNumberEditText.setText(String.valueOf(GuessMainActivity.currentId));
            // Moves the cursor after the last digit so that typing continues at the end.
            holder.betNumberEditText.setSelection(holder.betNumberEditText.length());
        }
    }
}
