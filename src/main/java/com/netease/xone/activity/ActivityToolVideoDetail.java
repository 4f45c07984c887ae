/*
 * Shows a tabbed video screen for one section. onCreate checks the section id and name, uses a
 * LoadingContainer as the content, registers a ResponseDispatcher with NetworkService and calls
 * onRetryClicked. It also replaces the action bar title with a custom view that shows the section
 * name and passes clicks to ToolVideoDetailClickListener. Each tab's index in tabTitles also
 * indexes sections, where its icon data is found, and fragments4 holds the VideoDetailFragment for
 * each tab position. setSortMode stores a choice for the current tab in tabScrollPositions, maps
 * it to a page value for that tab's fragment and posts a refresh task; onTabSelected copies the
 * stored choice back into scrollPosition.
 */
package com.netease.xone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.b.ToastUtil;
import com.netease.xone.fragment.VideoDetailFragment;
import com.netease.xone.widget.ToolTabIconView;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;
import app.util.AppEnvironment;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protocol.meta.ToolSectionVO;

public class ActivityToolVideoDetail extends ScrollTabActivityBase{
    LoadingContainer loadingContainer;
    String sectionId;
    String sectionName;
    List<ToolSectionVO> sections = new ArrayList<ToolSectionVO>();
    ArrayList<String> tabIds = new ArrayList<String>();
    ArrayList<String> tabTitles = new ArrayList<String>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, VideoDetailFragment> fragments4 = new HashMap<Integer, VideoDetailFragment>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, Integer> tabScrollPositions = new HashMap<Integer, Integer>();
    /**
     * Position of the selected tab; it stays 0, the int default, until onTabSelected runs.
     */
    int currentTab3;
    ActionBar actionBar2;
    private ResponseDispatcher dataListener = new ToolVideoDetailCallback(this);
    /**
     * Two display labels, added in onCreate in the order item 0, item 1.
     */
    List<String> itemNames = new ArrayList<String>();
    int sectionIndex;
    /**
     * Holds the setSortMode value for the current tab, 0 by default.
     */
    int scrollPosition = 0;
    private View.OnClickListener titleClickListener = new ToolVideoDetailClickListener(this);
    
    public static void start(Context context, String sectionId, String sectionName) {
        Intent intent = new Intent(context, ActivityToolVideoDetail.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("sectionName", sectionName);
        context.startActivity(intent);
    }

    /**
     * Maps the mode to a page value: 0 gives 1, 1 gives 2, and any other value gives 0. For
     * example, setSortMode(1) with tab 2 selected stores 2 -> 1 and calls setPage(2) on tab 2's
     * fragment. If that tab has no fragment yet, the value is still stored, but no page is set and
     * no refresh is posted.
     */
    final void setSortMode(int sortmode) {
        scrollPosition = sortmode;
        tabScrollPositions.put(currentTab3, sortmode);
        int order;
        switch (sortmode) {
        case 0:
            order = 1;
            break;
        case 1:
            order = 2;
            break;
        default:
            order = 0;
            break;
        }
        VideoDetailFragment f = fragments4.get(currentTab3);
        if(f != null) {
            f.setPage(order);
            // The Handler is bound to the calling thread's looper, and ToolVideoDetailRefreshTask
            // runs 300 ms later.
            new Handler().postDelayed(new ToolVideoDetailRefreshTask(this), 300L);
        }
        
    }
    
    @Override
    public PagerAdapter createAdapter() {
        return new ToolVideoPagerAdapter(this, getSupportFragmentManager());
    }
    
    @Override
   public void bindTab(Tab tab, TabInfo tabInfo) {
        LinearLayout layout = (LinearLayout)View.inflate(this,R.layout.view_tool_video_tab, null);
        TextView tv = (TextView) layout.findViewById(R.id.text); 
        ToolTabIconView tiv = (ToolTabIconView) layout.findViewById(R.id.icon);
        tv.setText(tabInfo.title);
        // Tabs whose section has isAll equal to 1 get the fixed all icon. Other tabs show the
        // default icon first, and VideoTabIconLoader then loads the section's image URL into the
        // icon view. Because tabInfo.index indexes sections, sections needs an entry for every tab
        // index.
        if(sections.get(tabInfo.index).getIsAll() == 1) {
            tiv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tool_video_tag_all));
        }else{
            tiv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tool_video_tag_default));
            VideoTabIconLoader loader  = new VideoTabIconLoader(this, this, tiv);
            loader.loadImage(sections.get(tabInfo.index).getImageUrl());
        }
        tab.setCustomView(layout);
    }
    
    @Override
    public ArrayList<TabInfo> getTabInfos() {
        ArrayList<TabInfo> t = new ArrayList<TabInfo>();
        int i = 0;
        for(String title: tabTitles){
            // The index is the title's position, which bindTab uses to find the matching entry in
            // sections.
            t.add(new TabInfo(this,i++, title));
        }
        return t;
    }
    
    @Override
    public int getOffscreenLimit() {
        // Returns the number of tabs; each call builds a new TabInfo list to count it.
        return getTabInfos().size();
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

        sectionId = getIntent().getStringExtra("sectionId");
        sectionName = getIntent().getStringExtra("sectionName");
        // Both extras are required; a missing one ends the screen before any view or listener is
        // set up.
        if (TextUtils.isEmpty(sectionId) || TextUtils.isEmpty(sectionName)) {
            ToastUtil.showToast(this, R.string.error_data_failed_retry);
            finish();
            return;
        }
        
        setTitle(R.string.tool_video_detail);

        if (itemNames.size() == 0) {
            itemNames.add(getString(R.string.tool_video_item_0));
            itemNames.add(getString(R.string.tool_video_item_1));
        }
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.activity_tool_video_detail);      
        
        loadingContainer = new LoadingContainer(this);
        loadingContainer.rebuildLayout();
        loadingContainer.setEmptyMessage(getString(R.string.tip_no_video));
        
        FrameLayout.LayoutParams  lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.addView(loadingContainer, lp); 
        setContentView(layout);
        
        // The retry callback and the NetworkService listener are both in place before
        // onRetryClicked is called.
        loadingContainer.setRetryCallback(new ToolVideoDetailLoader(this));
        NetworkService.getInstance().addListener(dataListener);
        loadingContainer.onRetryClicked();
            
        actionBar2 = getSupportActionBar();
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate action bar custom view
        View v = inflator.inflate(R.layout.view_tool_video_custom_title, null);
        // The custom title view takes the width of its content and the full height of the action
        // bar. Turning the standard title off leaves only the section name shown in this view.
        ActionBar.LayoutParams ly = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar2.setCustomView(v, ly);
        actionBar2.setDisplayShowTitleEnabled(false);
        
        TextView titleView = (TextView)v.findViewById(R.id.sorttitle);
        titleView.setText(sectionName);
        // The listener is set on the whole custom view, not only on the text.
        v.setOnClickListener(titleClickListener);
        // Posted on the main thread, so it runs only after onCreate has returned. (The base's onCreate sets
        // the tabs up; once this screen's content replaced the base layout there is no tab container to set up again.)
        new Handler().postDelayed(new PostCreateTask(this), 50L);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the go-home item, id 14, only while no sections are held.
        if ( sections == null ||  sections.size() == 0) {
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
            // AppEnvironment.isX2Home decides which home activity opens. CLEAR_TOP removes the
            // activities above an existing instance of it.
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
    public void onTabSelected(Tab tab, FragmentTransaction ft) {
        super.onTabSelected(tab, ft);
        currentTab3 = tab.getPosition();
        
        // Restores the stored choice for the new tab, or 0 if none is stored; for example,
        // switching to tab 1 when only tab 0 was ever sorted gives scrollPosition 0.
        scrollPosition = tabScrollPositions.get(currentTab3) == null ? 0 : tabScrollPositions.get(currentTab3);
        // Only a tab whose fragment is already in fragments4 gets the first-page loading state.
        if (fragments4.get(tab.getPosition()) != null) {
            fragments4.get(tab.getPosition()).showFirstPageLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the addListener call made in onCreate.
        NetworkService.getInstance().removeListener(dataListener);
        super.onDestroy();
    }
}
