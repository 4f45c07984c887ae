/*
 * Shows the home screen: a banner, up to two recommended news links and a paged grid of tools,
 * wrapped in a pull-to-refresh view inside a loading container. Data comes first from the cache
 * through CacheLoader and later from the server after refreshData. Both paths end in bindHomeData,
 * which merges the server's tool list with the tasks stored in DownloadTaskDao before filling the
 * grid. A tool tap goes through handleToolClick, which either opens a local copy or runs
 * startDownloadCheck, where the network type decides whether to download at once, ask first or
 * refuse. onCreate registers the network listener and the connectivity receiver that onDestroy
 * removes, and it sets the screen sizes the layout code depends on.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.handmark.pulltorefresh.library.PullToRefreshLinearLayout;
import com.netease.analytics.ToolActionHandler;
import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.ToastUtil;
import com.netease.mobidroid.DATracker;
import com.netease.util.PlatformUtil;
import com.netease.util.Util;
import com.netease.xone.activity.ActivityGlobalSearch;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.activity.ActivityMy;
import com.netease.xone.activity.ActivitySettingContainer;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.view.HoriGridPager;
import com.netease.xone.widget.CircleProgress;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.widget.X2HomeBannerView;
import com.netease.xone.widget.listview.LoadingContainer;
import com.netease.xone.xym.R;

import java.io.File;
import java.util.ArrayList;

import app.util.AppEnvironment;
import app.data.account.DownloadTaskDao;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.X2HomeData;

public class HomeFragment2 extends BaseFragment implements OnClickListener {
    /**
     * The package-private fields are read and written by this package's helper classes, such as
     * CacheLoader, RefreshStopper and ConnectivityReceiver.
     */
    PullToRefreshLinearLayout pullToRefresh;
    LoadingContainer          loadingContainer;
    private TextView          newsView1;
    private TextView          newsView2;
    private X2HomeBannerView  bannerView;
    private RelativeLayout    bannerLayout;
    private ImageView         gridBackground;
    HoriGridPager             gridPager;
    int                       screenWidth;
    private int               screenHeight;
    String                    versionName;
    private Matrix            gridMatrix;
    LayoutInflater            inflater;
    /**
     * Last data bound from the cache, assigned by CacheLoader after it drops off-shelf tools.
     */
    X2HomeData                homeData;
    /**
     * Set to true as the first step of onDestroy.
     */
    boolean                   destroyed = false;
    /**
     * Registered with NetworkService in onCreate and removed in onDestroy. Server results for
     * refreshData arrive through this listener.
     */
    private ResponseDispatcher dataListener = new HomeDataCallback(this);
    /**
     * Registered in onCreate and unregistered in onDestroy; it can fire before onCreateView, which
     * is why it checks gridPager itself.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Handler binds to the calling UI thread. CacheLoader therefore runs there after this
        // callback returns, by which time onCreateView has created the loadingContainer and
        // pullToRefresh it uses.
        Handler uiHandler = new Handler();
        uiHandler.post(new CacheLoader(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.news1:
        case R.id.news2:
            // The tag is the infoId that bindRecommend stores. A news view that never received a
            // recommendation, or whose tag is not a String, does nothing when tapped.
            Object tag = view.getTag();
            if (tag != null && tag instanceof String) {
                ActivityInfoDetail.open(getActivity(), (String) tag);
            }
            break;
        }

    }

    /**
     * Builds a grid icon whose size is scaled from a 320-pixel-wide baseline. It starts an image
     * load only for a non-empty URL; otherwise the default drawable stays. For example, a 720 px
     * wide high-density screen gives 720*75/320 = 168 px on both sides, using integer division.
     */
    LoadingImageView createToolIcon(String icon, TextView nameView) {
        LoadingImageView tooltypeImg = new ToolIconView(this, getActivity(), nameView);
        tooltypeImg.setImageResource(R.drawable.main_tool_icon_default);
        // Extra-large screens are tested first, so they never reach the density branches.
        if (AppEnvironment.isXLargeScreen())
            tooltypeImg.setResizeSize(screenWidth * 75 / 320, screenWidth * 28 / 64);
        else if (AppEnvironment.isHighDensity())
            tooltypeImg.setResizeSize(screenWidth * 75 / 320, screenWidth * 75 / 320);
        else if (AppEnvironment.isXHighDensity())
            tooltypeImg.setResizeSize(screenWidth * 77 / 320, screenWidth * 70 / 320);
        else
            tooltypeImg.setResizeSize(screenWidth * 77 / 320, screenWidth * 70 / 320);
        if (!TextUtils.isEmpty(icon))
            tooltypeImg.loadImage(icon);
        return tooltypeImg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Pairs with removeListener in onDestroy.
        NetworkService.getInstance().addListener(dataListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(connectivityReceiver, filter);
        versionName = getVersionName();
        // Read here because initViews, createToolIcon and createGridLayoutParams all scale by
        // these values, and they all run after onCreate.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        ActionBar bar = getSherlockActivity().getSupportActionBar();
        Drawable background = getResources().getDrawable(R.drawable.main_nav_bg);
        bar.setBackgroundDrawable(background);             
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent and then placed inside the refreshable view of
        // the pull-to-refresh wrapper.
        LinearLayout content = (LinearLayout) inflater.inflate(R.layout.fragment_x2_home, null);
        pullToRefresh = new PullToRefreshLinearLayout(getActivity());
        // Only large screens that are not extra-large get the main background colour, here and on
        // the loading container below.
        if (AppEnvironment.isLargeScreen() && !AppEnvironment.isXLargeScreen()) {
            pullToRefresh.setBackgroundColor(getResources().getColor(R.color.main_bgcolor));
        }
        ((LinearLayout) pullToRefresh.getRefreshableView()).addView(content);

        // reload data when pulled
        pullToRefresh.setOnRefreshListener(new HomeRefreshListener(this));

        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        pullToRefresh.setLayoutParams(params);

        // Relies on screenWidth and screenHeight already being set in onCreate.
        initViews(content);

        loadingContainer = new LoadingContainer(getActivity());
        if (AppEnvironment.isLargeScreen() && !AppEnvironment.isXLargeScreen()) {
            loadingContainer.setBackgroundColor(getResources().getColor(R.color.main_bgcolor));
        }

        // The loading container becomes the fragment's root view; it holds the pull-to-refresh
        // wrapper, which holds the inflated layout.
        loadingContainer.setContentView(pullToRefresh);

        // The retry button and pull-to-refresh both lead to refreshData.
        loadingContainer.setRetryCallback(new ReloadListener(this));
        
        return loadingContainer;
    }

    @Override
    public void onDestroy() {
        // Every download is cancelled and both registrations made in onCreate are undone before
        // the base class finishes destruction.
        destroyed = true;
        ToolPackageManager.getInstance().cancelAllDownloads();
        getActivity().unregisterReceiver(connectivityReceiver);
        NetworkService.getInstance().removeListener(dataListener);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The ids 29, 30 and 31 used here are the values onOptionsItemSelected switches on.
        MenuItem item1 = menu.add(Menu.NONE, 30, 0, getString(R.string.search));
        Drawable d1 = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.actionbar_search_icon_selector);
        item1.setIcon(d1);
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem item3 = menu.add(Menu.NONE, 31, 0, getString(R.string.setting_item_recommond));
        item3.setIcon(R.drawable.actionbar_recommand_icon_selector);
        item3.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem item2 = menu.add(Menu.NONE, 29, 0, getString(R.string.main_tab_me));
        item2.setIcon(R.drawable.icon_action_x2_home_my_selector);
        // The personal-page item is always shown in the bar, while search and recommendation
        // appear only if there is room.
        item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 29:
            // The tracking event below is recorded even when ensureLoggedIn returns false and
            // ActivityMy is not started.
            if (XoneApp.getInstance().ensureLoggedIn(getActivity()))
                ActivityMy.start(this);
            DATracker.getInstance().trackEvent(TrackEvents.trackingEvent72, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
            break;
        case 30:
            ActivityGlobalSearch.start(getActivity());
            DATracker.getInstance().trackEvent(TrackEvents.trackingEvent71, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
            break;
        case 31:
            ActivitySettingContainer.launch(getActivity(), 5);
            break;
        }
        return super.onOptionsItemSelected(item);
    }
   
    private void initViews(LinearLayout content) {
        bannerLayout = (RelativeLayout) content.findViewById(R.id.x2_home_banner_layout);
        bannerView = (X2HomeBannerView) content.findViewById(R.id.banner);
        newsView1 = (TextView) content.findViewById(R.id.news1);
        newsView2 = (TextView) content.findViewById(R.id.news2);
        newsView1.setOnClickListener(this);
        newsView2.setOnClickListener(this);
        gridBackground = (ImageView) content.findViewById(R.id.x2_home_grid_bg);
        gridPager = (HoriGridPager) content.findViewById(R.id.gridpager);

        // Horizontal padding scales from the 320 px baseline, and low-density screens also get -60
        // px of top padding. For example, a 720 px wide high-density screen gets 720*7/320 = 15 px
        // on each side.
        if (AppEnvironment.isXLargeScreen())
            gridPager.setPadding(screenWidth * 20 / 320, 0, screenWidth * 28 / 320, 0);
        else if (AppEnvironment.isHighDensity())
            gridPager.setPadding(screenWidth * 7 / 320, 0, screenWidth * 7 / 320, 0);
        else if (AppEnvironment.isLowDensity())
            gridPager.setPadding(screenWidth * 8 / 320, -60, screenWidth * 8 / 320, 0);
        else
            gridPager.setPadding(screenWidth * 7 / 320, 0, screenWidth * 7 / 320, 0);
        // A 720 px wide screen passes 720*10/320 = 22.
        gridPager.setSavedPage(screenWidth * 10 / 320);
        // Each branch passes screenHeight*18/480; for example, a 1280 px tall screen gives 48.
        if (AppEnvironment.isXLargeScreen()) {
            gridPager.setSelectedIndex(screenHeight * 18 / 480);
        } else if (AppEnvironment.isHighDensity()) {

            gridPager.setSelectedIndex(screenHeight * 18 / 480);
        } else if (AppEnvironment.isXHighDensity()) {

            gridPager.setSelectedIndex(screenHeight * 18 / 480);
        } else
            gridPager.setSelectedIndex(screenHeight * 18 / 480);

        gridPager.setPageChangeListener(new GridPageListener(this));
        // Must come after the findViewById calls, because it resizes bannerLayout and measures
        // gridBackground.
        setupBackgroundScale();

    }

    /**
     * Gives the grid a download-progress listener tied to this fragment, one tool and its progress
     * circle.
     */
    DownloadListener2 createProgressListener(ToolItem tool, CircleProgress progBar) {
        return new ToolDownloadListener2(this, tool, progBar);
    }

    /**
     * Decides what a tap on a grid tool does. A null tool is ignored.
     */
    void handleToolClick(ToolItem tool) {
        if (tool == null)
            return;

        // ToolActionHandler gets the first chance; if it accepts the tool, nothing else runs.
        if (ToolActionHandler.getInstance(getActivity()).accept(tool))
            return;

        // Only toolType 2 is handled; any other type does nothing.
        switch (tool.toolVO.toolType) {
        case 2: {
            // With a pending update, an online tap goes to the download check, and an offline tap
            // opens the existing local copy so the tool stays usable.
            if (tool.updateTool != null && PlatformUtil.hasConnected(getActivity())) {
                startDownloadCheck(tool);
            } else if (tool.updateTool != null && !PlatformUtil.hasConnected(getActivity())) {
                ActivityToolsExplorer.startLocal(getActivity(), tool.localPath);
                DATracker.getInstance().trackEvent(TrackEvents.openToolEvent, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), String.valueOf(tool.toolVO.toolId), tool.toolVO.name);
            } else if (TextUtils.isEmpty(tool.localPath)) {
                startDownloadCheck(tool);
            } else {
                if (!new File(tool.localPath).exists()) {
                    startDownloadCheck(tool);
                } else {
                    // For state 103 the stored update data is reset and the grid redrawn before
                    // the local copy is opened.
                    if (tool.state == 103) {
                        DownloadTaskDao.resetUpdateData(tool.toolId);
                        gridPager.refresh();
                    }
                    ActivityToolsExplorer.startLocal(getActivity(), tool.localPath);
                    DATracker.getInstance().trackEvent(TrackEvents.openToolEvent, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), String.valueOf(tool.toolVO.toolId), tool.toolVO.name);
                }
            }
        }
            break;
        default:
            break;
        }
    }

    /**
     * Shared end point for cached and server data. Banners are replaced only when the new list is
     * non-empty, so an empty list keeps the current banners. The grid is always rebuilt from the
     * merged tool list.
     */
    void bindHomeData(X2HomeData data) {
        if (data.bannerList != null && data.bannerList.size() > 0) {
            bannerView.setBanners(data.bannerList);
        }

        bindRecommend(data);
        ArrayList<ToolItem> dataList = ToolItem.fromList(data.toolList);
        dataList = mergeTools(dataList);
        setupGridPager(dataList);
    }

    // Merges the server's tool list with the locally stored tools and removes tools the server no longer offers.
    private ArrayList<ToolItem> mergeTools(ArrayList<ToolItem> remoteTools) {
        // Builds the grid's list in the server's order and writes each kept tool to
        // DownloadTaskDao. Example: stored tasks A and B, server list A and C. A is merged with
        // its stored record, C is saved as a new task, and B has its downloads cancelled, its
        // files deleted and its row removed, and a toast names 《B》.
        ArrayList<ToolItem> mergeList = new ArrayList<ToolItem>();
        ArrayList<ToolItem> localTools = DownloadTaskDao.getAllTasks();

        // With no stored tasks, every server tool is saved and shown unchanged (the final else
        // branch).
        if (localTools != null && localTools.size() > 0) {
            ToolItem localTool;
            for (ToolItem tool : remoteTools) {
                if (ToolItem.containsTool(tool, localTools)) {
                    // The stored record is fetched again by id rather than taken from localTools.
                    localTool = DownloadTaskDao.getTaskById(tool.toolId);
                    // For state 101 or 103, a download older than the server's version is
                    // cancelled. The version compared is the task's own when it has no updateTool,
                    // and the updateTool's otherwise. Only when cancelDownload2 returns true is
                    // the update data reset, the state set to 100 and the user alerted.
                    if (localTool.state == 101 || localTool.state == 103) {
                        if (localTool.updateTool == null) {
                            // compareVersions below zero means the local version is older than the
                            // server's. A null local version skips the check.
                            if (localTool.version != null && AppUtils.compareVersions(localTool.version, tool.version) < 0) {
                                if (ToolPackageManager.getInstance().cancelDownload2(localTool.toolVO.linkUrl, localTool.toolId)) {
                                    DownloadTaskDao.resetUpdateData(localTool.toolId);
                                    localTool.state = 100;
                                    AlertHelper.showTextDialogWithButton(getActivity(),
                                            getString(R.string.tool_new_version_title),
                                            getString(R.string.tool_downloading_old_err, localTool.toolVO.name), 0,
                                            getString(R.string.confirm));
                                }
                            }
                        } else {
                            if (localTool.updateTool.version != null && AppUtils.compareVersions(localTool.updateTool.version, tool.version) < 0) {
                                if (ToolPackageManager.getInstance().cancelDownload2(localTool.updateTool.linkUrl, localTool.toolId)) {
                                    DownloadTaskDao.resetUpdateData(localTool.toolId);
                                    localTool.state = 100;
                                    AlertHelper.showTextDialogWithButton(getActivity(),
                                            getString(R.string.tool_new_version_title),
                                            getString(R.string.tool_downloading_old_err, localTool.toolVO.name), 0,
                                            getString(R.string.confirm));
                                }
                            }
                        }
                    }

                    // This check is separate from the one above and chooses the record the grid
                    // shows. An older local version with no files on disk is replaced by the
                    // server tool. When files are present, the server tool becomes updateTool and
                    // the server's display fields are copied onto the local record, so the old
                    // copy can still be opened.
                    if (localTool.version != null && AppUtils.compareVersions(localTool.version, tool.version) < 0) {
                        if (TextUtils.isEmpty(localTool.localPath) || !new File(localTool.localPath).exists()) {
                            DownloadTaskDao.saveTask(tool);
                            mergeList.add(tool);
                        } else {
                            localTool.updateTool = tool.toolVO;
                            DownloadTaskDao.saveTask(localTool);
                            localTool.toolVO.name = tool.toolVO.name;
                            localTool.toolVO.slug = tool.toolVO.slug;
                            localTool.toolVO.lowestVersion = tool.toolVO.lowestVersion;
                            localTool.toolVO.loginType = tool.toolVO.loginType;
                            localTool.toolVO.andriodDownLoadUrl = tool.toolVO.andriodDownLoadUrl;
                            localTool.toolVO.andriodUrlSchemes = tool.toolVO.andriodUrlSchemes;
                            localTool.toolVO.andriodUrlSchemesNew = tool.toolVO.andriodUrlSchemesNew;
                            localTool.toolVO.gameAssistantImageUrl = tool.toolVO.gameAssistantImageUrl;
                            localTool.toolVO.hasNavigate = tool.toolVO.hasNavigate;
                            mergeList.add(localTool);
                        }
                    } else {
                        // When the local version is not older, tools of type 1 are replaced
                        // entirely by the server record. Other types keep their stored record,
                        // with the server's display fields copied on.
                        if (localTool.toolVO.toolType == 1) {
                            DownloadTaskDao.saveTask(tool);
                            mergeList.add(tool);
                            continue;
                        }
                        localTool.toolVO.name = tool.toolVO.name;
                        localTool.toolVO.slug = tool.toolVO.slug;
                        localTool.toolVO.andriodDownLoadUrl = tool.toolVO.andriodDownLoadUrl;
                        localTool.toolVO.andriodUrlSchemes = tool.toolVO.andriodUrlSchemes;
                        localTool.toolVO.andriodUrlSchemesNew = tool.toolVO.andriodUrlSchemesNew;
                        localTool.toolVO.lowestVersion = tool.toolVO.lowestVersion;
                        localTool.toolVO.loginType = tool.toolVO.loginType;
                        localTool.toolVO.gameAssistantImageUrl = tool.toolVO.gameAssistantImageUrl;
                        localTool.toolVO.hasNavigate = tool.toolVO.hasNavigate;
                        mergeList.add(localTool);
                    }
                } else {
                    // A server tool with no stored task is saved and shown as is.
                    DownloadTaskDao.saveTask(tool);
                    mergeList.add(tool);
                }
            }

            // Any stored task missing from the server list is dropped. Its download and any
            // pending update download are cancelled. For type 2, its files are deleted unless
            // hasConflictingTask reports another task sharing them. Its row is removed. Names are
            // joined as 《A》、《B》 for a single toast.
            StringBuilder stoppedUpdate = new StringBuilder();
            for (ToolItem task : localTools) {
                if (!ToolItem.containsTool(task, remoteTools)) {
                    if (stoppedUpdate.length() != 0)
                        stoppedUpdate.append("、");
                    stoppedUpdate.append("《");
                    stoppedUpdate.append(task.toolVO.name);
                    stoppedUpdate.append("》");
                    ToolPackageManager.getInstance().cancelDownload2(task.toolVO.linkUrl, task.toolId);
                    if (task.updateTool != null) {
                        ToolPackageManager.getInstance().cancelDownload2(task.updateTool.linkUrl, task.toolId);
                    }
                    if (task.toolVO.toolType == 2 && task.localPath != null) {
                        if (!DownloadTaskDao.hasConflictingTask(task)) {
                            Util.delAllFiles(task.localPath);
                        }
                    }
                    DownloadTaskDao.deleteTask(task.toolId);
                }
            }
            if (stoppedUpdate.length() != 0) {
                // The suffix is added once, and the toast appears only when at least one task was
                // dropped.
                stoppedUpdate.append("已暂停服务");
                ToastUtil.showToastMessage(getActivity(), stoppedUpdate.toString());
            }
        } else {
            for (ToolItem tool : remoteTools) {
                DownloadTaskDao.saveTask(tool);
                mergeList.add(tool);
            }
        }

        return mergeList;
    }

    /**
     * Asks whether to keep the old copy or update, showing the tool's name and formatted size;
     * ToolDialogListener receives the answer.
     */
    void showUpdateDialog(ToolItem tool) {
        AlertHelper
                .showDialogWithTitleAndMessage(getActivity(), 0, getString(R.string.tool_update_tip_title),
                        getString(R.string.tool_update_tip, tool.toolVO.name, SizeFormatUtil.formatFileSize(tool.toolVO.size, false)),
                        -1, R.string.tool_x2_use_old, R.string.tool_update,
                        new ToolDialogListener(this, tool));
    }

    private void setupGridPager(ArrayList<ToolItem> toolList) {
        // A new adapter is set on every bind, replacing whatever list the grid showed before.
        gridPager.setDataProvider(new ToolGridAdapter(this, gridPager, toolList));
    }

    private void bindRecommend(X2HomeData data) {
        // The first recommendation fills newsView1 and the second fills newsView2. With fewer than
        // two, newsView2 is hidden, and with none, newsView1 keeps its previous text and tag.
        if (data.recommendInfoList != null && data.recommendInfoList.size() > 0) {
            newsView1.setText(data.recommendInfoList.get(0).slug);
            newsView1.setTag(data.recommendInfoList.get(0).infoId);
        }
        if (data.recommendInfoList != null && data.recommendInfoList.size() > 1) {
            newsView2.setVisibility(View.VISIBLE);
            newsView2.setText(data.recommendInfoList.get(1).slug);
            newsView2.setTag(data.recommendInfoList.get(1).infoId);
        } else {
            newsView2.setVisibility(View.GONE);
        }
    }

    void showDownloadDialog(ToolItem tool) {
        // The answer goes to ToolClickDialogListener, whose negative button sends the tool back
        // through handleToolClick.
        AlertHelper.showDialogWithTitleAndMessage(getActivity(), 0,
                getString(R.string.tool_download_tip_title), getString(R.string.tool_download_tip, tool.toolVO.name,
                        SizeFormatUtil.formatFileSize(tool.toolVO.size, false)), -1, R.string.cancel,
                R.string.tool_download, new ToolClickDialogListener(this, tool));
    }

    /**
     * Gate in front of every download. No connection shows a toast and stops. A non-Wi-Fi
     * connection asks first through DownloadConfirmListener. Wi-Fi calls startDownload at once.
     */
    final void startDownloadCheck(ToolItem tool) {
        if (!PlatformUtil.hasConnected(getActivity())) {
            ToastUtil.showToast(getActivity(), R.string.error_no_network);
        } else if (!PlatformUtil.isWifiNetWork(getActivity())) {
            AlertHelper.showDialog(getActivity(), 0, -1, R.string.tool_net_tip,
                    -1, R.string.tool_download_continue, R.string.cancel, new DownloadConfirmListener(this,
                            tool));
        } else {
            startDownload(tool);
        }
    }

    final void startDownload(ToolItem tool) {
        // Records the task through DownloadTaskDao.markFinished, then redraws the grid so the
        // tool's stored state is shown again.
        DownloadTaskDao.markFinished(tool.toolId);
        gridPager.refresh();
    }

    public static HomeFragment2 newInstance() {
        HomeFragment2 f = new HomeFragment2();

        return f;
    }

    /**
     * The banner height is the screen width divided by 2.3; for example, 720 px gives 313 px. The
     * grid background is measured with UNSPECIFIED specs to get its natural width, then scaled
     * evenly so that width fills the display. For example, a 360 px image on a 720 px display gets
     * a scale of 2.0.
     */
    private void setupBackgroundScale() {
        int bannerWidth = getResources().getDisplayMetrics().widthPixels;
        int bannerHeight = (int) (bannerWidth / 2.3f);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);

        bannerLayout.setLayoutParams(lp);

        gridMatrix = new Matrix();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        float dw = (float) dm.widthPixels;

        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        gridBackground.measure(w, h);
        float gwd = (float) gridBackground.getMeasuredWidth();

        float scale = dw / gwd;
        gridMatrix.setScale(scale, scale);

        gridBackground.setScaleType(ImageView.ScaleType.MATRIX);
        gridBackground.setImageMatrix(gridMatrix);

    }

    /**
     * Returns null when the package lookup throws NameNotFoundException.
     */
    private String getVersionName() {
        String versionName = null;
        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Tool cell size from the 320 px baseline, checked from extra-large screens down through the
     * density classes in that order. For example, a 1080 px wide screen at xx-high density that
     * matches none of the earlier tests gets 1080*75/320 = 253 px on each side.
     */
    final RelativeLayout.LayoutParams createGridLayoutParams() {
        RelativeLayout.LayoutParams gridLayoutParams;
        if (AppEnvironment.isXLargeScreen())
            gridLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 75 / 320, screenWidth * 64 / 320);
        else if (AppEnvironment.isHighDensity())
            gridLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 75 / 320, screenWidth * 75 / 320);
        else if (AppEnvironment.isXHighDensity()) {
            gridLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 77 / 320, screenWidth * 70 / 320);
        } else if (AppEnvironment.isXXHighDensity()) {
            gridLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 75 / 320, screenWidth * 75 / 320);
        } else {
            gridLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 77 / 320, screenWidth * 70 / 320);
        }
        return gridLayoutParams;
    }

    @Override
    public void refreshData() {
        // Reached from pull-to-refresh and from the loading container's retry. It only issues the
        // request and changes no view itself.
        NetworkService.getInstance().requestX2HomeData();
    }
}
