/*
 * Shows the signed-in user's bets in three tabs, with a profile header and a tab strip inside the
 * list and a second tab bar outside it. The tab index picks betType 1, 2 or 3 and the matching
 * adapter in an AdapterSwitcher. requestBets sends one page of bets of that type; when loading
 * more it uses the last loaded bet's date as the cursor, and on a fresh load it also refreshes the
 * profile. MyGuessResponseHandler is registered from onAttach to onDestroy and receives replies
 * for the transaction ids kept in the package fields. Points are read from and written to the
 * shared GuessMainActivity.currentId.
 */
package com.netease.xone.guess.center;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.adapter.MyGuessAdapter;
import com.netease.xone.guess.components.tabview.MyGuessTab;
import com.netease.xone.guess.components.tabview.TabSelectListener;
import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.listview.AdapterSwitcher;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.meta.BetVO;
import protocol.meta.User;

public class MyGuessFragment extends AudioFragment implements TabSelectListener {   

    /**
     * Shows the same tabs as headerTabBar, the copy inside the list header; allowSwitch keeps both
     * on the same index.
     */
    MyGuessTab tabBar;

    private MyGuessTab headerTabBar;

    LoadingListView listView;

    AdapterSwitcher sectionAdapter;
    
    private MyGuessAdapter ongoingAdapter;
    
    private MyGuessAdapter closedAdapter;
    
    private MyGuessAdapter settledAdapter;

    private MyGuessResponseHandler callback;
    
    private View profileHeader;
    
    int userInfoTransactionId;
    
    private ProfileView profileView;
    
    private TextView nameView;
    
    private TextView pointsView;
    
    private View captionLayout;

    /**
     * While this is not -1, allowSwitch refuses to change tabs.
     */
    int betTransactionId = -1;
    
    int userTopTransactionId = -1;

    /**
     * 1, 2 or 3 for tab index 0, 1 or 2; each one uses the switcher adapter at index betType - 1.
     */
    int betType = 1;

    boolean loadingMore = false;

    public BetSelectListener adapterListener = new CenterContentSelectListener(this);
    
    /**
     * Fills the profile header and syncs the shared points value; a new click listener with the
     * user's id is set on each call.
     */
    void showUserInfo(User user) {
        profileView.setUserAvatar(user.userAttr, user.avatar);
        nameView.setText(user.nickname);
        
        // A positive integration replaces the shared balance; zero or less keeps the value another
        // screen stored.
        if (user.integration > 0) {
            GuessMainActivity.currentId = user.integration;
        }
        
        if (GuessMainActivity.currentId < 20) {//积分少于20则获取领取积分信息
            requestRewardInfo();                        
        }
        
        // Values of -1 or more show as they are and anything lower shows as 0; e.g. 15 shows 15
        // and, being under 20, has already triggered the reward request.
        pointsView.setText(getString(R.string.guess_center_content_number,
                GuessMainActivity.currentId >= -1 ? (GuessMainActivity.currentId + "") : "0"));

        final String uid = user.userId;

        profileHeader.setOnClickListener(new ProfileClickListener(this, uid));
    }
    
    void requestBets(boolean loadMore) {

        // -1 asks for the newest bets; it stays so for a fresh load or an empty adapter.
        long from = -1;
        if (loadMore) {
            // The cursor is the date of the last bet in the adapter for the current type, so the
            // next page continues after it; e.g. betType 3 reads adapter 2.
            if (betType == 1) {
                MyGuessAdapter adapter = (MyGuessAdapter) sectionAdapter
                        .getAdapter(0);
                if(adapter.getCount() > 0){
                    from = ((BetVO) adapter.getItem(adapter.getCount() - 1)).getDate();
                }
            }else if (betType == 3) { 
                MyGuessAdapter adapter = (MyGuessAdapter) sectionAdapter
                .getAdapter(2);
                if(adapter.getCount() > 0){
                    from = ((BetVO) adapter.getItem(adapter.getCount() - 1)).getDate();
                }
            } else if (betType == 2) {
                MyGuessAdapter adapter = (MyGuessAdapter) sectionAdapter
                        .getAdapter(1);
                if(adapter.getCount() > 0){
                    from = ((BetVO) adapter.getItem(adapter.getCount() - 1)).getDate();
                }
            }
        } else {
            // Only a fresh load refreshes the profile, which then updates points through
            // showUserInfo.
            requestUserInfo();
        }

        // The last login account must parse as a long; each page asks for 25 bets.
        betTransactionId = NetworkService.getInstance().requestPlaceBet(
                Long.valueOf(UserAccountManager.getLastLoginAccount()),
                betType, -1, from,
                25);
    }  

    private void resetList() {
        // Starts the list's loading cycle, which the refresh listener turns into a bet request.
        listView.startLoading();
    }
    
    private void requestUserInfo() {
        userInfoTransactionId = NetworkService.getInstance().requestUserInfo(
                UserAccountManager.getInstance().getCurrentUserId());
    }

    /**
     * 设置数据
     */
    private void setupAdapters() {

        // Adapters are created closed, ongoing, settled but added as ongoing, settled, closed,
        // which fixes the indices 0, 1, 2 used by requestBets and allowSwitch.
        closedAdapter = new MyGuessAdapter(getSherlockActivity());
        ongoingAdapter = new MyGuessAdapter(getSherlockActivity());
        settledAdapter = new MyGuessAdapter(getSherlockActivity());
        
        closedAdapter.setListener(adapterListener);
        ongoingAdapter.setListener(adapterListener);
        settledAdapter.setListener(adapterListener);
        
        sectionAdapter.addAdapterWithText(ongoingAdapter, getString(R.string.guess_myguess_empty_message1));
        sectionAdapter.addAdapterWithText(settledAdapter, getString(R.string.guess_myguess_empty_message2));
        sectionAdapter.addAdapterWithText(closedAdapter, getString(R.string.guess_myguess_empty_message3));
        
        sectionAdapter.setFirstVisibleThreshold(2);
        // Starts on the ongoing adapter, matching the default betType of 1.
        sectionAdapter.selectAdapter(0);   
        
    }

    /**
     * 初始化list
     */    
    private void setupListView(){
        
        listView.setOnLoadingListener(new MyGuessRefreshListener(this));
        listView.setLoadMode(1);
        ((ListView)listView.getRefreshableView()).setSelector(R.color.transparent);        
        listView.setHeaderListener(new CloseClickListener(this));        
        
        // The header tab strip is inflated here because setupTabs at the end needs headerTabBar.
        View tabView =  LayoutInflater.from(getSherlockActivity()).inflate(R.layout.guess_fragment_tab_myguess_header_tab,null);
        headerTabBar = (MyGuessTab) tabView.findViewById(R.id.scrolling_tab_list_header);
        
        profileHeader =  LayoutInflater.from(getSherlockActivity()).inflate(R.layout.guess_fragment_tab_myguess_header_info,null);      
        captionLayout = profileHeader.findViewById(R.id.guess_myguess_guessecaption_layout);        
        captionLayout.setOnClickListener(new GuideClickListener(this));
        profileView = (ProfileView)profileHeader.findViewById(R.id.guess_myguess_user_icon);
        nameView = (TextView)profileHeader.findViewById(R.id.guess_myguess_user_name);
        pointsView = (TextView)profileHeader.findViewById(R.id.guess_myguess_user_money);
        
        // Headers are added profile first, then the tab strip, so the strip scrolls just below the
        // user info.
        listView.setShowIndicator(false);
        ((ListView)listView.getRefreshableView()).addHeaderView(profileHeader);
        ((ListView)listView.getRefreshableView()).addHeaderView(tabView);
        listView.setShowIndicator(false);
        ((ListView)listView.getRefreshableView()).setDivider(null);
        ((ListView)listView.getRefreshableView()).setSelector(R.color.transparent);
        ((ListView)listView.getRefreshableView()).setDividerHeight(0);
        ((ListView)listView.getRefreshableView()).setCacheColorHint(0);
        
        setupTabs();
    }
    
    /**
     * 初始化tab
     */
    private void setupTabs(){
        
        tabBar.buildTabs();        
        headerTabBar.buildTabs();
        // Both bars report to this fragment, so a tap on either one goes through allowSwitch.
        tabBar.setOnTabChangeListener(this);
        headerTabBar.setOnTabChangeListener(this);   
    }
    
    private void requestRewardInfo() {
        // Stored in userTopTransactionId so the handler can match the give-points reply.
        userTopTransactionId = NetworkService.getInstance().requestGuessGivePoints(1);
    }
    
    final void refreshPoints() {
        // Uses the same -1 threshold as showUserInfo, so both places show the balance the same
        // way.
        pointsView.setText(getString(R.string.guess_center_content_number,
                GuessMainActivity.currentId >= -1 ? (GuessMainActivity.currentId + "") : "0"));
    }
    
    @Override
    public boolean allowSwitch(View currentView, int currentIdx) {
        
        //列表状态为2或7、或正在加载时不切换tab
       if (listView.getLoadState() == 2 || listView.getLoadState() == 7 || betTransactionId != -1) {
           return false;
       }
       
       // An index outside 0 to 2 keeps the current betType but still moves the bars and the
       // switcher.
       if (currentIdx == 0) {
           betType = 1;
       } else if (currentIdx == 1) {
           betType = 2;
       } else if (currentIdx == 2){
           betType = 3;
       }
       
       // Both bars and the switcher move to the same index before the reload, so the list, tab and
       // request type stay in step.
       tabBar.selectTab(currentIdx);   
       headerTabBar.selectTab(currentIdx);
       sectionAdapter.selectAdapter(currentIdx);
       
       // Reloads the list for the new betType; returning true lets the tab bar finish the switch.
       listView.startLoading();
       
       return true;
    }

    @Override
    public void onTabChanged(View currentView, int currentTabIdx) {
        
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The handler is created and registered on attach, so it listens until onDestroy removes
        // it.
        callback = new MyGuessResponseHandler(this);
        NetworkService.getInstance().addListener(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.guess_fragment_tab_myguess, null);

        tabBar = (MyGuessTab) v.findViewById(R.id.scrolling_tab_list);

        listView = (LoadingListView) v.findViewById(R.id.loadinlist);

        // The switcher must exist before setupAdapters; setupListView runs first so the headers
        // and tab bars are ready before the adapters and the first load.
        sectionAdapter = new AdapterSwitcher(listView);
        setupListView();
        setupAdapters();
        // Starts the first bet load once views and adapters are set up.
        resetList();
        
        return v;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(callback);
    }
}
