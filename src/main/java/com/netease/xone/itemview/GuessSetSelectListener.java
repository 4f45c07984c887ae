/*
 * Forwards item selection in a guess set to RenderInfoGuessSet.onGuessClick, clearing the
 * guessSetView's selected state first.
 */
package com.netease.xone.itemview;

import android.view.View;

class GuessSetSelectListener implements AbsLinearLayout$OnSelectListener {
    
    final RenderInfoGuessSet owner;
    final RenderInfoGuessSet$GuessSetView guessSetView;
    
    GuessSetSelectListener(
            RenderInfoGuessSet owner,
            RenderInfoGuessSet$GuessSetView view){
        this.owner = owner;
        this.guessSetView = view;
    }
    
    /**
     * Reselecting a position is handled exactly like a new selection, so a repeated tap still
     * reaches onGuessClick.
     */
    @Override
    public void onReSelected(View view, int position) {
        guessSetView.setSelected(false);
        owner.onGuessClick(view,position);
    }

    @Override
    public void onSelected(View view, int position) {
        guessSetView.setSelected(false);
        owner.onGuessClick(view,position);
    }

}
