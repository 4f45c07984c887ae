/*
 * On any click, calls the static SuspensionWindowActivity.sendBack. It keeps the
 * InfoDetailFragment it was built with.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;

class SuspensionClickListener implements View.OnClickListener
{
    final InfoDetailFragment fragment;

    SuspensionClickListener(InfoDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
    	SuspensionWindowActivity.sendBack();
    }
}
