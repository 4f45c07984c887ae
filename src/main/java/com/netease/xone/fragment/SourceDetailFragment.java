/*
 * Shows one source: a header with avatar, name, description, subscriber count and editors, above a
 * list of infos read from a content provider through a cursor loader. Helpers share this
 * fragment's package-private fields. SourceDetailRefresher sends requests and stores their
 * transaction ids here, and SourceDetailTransactionCallback matches responses against those ids
 * and updates the views and the source. The subscribe action joins the action bar only once a
 * source has arrived, which is why the callback rebuilds the options menu after loading one.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.widget.FlowLayout;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.AppInfoColumns;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.Source;

public class SourceDetailFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks {

    /**
     * Read from the arguments in onCreate, and -1 when that argument is missing; used both in the
     * loader's selection and in every network request.
     */
    int sourceId;
    /**
     * Null until the first accepted source response; the options menu and the subscribe click both
     * check it.
     */
    Source source;
    LoadingListView listView;
    LoadingImageView headImageView;
    LoadingImageView avatarView;
    TextView nameView, descView;
    TextView editorLabel;
    FlowLayout editorContainer;
    TextView subscribeCountView;
    TextView subscribeButton;
    String sourceName;
    InfoCursorAdapter adapter;
    /**
     * These four hold the transaction id of the latest request of each kind, and the callback
     * ignores responses carrying any other id.
     */
    int sourceTransactionId;
    int listTransactionId;
    int moreListTransactionId;
    int subscribeTransactionId;
    /**
     * Paging cursor from the last load-more response, sent with the next load-more request.
     */
    long nextCursor;
    /**
     * Read from a theme integer in onCreateView; a value other than 1 or 2 leaves the default
     * avatar in place.
     */
    int headType;

    private AdapterView.OnItemClickListener itemClickListener = new InfoItemClickListener(this);

    private ResponseDispatcher transactionCallback = new SourceDetailTransactionCallback(this);

    /**
     * The argument keys here must match the ones onCreate reads.
     */
    public static SourceDetailFragment newInstance(int sourceId,
                                                   String name, String activityTitle) {
        SourceDetailFragment fragment = new SourceDetailFragment();
        // Put the source id as parameter
        Bundle args = new Bundle();
        args.putInt("source_id", sourceId);
        args.putString("source_name", name);
        args.putString("activity_title", activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onLoadFinished with each new cursor the loader delivers.
     */
    public void bindCursor(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    /**
     * Gray text on a gray selector with the subscribed label when subscribed, white text on a blue
     * selector otherwise; the callback applies the same two styles inline.
     */
    private void updateSubscribeButton(boolean subscribed) {
        if (subscribed) {
            int color = ResourceManager.getInstance((Context) null).getColor(R.color.button_gray);
            subscribeButton.setTextColor(color);
            subscribeButton.setText(R.string.subscribed);
            Drawable b = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_gray_btn);
            subscribeButton.setBackgroundDrawable(b);
        } else {
            subscribeButton.setTextColor(Color.WHITE);
            subscribeButton.setText(R.string.subscribe);
            Drawable b = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.selector_blue_btn);
            subscribeButton.setBackgroundDrawable(b);
        }
    }

    /**
     * Each call inflates a new button and replaces the field, so after onCreateOptionsMenu runs,
     * the field and every later update from the callback point at the button placed in the action
     * bar.
     */
    private void createSubscribeButton() {
        subscribeButton = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.view_subscribe_button, null);
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Loader id 0 feeds the list from the local table, and startLoading puts the list into its
        // loading state, with the refresher registered as its loading listener.
        super.onActivityCreated(savedInstanceState);
        // Initiate the loader
        getLoaderManager().initLoader(0, null, this);
        // Refresh data
        listView.startLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retrieve the source id from parameters
        sourceId = getArguments().getInt("source_id", -1);
        sourceName = getArguments().getString("source_name");
        // The subscribe action lives in the action bar (onCreateOptionsMenu).
        setHasOptionsMenu(true);
        // An empty or missing title falls back to the default source page title.
        String title = getArguments().getString("activity_title");
        if (!TextUtils.isEmpty(title)) {
            getActivity().setTitle(title);
        } else {
            getActivity().setTitle(R.string.pgsource_title);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Build the selections
        StringBuilder selection = new StringBuilder();
        // For source 12 and user u1 this builds infogroup=4 AND sorttype=12 AND account='u1', so
        // only this account's group 4 rows for this source are shown.
        selection.append("infogroup").append("=")
                .append(4)
                .append(" AND ").append("sorttype")
                .append("=").append(sourceId)
                .append(" AND ").append("account")
                .append("=\'")
                .append(UserAccountManager.getInstance().getCurrentUserId())
                .append("\'");
        // Runs every time the loader is created, with the same group 4 and source id as the
        // selection, before the cursor loader is returned.
        InfoTable.clearInfos(4L, sourceId);
        // Build the sort order
        StringBuilder sortOrder = new StringBuilder();
        // Newest rows first.
        sortOrder.append("time").append(" DESC");
        // Initiate the loader
        return new CursorLoader(getActivity(), AppInfoColumns.contentUri,
                InfoTable.PROJECTION, selection.toString(), null, sortOrder.toString());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Skipped while the source is unknown or in lite mode; the callback's
        // supportInvalidateOptionsMenu call runs this again once the source arrives.
        if (source != null && !AppEnvironment.isLiteMode()) {
            // A fresh button is made and styled from the loaded source's subscribed flag before
            // being wrapped for the action bar.
            createSubscribeButton();
            updateSubscribeButton(source.isSubscribed);
            // Item id 23 shows the button as its action view, inside a frame padded horizontally
            // and sized to the common button width and height.
            MenuItem item = menu.add(Menu.NONE, 23,
                    Menu.NONE, R.string.subscribe);
            FrameLayout frameLayout = new FrameLayout(getActivity());
            int width = getResources().getDimensionPixelSize(R.dimen.common_btn_width);
            int height = getResources().getDimensionPixelSize(R.dimen.common_btn_height);
            int padding = getResources().getDimensionPixelSize(R.dimen.actionbar_button_padding);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                    height);
            frameLayout.setPadding(padding, 0, padding, 0);
            frameLayout.addView(subscribeButton, params);
            item.setActionView(frameLayout);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        listView = (LoadingListView) View.inflate(getActivity(),
                R.layout.view_loading_listview, null);
        listView.setOnItemClickListener(itemClickListener);
        // The refresher sends every network request for the list's refresh, loading and load-more
        // events.
        listView.setOnLoadingListener(new SourceDetailRefresher(this));
        View head = View.inflate(getActivity(), R.layout.view_source_detail_banner, null);
        // 1: rounded avatar, 2: circular avatar
        headType = ResourceManager.getInstance((Context) null).getInteger(R.integer.fragment_sourcedetail_head_type);
        avatarView = (LoadingImageView) head.findViewById(R.id.source_avatar);
        editorLabel = (TextView) head.findViewById(R.id.source_editor_text);
        editorContainer = (FlowLayout) head.findViewById(R.id.source_editor_container);

        int hSpacing = getResources().getDimensionPixelSize(
                R.dimen.editor_list_horizontal_spacing);
        int vSpacing = getResources().getDimensionPixelSize(
                R.dimen.editor_list_vertical_spacing);
        editorContainer.setHorizontalSpacing(hSpacing);
        editorContainer.setVerticalSpacing(vSpacing);
        if (avatarView != null) {
            int avatar_normal_size = getResources().getDimensionPixelSize(R.dimen.common_avatar_size);
            avatarView.setResizeSize(avatar_normal_size, avatar_normal_size);
        }
        headImageView = (LoadingImageView) head.findViewById(R.id.source_head_image);
        int screenwidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        headImageView.setResizeSize(screenwidth, 0);
        nameView = (TextView) head.findViewById(R.id.source_name);
        nameView.setText(sourceName);
        descView = (TextView) head.findViewById(R.id.source_desc);
        subscribeCountView = (TextView) head.findViewById(R.id.source_subscribe_count);
        // Shows zero until a source response sets the real count.
        subscribeCountView.setText(getString(R.string.people_has_subscribed, 0));
        // Creates an initial button so the callback has one to style even before the options menu
        // has been built.
        createSubscribeButton();
        ((ListView) listView.getRefreshableView()).addHeaderView(head);
        // The adapter starts with no cursor and onLoadFinished supplies one; the header is added
        // before setAdapter, which older Android versions require.
        adapter = new InfoCursorAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // Registered here and removed in onDestroy, so responses reach the callback for as long as
        // the fragment exists.
        NetworkService.getInstance().addListener(transactionCallback);
        return listView;
    }

    @Override
    public void onDestroy() {
        NetworkService.getInstance().removeListener(transactionCallback);
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        bindCursor(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the cursor when the loader resets it, so the adapter no longer reads from it.
        adapter.swapCursor(null);
    }
}
