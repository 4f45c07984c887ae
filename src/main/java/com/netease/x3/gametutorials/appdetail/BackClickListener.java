package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.service.CastService;
import com.netease.x3.gametutorials.util.KeyboardUtil;

class BackClickListener implements View.OnClickListener {

    final SearchFragment      fragment;

    BackClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is toggled before leaving.
        KeyboardUtil.toggleSoftInput(v);
        // While the cast service's window shows, back is sent to SuspensionWindowActivity rather
        // than finishing this activity.
        if (CastService.getInstance().isWindowShowing()) {
            SuspensionWindowActivity.sendBack();
        } else {
            fragment.getActivity().finish();
        }
    }

}
