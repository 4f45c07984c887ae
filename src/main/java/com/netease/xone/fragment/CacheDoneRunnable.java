/*
 * Runnable that SettingMainFragment posts when it clears a small cache: it shows the done toast
 * and hides the fragment's cache spinner.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.xym.R;

class CacheDoneRunnable implements Runnable {
        
        final SettingMainFragment fragment;
    CacheDoneRunnable(SettingMainFragment fragment) {
    this.fragment = fragment;
}

@Override
        public void run() {
            fragment.showToast(R.string.setting_cache_done);
            fragment.cacheProgress.setVisibility(View.GONE);
        }
        
    }
