/*
 * Shows tools in an expandable list and reconciles a remote tool list with the records in
 * DownloadTaskDao. syncTools sorts the result into updatedTools, newTools and outdatedTools, saves
 * or deletes records, and drives the outdated-tool bar through updateNotification. onCreate
 * registers a connectivity receiver and a response listener, and onDestroy removes both.
 * onCreateView builds the lists and the bar and then calls initDefaults, which sets the
 * comparator, page size and app version; a sync must come after it. Child clicks go through login
 * and lowest-version checks and then either run the tool or open its detail page. The action-bar
 * button, re-inflated with each menu build, switches between the expandable list and the flat
 * local list.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import app.data.account.DownloadTaskDao;
import app.data.account.UserAccountManager;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.theme.ResourceManager;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.activity.ActivityToolDetail;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolVO;

/**
 * Tab page that shows server tools in an expandable list and swaps in a flat list while editing.
 * Child clicks, tab changes and network responses all come here.
 */
public class ToolsListFragment extends BaseFragment implements
        ExpandableListView.OnChildClickListener, TabChangeListener {

    /**
     * Static, so entries from putToolName and putToolLabel are shared by every instance and
     * outlive a recreated fragment. A repeated key overwrites the earlier value.
     */
    static HashMap<Integer, String> toolNames;
    /**
     * Written only through putToolLabel, and keyed by the int passed there.
     */
    static HashMap<Integer, String> toolLabels;
    /**
     * Set once in initDefaults to a ToolUpdateTimeComparator bound to this fragment.
     */
    private Comparator<ToolItem> sortComparator;
    /** 显示可用工具列表的适配器。 */
    ToolGroupAdapter toolsAdapter;
    /** 当前用户工具列表。 */
    ToolListAdapter localToolsAdapter;
    /** 订阅按钮。 */
    TextView subscribeButton;
    /** 加载完成时的头部视图。 */
    ViewGroup loadCompleteHeader;
    /** 已经加载全部时的视图。 */
    View loadCompleteView;
    /** 工具页面是否处于编辑状态。 */
    boolean editMode;
    /** 可刷新的工具列表。 */
    LoadingExpandableListView expandableToolList;
    /** 更新提示条。 */
    LinearLayout notificationLayout;
    /** 更新提示条中的文本。 */
    private TextView notificationText;
    /** 更新提示条的关闭按钮。 */
    private ImageView notificationCloseButton;
    /** 应用版本号。 */
    private String appVersion;
    /** 可编辑的本地工具列表。 */
    LoadingListView localToolList;

    static {
        // Built once when the class loads, so both maps exist before any putToolName or
        // putToolLabel call.
        toolNames = new HashMap<Integer, String>();
        toolLabels = new HashMap<Integer, String>();
    }

    SparseArray<String> titles;
    /**
     * Tools listed after each sync, sorted newest first by sortComparator. Whether it is empty
     * decides if the subscribe button is enabled.
     */
    ArrayList<ToolItem> updatedTools;
    /**
     * Tools that syncTools treats as new: entries with delOrAdd 1, plus the whole newToolList
     * passed in. They are not counted when the subscribe button decides whether to enable.
     */
    ArrayList<ToolItem> newTools;
    /**
     * Local tools found off shelf during the last sync. The bar names only the first one, and
     * closing the bar removes that one.
     */
    ArrayList<ToolItem> outdatedTools;
    ArrayList<ToolVO> toolInfos = new ArrayList<ToolVO>();
    ArrayList<ToolVO> localToolInfos = new ArrayList<ToolVO>();
    HashMap<String, DownloadListener2> downloadListeners = new HashMap<String, DownloadListener2>();
    int requestHandle;
    int remoteRequestHandle, localRequestHandle;
    /**
     * Page numbers start at 1. Refresh and the per-tool requests in syncTools set this back to 1.
     */
    int pageNumber;
    /**
     * Set to 10 in initDefaults and raised to 25 by the first load-more. A refresh does not lower
     * it again.
     */
    int pageSize;

    /**
     * The tool lists are created here, before any view exists, so syncTools and
     * initSubscribeButton can read them at any point.
     */
    public ToolsListFragment() {
        super();

        titles = new SparseArray<String>();
        updatedTools = new ArrayList<ToolItem>();
        newTools = new ArrayList<ToolItem>();
        outdatedTools = new ArrayList<ToolItem>();
        editMode = false;
    }

    /**
     * 0 means the tab has not been shown yet, so the first onTabAdded never triggers a refresh.
     */
    private long lastResumeTime = 0;

    /**
     * In syncTools the key is a network request's return value and the value is a tool id.
     */
    public static void putToolName(int type, String name) {
        toolNames.put(type, name);
    }

    public static void putToolLabel(int type, String label) {
        toolLabels.put(type, label);
    }

    /**
     * 打开工具详情。
     * 
     * @param tool
     *            工具。
     */
    private void openTool(ToolItem tool) {
        // A null tool is ignored. Otherwise toolVO must be set, because its name is passed to the
        // detail page.
        if (tool != null) {
            ActivityToolDetail.launch(getActivity(), tool.toolId, tool.toolVO.name);
        }
    }

    /**
     * 与远程工具列表进行同步。
     * 
     * @param remoteToolList
     *            远程工具列表。
     * @param newToolList
     *            新工具列表。
     */
    void syncTools(ArrayList<ToolItem> remoteToolList,
            ArrayList<ToolItem> newToolList) {
        // A null remote list counts as empty. newToolList must not be null, because both branches
        // append it with addAll.
        if (remoteToolList == null) {
            remoteToolList = new ArrayList<ToolItem>();
        }

        // Clears and hides the bar first, so it only reports tools found outdated in this pass.
        // notificationLayout must exist, so this needs onCreateView to have run.
        outdatedTools.clear();
        updateNotification();

        // The records are fetched once and reused by all three passes below.
        final ArrayList<ToolItem> localToolList = DownloadTaskDao
          .getAllTasks();

        // Entries match on tool id. The break after each match means a remote tool is checked
        // against one local entry at most.
        if (localToolList != null && localToolList.size() > 0) {
            for (ToolItem remoteEntry : remoteToolList) {
                for (ToolItem localEntry : localToolList) {
                    // Remote entries are matched on toolVO.toolId and local ones on their own
                    // toolId field.
                    if (remoteEntry.toolVO.toolId.equals(localEntry.toolId)) {
                        // An off-shelf tool of any type but 2 is deleted and reported. A type 2
                        // tool is removed only when its downloaded file is missing; it then goes
                        // on to the version checks below.
                        if (remoteEntry.toolVO.offShelf) {
                            if (remoteEntry.toolVO.toolType != 2) {
                                // Example: a remote entry that is off shelf with toolType 1
                                // deletes the local record, adds it to outdatedTools and shows its
                                // name in the bar. The loop then ends before any version check.
                                outdatedTools.add(localEntry);
                                DownloadTaskDao.deleteTask(localEntry.toolId);
                                // Called for each outdated tool, so the bar appears as soon as the
                                // first one is found and keeps naming that first one.
                                updateNotification();
                                break;
                            } else if (localEntry.localPath != null
                              && !new File(localEntry.localPath)
                                .exists()) {
                                outdatedTools.add(localEntry);
                                DownloadTaskDao.deleteTask(localEntry.toolId);
                                updateNotification();
                            }
                        }

                        // With the same version: a newer remote updateTime, or delOrAdd 2, resets
                        // delOrAdd to 0 and saves. delOrAdd 1 requests that tool's data and lists
                        // it as new. Otherwise the entry is listed unchanged.
                        if (localEntry.version != null
                          && localEntry.version
                            .compareTo(remoteEntry.version) == 0) {
                            // Example with equal versions: local updateTime 100 against remote 200
                            // sets the local time to 200, sets delOrAdd to 0, saves the record and
                            // lists it as updated.
                            if (localEntry.toolVO.updateTime < remoteEntry.toolVO.updateTime) {
                                localEntry.toolVO.updateTime = remoteEntry.toolVO.updateTime;
                                localEntry.toolVO.delOrAdd = 0;
                                DownloadTaskDao.saveTask(localEntry);
                                updatedTools.add(localEntry);
                                break;
                            }
                            if (localEntry.toolVO.updateTime >= remoteEntry.toolVO.updateTime
                              && localEntry.toolVO.delOrAdd == 2) {
                                // Copying the remote time here can lower the local one, for
                                // example from 300 to 200, because this branch only requires the
                                // local time to be at least the remote one.
                                localEntry.toolVO.updateTime = remoteEntry.toolVO.updateTime;
                                localEntry.toolVO.delOrAdd = 0;
                                DownloadTaskDao.saveTask(localEntry);
                                updatedTools.add(localEntry);
                                break;
                            }
                            if (localEntry.toolVO.updateTime >= remoteEntry.toolVO.updateTime
                              && localEntry.toolVO.delOrAdd == 1) {
                                // Whatever request returns becomes the key for this tool id in the
                                // static toolNames map.
                                pageNumber = 1;
                                putToolName(
                                  protocol.NetworkService
                                    .getInstance()
                                    .requestToolListByArrays(
                                      null,
                                      new String[] { localEntry.toolId },
                                      true, pageNumber,
                                      pageSize),
                                  localEntry.toolId);
                                // Goes to newTools rather than updatedTools, and delOrAdd stays 1
                                // in the store because nothing is saved here.
                                newTools.add(localEntry);
                                break;
                            } else if (localEntry.toolVO.updateTime >= remoteEntry.toolVO.updateTime) {
                                // Example: same version, equal times and delOrAdd 0 list the entry
                                // unchanged, with no save.
                                updatedTools.add(localEntry);
                                break;
                            }
                        } else if (localEntry.version != null
                          && AppUtils.compareVersions(localEntry.version,
                            remoteEntry.version) < 0) {
                            // The local version is older, so the entry is flagged for update and
                            // takes the remote info and version before it is listed.
                            localEntry.hasUpdate = true;
                            if (localEntry.toolVO.updateTime < remoteEntry.toolVO.updateTime) {
                                // This is saved before info and version are replaced, so the store
                                // keeps the local version while the list shows the remote one.
                                localEntry.toolVO.delOrAdd = 0;
                                DownloadTaskDao.saveTask(localEntry);
                                // From here localEntry holds the same toolVO object as the remote
                                // entry, so a change made through one is seen through the other.
                                localEntry.toolVO = remoteEntry.toolVO;
                                localEntry.version = remoteEntry.version;
                                updatedTools.add(localEntry);
                                break;
                            }
                            if (localEntry.toolVO.updateTime >= remoteEntry.toolVO.updateTime
                              && localEntry.toolVO.delOrAdd == 2) {
                                // Unlike the newer-remote case, the time and flag are written into
                                // the local info before it is saved; that info is then replaced by
                                // the remote object.
                                localEntry.toolVO.updateTime = remoteEntry.toolVO.updateTime;
                                localEntry.toolVO.delOrAdd = 0;
                                DownloadTaskDao.saveTask(localEntry);
                                localEntry.toolVO = remoteEntry.toolVO;
                                localEntry.version = remoteEntry.version;
                                updatedTools.add(localEntry);
                                break;
                            }
                            if (localEntry.toolVO.updateTime >= remoteEntry.toolVO.updateTime
                              && localEntry.toolVO.delOrAdd == 1) {
                                // As in the equal-version case, the flag stays 1 and the tool goes
                                // to newTools. hasUpdate stays set from above, and the local info
                                // and version are kept.
                                pageNumber = 1;
                                putToolName(
                                  protocol.NetworkService
                                    .getInstance()
                                    .requestToolListByArrays(
                                      null,
                                      new String[] { localEntry.toolId },
                                      true, pageNumber,
                                      pageSize),
                                  localEntry.toolId);
                                newTools.add(localEntry);
                                break;
                            } else if (localEntry.toolVO.updateTime >= remoteEntry.toolVO.updateTime) {
                                // Nothing is saved here, so the store keeps the local info and
                                // version while the listed entry shows the remote ones.
                                localEntry.toolVO = remoteEntry.toolVO;
                                localEntry.version = remoteEntry.version;
                                updatedTools.add(localEntry);
                                break;
                            }
                        }
                        // A matching id always ends the inner loop here, even when none of the
                        // branches above listed the entry.
                        break;
                    }
                }
            }

            // A remote tool with no local record is stored with state 102 and listed.
            for (ToolItem remoteEntry : remoteToolList) {
                // Membership is decided by ToolItem.containsTool against the records fetched
                // before the loops, not by the id comparison above.
                if (!ToolItem.containsTool(remoteEntry, localToolList)) {
                    ToolItem item = new ToolItem();
                    // The new record belongs to the user who is signed in at the time of the sync.
                    item.userId = UserAccountManager
                        .getInstance()
                        .getCurrentUserId();
                    item.toolId = remoteEntry.toolVO.toolId;
                    item.version = remoteEntry.version;
                    item.toolVO = remoteEntry.toolVO;
                    item.state = 102;
                    DownloadTaskDao.saveTask(item);
                    // The remote object is listed rather than the saved record, so the list and
                    // the store hold separate objects for this tool.
                    updatedTools.add(remoteEntry);
                }
            }

            // A local record missing from the remote list is deleted from the store without being
            // reported in the bar.
            for (ToolItem localEntry : localToolList) {
                if (!ToolItem.containsTool(localEntry, remoteToolList)) {
                    DownloadTaskDao.deleteTask(localEntry.toolId);
                }
            }

            // Entries of newToolList are appended without being checked against the store.
            newTools.addAll(newToolList);
        } else {
            // The store is empty, so every remote tool is saved with state 102 and the remote list
            // is shown as received.
            for (ToolItem remoteItem : remoteToolList) {
                ToolItem item = new ToolItem();
                item.userId = UserAccountManager.getInstance()
                  .getCurrentUserId();
                item.toolId = remoteItem.toolVO.toolId;
                // In this branch the version comes from toolVO.version, while the branch above
                // copies remoteEntry.version.
                item.version = remoteItem.toolVO.version;
                item.toolVO = remoteItem.toolVO;
                item.state = 102;
                DownloadTaskDao.saveTask(item);
            }
            // As above, the listed items are the remote objects, not the records just saved.
            updatedTools.addAll(remoteToolList);
            newTools.addAll(newToolList);
        }

        // The comparator stays null until initDefaults runs, so an earlier sync keeps the order as
        // received.
        if (sortComparator != null) {
            // Only updatedTools is sorted; newTools keeps the order in which entries were
            // appended.
            Collections.sort(updatedTools, sortComparator);
        }
    }

    /**
     * 根据编辑状态更新订阅按钮的文字和背景。
     * 
     * @param editing
     *            是否处于编辑状态。
     */
    void updateSubscribeButton(boolean editing) {
        // The two states differ only in text; both use the same background.
        if (editing) {
            // Needs subscribeButton to have been set by initSubscribeButton; if it is still null,
            // setText throws.
            subscribeButton.setText(R.string.done);
            Drawable drawable = ResourceManager.getInstance((Context) null)
              .getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(drawable);
        } else {
            subscribeButton.setText(R.string.tool_manager);
            Drawable drawable = ResourceManager.getInstance((Context) null)
              .getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Created with the fragment and bound to it. onCreate adds it to NetworkService and onDestroy
     * removes it.
     */
    ResponseDispatcher toolsListener = new ToolDataListener(this);

    /**
     * 更新提示条。
     */
    final void updateNotification() {
        // Shows the name of the first outdated tool. The others wait until the close button
        // removes the head of the list.
        if (outdatedTools.size() > 0) {
            // Each call while tools are outdated restarts the fade-in, so it replays for every
            // tool that syncTools adds during one pass.
            notificationLayout.setVisibility(View.VISIBLE);
            notificationLayout.startAnimation(AnimationUtils
              .loadAnimation(getActivity(),
                R.anim.fade_in));
            // getResources needs the fragment to be attached. The text formats the name from the
            // first outdated tool's info.
            notificationText
              .setText(getResources()
                .getString(
                  R.string.tool_list_outdate,
                  outdatedTools
                    .get(0).toolVO.name));
        } else {
            // This branch runs at the start of every sync, even when the bar is already hidden.
            // Changing visibility is left to HideOnAnimationEndListener, which receives the
            // fade-out's end.
            Animation animation = AnimationUtils
              .loadAnimation(getActivity(),
                R.anim.fade_out);
            animation
              .setAnimationListener(new HideOnAnimationEndListener(
                this));
            notificationLayout.startAnimation(animation);
        }
    }

    @Override
    public void onTabAdded(int curTag) {
        // Every show turns the action-bar title on and sets it to the tools tab title.
        this.getSherlockActivity().getSupportActionBar()
          .setDisplayShowTitleEnabled(true);
        getActivity().setTitle(R.string.main_tab_tools);
        long now = System.currentTimeMillis();
        // 距上次显示超过 5 分钟时自动刷新
        if (lastResumeTime != 0
          && (now - lastResumeTime) > 300000L) {
            // Example: shown at 0:00 and again at 0:06 gives 360000 ms, which is above 300000, so
            // onRefresh2 runs; a second show at 0:04 does not refresh.
            onRefresh2();
        }

        // This is recorded on every show, so the five minutes count from the previous show, not
        // the previous refresh.
        lastResumeTime = now;
        // Loading starts on every show, whether or not the refresh above ran; it is skipped before
        // the view exists.
        if (expandableToolList != null) {
            expandableToolList.startLoading();
        }
    }

    @Override
    public void onTabRemoved(int curTag) {
    }

    /**
     * 刷新数据。
     */
    @Override
    public void onRefresh2() {
        // Only the page is reset. pageSize keeps whatever the last load-more set.
        pageNumber = 1;
        // refreshList only starts the list's loading and does nothing before onCreateView has set
        // the list.
        refreshList();
    }

    /**
     * fragment生命周期：启动。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the tool-manager button never
        // appears.
        setHasOptionsMenu(true);
        // Registered on the activity here and unregistered in onDestroy. The two calls must stay
        // paired, because unregisterReceiver throws for a receiver that is not registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Uses the activity, so the fragment must be attached; the same activity must still be
        // reachable in onDestroy.
        this.getActivity().registerReceiver(networkReceiver, intentFilter);
        // Removed again in onDestroy, so responses stop reaching this fragment once it is
        // destroyed.
        NetworkService.getInstance().addListener(toolsListener);
    }

    /**
     * 选项菜单显示。
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A new button is inflated each time the menu is built, so subscribeButton always points
        // at the one now in the action bar.
        initSubscribeButton();
        // Menu.FIRST + 26 identifies the item. Taps reach the action view's
        // SubscribeButtonListener, because onOptionsItemSelected here only calls super.
        MenuItem item = menu.add(Menu.NONE, Menu.FIRST + 26, Menu.NONE,
          R.string.tool_manager);
        FrameLayout frameLayout = new FrameLayout(getActivity());
        // The button is 45dp wide, and its height comes from the common button dimension.
        int width = SizeFormatUtil.dpToPx(getActivity(), 45.0F);
        int height = getResources().getDimensionPixelSize(
          R.dimen.common_btn_height);

        int padding = getResources().getDimensionPixelSize(
          R.dimen.actionbar_button_padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        frameLayout.setPadding(padding, 0, padding, 0);
        frameLayout.addView(subscribeButton, params);
        item.setActionView(frameLayout);
        // A freshly inflated button has the layout's default text, so the current mode's text is
        // applied here.
        updateSubscribeButton(editMode);
        // SHOW_AS_ACTION_ALWAYS keeps the button in the bar and out of the overflow menu.
        item.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * fragmeng生命周期：创建View。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not applied; the
        // fragment's container places the returned view.
        RelativeLayout root = (RelativeLayout) inflater.inflate(
          R.layout.fragment_tools_list, null);
        expandableToolList = (LoadingExpandableListView) root
          .findViewById(R.id.toolslist);
        expandableToolList.initLoadingView();
        ((ExpandableListView) expandableToolList.getRefreshableView())
          .setOnChildClickListener(this);
        // Loading requests from the list go to a ToolsRefreshListener bound to this fragment.
        expandableToolList
          .setOnLoadingListener(new ToolsRefreshListener(this));
        ((ExpandableListView) expandableToolList.getRefreshableView())
          .setOnGroupClickListener(new ToolsGroupClickListener(this));
        localToolList = (LoadingListView) root.findViewById(R.id.localtoolslist);
        localToolList.initLoadingView();
        // The flat list stays hidden until edit mode; SubscribeButtonListener swaps the two lists.
        localToolList.setVisibility(View.INVISIBLE);
        // onChildClick looks tools up through this adapter with getToolAt.
        toolsAdapter = new ToolGroupAdapter(this);
        ((ExpandableListView) expandableToolList.getRefreshableView())
          .setAdapter(toolsAdapter);
        ((ExpandableListView) expandableToolList.getRefreshableView())
          .setGroupIndicator(null);
        localToolsAdapter = new ToolListAdapter(this);
        localToolList.setAdapter(localToolsAdapter);

        notificationLayout = (LinearLayout) root
          .findViewById(R.id.notification);
        // Hidden until a sync finds an outdated tool.
        notificationLayout.setVisibility(View.GONE);
        notificationText = (TextView) root.findViewById(R.id.content);
        notificationCloseButton = (ImageView) root.findViewById(R.id.close);
        notificationCloseButton
          .setOnClickListener(new NotificationCloseListener(this));

        loadCompleteView = root.findViewById(R.id.view_load_complete);
        loadCompleteHeader = (ViewGroup) root
          .findViewById(R.id.view_load_complete_header);

        // Runs after the views exist. It sets the comparator, the page size and appVersion, which
        // syncs and clicks rely on.
        initDefaults();
        return root;
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's two registrations; getActivity must still return the same activity at
        // this point.
        super.onDestroy();
        this.getActivity().unregisterReceiver(networkReceiver);
        NetworkService.getInstance().removeListener(toolsListener);
    }

    @Override
    public boolean onOptionsItemSelected(
      com.actionbarsherlock.view.MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化默认值。
     */
    private void initDefaults() {
        // A fresh blankTool is made each time the view is rebuilt.
        blankTool = new ToolItem();
        sortComparator = new ToolUpdateTimeComparator(this);

        // The page goes back to 1 whenever the view is rebuilt.
        pageNumber = 1;
        // The first page holds 10 items; later pages hold 25.
        pageSize = 10;

        PackageManager pk = this.getActivity().getPackageManager();
        try {
            // Flags 0 ask only for the basic package info, which is enough for versionName.
            PackageInfo pi = pk.getPackageInfo(getActivity().getPackageName(),
              0);
            // Stays null if the package lookup fails.
            appVersion = pi.versionName;
        } catch (NameNotFoundException e) {
            // The failure is only printed; appVersion then stays as it was, and click version
            // checks compare against that value.
            e.printStackTrace();
        }
    }

    /**
     * 刷新信息。
     */
    private void refreshList() {
        // Does nothing before onCreateView has set the list.
        if (expandableToolList != null) {
            expandableToolList.startLoading();
        }
    }

    /** 空白工具对象。 */
    ToolItem blankTool;

    /**
     * 初始化订阅按钮。
     */
    private void initSubscribeButton() {
        // Inflated with a null parent; onCreateOptionsMenu wraps it in a FrameLayout with its own
        // layout params.
        subscribeButton = (TextView) LayoutInflater.from(getActivity())
          .inflate(R.layout.view_subscribe_button, null);
        subscribeButton.setEnabled(false);
        subscribeButton
          .setOnClickListener(new SubscribeButtonListener(this));

        // Enabled only when tools are listed or edit mode is on, so the user can always leave edit
        // mode.
        if (updatedTools.size() == 0 && !editMode) {
            // Example: 0 updated tools while not editing leaves the button disabled; 3 updated
            // tools, or edit mode with none, enables it.
            if (subscribeButton != null) {
                subscribeButton.setEnabled(false);
            }
        } else {
            if (subscribeButton != null) {
                subscribeButton.setEnabled(true);
            }
        }
    }

    /**
     * 处理工具点击事件。
     * 
     * @param tool
     *            工具。
     */
    private void handleToolClick(ToolItem tool) {
        // Null tools are ignored, and toolVO must be set for the type checks.
        if (tool != null) {
            // Type 1 with code 1 needs a login. If ensureLoggedIn returns false, nothing opens.
            if (tool.toolVO.toolType == 1
              && tool.toolVO.toolCode == 1) {
                // Example: toolType 1 with toolCode 1 and a login starts ActivityGuess; toolType 1
                // with any other code reaches neither branch below and does nothing.
                if (XoneApp.getInstance().ensureLoggedIn(
                  getActivity())) {
                    ActivityGuess.start(getActivity());
                }
            } else {
                if (tool.toolVO.toolType == 3) {
                    // Type 3 opens the tool's link in ActivityToolsExplorer with its navigate flag
                    // and slug.
                    ActivityToolsExplorer.start(getActivity(),
                      tool.toolVO.linkUrl, tool.toolVO.hasNavigate,
                      tool.toolVO.slug);
                }

                // Type 2 opens the downloaded file if it exists and falls back to the detail page
                // otherwise. Types other than 1, 2 and 3 do nothing here.
                if (tool.toolVO.toolType == 2) {
                    // A null or empty path goes straight to the detail page, like a path whose
                    // file is gone.
                    if (TextUtils.isEmpty(tool.localPath)) {
                        openTool(tool);
                    } else {
                        File toolFile = new File(tool.localPath);
                        if (!toolFile.exists()) {
                            openTool(tool);
                        } else {
                            ActivityToolsExplorer
                              .startLocal(
                                getActivity(),
                                tool.localPath);
                        }
                    }
                }
            }
        }
    }

    /**
     * 工具项点击。
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        // getToolAt must return a tool with non-null info, since both are dereferenced below.
        ToolItem tool = toolsAdapter.getToolAt(groupPosition, childPosition);
        // needExecute chooses between running the tool and opening its detail page; newToolClick
        // sends an executing click to the detail page instead.
        boolean needExecute = false;
        boolean newToolClick = false;
        // Returning true consumes the click when a login-only tool is tapped without a login.
        if (tool.toolVO.loginType == 1) {
            if (!XoneApp.getInstance().ensureLoggedIn(
              getActivity())) {
                return true;
            }
        }

        // A tool whose lowestVersion is above the app's version name shows a dialog and stops.
        boolean requireUpdate = AppUtils.compareVersions(tool.toolVO.lowestVersion,
          appVersion) > 0;
        if (requireUpdate) {
            // The dialog shows a tip title and a too-low-version message; the click is then
            // consumed and nothing opens.
            AlertHelper.showTextDialogWithButton(
              getActivity(),
              getString(R.string.tip),
              getString(R.string.tool_version_to_low), 0,
              "确定");
            return true;
        }

        // With two groups, only clicks in the first group execute, and a first-group item with
        // hasUpdate opens its detail page. With any other group count, every click executes once a
        // tool is listed.
        if (toolsAdapter.getGroupCount() == 2) {

            // Example with two groups: a group 0 item with hasUpdate opens its detail page, one
            // without hasUpdate runs through handleToolClick, and any group 1 item opens its
            // detail page.
            switch (groupPosition) {
            case 0:
                newToolClick = tool.hasUpdate;
                needExecute = true;
                break;
            default:
                break;
            }
        } else {
            // With another group count and an empty updatedTools, the click falls through to the
            // detail page.
            if (updatedTools.size() > 0) {
                needExecute = true;
            }
        }

        if (needExecute) {
            if (newToolClick) {
                openTool(tool);
            } else {
                handleToolClick(tool);
            }
        } else {
            openTool(tool);
        }

        // Returns false even after opening a tool, so the list does not treat the click as
        // consumed.
        return false;
    }

    /**
     * Created with the fragment, so it exists before onCreate registers it.
     */
    private BroadcastReceiver networkReceiver = new NetworkReceiver(this);
}
