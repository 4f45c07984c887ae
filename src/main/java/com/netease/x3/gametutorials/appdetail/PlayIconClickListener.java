/*
 * A click on the play icon set up by BaseFragment.bindPlayIcon toggles the fragment's audio popup.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

class PlayIconClickListener implements View.OnClickListener {

    final BaseFragment      fragment;

    PlayIconClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.toggle();
    }

}
