/*
 * On click, opens the in-app browser on the guide URL built by GuessGuideActivity, starting from
 * the fragment's activity.
 */
package com.netease.xone.guess.center;

import android.view.View;

import com.netease.xone.activity.ActivityBrowser;
import com.netease.xone.guess.GuessGuideActivity;

class GuideClickListener implements View.OnClickListener {
    
    final MyGuessFragment fragment;
    
    GuideClickListener(MyGuessFragment topGuessFragment) {
        fragment = topGuessFragment;
    }

    @Override
    public void onClick(View v) {
        String url = GuessGuideActivity.buildGuideUrl();
        ActivityBrowser.start(fragment.getSherlockActivity(), url);
    }

}
