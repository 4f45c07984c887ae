package com.netease.xone.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivitySettingMain;
import com.netease.xone.widget.tabview.MyMessageTab;
import com.netease.xone.xym.R;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import protocol.ResponseDispatcher;
import protocol.NetworkService;

public class MyFragment extends BaseFragment implements TabChangeListener{
    private static final String TAG = "FragmentMyMessage";
    private FrameLayout firstContainer;
    private FrameLayout secondContainer;

    MessageFragment messageFragment;
    ProfileFragment2 contactFragment;
    MyMessageTab messageTab;
    private long lastResumeTime = 0;
    
    boolean needReload = false;
    private ResponseDispatcher loopBackListener = new MyMessageLoopBackListener(this);
    
    private void initViews(View viewMain) {
        firstContainer = (FrameLayout) viewMain.findViewById(R.id.my_message_container1);
        secondContainer = (FrameLayout) viewMain.findViewById(R.id.my_message_container2);
        messageFragment = MessageFragment.newInstance();
        messageFragment.setUserVisibleHint(false);
        contactFragment = ProfileFragment2.newInstance(UserAccountManager.getInstance().getCurrentUserId(), false);
        // The own page adds no item of its own (follow is for others' profiles), only a repeat of
        // this fragment's.
        contactFragment.setMenuVisibility(false);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.my_message_container1, messageFragment);
        transaction.replace(R.id.my_message_container2, contactFragment);
        transaction.commit();
        
        messageTab = (MyMessageTab) viewMain.findViewById(R.id.my_message_tab);
        messageTab.setOnTabSelectListener(new MyMessageTabListener(this));
    }

    final void showTab(int which) {
        if (which == 0 && firstContainer.getVisibility() == View.GONE) {
            secondContainer.setVisibility(View.GONE);
            firstContainer.setVisibility(View.VISIBLE);
        } else if (which == 1 && secondContainer.getVisibility() == View.GONE) {
            firstContainer.setVisibility(View.GONE);
            secondContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabAdded(int which) {
        long curTime = System.currentTimeMillis();
        // reload when the tab comes back after more than five minutes
        if (lastResumeTime != 0 && (curTime - lastResumeTime) > (5 * 60 * 1000)) {
            needReload = true;
            refreshData();
        }
        lastResumeTime = curTime;
        getActivity().setTitle(R.string.main_tab_me);
    }

    @Override
    public void onTabRemoved(int which) {

    }

    @Override
    public void refreshData() {
        messageTab.selectTab(0);
        messageFragment.setUserVisibleHint(needReload);
        showTab(0);
        messageTab.setCount(0, 0);
        messageTab.setCount(1, 0);
        NetworkService.getInstance().requestMessageCount(127, 2);
        contactFragment.setUserId(UserAccountManager.getInstance().getCurrentUserId());
        contactFragment.onRefresh2();
    }
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        NetworkService.getInstance().addListener(loopBackListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem menuSetting = menu.add(Menu.NONE, 26, Menu.NONE, "设置");
        menuSetting.setIcon(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_action_setting_selector));
        menuSetting.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewMain = inflater.inflate(R.layout.fragment_my_message, container, false);
        initViews(viewMain);
        return viewMain;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(loopBackListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 26:
                ActivitySettingMain.launch(getActivity());
                DATracker.getInstance().trackEvent(TrackEvents.trackingEvent74, 0, AppEnvironment.toTrackValue(
                        UserAccountManager.getInstance().getCurrentUserId()));
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (messageFragment != null && messageTab != null) {
            if (isVisibleToUser) {
                NetworkService.getInstance().requestMessageCount(127, 2);
            }
            if (isVisibleToUser && messageTab.getSelectedIndex() == 0) {
                messageFragment.setUserVisibleHint(true);
            } else {
                messageFragment.setUserVisibleHint(false);
            }
            
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
