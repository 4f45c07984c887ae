/*
 * Gates and applies tab switches on the profile screen. canSelectTab refuses while the list is in
 * load state 2 or 7, then sets the hint, the background and hasMore for the new tab, mirrors the
 * choice onto the other tab strip, switches the list adapter and starts loading; the two selection
 * callbacks do nothing.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

class TabSwitchListener2 implements TabListener {
    final ProfileFragment2 fragment ;
    TabSwitchListener2(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public boolean canSelectTab(View tabview, int index) {
        if(fragment.listView.getLoadState() == 2 ||
                fragment.listView.getLoadState() == 7){
            return false;
        }
        // Only the first tab of the user's own profile starts with more to load.
        if(fragment.isSelf && index == 0)
    		fragment.listView.setHasMore(true);
        else
        	fragment.listView.setHasMore(false);
        
        // Tab type 2 shows the subscribe hint on the label color; every other type hides it and
        // uses the app background.
        if(2 == fragment.tabTypeAt(index)){
            fragment.subscribeHintView.setVisibility(View.VISIBLE);
            int nColor = ResourceManager.getInstance(null).getColor(R.color.list_label_color);
            fragment.tabContainer.setBackgroundColor(nColor);
        }else {
            fragment.subscribeHintView.setVisibility(View.GONE);
            int nColor = ResourceManager.getInstance(null).getColor(R.color.app_background);
            fragment.tabContainer.setBackgroundColor(nColor);
        }
        // Mirroring the selection keeps headerTab and floatingTab in step.
        if(tabview == fragment.floatingTab)
        	fragment.headerTab.selectTab(index);
        else if(tabview == fragment.headerTab){
        	fragment.floatingTab.selectTab(index);
        }
        fragment.listAdapter.selectAdapter(index);
        // A tab whose entry in selfTabTypes is 8 is switched to without starting a load.
        if(8 != fragment.selfTabTypes[index])
        	fragment.listView.startLoading();
        return true;
    }

    @Override
    public void onTabSelected(View tabview, int index) {
    }

    @Override
    public void onTabReselected(View tabview, int index) {
    	
    }
}
