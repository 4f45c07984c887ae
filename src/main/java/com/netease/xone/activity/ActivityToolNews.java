/*
 * Shows a tabbed news screen for one subject, using a LoadingContainer as the whole content.
 * onCreate reads the subject id from the intent, sets ToolNewsRefreshListener as the container's
 * retry callback, registers a ResponseDispatcher with NetworkService and then calls
 * onRetryClicked; onDestroy unregisters that dispatcher. Tabs are built from the titles held in
 * tabTitles, and the fragment for each tab position is looked up in fragments3 and cast to
 * NewsToolFragment. When onResume finds that the current user id has changed, it reloads the
 * current tab's fragment and sets needsRefresh, which makes later tab selections call reload
 * rather than onRefresh2 unless that fragment is already refreshing.
 */
package com.netease.xone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.b.ToastUtil;
import com.netease.xone.fragment.NewsToolFragment;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protocol.meta.ToolSectionVO;

public class ActivityToolNews extends ScrollTabActivityBase{
    LoadingContainer loadingContainer;
    String subjectId;
    int tabLimit = 3;
    int position;
    /**
     * When this list is empty, onCreateOptionsMenu adds the go-home overflow item.
     */
    List<ToolSectionVO> sections = new ArrayList<ToolSectionVO>();
    ArrayList<String> tabIds = new ArrayList<String>();
    ArrayList<String> tabTitles = new ArrayList<String>();
    private String accountKey;
    /**
     * Set in onResume when the signed-in user changes; onTabSelected reads it to choose between
     * reload and onRefresh2.
     */
    private boolean needsRefresh = false;
    /**
     * Position of the selected tab, 0 until a tab is selected; onResume and onTabSelected use it
     * as the key into fragments3.
     */
    private int currentTab2 = 0;
    /**
     * Maps tab position to its fragment; the suppression silences lint's suggestion to use a
     * SparseArray for Integer keys.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, Fragment> fragments3 = new HashMap<Integer, Fragment>();
    /**
     * Registered with NetworkService in onCreate and removed again in onDestroy.
     */
    private ResponseDispatcher dataListener = new ToolNewsCallback(this);
    
    /**
     * Uses the tool_news string as the screen title. A context that is not an Activity has no task
     * to start into, so FLAG_ACTIVITY_NEW_TASK is added in that case.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, ActivityToolNews.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("displayName", context.getResources().getString(R.string.tool_news));
        context.startActivity(intent);
    }
    
    /**
     * Same as the other start overload, except that the caller supplies the title that onCreate
     * passes to setTitle.
     */
    public static void start(Context context, String subjectId, String displayName) {
        Intent intent = new Intent(context, ActivityToolNews.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }
    

    @Override
    public PagerAdapter createAdapter() {
        return new ToolNewsPagerAdapter(this, getSupportFragmentManager());
    }
    
    @Override
   public void bindTab(Tab tab, TabInfo tabInfo) {           
        LinearLayout layout = (LinearLayout) View.inflate(this,R.layout.view_tool_news_tab, null);
        layout.setGravity(Gravity.CENTER);
        TextView tv = (TextView) layout.findViewById(R.id.text);
        
        int w = AppEnvironment.getScreenWidth(this);
        // The tab text gets two sevenths of the screen width, rounded down by integer division,
        // and a height of 35dp in pixels; for example, a 1080px wide screen gives 2160 / 7 =
        // 308px.
        tv.setLayoutParams(new LinearLayout.LayoutParams(w*2/7, SizeFormatUtil.dpToPx(this, 35.0F)));
        tv.setText(tabInfo.title);
        
        tab.setCustomView(tv);
    }
    
    @Override
    public ArrayList<TabInfo> getTabInfos() {
        // Builds a fresh list on each call, one entry per title in order; every entry is given
        // index 0, and bindTab only reads the title.
        ArrayList<TabInfo> t = new ArrayList<TabInfo>();
        for(String title: tabTitles) {
            t.add(new TabInfo(this,0,title));
        }
        return t;
    }
    
    @Override
    public int getOffscreenLimit() {
        // Returns the number of tabs, so with four titles the limit is 4; each call rebuilds the
        // TabInfo list to count it.
        return getTabInfos().size();
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A missing or empty subject id ends the screen with a toast before any view is built or
        // any listener is registered.
        subjectId = getIntent().getStringExtra("subjectId");
        // Kept so that onResume can tell whether a different user is signed in now.
        accountKey = UserAccountManager.getInstance().getCurrentUserId();
        
        if(TextUtils.isEmpty(subjectId)) {            
            ToastUtil.showToast(ActivityToolNews.this, R.string.error_data_failed_retry);
            finish();
            return;
        }       
        
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        // The title comes from the displayName extra written by either start overload.
        setTitle(getIntent().getStringExtra("displayName"));
                
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.activity_tool_news);
        
        loadingContainer = new LoadingContainer(this);
        loadingContainer.rebuildLayout();
        loadingContainer.setEmptyMessage(getString(R.string.tip_no_news));
        
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.addView(loadingContainer, lp);
        
        setContentView(layout);
        
        // The callback has to be in place before onRetryClicked is called below.
        loadingContainer.setRetryCallback(new ToolNewsRefreshListener(this));
        
        // Registered before onRetryClicked runs, so the dispatcher is already listening when that
        // call starts a load.
        NetworkService.getInstance().addListener(dataListener);
        loadingContainer.onRetryClicked();
        
        // Passes the drawable used for the selected-tab indicator and the one used for the tab
        // line to the base class.
        setSelectedIndex(R.drawable.selector_tool_news_tab_indicator);
        setTabLayoutId(R.drawable.news_top_tab_line);

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the go-home item, id 14, only when no sections are held; id 14 is handled in
        // onOptionsItemSelected.
        if (sections == null || sections.size() == 0) {
            MenuItem item = menu.add(Menu.NONE, 14, 0, R.string.menu_go_home);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }       
        
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
        case 14:
            Intent intent;            
            // AppEnvironment.isX2Home decides which home activity to open. FLAG_ACTIVITY_CLEAR_TOP
            // removes the activities above an existing instance of it, and the action string tells
            // that activity the request is a go-home.
            if(AppEnvironment.isX2Home()) {
                intent = new Intent(this, ActivityX2Home.class);
            }else{
                intent = new Intent(this, ActivityMain.class);
            }            
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("action_go_home");
            startActivity(intent);
            break;
        // The action bar's up button behaves like the back key.
        case android.R.id.home:
            onBackPressed();
            break;
        default:
            ret = super.onOptionsItemSelected(item);
            break;
        }
        return ret;
    }

    @Override
    public void onResume() {
        // Compares the current user id with the one seen in onCreate or the previous onResume;
        // when they differ, it records the new id and reloads the selected tab.
        String newKey = UserAccountManager.getInstance().getCurrentUserId();
        if (!accountKey.equals(newKey)) {
            needsRefresh = true;
            accountKey = newKey;
            ((NewsToolFragment)fragments3.get(currentTab2)).reload();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Balances the addListener call made in onCreate.
        NetworkService.getInstance().removeListener(dataListener);
        super.onDestroy();
    }
    
    @Override
    public void onTabSelected(Tab tab, FragmentTransaction ft) {
        super.onTabSelected(tab, ft);
        // Saves the position so that onResume can reload the same tab later.
        currentTab2 = tab.getPosition();
        NewsToolFragment fragment = (NewsToolFragment)fragments3.get(currentTab2);
        // With needsRefresh set and the fragment idle, it reloads. Otherwise it calls onRefresh2:
        // this happens if needsRefresh was never set, or if the fragment is already refreshing.
        if (needsRefresh) {
            if (!fragment.isRefreshing()) {
                fragment.reload();
            } else {
                fragment.onRefresh2();
            }
        } else {
            fragment.onRefresh2();
        }
    }
}
