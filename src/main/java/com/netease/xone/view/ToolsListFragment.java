/*
 * Shows the tools tab: an expandable list of tools loaded page by page through NetworkService, a
 * local list swapped in for editing, and a notice naming tools taken off the shelf. Small listener
 * classes in this package hold the fragment and read or write its package-private fields, so
 * updatedTools, outdatedTools, editMode and the paging values are shared state. Responses go to
 * toolDataListener, added to NetworkService in onCreate and removed in onDestroy, alongside a
 * connectivity receiver with the same lifetime. syncTools merges a server list with tasks stored
 * through DownloadTaskDao, saving and deleting tasks as it goes and filling updatedTools,
 * pendingTools and outdatedTools. initTools, run at the end of onCreateView, sets page 1, size 10
 * and the sort comparator used by later loads and syncs.
 */
package com.netease.xone.view;

import com.netease.xone.guess.share.AppUtils;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import com.netease.framework.b.AlertHelper;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.activity.ActivityToolDetail;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.fragment.TabChangeListener;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.data.account.DownloadTaskDao;
import app.data.account.UserAccountManager;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ToolsListFragment extends BaseFragment implements
        ExpandableListView.OnChildClickListener, TabChangeListener {
    LoadingExpandableListView toolsList;
    /**
     * Shown instead of toolsList while editMode is true; it starts INVISIBLE.
     */
    LoadingListView localToolsList;
    LinearLayout notificationLayout;
    private TextView notificationText;
    private ImageView closeButton;

    /**
     * Null until onCreateOptionsMenu builds it, which is why the click listeners check it before
     * enabling or disabling.
     */
    TextView subscribeButton;

    ViewGroup loadCompleteHeader;
    View loadCompleteView;

    ToolExpandableAdapter expandableAdapter;
    ToolListAdapter localAdapter;

    ToolItem placeholderTool;
    int statusCode;

    /**
     * Filled through putToolName, which maps a request id returned by requestToolListByArrays to
     * the tool id that request asked for.
     */
    static HashMap<Integer, String> toolNames = new HashMap<Integer, String>();
    /**
     * Static like toolNames, so its entries are shared by every instance and outlive any single
     * fragment.
     */
    static HashMap<Integer, String> toolTitles = new HashMap<Integer, String>();

    SparseArray<String> sparseNames = new SparseArray<String>();

    /**
     * Tools to list, built by syncTools and sorted newest first; while it is empty and edit mode
     * is off the edit button stays disabled.
     */
    ArrayList<ToolItem> updatedTools = new ArrayList<ToolItem>();
    /**
     * Tools still awaited: those re-requested by id inside syncTools plus the caller's
     * requestedTools.
     */
    ArrayList<ToolItem> pendingTools = new ArrayList<ToolItem>();
    /**
     * Stored tools found off the shelf during syncTools; the notice names the first, and each
     * close tap removes that entry.
     */
    ArrayList<ToolItem> outdatedTools = new ArrayList<ToolItem>();

    ArrayList<ToolVO> remoteTools = new ArrayList<ToolVO>();
    ArrayList<ToolVO> cachedTools = new ArrayList<ToolVO>();

    /**
     * True while localToolsList is shown; SubscribeClickListener flips it on each accepted tap.
     */
    boolean editMode = false;
    /**
     * Time in ms of the last onTabAdded; 0 means the tab has not been shown yet, which skips the
     * stale check.
     */
    private long lastRefreshTime = 0;
    private String appVersionName;

    HashMap<String, DownloadListener2> toolViews = new HashMap<String, DownloadListener2>();

    /**
     * Ids returned by the latest refresh and load-more requests, written by PullRefreshListener.
     */
    int refreshResult;
    int loadMoreResult;
    /**
     * 1-based page for list requests; pageSize is items per page, 10 after initTools and 25 once a
     * load-more goes past page 1.
     */
    int pageIndex;
    int pageSize;

    /**
     * Putting an id again replaces the name stored for it earlier.
     */
    public static void putToolName(int id,String name){
        toolNames.put(id, name);
    }
    
    public static void putToolTitle(int id,String title){
        toolTitles.put(id, title);
    }

    /**
     * Receives NetworkService responses once onCreate adds it; onDestroy removes it again.
     */
    ResponseDispatcher toolDataListener = new ToolsRequestListener(this);

    /**
     * Opens the detail screen; used for tools that are not available, need an upgrade, or have no
     * local copy.
     */
    private void openTool(ToolItem tool) {
        if(tool!=null){
        	ActivityToolDetail.launch(getActivity(), tool.toolId, tool.toolVO.name);
        }
    }

    // Merges the server's tool list with the locally stored tools.
    void syncTools(ArrayList<ToolItem> currentTools,
            ArrayList<ToolItem> requestedTools) {
        // currentTools is the server list and requestedTools the items appended to pendingTools; a
        // null server list counts as empty, but requestedTools must be non-null because addAll is
        // called on it.
        if (currentTools == null) {
            currentTools = new ArrayList<ToolItem>();
        }

        // The notice is cleared before rebuilding; updatedTools and pendingTools are not cleared
        // here, so each call appends to them.
        outdatedTools.clear();
        updateOutdatedNotice();

        // With no stored tasks the else branch below saves every server tool as a new task instead
        // of matching.
        ArrayList<ToolItem> localTools = DownloadTaskDao.getAllTasks();
        if (localTools != null && localTools.size() > 0) {
            // For each server tool the inner loop looks for the stored task with the same id and
            // stops at the first match through one of its breaks.
            for (ToolItem remoteTool : currentTools) {
                for (ToolItem localTool : localTools) {
                    if (remoteTool.toolVO.toolId.equals(localTool.toolId)) {
                        // Off-shelf tools: any type other than 2 is deleted from storage and named
                        // in the notice; a type 2 tool only when its localPath is set but the file
                        // is gone.
                        if (remoteTool.toolVO.offShelf) {

                            if (remoteTool.toolVO.toolType != 2) {
                                outdatedTools.add(localTool);
                                DownloadTaskDao.deleteTask(localTool.toolId);
                                updateOutdatedNotice();
                                // Ends the inner loop, so the version checks below are skipped for
                                // this tool.
                                break;
                            } else {
                                if (localTool.localPath != null && !new File(localTool.localPath).exists()) {
                                    outdatedTools.add(localTool);
                                    DownloadTaskDao.deleteTask(localTool.toolId);
                                    updateOutdatedNotice();
                                }
                            }
                        }
                        // Versions are Strings ordered part by part, numeric parts as numbers. A null
                        // stored version skips both branches, so the tool is neither updated nor shown.
                        if (localTool.version != null
                                && localTool.version.compareTo(remoteTool.version) == 0) {

                            // Equal versions with a newer server updateTime: the stored task takes
                            // that time, gets delOrAdd 0, is saved and listed.
                            if (localTool.toolVO.updateTime < remoteTool.toolVO.updateTime) {
                                localTool.toolVO.updateTime = remoteTool.toolVO.updateTime;
                                localTool.toolVO.delOrAdd = 0;
                                DownloadTaskDao.saveTask(localTool);
                                updatedTools.add(localTool);
                            } else if (localTool.toolVO.updateTime >= remoteTool.toolVO.updateTime) {

                                // Server not newer: delOrAdd 2 is cleared and saved like an
                                // update, delOrAdd 1 triggers a fetch of this single tool by id,
                                // and any other value lists the stored tool unchanged.
                                if (localTool.toolVO.delOrAdd == 2) {

                                    localTool.toolVO.updateTime = remoteTool.toolVO.updateTime;
                                    localTool.toolVO.delOrAdd = 0;
                                    DownloadTaskDao.saveTask(localTool);
                                    updatedTools.add(localTool);
                                } else if (localTool.toolVO.delOrAdd == 1) {
                                    // The request uses the shared pageIndex and pageSize, so it
                                    // also resets paging: the next load-more asks for page 2.
                                    pageIndex = 1;
                                    putToolName(NetworkService.getInstance().requestToolListByArrays(null,
                                            new String[] { localTool.toolId },
                                            true, pageIndex, pageSize),
                                            localTool.toolId);
                                    // putToolName above keeps request id to tool id so the reply
                                    // can be tied back to this pending tool.
                                    pendingTools.add(localTool);
                                } else {
                                    updatedTools.add(localTool);
                                }

                            }
                            break;

                        } else if (localTool.version != null
                                && AppUtils.compareVersions(localTool.version, remoteTool.version) < 0) {
                            // The stored version is older: hasUpdate makes onChildClick open the
                            // detail screen when the tool sits in the first of two groups.
                            localTool.hasUpdate = true;
                            // saveTask is called while the item still holds its old toolVO and
                            // version; the server values are assigned to the in-memory item
                            // afterwards.
                            if (localTool.toolVO.updateTime < remoteTool.toolVO.updateTime) {
                                localTool.toolVO.delOrAdd = 0;
                                DownloadTaskDao.saveTask(localTool);
                                localTool.toolVO = remoteTool.toolVO;
                                localTool.version = remoteTool.version;
                                updatedTools.add(localTool);
                            } else {
                                if (localTool.toolVO.updateTime >= remoteTool.toolVO.updateTime) {
                                    // Same delOrAdd rules as for equal versions, except the
                                    // in-memory item also takes the server toolVO and version.
                                    if (localTool.toolVO.delOrAdd == 2) {
                                        localTool.toolVO.updateTime = remoteTool.toolVO.updateTime;
                                        localTool.toolVO.delOrAdd = 0;
                                        DownloadTaskDao.saveTask(localTool);
                                        localTool.toolVO = remoteTool.toolVO;
                                        localTool.version = remoteTool.version;
                                        updatedTools.add(localTool);
                                    } else if (localTool.toolVO.delOrAdd == 1) {
                                        pageIndex = 1;
                                        putToolName(NetworkService.getInstance().requestToolListByArrays(null,
                                                new String[] { localTool.toolId },
                                                true, pageIndex, pageSize),
                                                localTool.toolId);
                                        pendingTools.add(localTool);
                                    } else {

                                        localTool.toolVO = remoteTool.toolVO;
                                        localTool.version = remoteTool.version;
                                        updatedTools.add(localTool);
                                    }
                                }
                            }
                        }
                        // A stored version that is neither equal by compareTo nor older by
                        // compareVersions takes no branch, so the tool is not listed.
                        break;
                    }
                }
            }

            // Server tools with no stored task are saved as new tasks in state 102; the server
            // item itself, not the new task, goes into updatedTools.
            for (ToolItem remoteTool : currentTools) {
                if (!ToolItem.containsTool(remoteTool, localTools)) {
                    ToolItem newLocalTool = new ToolItem();
                    newLocalTool.userId = UserAccountManager
                            .getInstance().getCurrentUserId();
                    newLocalTool.toolId = remoteTool.toolVO.toolId;
                    newLocalTool.version = (remoteTool.version);
                    newLocalTool.toolVO = (remoteTool.toolVO);
                    newLocalTool.state = 102;
                    DownloadTaskDao.saveTask(newLocalTool);
                    updatedTools.add(remoteTool);
                }
            }

            // Stored tasks that containsTool does not find in the server list are deleted.
            for (ToolItem localTool : localTools) {
                if (!ToolItem.containsTool(localTool, currentTools)) {
                    DownloadTaskDao.deleteTask(localTool.toolId);
                }
            }

            pendingTools.addAll(requestedTools);
        } else {
            // No stored tasks: every server tool becomes a task in state 102, with its version
            // read from toolVO.version rather than the item's version, and the whole server list
            // is listed.
            for (ToolItem remoteTool : currentTools) {
                ToolItem newLocalTool = new ToolItem();
                newLocalTool.userId = UserAccountManager
                        .getInstance().getCurrentUserId();
                newLocalTool.toolId = (remoteTool.toolVO.toolId);
                newLocalTool.version = (remoteTool.toolVO.version);
                newLocalTool.toolVO = (remoteTool.toolVO);
                newLocalTool.state = 102;
                DownloadTaskDao.saveTask(newLocalTool);
            }
            updatedTools.addAll(currentTools);
            pendingTools.addAll(requestedTools);
        }
        // updateComparator is null until initTools runs; then the list keeps server order.
        if (updateComparator != null){
        	Collections.sort(updatedTools, updateComparator);
        }
    }

    /**
     * Edit mode shows R.string.done, otherwise R.string.tool_manager; both states use the same
     * blue selector. subscribeButton must already exist.
     */
    void updateEditButton(boolean isEditMode) {

        if (isEditMode) {
            subscribeButton.setText(R.string.done);
            Drawable positiveBg = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(positiveBg);
        } else {
            subscribeButton.setText(R.string.tool_manager);
            Drawable negativeBg = ResourceManager.getInstance(null).getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(negativeBg);
        }
    }

    /**
     * Dispatches by toolType: 1 with toolCode 1 opens ActivityGuess after a login check, 3 opens
     * linkUrl in ActivityToolsExplorer, 2 opens the local copy if its file exists or else the
     * detail screen; other types do nothing.
     */
    private void handleToolClick(ToolItem item) {
    	if(item!=null){
	        if (item.toolVO.toolType == 1) {
	            if(item.toolVO.toolCode == 1){
	            	if(XoneApp.getInstance().ensureLoggedIn(getActivity()))
	                ActivityGuess.start(getActivity());
	            }
	        }else{
		        if (item.toolVO.toolType == 3) {
		            ActivityToolsExplorer.start(getActivity(), item.toolVO.linkUrl,
		                    item.toolVO.hasNavigate, item.toolVO.slug);
		        }
		        if (item.toolVO.toolType == 2) {
		            if (TextUtils.isEmpty(item.localPath)) {
		                openTool(item);
		            } else {
		                File file = new File(item.localPath);
		                if(file.exists()){
		                    ActivityToolsExplorer.startLocal(getActivity(), item.localPath);
		                } else {
		                    openTool(item);
		                }
		            }
		        }
	        }
    	}
    }

    /**
     * Sets the title, refreshes stale data and records the show time; the first show after
     * creation only records, since lastRefreshTime is still 0.
     */
    @Override
    public void onTabAdded(int position){
        getSherlockActivity().getSupportActionBar().setDisplayShowTitleEnabled(true);
        getActivity().setTitle(R.string.main_tab_tools);
        long curr_time = System.currentTimeMillis();
        // refresh when the tab is shown again after more than five minutes
        if(lastRefreshTime != 0){
            // For example, a show at time t and the next at t plus 6 minutes gives 360000 ms,
            // above 300000 ms, so onRefresh2 runs.
            if(curr_time - lastRefreshTime > 5 * 60 * 1000){
                onRefresh2();
            }
        }
        // Updated on every show, so the five minutes count from the last show rather than the last
        // refresh.
        lastRefreshTime = curr_time;

        if (toolsList != null) {
            toolsList.onShown();
        }
    }

    @Override
    public void onTabRemoved(int position) {
        
    }
    
    @Override
    public void onRefresh2(){
        // Restarts paging at page 1 before asking the list to load; pageSize is left as it is.
        pageIndex = 1;
        refreshList();
    }

    /**
     * Runs the login and minimum-version checks, then picks between the tool itself and its detail
     * screen; returning true consumes a click that a check stopped.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
    	ToolItem item = expandableAdapter.getChildItem(groupPosition, childPosition);
        if (item.toolVO.loginType == 1) {
            if (!XoneApp.getInstance().ensureLoggedIn(getActivity())) {
                return true;
            }
        }
        // lowestVersion and appVersionName are compared part by part, numeric parts as numbers.
        if(AppUtils.compareVersions(item.toolVO.lowestVersion, appVersionName)>0){
            // Shown when the tool's lowestVersion is above the installed version, for example 2.1
            // against 2.0; the tool does not open.
            AlertHelper.showTextDialogWithButton(getActivity(), getString(R.string.tip), getString(R.string.tool_version_to_low), 0, "确定");
            return true;
        }

        boolean isUpgrade = false;
        boolean isAvaliable = false;

        // With two groups only group 0 counts as available and honours hasUpdate; with any other
        // count availability just needs a non-empty updatedTools, and isUpgrade stays false.
        if (expandableAdapter.getGroupCount() == 2) {
            switch (groupPosition) {
            case 0:
                isAvaliable = true;
                isUpgrade = item.hasUpdate;
                break;

            default:
                break;
            }
        } else {
            if (updatedTools.size() > 0) {
                isAvaliable = true;
            }
        }

        // Unavailable tools and tools flagged for upgrade go to the detail screen; the rest open
        // directly through handleToolClick.
        if (isAvaliable) {

            if (isUpgrade) {
                openTool(item);
            } else {
                handleToolClick(item);
            }
        } else {

            openTool(item);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        
        // The receiver and response listener registered here are both undone in onDestroy, so the
        // two methods must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, filter);
        NetworkService.getInstance().addListener(toolDataListener);
    }

    /**
     * Builds a fresh subscribeButton each time the menu is created and hosts it as the action view
     * of menu item 27, 45dp wide and common_btn_height tall.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        
        // Must come first, because the FrameLayout below adds the button this creates.
        createSubscribeButton();
        MenuItem editItem = menu.add(0, 27, 0,
                R.string.tool_manager);
        
        FrameLayout frameLayout = new FrameLayout(getActivity());
        int width = SizeFormatUtil.dpToPx(getActivity(), 45.0F);
        int height = getResources().getDimensionPixelSize(R.dimen.common_btn_height);
        int padding = getResources().getDimensionPixelSize(R.dimen.actionbar_button_padding);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        frameLayout.setPadding(padding, 0, padding, 0);
        frameLayout.addView(subscribeButton, layoutParams);
        
        
        editItem.setActionView(frameLayout);
        // Labels the new button for the current editMode, since a menu rebuild replaces the
        // previous button.
        updateEditButton(editMode);
        editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Wires both lists, their adapters and the click, loading and close listeners, hides the
        // notice, then runs initTools.
        RelativeLayout view = (RelativeLayout) inflater.inflate(
                R.layout.fragment_tools_list, null);
        toolsList = (LoadingExpandableListView) view
                .findViewById(R.id.toolslist);
        toolsList.initLoadingView();
        ExpandableListView loadingListView = (ExpandableListView) toolsList.getRefreshableView();
        loadingListView.setOnChildClickListener(this);
        toolsList.setOnLoadingListener(new PullRefreshListener(this));
        ((ExpandableListView) toolsList.getRefreshableView()).setOnGroupClickListener(new GroupClickListener(this));

        localToolsList = (LoadingListView) view
                .findViewById(R.id.localtoolslist);
        localToolsList.initLoadingView();
        // Stays hidden until SubscribeClickListener enters edit mode.
        localToolsList.setVisibility(View.INVISIBLE);

        expandableAdapter = new ToolExpandableAdapter(this);
        ((ExpandableListView) toolsList.getRefreshableView())
                .setAdapter(expandableAdapter);
        ((ExpandableListView) toolsList.getRefreshableView())
                .setGroupIndicator(null);
        localAdapter = new ToolListAdapter(this);
        localToolsList.setAdapter(localAdapter);
        
        notificationLayout = (LinearLayout) view.findViewById(R.id.notification);
        // Hidden until updateOutdatedNotice finds outdated tools.
        notificationLayout.setVisibility(View.GONE);
        notificationText = (TextView) view.findViewById(R.id.content);
        closeButton = (ImageView) view.findViewById(R.id.close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        
        loadCompleteView = view.findViewById(R.id.view_load_complete);
        loadCompleteHeader = (ViewGroup) view
                .findViewById(R.id.view_load_complete_header);
        initTools();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(connectivityReceiver);
        NetworkService.getInstance().removeListener(toolDataListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void createSubscribeButton() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        subscribeButton = (TextView) inflater.inflate(
                R.layout.view_subscribe_button, null);
        subscribeButton.setEnabled(false);
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        // Same rule as SubscribeClickListener: disabled when nothing is listed and edit mode is
        // off, enabled otherwise.
        if (updatedTools.size() == 0 && !editMode) {
            if (subscribeButton != null) {
                subscribeButton.setEnabled(false);
            }
        } else {
            if (subscribeButton != null) {
                subscribeButton.setEnabled(true);
            }
        }
    }

    private void initTools() {

        placeholderTool = new ToolItem();
        
        updateComparator = new UpdateTimeComparator(this);

        pageIndex = 1;
        pageSize = 10;
        
        PackageManager pm = getActivity().getPackageManager();
        // If the lookup throws, appVersionName stays null and onChildClick compares lowestVersion
        // against null.
        try {
            appVersionName = pm.getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by initTools to an UpdateTimeComparator, which sorts newest first.
     */
    private Comparator<ToolItem> updateComparator;
    

    private void refreshList() {
        // Does nothing before onCreateView has set toolsList.
        if(toolsList!=null){
            toolsList.startLoading();
        }
    }

    /**
     * Called after each change to outdatedTools; it needs the views from onCreateView, since it
     * touches notificationLayout and notificationText.
     */
    final void updateOutdatedNotice() {
        if (outdatedTools.size() > 0) {
            notificationLayout.setVisibility(View.VISIBLE);
            notificationLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
            // With several outdated tools only the first is named; a close tap removes it and
            // calls this again to show the next one.
            notificationText.setText(getResources().getString(R.string.tool_list_outdate, outdatedTools.get(0).toolVO.name));
        } else {
            // Runs even when the notice is already hidden, as with the clear at the start of
            // syncTools; NoticeFadeOutListener handles the animation's end.
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            anim.setAnimationListener(new NoticeFadeOutListener(this));
            notificationLayout.startAnimation(anim);
            
        }
    }

    /**
     * Created with the fragment, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityChangeReceiver(this);
}
