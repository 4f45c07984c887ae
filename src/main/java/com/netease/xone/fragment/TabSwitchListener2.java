package com.netease.xone.fragment;

import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.tabview.TabSelectListener;
import com.netease.xone.xym.R;

class TabSwitchListener2 implements TabSelectListener {
    final ProfileFragment2 fragment ;
    TabSwitchListener2(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public boolean onTabSelected(View tabview, int index) {
        // Returning false refuses the switch while X() reports 2 or 7, and both tab bars stay as
        // they were.
        if(fragment.listView.X() == 2 ||
                fragment.listView.X() == 7){
            return false;
        }
        if(fragment.isSelf && index == 0)
    		fragment.listView.m(true);
        else
        	fragment.listView.m(false);
        
        if(2 == fragment.getCurrentFragmentTab(index)){
            fragment.subscribeHintView.setVisibility(View.VISIBLE);
            int nColor = ResourceManager.getInstance(null).getColor(R.color.list_label_color);
            fragment.tabContainer.setBackgroundColor(nColor);
        }else {
            fragment.subscribeHintView.setVisibility(View.GONE);
            int nColor = ResourceManager.getInstance(null).getColor(R.color.app_background);
            fragment.tabContainer.setBackgroundColor(nColor);
        }
        // The selection is copied to the bar that was not touched, so headerTab and floatingTab
        // show the same index.
        if(tabview == fragment.floatingTab)
        	fragment.headerTab.setCurrentTab(index);
        else if(tabview == fragment.headerTab){
        	fragment.floatingTab.setCurrentTab(index);
        }
        fragment.listAdapter.selectTab(index);
        // index must be within selfTabTypes, or this throws ArrayIndexOutOfBoundsException.
        if(8 != fragment.selfTabTypes[index])
        	fragment.listView.P();
        return true;
    }

    @Override
    public void onTabReselected(View tabview, int index) {
    	
    }
}
