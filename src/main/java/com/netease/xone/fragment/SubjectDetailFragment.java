/*
 * Subject detail screen: a pull-to-refresh list whose headers show the subject image, name,
 * description, one row per source and a discussion title, and whose body is a cursor of stored
 * infos for the subject. Loading runs in two stages through SubjectRefreshListener2 and
 * SubjectDataListener. The first load requests the subject, and its reply fills the headers and
 * starts a second load that requests pages of 25. The package-visible fields are the state those
 * helper classes read and write, including the two request ids used to drop stale replies. In lite
 * mode, the cursor loader, the discussion header and the subscribe action are left out.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.analytics.TrackEvents;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import com.netease.x3.gametutorials.util.SizeFormatUtil;
import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.Subject;

public class SubjectDetailFragment extends BaseFragment //
        implements LoaderManager.LoaderCallbacks {

    /**
     * Id from the arguments, -1 when absent; replaced by the server's id on the subject reply when
     * it is not positive.
     */
    int subjectId;
    String subjectName;

    Subject subject;
    /**
     * Id of the subject request. When it is 0 or less, the subject still has to be fetched, and
     * that decides what the next load requests.
     */
    int subjectRequestId;

    LoadingListView listView;
    View headView;
    LoadingImageView headImageView;
    TextView subjectNameView;
    TextView subjectDescView;
    RelativeLayout sourceCountHeader;
    LinearLayout sourceContainer;
    RelativeLayout discussHeader;

    /**
     * Id of the latest page request; page replies with another id are ignored. currentPage is the
     * 1-based page last asked for.
     */
    int pageRequestId;
    int currentPage;

    private InfoCursorAdapter adapter;
    private TextView subscribeButton;

    /**
     * Registered with NetworkService in onCreateView and removed in onDestroy.
     */
    private ResponseDispatcher dataListener = new SubjectDataListener(this);

    /***
     * 创建实例，设置基本参数
     * 
     * @param subjectId
     * @param subjectName
     * @return 实例
     */
    public static SubjectDetailFragment newInstance(int subjectId, String subjectName) {
        // The argument keys here must match those read in onCreate.
        SubjectDetailFragment f = new SubjectDetailFragment();
        Bundle args = new Bundle();
        args.putInt("subject_id", subjectId);
        args.putString("subject_name", subjectName);
        f.setArguments(args);
        return f;
    }

    /**
     * Shows either the grey, disabled subscribed-all state or the blue, enabled subscribe-all
     * state. subscribeButton must already exist, which onCreateView and onCreateOptionsMenu ensure
     * by calling createSubscribeButton.
     */
    void updateSubscribeButton(boolean isAllSubscribed) {
        if (isAllSubscribed) {
            subscribeButton.setText(R.string.has_subscribe_all);
            Drawable drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_gray_btn);
            subscribeButton.setBackgroundDrawable(drawable);
            subscribeButton.setEnabled(false);
        } else {
            subscribeButton.setText(R.string.subscribe_all);
            Drawable drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(drawable);
            subscribeButton.setEnabled(true);
        }
    }

    private void createSubscribeButton() {
        // Inflated with no parent so it can be put in the action bar container. Each call replaces
        // the previous button and its click handler.
        subscribeButton = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.view_subscribe_button, null);
        subscribeButton.setText(R.string.subscribe_all);
        subscribeButton.setOnClickListener(new SubscribeAllClickListener(this));
    }

    /**
     * swap cursor
     * 
     * @param loader loader
     * @param newCursor cursor
     */
    public void swapCursor(Loader<Cursor> loader, Cursor newCursor) {
        adapter.swapCursor(newCursor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts only outside lite mode, the same condition under which onGetSubject
        // restarts it.
        if (!AppEnvironment.isLiteMode()) {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing id; the subject reply then supplies the real one.
        subjectId = getArguments().getInt("subject_id", -1);
        subjectName = getArguments().getString("subject_name");
        // The subscribe action lives in the action bar (onCreateOptionsMenu).
        setHasOptionsMenu(true);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects infos in group 5 whose sorttype column equals this subject id and whose account
        // is the current user. For subject 12 this is infogroup=5 AND sorttype=12 AND
        // account='<user id>'.
        StringBuilder sb = new StringBuilder();
        sb.append("infogroup").append("=").append(5).append(" AND ") //
                .append("sorttype").append("=").append(subjectId).append(" AND ") //
                .append("account").append("=").append("'")
                .append(UserAccountManager.getInstance().getCurrentUserId()).append("'");
        // Clears the stored infos for group 5 and this subject each time the loader is created or
        // restarted, before the cursor query runs.
        InfoTable.clearInfos(5L, subjectId);
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri, InfoTable.PROJECTION,
                sb.toString(), null, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Without a loaded subject, no action is added. onGetSubject invalidates the menu so this
        // runs again once the subject arrives.
        if (subject == null || AppEnvironment.isLiteMode())
            return;

        // A fresh button is wrapped in a padded FrameLayout, 75 dp wide and as tall as common
        // buttons, and used as the item's action view.
        createSubscribeButton();
        MenuItem item = menu.add(0, 25, 0, R.string.subscribe_all);

        FrameLayout actionContainer = new FrameLayout(getActivity());
        int width = SizeFormatUtil.dpToPx(getActivity(), 75f);
        int height = getResources().getDimensionPixelSize(R.dimen.common_btn_height);
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.actionbar_button_padding);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        actionContainer.setPadding(paddingLeft, 0, paddingLeft, 0);
        actionContainer.addView(subscribeButton, lp);
        item.setActionView(actionContainer);

        // Example: 4 sources with mySubCount 4 show the disabled state; 3 of 4 enable
        // subscribe-all.
        boolean isAllSubscribed = (subject.sourceList == null || subject.mySubCount >= subject.sourceList.size());
        updateSubscribeButton(isAllSubscribed);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (LoadingListView) View.inflate(getActivity(), R.layout.view_loading_listview, null);
        listView.setPullToRefreshEnabled(true);
        // This listener drives both loading stages: the subject first, then pages.
        listView.setOnLoadingListener(new SubjectRefreshListener2(this));

        headView = View.inflate(getActivity(), R.layout.view_subject_head, null);
        headImageView = (LoadingImageView) headView.findViewById(R.id.subject_head_image);
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The head image is sized to the full screen width in pixels.
        headImageView.setResizeSize(width, 0);
        subjectNameView = (TextView) headView.findViewById(R.id.subject_name);
        subjectNameView.setText(subjectName);
        subjectDescView = (TextView) headView.findViewById(R.id.subject_desc);

        sourceCountHeader = (RelativeLayout) View.inflate(getActivity(),
                R.layout.view_pgrecomm_divider_title, null);
        ((TextView) sourceCountHeader.getChildAt(0)).setText(getString(
                R.string.pgsubject_has_x_source, 0));
        // Source rows are added to this vertical container later by onGetSubject, one per source,
        // in sourceList order.
        sourceContainer = new LinearLayout(getActivity());
        sourceContainer.setOrientation(LinearLayout.VERTICAL);

        discussHeader = (RelativeLayout) View.inflate(getActivity(),
                R.layout.view_pgrecomm_divider_title, null);
        // Hidden until a page reply reports discussions.
        discussHeader.setVisibility(View.GONE);
        ((TextView) discussHeader.getChildAt(0)).setText(getString(R.string.pgsubject_discuss_of_this_subject));

        ((ListView) listView.getRefreshableView()).addHeaderView(headView);
        ((ListView) listView.getRefreshableView()).addHeaderView(sourceCountHeader);
        ((ListView) listView.getRefreshableView()).addHeaderView(sourceContainer);
        // Header order gives head, source count, source rows, then the discussion title just above
        // the cursor items.
        if (!AppEnvironment.isLiteMode()) {
            ((ListView) listView.getRefreshableView()).addHeaderView(discussHeader);
        }

        // The adapter starts with no cursor; onLoadFinished supplies one.
        adapter = new InfoCursorAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        createSubscribeButton();

        // Registered before the first load so the subject reply reaches SubjectDataListener;
        // startLoading begins the subject stage.
        NetworkService.getInstance().addListener(dataListener);
        listView.startLoading();
        return listView;
    }

    @Override
    public void onDestroy() {
        NetworkService.getInstance().removeListener(dataListener);
        super.onDestroy();
    }

    /**
     * The callbacks use raw types, so the result is cast to Cursor here.
     */
    @Override
    public void onLoadFinished(Loader arg0, Object newCursor) {
        swapCursor(arg0, (Cursor) newCursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        adapter.swapCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume logs a theme view event with the account, subject id and subject name, each
        // passed through AppEnvironment.toTrackValue.
        DATracker.getInstance().trackEvent(TrackEvents.viewThemeEvent, 0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentAccount()), //
                AppEnvironment.toTrackValue(String.valueOf(subjectId)), //
                AppEnvironment.toTrackValue(subjectName));

    }

}
