/*
 * Shows one info item with a header view and three cursor-backed lists of its comments, forwards
 * and praises, under a menu bar for reply, forward, praise and more. onCreateView builds the views
 * and adapters, registers infoDataListener and sends the first request. Package-private methods
 * such as showDetail, onPageLoaded, onPraiseResult and the cache methods take results, write rows
 * to InfoTable, adjust the counts in detail and restart loaders. Tab numbers 1 to 3 double as
 * loader ids and sorttype values, while adapter and tab-view indexes are one lower. Until
 * showDetail stores a detail, onTabClick does nothing.
 */
package com.netease.x3.gametutorials.appdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.analytics.TrackEvents;
import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.DialogCallback;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityDetailMenuContainer;
import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.adapter.CommentCursorAdapter;
import com.netease.xone.adapter.ForwardCursorAdapter;
import com.netease.xone.adapter.PraiseCursorAdapter;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.itemview.InfoItemView;
import com.netease.xone.view.TextMenuPopup;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.listview.AdapterSwitcher;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.widget.tabview.TabInfoDetail;
import com.netease.xone.widget.tabview.TabInfoDetailMenu;
import com.netease.xone.widget.tabview.TabListener;
import com.netease.xone.xym.R;

import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.InfoComment;
import protocol.meta.InfoForward;
import protocol.meta.InfoPraise;
import protocol.meta.PageParam;

public class InfoDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener{

    static final String TAG = InfoDetailFragment.class.getSimpleName();

    /**
     * Set in onCreate; onPause reports the time since then as the viewing duration, so it counts
     * from creation, not from the last resume.
     */
    private long openedTime;
    /**
     * The loaded item, null until showDetail gets one that is not deleted; onTabClick returns
     * early while it is null. Its comment, forward and praise counts are edited locally as items
     * are added or found missing.
     */
    AppInfoDetail detail;

    String infoId;

    TabInfoDetailMenu menuBar;

    TabInfoDetail headerTabs;
    TabInfoDetail floatTabs;

    LoadingListView listView;

    InfoItemView headerItemView;
    private View headerView;

    String source;

    String summary;

    /**
     * The 1-based tab in use: 1 comments, 2 forwards, 3 praises. Its adapter index is currentTab -
     * 1, and it is saved and restored under "index".
     */
    int currentTab;

    /**
     * The header's own top padding, read before onCreateView overwrites it with -1000, so
     * showDetail can put it back.
     */
    private int headerPaddingTop;

    private AlertDialog dialog;

    private TabListener tabClickListener = new TabSwitchListener(this);

    private View.OnClickListener commentItemListener = new CommentClickListener(this);

    private View.OnClickListener forwardItemListener = new ForwardClickListener(this);

	private CancelListener praiseCallback = new CancelRequestListener(this);

    private ShareType shareType;

    AdapterSwitcher tabAdapter;

	boolean resumed = false;

    AppInfo info;

    /**
     * Holds -1 while no praise request is in flight; case 2 of onTabClick sends a new one only in
     * that state.
     */
    int praiseRequestId = -1;
    /**
     * Whether the current user has praised the item; it picks the praise icon and the direction of
     * the next praise request.
     */
    private boolean praised = false;
    /**
     * Item type: 10 picks the discussion menus and menu container mode 0, while any other value
     * picks the office menu and mode 1. Starts at 10 until showDetail copies the real type.
     */
    private int infoType = 10;

    int pageIndex = 0;

    /**
     * Ids of the network requests this fragment sent; onDestroy clears it.
     */
    LinkedList<Integer> requestIds = new LinkedList<Integer>();
    SparseArray<String> tabTitles = new SparseArray<String>();

    SparseArray<String> tabSubtitles = new SparseArray<String>();

    /**
     * Paging state keyed by tab 1 to 3, filled in onCreateView with 25 per page and -1 times;
     * onPageLoaded moves maxTime to the time of the last item received.
     */
    SparseArray<PageParam> pageParams = new SparseArray<PageParam>();

    boolean destroyed = false;

    /**
     * Puts infoId under "info_id", the key onCreate reads. onCreate calls getArguments() with no
     * null check, so the fragment needs these arguments.
     */
    public static InfoDetailFragment newInstance(String infoId){
        InfoDetailFragment fragment = new InfoDetailFragment();
        Bundle args = new Bundle();
        args.putString("info_id", infoId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serialises the item with a default Gson into the title of the ParcelableArgument handed to
     * ActivityDiscuss; a null item gives null.
     */
    private String infoToJson(AppInfo info){
        if(info == null){
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(info);

        return json;
    }

    /**
     * Fetches one page of tab reqType. A maxTime of zero or less means the first page, so loader
     * reqType is restarted and force-loaded and the rows already cached in InfoTable show at once.
     * The network request is sent in every case and its id kept. For example, requestPage(2, s,
     * -1, -1) reloads the forward cursor and asks for the first forward page, while a later call
     * passes the maxTime that onPageLoaded stored.
     */
    void requestPage(int reqType, int sortType, long maxTime, long sinceTime){
        NTLog.d(TAG, LogUtil.getMethodName() + " index=" + reqType
                + " maxTime=" + maxTime);

        if(maxTime <= 0){
            getActivity().getSupportLoaderManager().restartLoader(reqType, null, this).forceLoad();
        }

        int id = NetworkService.getInstance().requestTypedList(infoId, reqType, sortType, maxTime, sinceTime);
        requestIds.add(id);
    }

    /**
     * Handles the 0-based menu bar buttons: 0 reply, 1 forward, 2 praise toggle, 3 more menu.
     * Without a logged-in user or a loaded detail it returns and does nothing.
     */
    void onTabClick(View view, int tabIndex){
        NTLog.d(TAG, LogUtil.getMethodName() + " index=" + tabIndex);
        if(!XoneApp.getInstance().ensureLoggedIn(getActivity())){
           return;
        }
        if(detail == null){
            return;
        }
        switch(tabIndex){
            case 0:
                // Type 111 is the same one replyToComment passes; here the text is left empty.
                ParcelableArgument arg = new ParcelableArgument(111);
                arg.title = infoToJson(info);
                ActivityDiscuss.start(getActivity(), arg);

                trackReplyEvent();
                break;
            case 1:
                String refer = null;
                // For a type-10 item that wraps another info, the forward text quotes this item as
                // " //@nickname : discussion", with "(null)" in place of the name when the author
                // is missing. Other items are forwarded with no text.
                if(detail.getInfoType() == 10 && detail.getInfo() != null){
                    if(detail.getUser() != null){
                        refer = " //@" + detail.getUser().getNickname() + " : " + detail.getDiscuss();
                    }else{
                        refer = " //@(null) : "+ detail.getDiscuss();

                    }

                    ParcelableArgument arg2 = new ParcelableArgument(112);
                    arg2.title = infoToJson(info);
                    arg2.content = refer;
                    ActivityDiscuss.start(getActivity(), arg2);
                }else{
                    ParcelableArgument arg3 = new ParcelableArgument(112);
                    arg3.title = infoToJson(info);
                    ActivityDiscuss.start(getActivity(), arg3);
                }
                trackForwardEvent();
                break;
            case 2:
                // Sends the opposite of the current flag, records the id and shows a dialog whose
                // cancel goes to praiseCallback. A second tap before the result is ignored because
                // praiseRequestId is no longer -1.
                if(-1 == praiseRequestId){
                    praiseRequestId = NetworkService.getInstance().requestPraise(infoId, !praised);
                    String hint = "";
                    if(praised){
                        hint = getString(R.string.infodetail_praise_cancel);
                    }else{
                        hint = getString(R.string.infodetail_praise_tip);
                    }
                    requestIds.add(praiseRequestId);
                    showDialog(getActivity(), hint, praiseCallback);

                    // Both the hint and the tracked event use the flag from before the request, so
                    // a praised item records an unlike.
                    if(praised){
                        DATracker.getInstance().trackEvent(TrackEvents.unlikeNewsEvent, 0,
                                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), 
                            AppEnvironment.toTrackValue(detail.getUser()==null?null:detail.getUser().getUserId()),
                            AppEnvironment.toTrackValue(detail.getUser() == null?null:detail.getUser().getNickname()),
                            AppEnvironment.toTrackValue(detail.getInfoId()), AppEnvironment.toTrackValue(detail.getTitle()));
                    }else{
                        DATracker.getInstance().trackEvent(TrackEvents.likeNewsEvent, 0,
                                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                                AppEnvironment.toTrackValue(detail.getUser()==null?null:detail.getUser().getUserId()),
                                AppEnvironment.toTrackValue(detail.getUser() == null?null:detail.getUser().getNickname()),
                                AppEnvironment.toTrackValue(detail.getInfoId()), AppEnvironment.toTrackValue(detail.getTitle()));
                    }
                }
                break;
            case 3:
                List<String> items;
                // The author's own type-10 item gets menu_discuss_my, other type-10 items get
                // menu_discuss, and all other types get menu_office.
                if(10 == infoType){
                    if(detail.getUser() != null && detail.getUser().getUserId().equals(UserAccountManager.getInstance().getCurrentUserId())){
                        items = Arrays.asList(getResources().getStringArray(R.array.menu_discuss_my));
                    }else{
                        items = Arrays.asList(getResources().getStringArray(R.array.menu_discuss));
                    }
                }else{
                    items = Arrays.asList(getResources().getStringArray(R.array.menu_office));
                }
                // Arrays.asList returns a fixed-size list whose remove throws
                // UnsupportedOperationException, so the items are copied into an ArrayList before
                // the share entry is taken out.
                ArrayList<String> menuItems = new ArrayList<String>();
                for(int i=0;i<items.size();++i){
                    menuItems.add(items.get(i));
                }
                menuItems.remove(getString(R.string.infodetail_menu_share));

                // The popup gets this fragment as its listener, so a chosen row reaches onClick.
                new TextMenuPopup(getActivity(), this,menuItems,0);
                break;
            default:
                break;
        }
    }

    /**
     * Takes a page of comments, forwards or praises, told apart by the class of the first element.
     * Anything that is not a List is ignored, and an empty list leaves hasMore as it was. For a
     * non-empty page it stores the last item's time as that tab's next maxTime, ends the loading
     * state and decides hasMore by comparing the rows the tab's adapter holds with the count in
     * detail. hasMore changes only when the page belongs to currentTab, since the one list view
     * shows that tab.
     */
    void onPageLoaded(Object items){
        NTLog.d(TAG, LogUtil.getMethodName());
        if(items instanceof List){
            List list = (List)items;
            if(list.size() > 0){
                Object obj = list.get(0);
                if(obj instanceof InfoComment){
                    List<InfoComment> comment = (List)items;
                    pageParams.get(1).maxTime = comment.get(comment.size()-1).time;

                    CursorAdapter adapter = (CursorAdapter)tabAdapter.getAdapter(0);

                    listView.onLoadingComplete(listView.hasMore());
                    // With 25 per page: a count of 10 with 10 rows means no more pages. A count of
                    // 10 with 7 rows means the count was too high, so it is lowered to 7 and the
                    // tab labels redrawn. A count of 40 with 25 rows means more pages. An adapter
                    // with 0 rows under a small count keeps hasMore true.
                    if(adapter.getCount() >= detail.getCommentCount()){
                        if(currentTab == 1){
                            listView.setHasMore(false);
                        }
                    }else if(adapter.getCount() < detail.getCommentCount()){
                        if(detail.getCommentCount() < 25 && adapter.getCount() > 0){
                            if(currentTab == 1){
                                listView.setHasMore(false);
                            }
                            detail.setCommentCount(adapter.getCount());
                            refreshTabCounts();
                        }else{
                            if(currentTab == 1){
                                listView.setHasMore(true);
                            }
                        }
                    }
                }else if(obj instanceof InfoForward){
                    List<InfoForward> forwards = (List)items;
                    // Same rules as for comments, with pageParams 2, adapter 1, the forward count
                    // and tab 2.
                    pageParams.get(2).maxTime = forwards.get(forwards.size() - 1).time;

                    CursorAdapter adapter = (CursorAdapter)tabAdapter.getAdapter(1);

                    listView.onLoadingComplete(listView.hasMore());
                    if(adapter.getCount() >= detail.getForwardCount()){
                        if(currentTab == 2){
                            listView.setHasMore(false);
                        }
                    }else if(adapter.getCount() < detail.getForwardCount()){
                        if(detail.getForwardCount() < 25 && adapter.getCount() > 0){
                            if(currentTab == 2){
                                listView.setHasMore(false);
                            }
                            detail.setForwardCount(adapter.getCount());
                            refreshTabCounts();
                        }else{
                            if(currentTab == 2){
                                listView.setHasMore(true);
                            }
                        }
                    }
                }else if(obj instanceof InfoPraise){
                    List<InfoPraise> praises = (List)items;
                    // Same rules again, with pageParams 3, adapter 2, the praise count and tab 3.
                    pageParams.get(3).maxTime = praises.get(praises.size()-1).time;

                    CursorAdapter adapter = (CursorAdapter)tabAdapter.getAdapter(2);

                    listView.onLoadingComplete(listView.hasMore());
                    if(adapter.getCount() >= detail.getPraiseCount()){
                        if(currentTab == 3){
                            listView.setHasMore(false);
                        }

                    }else if(adapter.getCount() < detail.getPraiseCount()){
                        if(detail.getPraiseCount() < 25 && adapter.getCount() > 0){
                            if(currentTab == 3){
                                listView.setHasMore(false);
                            }
                            detail.setPraiseCount(adapter.getCount());
                            refreshTabCounts();
                        }else{
                            if(currentTab == 3){
                                listView.setHasMore(true);
                            }
                        }
                    }
                }
            }else{
                listView.setHasMore(listView.hasMore());
            }
        }
    }

    /**
     * Renders a detail response. A deleted item removes both header views, shows the deleted text
     * in the list and hides the menu bar, and detail is not assigned. Otherwise the headers
     * collapsed in onCreateView get their padding back and are shown. The praise flag and type are
     * copied, the menu bar buttons become clickable, and the counts and praise icon are refreshed.
     * Then the header is drawn and the current tab's adapter selected.
     */
    void showDetail(AppInfoDetail info){
        NTLog.d(TAG, LogUtil.getMethodName());
        if(info.isDeleted){
            ((ListView)listView.getRefreshableView()).removeHeaderView(headerTabs);
            ((ListView)listView.getRefreshableView()).removeHeaderView(headerView);

            listView.setNoContentText(getString(R.string.detail_info_delete));
            listView.showNoContent();

            menuBar.setVisibility(View.GONE);
        }else{
            headerTabs.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);

            headerTabs.setPadding(0, 0, 0, 0);
            headerView.setPadding(0, headerPaddingTop, 0, headerPaddingTop);

            praised = info.getPraiseFlag();
            infoType = info.getInfoType();
            detail = info;
            detail.hideHeader = true;

            menuBar.setTabsClickable(true);

            refreshTabCounts();

            int iconId = R.drawable.icon_toolbar_like_selector;
            if(praised){
                iconId = R.drawable.icon_toolbar_liked_selector;
            }
            menuBar.setIcon(2, iconId);

            headerItemView.renderDetail(getActivity(), detail);
            tabAdapter.selectAdapter(currentTab - 1);

            // Only type 27 records a view event.
            if(detail.getInfoType() == 27){
                DATracker.getInstance().trackEvent(TrackEvents.viewNewsEvent, 0,
                        AppEnvironment
                                .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                        AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
                                .getUser().getUserId()), AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser().getNickname()), AppEnvironment.toTrackValue(detail.getInfoId()), AppEnvironment.toTrackValue(detail.getTitle()));
            }
        }
    }

    void replyToComment(InfoComment comment){
        // The reply is prefilled with the comment author's nickname, like case 0 of onTabClick but
        // with text.
        String text = "回复@" + comment.getUser().getNickname() + ": ";
        ParcelableArgument arg = new ParcelableArgument(111);
        arg.title = infoToJson(info);
        arg.content = text;
        ActivityDiscuss.start(getActivity(), arg);

        trackReplyEvent();
    }

    void replyToForward(InfoForward forward){
        // Quotes the forward's author and digest in the same " //@nickname : text" form that the
        // forward button uses.
        String refer = " //@" + forward.getUser().getNickname() + " : " + forward.getDigest();
        ParcelableArgument arg = new ParcelableArgument(112);
        arg.title = infoToJson(info);
        arg.content = refer;
        ActivityDiscuss.start(getActivity(), arg);
        trackForwardEvent();
    }

    /**
     * Re-reads the load state of tab 1..3 after an item left its list, as selecting the tab does.
     */
    void refreshTab(int tab){
        // For example, refreshTab(2) selects index 1, the forward list.
        tabClickListener.onTabSelected(null, tab - 1);
    }

    /**
     * A praise request has ended: its progress dialog closes and the praise icon shows the flag.
     */
    void refreshPraiseState(){
        dismissDialog();
        menuBar.setIcon(2, praised ? R.drawable.icon_toolbar_liked_selector : R.drawable.icon_toolbar_like_selector);
    }

    /**
     * Returns the count for tab 1 to 3 from detail, or 0 for another index or when detail is null.
     * As a side step it re-applies the list view's current hasMore when the count is not zero; the
     * cache methods call it for that after changing a count.
     */
    int getCountForTab(int index){
        int count = 0;

        if(detail != null){
            switch(index){
                case 1:
                    count = detail.getCommentCount();
                    break;
                case 2:
                    count = detail.getForwardCount();
                    break;
                case 3:
                    count = detail.getPraiseCount();
                    break;
            }

            if(listView != null && count != 0){
                listView.setHasMore(listView.hasMore());
            }
        }

        return count;
    }

	/**
	 * A non-null item means the item is now praised; null means the praise was removed. On praise,
	 * counts sent back in item.info replace the local ones, the praise count rises by one when
	 * none is given, and the praise is cached in InfoTable. On removal the count drops by one and
	 * the current user's cached praise is deleted.
	 */
	void onPraiseResult(Object item){
        InfoPraise infoPraise = null;
        boolean enablePraise = false;
		if(null != item){
            infoPraise = (InfoPraise)item;
            enablePraise = true;
        }

		int iconId = R.drawable.icon_toolbar_like_selector;
		if(enablePraise){
			iconId = R.drawable.icon_toolbar_liked_selector;
		}
        praised = enablePraise;
        menuBar.setIcon(2, iconId);
        if(enablePraise){
            if (infoPraise.info != null){
                if(infoPraise.info.getCommentCount() != null){
                    detail.setCommentCount(infoPraise.info.getCommentCount());
                }
                if(infoPraise.info.getForwardCount() != null){
                    detail.setForwardCount(infoPraise.info.getForwardCount());
                }
                if(infoPraise.info.getPraiseCount() != null){
                    detail.setPraiseCount(infoPraise.info.getPraiseCount());
                }else{
                    detail.setPraiseCount(detail.getPraiseCount() + 1);
                }
            }else{
                detail.setPraiseCount(detail.getPraiseCount() + 1);
            }
            List<InfoPraise> cache = new ArrayList<InfoPraise>();
            cache.add(infoPraise);
            // Group 14 and sorttype 3 are what onCreateLoader selects for loader 3, so the praise
            // tab's cursor can read this row.
            InfoTable.insertPraises(14L, 3L,
                    infoId, cache);
        }else {
            detail.setPraiseCount(detail.getPraiseCount() - 1);
            InfoTable.deleteItems(14L, 3L,
                    UserAccountManager.getInstance().getCurrentUserId(), infoId);
        }

        // If the praise adapter has no cursor yet, loader 3 is started to read the cache;
        // otherwise only the tab counts and the list's hasMore are refreshed.
        if(tabAdapter != null && ((CursorAdapter)tabAdapter.getAdapter(2)).getCursor() == null){
            getActivity().getSupportLoaderManager().restartLoader(3, null, this).forceLoad();
        }else{
            refreshTabCounts();

            getCountForTab(currentTab);
        }
    }

    /**
     * Adds a just-made forward to the forward tab. The new info's id, digest, user and time are
     * saved as an InfoForward under sorttype 2, and the forward count rises by one. Loader 2 is
     * started if the forward adapter has no cursor yet.
     */
    void cacheForward(AppInfo newInfo){
        NTLog.d(TAG, LogUtil.getMethodName());
        InfoForward cache = new InfoForward();
        cache.infoId = newInfo.getInfoId();
        cache.digest = newInfo.getDigest();
        cache.user = newInfo.getUser();
        cache.time = newInfo.getTime();

        List<InfoForward> fs = new ArrayList<InfoForward>();
        fs.add(cache);
        InfoTable.insertForwards(14L, 2L, infoId, fs);

        detail.setForwardCount(detail.getForwardCount() + 1);

        if(tabAdapter != null && ((CursorAdapter)tabAdapter.getAdapter(1)).getCursor() == null){
            getActivity().getSupportLoaderManager().restartLoader(2, null, this).forceLoad();
        }else{
            refreshTabCounts();

            getCountForTab(currentTab);

        }
    }

    /**
     * Works like cacheForward for a new comment: the comment is stored under sorttype 1, the
     * comment count rises by one, and loader 1 is started when the comment adapter has no cursor.
     */
    void cacheComment(InfoComment newComment){
        NTLog.d(TAG, LogUtil.getMethodName());
        List<InfoComment> cs = new ArrayList<InfoComment>();
        cs.add(newComment);
        InfoTable.insertComments(14L, 1L, infoId, cs);

        detail.setCommentCount(detail.getCommentCount() + 1);

        if(tabAdapter != null && ((CursorAdapter)tabAdapter.getAdapter(0)).getCursor() == null){
            getActivity().getSupportLoaderManager().restartLoader(1, null, this).forceLoad();
        }else{
            refreshTabCounts();

            getCountForTab(currentTab);

        }
    }

    /**
     * Records a comment event with the viewer, and with the item's author, id and title taken from
     * detail.
     */
    private void trackReplyEvent() {
        DATracker.getInstance().trackEvent(TrackEvents.commentNewsEvent, 0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
                        .getUser().getUserId()), AppEnvironment.toTrackValue(detail.getUser()==null?null:detail.getUser().getNickname()), AppEnvironment.toTrackValue(detail.getInfoId()), AppEnvironment.toTrackValue(detail.getTitle()));
    }

    /**
     * Same fields as trackReplyEvent, for the forward event.
     */
    private void trackForwardEvent() {
        DATracker.getInstance().trackEvent(TrackEvents.forwardNewsEvent, 0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail
                        .getUser().getUserId()), AppEnvironment.toTrackValue(detail.getUser()==null?null:detail.getUser().getNickname()), AppEnvironment.toTrackValue(detail.getInfoId()), AppEnvironment.toTrackValue(detail.getTitle()));
    }

    /**
     * Sent from onCreateView with infoId as the last argument; its id goes into requestIds like
     * the other requests here.
     */
    private void requestInfoList(){
        NTLog.d(TAG, LogUtil.getMethodName() + " mInfoId=" + infoId);

        int id = NetworkService.getInstance().requestCategoryApps(false, -1,
                -1, infoId);
        requestIds.add(id);
    }

    /**
     * Asks NetworkService for this item's detail and keeps the request id.
     */
    final void requestInfoDetail(){
        NTLog.d(TAG, LogUtil.getMethodName() + " mInfoId=" + infoId);

        int id = NetworkService.getInstance().requestAppInfoDetail(infoId);
        requestIds.add(id);
    }

    /**
     * Writes the three counts from detail to both tab views, with index 0 for comments, 1 for
     * forwards and 2 for praises. It returns quietly before onCreateView, after onDestroy has
     * cleared the views, or while detail is null.
     */
    final void refreshTabCounts(){
        if (headerTabs == null || floatTabs == null
				|| detail == null) {
			return;
		}

        headerTabs.updateTabCount(0, detail.getCommentCount());
        headerTabs.updateTabCount(1, detail.getForwardCount());
        headerTabs.updateTabCount(2, detail.getPraiseCount());

        floatTabs.updateTabCount(0, detail.getCommentCount());
        floatTabs.updateTabCount(1, detail.getForwardCount());
        floatTabs.updateTabCount(2, detail.getPraiseCount());
    }


    /**
     * Loader id n feeds adapter n - 1, so loader 1 fills the comments. swapCursor leaves the old
     * cursor open, which suits a LoaderManager that closes the cursors it delivered. After
     * onDestroy has cleared tabAdapter it does nothing.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor){
        NTLog.d(TAG, LogUtil.getMethodName());
        if(tabAdapter == null){
            return;
        }
        int index = loader.getId();

        CursorAdapter adapter = (CursorAdapter)tabAdapter.getAdapter(index - 1);

        if(adapter != null){
            NTLog.d(TAG, LogUtil.getMethodName() + " index=" + index);
            adapter.swapCursor(cursor);
		}
    }

    protected void onNavigateBack(){
        NTLog.d(TAG, LogUtil.getMethodName());

        getActivity().finish();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request code 4101 closes the held dialog and drops the
		// reference.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 4101) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}
	}

    @Override
    public void onClick(View v){
        NTLog.d(TAG, LogUtil.getMethodName());
        // The menu rows have their index as id (the share row is dropped): case 1 (id 0) opens the
        // menu container in mode 0 for type 10 and mode 1 otherwise; case 2 (id 1) asks to confirm
        // deletion.
        switch(v.getId() + 1){
            case 1:{
                String nickname = null;
                if(detail.getUser() != null){
                    nickname = detail.getUser().getNickname();
                }
                if(10 == infoType){

                    ActivityDetailMenuContainer.start(getActivity(), 0 , infoId, nickname);
                }else{
                    ActivityDetailMenuContainer.start(getActivity(), 1 , infoId, nickname);
                }
                break;
            }
            // The confirm and cancel choices go to deleteDialogListener.
            case 2:{
                AlertHelper.showDialog(getActivity(), 2, -1, R.string.detail_delete_title
                        , -1, R.string.detail_delete_confrim, R.string.detail_delete_cancel, deleteDialogListener);
                break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        openedTime = System.currentTimeMillis();
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState="
                + (savedInstanceState==null?"null":savedInstanceState.toString()));

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        Bundle bundle = getArguments();

        infoId = bundle.getString("info_id");
        detail = null;

        currentTab = 1;
        if(savedInstanceState != null){
            currentTab = savedInstanceState.getInt("index", 1);
        }

        InfoTable.deleteItems(14L, 1L, null, infoId);
        InfoTable.deleteItems(14L, 2L, null, infoId);
        InfoTable.deleteItems(14L, 3L, null, infoId);
    }

	@Override
    public Loader<Cursor> onCreateLoader(int type, Bundle arg){
        NTLog.d(TAG, LogUtil.getMethodName());
        StringBuilder selection = new StringBuilder();
        selection.append("infogroup").append("=").append(14);
        selection.append(" AND ").append("sorttype").append("=").append(type);
        selection.append(" AND ").append("account").append("=?");

        selection.append(" AND ").append("reserved1").append("=?");

        // bound as text so that a missing value matches the same rows as before
        String[] selectionArgs = new String[]{
                String.valueOf(UserAccountManager.getInstance().getCurrentUserId()),
                String.valueOf(infoId)};

        StringBuilder sortOrder = new StringBuilder();
        sortOrder.append("time").append(" DESC");
        String order = sortOrder.toString();

        CursorLoader cursorLoader = new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION, selection.toString(), selectionArgs, order);

        return cursorLoader;

    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        NTLog.d(TAG, LogUtil.getMethodName() + " savedInstanceState="
                + (savedInstanceState==null?"null":savedInstanceState.toString()));

        View view = View.inflate(getActivity(), R.layout.fragment_s_infodetail, null);

        menuBar = (TabInfoDetailMenu)view.findViewById(R.id.infodetail_menu);
        menuBar.setOnTabSelectListener(new InfoDetailTabListener(this));

        menuBar.setTabsClickable(false);
        menuBar.setSelected(false);
        menuBar.setVisibility(View.GONE);

        // floatTabs comes from the layout and headerTabs is built in code; both get
        // tabClickListener, so either strip switches tabs.
        floatTabs = (TabInfoDetail)view.findViewById(R.id.float_comment_tab);

        headerTabs = new TabInfoDetail(getActivity().getApplicationContext());

        floatTabs.setOnTabSelectListener(tabClickListener);
        headerTabs.setOnTabSelectListener(tabClickListener);

        listView = (LoadingListView)view.findViewById(R.id.loading_list);

        headerView = View.inflate(getActivity(), R.layout.item_view_info_base, null);
        headerItemView = new InfoItemView(headerView);

        ((ListView)listView.getRefreshableView()).addHeaderView(headerView);


		floatTabs.setVisibility(View.GONE);

		headerTabs.setVisibility(View.GONE);
		headerView.setVisibility(View.GONE);

		// Read before the padding below overwrites it.
		headerPaddingTop = headerView.getPaddingTop();

		// A -1000 top padding keeps both headers collapsed until showDetail resets it.
		headerTabs.setPadding(0, -1000, 0, 0);
        headerView.setPadding(0, -1000, 0, 0);

        listView.setLoadMode(1);
        listView.setHeaderListener(new PullHeaderListener(this));

        listView.setOnLoadingListener(new PullRefreshListener(this));

        ((ListView)listView.getRefreshableView()).setDivider(null);
        ((ListView)listView.getRefreshableView()).setDividerHeight(0);
        // The order of the adds below fixes the adapter indexes used everywhere: 0 comments, 1
        // forwards, 2 praises.
        tabAdapter = new AdapterSwitcher(listView);

        CommentCursorAdapter commentAdapter;
        ForwardCursorAdapter forwardAdapter;
        PraiseCursorAdapter praiseAdapter;

        // Tabs 1 to 3 each get 25 items per page and -1 times. requestPage reads -1 as a first
        // page because maxTime is not above zero.
        for(int type=1; type <= 3;++type){
            PageParam param = new PageParam();
            param.count = 25;
            param.maxTime = -1;
            param.sinceTime = -1;

            pageParams.put(type, param);
            switch(type){
                case 1:
                    commentAdapter = new CommentCursorAdapter(getActivity(), null);
                    commentAdapter.setClickListener(commentItemListener);
                    tabAdapter.addAdapterWithText(commentAdapter, getString(R.string.infodetail_comment_null));
                    break;
                case 2:
                    forwardAdapter = new ForwardCursorAdapter(getActivity(), null);
                    forwardAdapter.setClickListener(forwardItemListener);
                    tabAdapter.addAdapterWithText(forwardAdapter, getString(R.string.infodetail_forward_null));
                    break;
                case 3:
                    praiseAdapter = new PraiseCursorAdapter(getActivity(), null);
                    tabAdapter.addAdapterWithText(praiseAdapter, getString(R.string.infodetail_praise_null));
                    break;
            }
            // Each list starts in the loading state (2) until its first page arrives.
            tabAdapter.setAdapterMode(type - 1, 2);
        }

        // Shows the adapter for the restored or default tab.
        listView.setAdapter(tabAdapter.getAdapter(currentTab - 1));
        // Registered before the first request (startLoading asks for the detail) so no response
        // is missed; removed in onDestroy.
        NetworkService.getInstance().addListener(infoDataListener);
        listView.startLoading();

        requestInfoList();



        view.findViewById(R.id.backImg).setOnClickListener(new SuspensionClickListener(this));

        ((TextView)view.findViewById(R.id.titleText)).setText("");


        bindPlayIcon((ViewGroup)view.findViewById(R.id.infodetail_body), (ImageView)view.findViewById(R.id.audioImg));
       
        return view;
    }

	/**
	 * Takes the NetworkService responses for this fragment; it is added in onCreateView and
	 * removed and nulled in onDestroy.
	 */
	private ResponseDispatcher infoDataListener = new DetailCallback(this);

	@Override
    public void onDestroy(){
        destroyed = true;
        NTLog.d(TAG, LogUtil.getMethodName());
        NetworkService.getInstance().removeListener(infoDataListener);
        infoDataListener = null;

        super.onDestroy();

        requestIds.clear();
        tabTitles.clear();
        tabSubtitles.clear();

        listView = null;
        headerTabs = null;

        floatTabs = null;
        tabClickListener = null;
        menuBar = null;

        if(tabAdapter != null){
            tabAdapter.release();
        }
        tabAdapter = null;

        commentItemListener = null;
        forwardItemListener = null;
    }

	@Override
    public void onLoadFinished(Loader loader, Object data){
        onCursorLoaded((Loader<Cursor>)loader, (Cursor)data);
    }

	@Override
    public void onLoaderReset(Loader loader){
        NTLog.d(TAG, LogUtil.getMethodName());
        if(tabAdapter == null){
            return;
        }

        CursorAdapter adapter = (CursorAdapter)tabAdapter.getAdapter(currentTab - 1);
        if(adapter != null){
        }

    }

    @Override
    public void onPause(){
        resumed = false;
        
        if (detail == null) {
			super.onPause();
			return;
		}
		long spentTime = System.currentTimeMillis() - openedTime;

        DATracker.getInstance().trackEvent(TrackEvents.INFO_DETAIL_DURATION, (int)(spentTime / DateUtils.SECOND_IN_MILLIS),
				        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
		                AppEnvironment.toTrackValue(detail.getUser()==null?null:detail.getUser().getUserId()),AppEnvironment.toTrackValue(detail.getUser() == null ? null : detail.getUser().getNickname()),
				        AppEnvironment.toTrackValue(detail.getInfoId()), AppEnvironment.toTrackValue(detail.getTitle()));

		super.onPause();
	}

    @Override
	public void onResume() {
        resumed = true;

		super.onResume();
	}

	@Override
    public void onSaveInstanceState(Bundle outState){
        NTLog.d(TAG, LogUtil.getMethodName());

        outState.putInt("index", currentTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Receives the choice from the delete confirmation shown in onClick.
     */
    DialogCallback deleteDialogListener = new RequestDialogListener(this);

}
