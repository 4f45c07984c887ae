/*
 * Tabbed screen of tool sections for one subject. onCreate registers ToolSectionCallback with the
 * NetworkService and starts the first load through the loading container's retry hook,
 * ActivityGalleryMainRefresher. When sections arrive, the callback replaces the list and reloads
 * the pages, so getTabInfos and GalleryPagerAdapter build one tab and one NewsToolFragment per
 * section. The fields are package-visible because those helper classes read and write them
 * directly, and requestId lets the callback ignore replies to other requests. onDestroy
 * unregisters the callback and clears the section list and the fragment cache.
 */
package com.netease.xone.gallery.activity;

import app.util.AppEnvironment;

import com.netease.x3.gametutorials.util.SizeFormatUtil;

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

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.b.ToastUtil;
import com.netease.xone.activity.ActivityMain;
import com.netease.xone.activity.ActivityX2Home;
import com.netease.xone.activity.ScrollTabActivityBase;
import com.netease.xone.activity.TabInfo;
import com.netease.xone.gallery.detail.NewsToolFragment;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

/**
 * 资讯工具类模块
 * 
 */
public class ActivityGalleryMain extends ScrollTabActivityBase {

    /**
     * Switched by ToolSectionCallback between content, empty, error and no-network views.
     */
    LoadingContainer loadingContainer;

    /**
     * Id of the latest section request, set by the refresher. The callback drops replies that
     * carry another id.
     */
    int requestId;

    String subjectId;

    /**
     * Page size sent with each section request.
     */
    int pageSize = 8;

    /**
     * Replaced as a whole by the callback on a non-empty reply. The tab count and the adapter
     * count both follow its size, so both are zero until data arrives.
     */
    List<ToolSectionVO> sections = new ArrayList<ToolSectionVO>();

    @SuppressLint("UseSparseArrays")
    HashMap<Integer, Fragment> fragments5 = new HashMap<Integer, Fragment>();

    private ResponseDispatcher dataCallback = new ToolSectionCallback(this);
    
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, ActivityGalleryMain.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    /**
     * Also passes a display name, which onCreate uses as the title in place of the default string.
     */
    public static void start(Context context, String subjectId, String displayName, int sourceType) {
        Intent intent = new Intent(context, ActivityGalleryMain.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    @Override
    public void bindTab(ActionBar.Tab tab, TabInfo info) {
        LinearLayout tabLayout = (LinearLayout) View.inflate(this,
                R.layout.view_tool_news_tab, null);
        tabLayout.setGravity(Gravity.CENTER);
        TextView menuText = (TextView) tabLayout.findViewById(R.id.text);
        // Each tab label is two sevenths of the screen width. For example, 1080 px gives 2160 / 7
        // = 308 px after integer division, so about three and a half tabs fit before scrolling.
        // The height is 35 dp converted to pixels.
        int width = AppEnvironment.getScreenWidth(this) * 2 / 7;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                SizeFormatUtil.dpToPx(this, 35.0F));
        menuText.setLayoutParams(params);
        menuText.setText(info.title);
        tab.setCustomView(menuText);
    }

    @Override
    public ArrayList<TabInfo> getTabInfos() {
        ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
        // One tab per section, titled with the section name, in section order.
        for (ToolSectionVO item : sections) {
            int id = 0;
            tabs.add(new TabInfo(this, id, item.getName()));
        }
        return tabs;
    }

    @Override
    public PagerAdapter createAdapter() {
        return new GalleryPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getOffscreenLimit() {
        // The offscreen limit equals the tab count, so every section page stays alive once it has
        // been created.
        return getTabInfos().size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectId = getIntent().getStringExtra("subjectId");

        // Without a subject id there is nothing to request. A toast is shown and the screen closes
        // before the listener is registered or any request is sent.
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtil.showToast(this, R.string.error_data_failed_retry);
            finish();
            return;
        }

        FrameLayout fragmentContainer = new FrameLayout(this);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);

        loadingContainer = new LoadingContainer(this);
        loadingContainer.rebuildLayout();
        loadingContainer.setEmptyMessage(getString(R.string.tip_no_news));
        FrameLayout.LayoutParams listViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        fragmentContainer.setId(R.id.activity_tool_gallery);
        fragmentContainer.addView(loadingContainer, listViewParams);

        loadingContainer.setRetryCallback(new ActivityGalleryMainRefresher(this));
        // Registered before the first request goes out, so the reply to that request reaches this
        // screen.
        NetworkService.getInstance().addListener(dataCallback);

        // Starts the first load through the same retry entry point that the refresher set just
        // above serves.
        loadingContainer.onRetryClicked();
        String displayName = getIntent().getStringExtra("displayName");
        // Falls back to the default tool gallery title when no display name was passed.
        setTitle(TextUtils.isEmpty(displayName) == true ? getResources()
                .getString(R.string.tool_gallery) : displayName);
        setContentView(fragmentContainer);
        setSelectedIndex(R.drawable.selector_tool_news_tab_indicator);
        setTabLayoutId(R.drawable.news_top_tab_line);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The go-home item (id 14) is added only while no sections are loaded at the time the menu
        // is built, and it never shows as an action button.
        if (sections == null || sections.size() == 0) {
            MenuItem item = menu.add(0, 14, 0, R.string.menu_go_home);
            item.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown so the shared NetworkService stops delivering replies to
        // this activity.
        NetworkService.getInstance().removeListener(dataCallback);
        dataCallback = null;
        super.onDestroy();
        loadingContainer = null;
        sections.clear();
        fragments5.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == 14) {
            Intent intent;
            if (AppEnvironment.isX2Home()) {
                intent = new Intent(this, ActivityX2Home.class);
            } else {
                intent = new Intent(this, ActivityMain.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("action_go_home");
            startActivity(intent);
        } else {

            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Takes the fragment for the newly selected position from the cache that the adapter
        // fills, and asks it to refresh.
        super.onTabSelected(tab, ft);
        ((NewsToolFragment) fragments5.get(tab.getPosition())).onRefresh2();
    }
}
