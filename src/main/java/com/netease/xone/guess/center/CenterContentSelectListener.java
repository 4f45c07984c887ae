/*
 * When a bet is selected, opens the guess content screen for that bet id and nego id from the
 * hosting fragment's activity.
 */
package com.netease.xone.guess.center;

import com.netease.xone.guess.GuessCenterContentActivity;

class CenterContentSelectListener implements BetSelectListener {
    
    final MyGuessFragment fragment;
    
    CenterContentSelectListener(MyGuessFragment topGuessFragment) {
        fragment = topGuessFragment;
    }

    @Override
    public void onBetSelected(String betId, String negoId) {
        // The fragment's activity is read at click time, so the fragment must still be attached
        // when a bet is selected.
        GuessCenterContentActivity.start(fragment.getSherlockActivity(), betId, negoId);        
    }

}
