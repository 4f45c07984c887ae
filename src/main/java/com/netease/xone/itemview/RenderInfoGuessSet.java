/*
 * Renders a set of guesses into a LinearLayout container and opens the guess center screen for a
 * chosen entry. renderGuessSet hides the container for a null or empty list. Otherwise it replaces
 * any earlier GuessSetView with a new one, gives each row a fixed height and adds the view with
 * side margins. guessList, stored by the last render, is what onGuessClick indexes into.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.xone.app.XoneApp;
import com.netease.xone.guess.GuessCenterContentActivity;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.GuessVO;

public class RenderInfoGuessSet implements IRenderInfoBase {

    public static final String TAG = RenderInfoGuessSet.class.getSimpleName();
    
    private LinearLayout container;
    
    private LinearLayout guessSetView;
    
    private List<GuessVO> guessList;

    public RenderInfoGuessSet(View rootView) {
        this.container = (LinearLayout) rootView;
    }

    /**
     * Requires login and a rendered list; position must match the row order of the current
     * GuessSetView, and null entries are ignored.
     */
    final void onGuessClick(View view, int position) {
        if (XoneApp.getInstance().ensureLoggedIn(container.getContext()) && guessList != null) {
            GuessVO guess = guessList.get(position);
            if (guess != null) {
                GuessCenterContentActivity.start(view.getContext(), guess.guessingId, guess.gameName);
            }
        }
    }
    
    /**
     * Both IRenderInfoBase entry points do nothing here; rendering happens only through
     * renderGuessSet.
     */
    @Override
    public void renderView(Context context, AppInfoDetail info) {
    }

    @Override
    public void renderView(Context context, AppInfo info) {
    }
    
    public void renderGuessSet(Context context, List<GuessVO> guesses, String infoId) {
        if (guesses == null || guesses.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        } 
        container.setVisibility(View.VISIBLE);
        guessList = guesses;
        // Removing the earlier view keeps repeated renders from stacking several guess lists in
        // the container.
        if (container != null && guessSetView != null) {
            guessSetView.removeAllViews();
            container.removeView(guessSetView);
        }
        // This local shadows the field until it is stored below, after its rows are sized.
        RenderInfoGuessSet$GuessSetView guessSetView = new RenderInfoGuessSet$GuessSetView(context, guesses);
        guessSetView.setSelected(false);
        guessSetView.setOnSelectListener(new GuessSetSelectListener(this, guessSetView));
        int count = guessSetView.getChildCount();
        int height = context.getResources().getDimensionPixelSize(R.dimen.info_size_90);
        for (int i = 0; i < count; i++) {
            View v = guessSetView.getChildAt(i);
            // Dividers from createDivider are ImageViews, so only the row views get the
            // info_size_90 height.
            if (! (v instanceof ImageView)) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = height;
                v.setLayoutParams(lp);
            }
        }
        this.guessSetView = guessSetView;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.info_size_1);
        lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.info_size_1);
        container.addView(this.guessSetView, lp);
    }

}
