/*
 * One-shot click listener for the point input. On the first click it selects all of the text, then
 * removes itself so later clicks edit the text normally.
 */
package com.netease.xone.guess.adapter;

import android.text.Selection;
import android.view.View;

class EditTextSelectListener implements View.OnClickListener {

    final GuessListAdapter adapter;
    final BetItemView holder;

    EditTextSelectListener(GuessListAdapter adapter, BetItemView holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.betNumberInput.setText(holder.betNumberInput.getText());
        Selection.selectAll(holder.betNumberInput.getText());
        // 清除事件监听, 之后的点击按普通输入处理
        holder.betNumberInput.setOnClickListener(null);
    }

}
