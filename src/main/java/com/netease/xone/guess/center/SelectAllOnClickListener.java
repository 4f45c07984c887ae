/*
 * One-time click handler for the bet amount box: it selects the whole text, then removes itself so
 * later taps place the cursor normally.
 */
package com.netease.xone.guess.center;

import android.text.Selection;
import android.view.View;

class SelectAllOnClickListener implements View.OnClickListener {
    final CenterContentHolder holder;

    SelectAllOnClickListener(final CenterContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.betNumberEditText.setText(holder.betNumberEditText.getText());
        Selection.selectAll(holder.betNumberEditText.getText());
        holder.betNumberEditText.setOnClickListener(null);
    }
}
