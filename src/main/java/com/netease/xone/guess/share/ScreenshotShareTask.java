/*
 * Renders a game bet result image off the main thread and shares it through the hosting activity,
 * optionally behind a cancellable progress dialog. onPreExecute may show the dialog with a
 * ScreenshotCancelListener that cancels this task. doInBackground turns the result option into a
 * code and draws the image into a fixed file through ShareImageUtil. onPostExecute shares the
 * image and dismisses the dialog, so the context must be an ActivityX1Base that is also a
 * GuessShareBaseActivity.
 */
package com.netease.xone.guess.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.guess.GuessConstants;
import com.netease.xone.guess.GuessShareBaseActivity;
import com.netease.xone.xym.R;

import java.io.File;

public class ScreenshotShareTask extends AsyncTask<Void, Integer, Bitmap> {

    private Context context;
    private String gameId;
    private String optionA;
    private String optionB;
    private String betAmount;
    private String resultOption;
    private boolean showProgress;

    public ScreenshotShareTask(Context context, String vsId, String optionA,
            String optionB, String betAmount, String resultOption,
            boolean showProgress) {
        super();

        this.context = context;
        this.gameId = vsId;
        this.optionA = optionA;
        this.optionB = optionB;
        this.betAmount = betAmount;
        this.resultOption = resultOption;
        this.showProgress = showProgress;
    }

    /**
     * 在子线程中运行
     */
    protected Bitmap createShareImage(Void... params) {
        Bitmap value = null;

        try {
            // Uses the same file path as RankShareTask, so the file holds whichever image was
            // drawn last.
            String path = GuessConstants.RANK_SHARE_IMAGE_PATH;
            // Code 1 means resultOption equals optionA, 2 means it equals optionB, and 3 covers
            // any other value. The equals calls require resultOption to be non-null.
            int result = 3;
            if (resultOption.equals(optionA)) {
                result = 1;
            } else if (resultOption.equals(optionB)) {
                result = 2;
            }

            ShareImageUtil.saveGameShareImage(new File(path), gameId, optionA,
                    optionB, betAmount, result);

            value = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        return value;
    }

    protected void shareBitmap(Bitmap result) {
        super.onPostExecute(result);

        // Unlike RankShareTask, a null bitmap or a null context skips sharing here. dismissDialog
        // runs afterward whether or not sharing happened, even when showProgress was false.
        if (!isCancelled() && context != null && result != null) {
            String content = context.getString(R.string.guess_game_content_share_content, resultOption, "" + betAmount);
            String shareTitle = context.getString(R.string.guess_bet_share_titile);
            String summery = context.getString(R.string.guess_bet_share_summery);
            ((GuessShareBaseActivity) context).shareGuess(shareTitle, summery, content, result, 6);
        }
        ((ActivityX1Base) context).dismissDialog();
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return createShareImage(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        shareBitmap(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog appears only when showProgress is set, and its cancel action stops this task
        // through ScreenshotCancelListener.
        if (showProgress)
            ((ActivityX1Base) context).showDialog(context, context
                    .getString(R.string.guess_screenshot),
                new ScreenshotCancelListener(ScreenshotShareTask.this));
        super.onPreExecute();
    }
}
