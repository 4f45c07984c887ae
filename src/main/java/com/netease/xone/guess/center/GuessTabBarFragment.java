/*
 * Top tab bar for the guess screens. It maps tab index 0, 1 or 2 to the ids guesscenter, rank or
 * myguess and reports the chosen id to a TabSelectListener. Switching to index 2 first calls
 * ensureLoggedIn and is refused when that returns false.
 */
package com.netease.xone.guess.center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.app.XoneApp;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.guess.components.tabview.GuessTab;
import com.netease.xone.xym.R;

public class GuessTabBarFragment extends BaseFragment
        implements com.netease.xone.guess.components.tabview.TabSelectListener {

    private GuessTab tabBar;
    private TabSelectListener tabListener;
    private String selectedTab;    

    public void setTabListener(TabSelectListener listener) {
        this.tabListener = listener;
    }
    
    public void setSelectedTab(String tab) {
        this.selectedTab = tab;
    }

    @Override
    public boolean allowSwitch(View currentView, int currentIdx) {
        // Any index outside 0 to 2 keeps the previous selectedTab, yet still notifies the listener
        // and allows the switch.
        if (currentIdx == 0) {
            selectedTab = "guesscenter";
        } else if (currentIdx == 1) {
            selectedTab = "rank";
        } else if (currentIdx == 2){
            if (!XoneApp.getInstance().ensureLoggedIn(getSherlockActivity())) {
                return false;
            }
            selectedTab = "myguess";
        }      
        
        if(tabListener != null){
            // The listener's boolean result is ignored; once past the login check the switch is
            // always allowed.
            tabListener.onTabSelected(selectedTab);
        }
        
        return true;
    }

    @Override
    public void onTabChanged(View currentView, int currentTabIdx) {        
    }
    
    public String getSelectedTab() {
        return selectedTab;
    }
    
    public TabSelectListener getTabListener() {
        return tabListener;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guess_fragment_tab_bar, null);

        tabBar = (GuessTab) view.findViewById(R.id.scrolling_tab_list);
        // Tabs are built before this fragment is attached as their change listener.
        tabBar.buildTabs();        
        tabBar.setOnTabChangeListener(this);
        return view;
    }

}
