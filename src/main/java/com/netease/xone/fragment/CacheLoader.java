/*
 * Fills the home screen from cached data before any server reply arrives. It runs once on the UI
 * thread after the fragment's views exist, reads the stored JSON, drops off-shelf tools and hands
 * the rest to HomeFragment2.bindHomeData.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Iterator;

import protocol.meta.ToolVO;
import protocol.meta.X2HomeData;
import app.settings.SettingsStore;

class CacheLoader implements Runnable {
    final HomeFragment2 fragment;
    
    CacheLoader(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        Context context = fragment.getActivity();

        String xml = SettingsStore.getDataOfX2Home(context);
        // With nothing cached, control passes to the loading container's retry handling instead of
        // binding anything.
        if (TextUtils.isEmpty(xml)) {
            fragment.loadingContainer.onRetryClicked();
        } else {
            fragment.loadingContainer.showContent();
            Gson gson = new Gson();
            X2HomeData data = gson.fromJson(xml, X2HomeData.class);
            // Removing through the iterator lets off-shelf tools be dropped in place without the
            // ConcurrentModificationException a for-each removal would raise.
            Iterator<ToolVO> it = data.toolList.iterator();
            while (it.hasNext()) {
                ToolVO tv = it.next();
                if (tv.offShelf) {
                    it.remove();
                }
            }
            fragment.homeData = data;
            fragment.bindHomeData(data);
            // RefreshStopper ends the pull-to-refresh animation 700 ms after binding.
            new Handler().postDelayed(new RefreshStopper(this), 700);
        }

    }
}
