/*
 * Counts down to the time it is given and rewrites the holder's bottom button text once per tick.
 * Each tick splits the remaining milliseconds into hours, minutes and seconds and formats each as
 * two digits through the holder's timeFormat. It then styles fixed character ranges of the
 * resulting string. Nothing happens when the countdown ends.
 */
package com.netease.xone.lottery.result;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.netease.xone.xym.R;

class ResultCountdownTimer extends CountDownTimer {
    final ResultViewHolder holder;

    public ResultCountdownTimer(ResultViewHolder holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    public void onFinish() {
    }

    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives hour 1 and leaves 125,000 ms, then min 2 leaves 5,000 ms,
        // then sec 5, shown as 01, 02 and 05.
        int hour = (int) (millisUntilFinished / 3600000L);
        millisUntilFinished -= hour * 3600000;
        int min = (int) (millisUntilFinished / 60000L);
        millisUntilFinished -= min * 60000;
        int sec = (int) (millisUntilFinished / 1000L);
        SpannableString spannable = new SpannableString(
                holder.bottomNotice.getResources().getString(R.string.lottery_result_button3,
                        holder.timeFormat.format(hour), holder.timeFormat.format(min), holder.timeFormat.format(sec))
        );
        int textSize1 = holder.bottomNotice.getResources().getDimensionPixelSize(R.dimen.lottery_text_size_1);
        int textSize3 = holder.bottomNotice.getResources().getDimensionPixelSize(R.dimen.lottery_text_size_3);
        // The spans use fixed offsets 0 to 14 and 15 to 21, so the formatted string must be at
        // least 21 characters long or setSpan throws.
        spannable.setSpan(new AbsoluteSizeSpan(textSize3), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(textSize1), 15, 21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(holder.bottomNotice.getResources().getColor(R.color.reernie_buttonwords_alteration_color)), 0, 21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.bottomButton.setText(spannable);
        Log.e("BigCount", "hour:" + hour + "minute:" + min + "second:" + sec);
    }
}
