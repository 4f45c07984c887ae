/*
 * Shows one user's profile inside an expandable list: a header with avatar, name and counts, a
 * pair of tab strips, and one child adapter per tab. onCreate picks the tab layout from the
 * lite-mode flag and whether the user is the signed-in account. onCreateView builds the views and
 * adapters, and onActivityCreated starts one cursor loader per non-subscribe tab. Each loader's id
 * is its tab type, and onLoadFinished routes its cursor to the matching adapter. requestCurrentTab
 * asks NetworkService for a page of the selected tab. clearProfile resets every total and cursor
 * time, restarts the loaders, rebuilds the adapters and requests the profile again.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.activity.ActivityProfile;
import com.netease.xone.adapter.FansListAdapter;
import com.netease.xone.adapter.InfoCursorAdapter;
import com.netease.xone.adapter.SubjectExpandableAdapter;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.listview.AdapterWrapper;
import com.netease.xone.widget.listview.ExpandableAdapterSwitcher;
import com.netease.xone.widget.listview.LoadingExpandableListView;
import com.netease.xone.widget.tabview.MainTab;
import com.netease.xone.widget.tabview.ProfileTab;
import com.netease.xone.widget.tabview.TabListener;
import com.handmark.pulltorefresh.library.X1LoadingAdapterViewBase;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.AppInfoColumns;
import app.data.DraftColumns;
import app.data.account.FeatureFlags;
import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

import java.util.List;

import protocol.meta.Subject;
import protocol.meta.User;

// Profile page of a user: a header with avatar and counts, and tabs of lists backed by cursor loaders.
public class ProfileFragment2 extends BaseFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Read from the "user_id" argument in onCreate. It is used in network requests, in
     * InfoTable.clearInfos through Long.valueOf, and unquoted in loader selections, so a
     * non-numeric id fails at those points.
     */
    String userId;
    long infoCursorTime;
    /**
     * -9999 is nonzero, so the empty-state branch in updateEmptyState, which needs a total of
     * exactly 0, is not taken for this tab until another value is stored; clearProfile sets it to
     * 0.
     */
    int infoTotal = -9999;
    AdapterWrapper infoWrapper;
    InfoCursorAdapter infoAdapter;

    long fansCursorTime;
    int fansTotal;
    AdapterWrapper fansWrapper;
    FansListAdapter fansAdapter;

    int subscribeTotal;
    long commentCursorTime;
    int commentTotal = -9999;
    AdapterWrapper commentWrapper;
    InfoCursorAdapter commentAdapter;
    long liveCursorTime;
    int liveTotal;
    private AdapterWrapper liveWrapper;
    InfoCursorAdapter liveAdapter;

    long praiseCursorTime;
    int praiseTotal = -9999;
    private AdapterWrapper praiseWrapper;
    InfoCursorAdapter praiseAdapter;
    long followCursorTime;
    int followTotal;
    AdapterWrapper followWrapper;
    FansListAdapter followAdapter;

    /**
     * True when userId equals the current account id. It picks the header layout, the labels of
     * both tab strips, the empty-text strings and whether tab counts and empty states are updated.
     */
    boolean isSelf;
    /**
     * Copied from the "load_on_create" argument; when true, onActivityCreated sends the profile
     * request right away instead of waiting for clearProfile.
     */
    private boolean loadOnCreate;

    private LoadingImageView avatarView;
    private ImageView avatarVipView;
    private View followButtonView;
    private LinearLayout fansButton;
    private TextView fansButtonText;

    private TextView nameView;
    private LinearLayout gameContainer;
    private TextView signatureView;

    /**
     * Each constant serves both as a tab type stored in tabTypes/selfTabTypes and as the id of
     * that tab's cursor loader, so onCreateLoader, applyCursor and onLoaderReset switch on the
     * same values.
     */
    private final int TAB_INFO = 1;
    private final int TAB_SUBSCRIBE = 2;
    private final int TAB_PRAISE = 3;
    private final int TAB_FOLLOW = 4;
    private final int TAB_COMMENT = 5;
    private final int TAB_FANS = 6;
    private final int TAB_LIVE = 7;
    private final int TAB_DRAFT = 8;
    /**
     * Base tab type for each tab position; a 0 entry means the position is filled from
     * selfTabTypes instead.
     */
    private int[] tabTypes;
    /**
     * Override per position: a nonzero entry replaces tabTypes at the same index. It must be at
     * least as long as tabTypes, because tabIndex indexes it up to tabTypes.length.
     */
    int[] selfTabTypes;

    /**
     * Holds one child adapter per tab, in tab-position order, and shows the selected one in
     * listView. setupListAdapters replaces it with a new instance each time it runs.
     */
    ExpandableAdapterSwitcher listAdapter;
    SubjectExpandableAdapter subscribeAdapter;
    LoadingExpandableListView listView;

    RelativeLayout tabContainer;
    /**
     * Two tab strips are kept in step: headerTab scrolls with the list header and floatingTab sits
     * in the root layout. Every count update writes both at the same index.
     */
    ProfileTab headerTab;
    ProfileTab floatingTab;
    TextView focusCountView;
    TextView fansCountView;
    TextView newFansCountView;
    TextView subscribeHintView;

    private InfoCursorAdapter draftAdapter;
    private AdapterWrapper draftWrapper;

    /**
     * Nonzero while a profile request is outstanding, so requestProfile does not send a second
     * one; clearProfile sets it back to 0.
     */
    int profileRequestId;

    /**
     * Set when a profile request is sent and cleared when the live-tab loader delivers a cursor.
     */
    private boolean profileLoading = false;

    /**
     * Both listeners keep a reference to this fragment; profileCallback is registered in
     * onActivityCreated and removed in onDestroyView.
     */
    private TabListener tabListener = new TabSwitchListener2(this);
    private ResponseDispatcher profileCallback = new ProfileProtocolCallback(this);

    User user;

    /**
     * Paired with pendingTabIndex: when the loader for the tab at pendingTabIndex next reports
     * through updateEmptyState, both are reset to their idle values.
     */
    boolean pendingRefresh = false;
    int pendingTabIndex = -1;

    // Position of the tab that shows the given tab type (also the loader id)
    int tabIndex(int tabType) {
        // Scans positions and stops at the first one whose base or override type matches. If no
        // position matches, it returns tabTypes.length. Example, full layout: TAB_COMMENT (5)
        // matches selfTabTypes[3], so it returns 3.
        int index;
        for(index = 0; index < tabTypes.length; index ++) {
            if(tabType == selfTabTypes[index] || tabType == tabTypes[index])
                break;
        }
        return index;
    }

    /**
     * The arguments are read back in onCreate, so the fragment must be created through this
     * factory or with the same two keys.
     */
    public static ProfileFragment2 newInstance(String userId, boolean loadOnCreate) {
        ProfileFragment2 fragment = new ProfileFragment2();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putBoolean("load_on_create", loadOnCreate);
        fragment.setArguments(args);
        return fragment;
    }

    // Requests the list of the selected tab; loadNext continues from the last cursor time
    void requestCurrentTab(boolean loadNext) {
        // -1 asks for the first page; a next-page request sends the stored cursor time of that
        // tab. Every request asks for 25 items.
        long cursor = -1;
        int selectTab = listAdapter.getSelectedIndex();
        // A nonzero override decides the tab type, the same rule as tabTypeAt.
        if(selfTabTypes[selectTab] != 0) {
            switch (selfTabTypes[selectTab]) {
                case TAB_COMMENT:
                    cursor = loadNext ? commentCursorTime : -1;
                    // The int returned by NetworkService is stored as this tab's total, which
                    // updateEmptyState reads when the loader reports.
                    commentTotal = NetworkService.getInstance().requestReplyList(userId, 25, cursor, -1);
                    if(!loadNext) {
                        // On a first-page request the cached rows of this info group are dropped.
                        // Group 103 is the same group that onCreateLoader queries for TAB_COMMENT,
                        // so the list empties and refills from the response.
                        InfoTable.clearInfos(103, Long.valueOf(userId));
                    }
                    break;

                case TAB_LIVE:
                    cursor = loadNext ? liveCursorTime : -1;
                    liveTotal = NetworkService.getInstance().requestAppInfoPage(userId, 25, cursor, -1);
                    break;
            }
        } else {
            switch (tabTypes[selectTab]) {
                case TAB_SUBSCRIBE:
                    // The subscribe tab has no cursor loader. Its list is fed through
                    // SubjectExpandableAdapter, and the request takes the user id as an Integer.
                    subscribeTotal = NetworkService.getInstance().requestSubjectListByCategory(Integer.valueOf(userId));
                    break;

                case TAB_INFO:
                    cursor = loadNext ? infoCursorTime : -1;
                    infoTotal = NetworkService.getInstance().requestFavoriteApps(userId, 25, cursor, -1);
                    if(!loadNext) {
                        InfoTable.clearInfos(10, Long.valueOf(userId));
                    }
                    break;

                case TAB_PRAISE:
                    cursor = loadNext ? praiseCursorTime : -1;
                    praiseTotal = NetworkService.getInstance().requestPraiseList(userId, 25, cursor, -1);
                    if(!loadNext) {
                        InfoTable.clearInfos(102, Long.valueOf(userId));
                    }
                    break;

                case TAB_FOLLOW:
                    cursor = loadNext ? followCursorTime : -1;
                    followTotal = NetworkService.getInstance().requestUserListRange(userId, 25, cursor, -1);
                    break;

                case TAB_FANS:
                    cursor = loadNext ? fansCursorTime : -1;
                    fansTotal = NetworkService.getInstance().requestRelatedUserList(userId, 25, cursor, -1);
                    break;
            }
        }
    }

    /**
     * Resolves the effective tab type at a position: the override if it is nonzero, otherwise the
     * base type.
     */
    int tabTypeAt(int index) {
        if(selfTabTypes[index] != 0) {
            return selfTabTypes[index];
        } else {
            return tabTypes[index];
        }
    }

    /**
     * Called after a loader delivers a cursor, with the loader id, which is the tab type. It picks
     * that tab's stored total. Follow and fans fall to default and keep 0, while subscribe is
     * forced to -9999 so the total check cannot pass.
     */
    private void updateEmptyState(int loaderId) {
        int total = 0;
        switch (loaderId) {
            case TAB_LIVE:
                total = liveTotal;
                break;
            case TAB_PRAISE:
                total = praiseTotal;
                break;
            case TAB_COMMENT:
                total = commentTotal;
                break;
            case TAB_INFO:
                total = infoTotal;
                break;
            case TAB_SUBSCRIBE:
                total = -9999;
                break;
            default:
                break;
        }

        // && binds tighter than ||, so the draft loader always enters. Any other tab enters only
        // when its total is 0 and a refresh is pending.
        if(loaderId == TAB_DRAFT || total == 0 && total == 0 && pendingRefresh) {
            int tabIndex = tabIndex(loaderId);
            if(pendingTabIndex == tabIndex) {
                pendingRefresh = false;
                pendingTabIndex = -1;
            }
            // Only the signed-in user's profile reaches this branch. The cast assumes the adapter
            // at this position is an AdapterWrapper around an InfoCursorAdapter, which
            // setupListAdapters builds for the info, praise, comment, live and draft tabs.
            if (isSelf && listAdapter != null) {
                InfoCursorAdapter infoAdapter =
                        (InfoCursorAdapter) ((AdapterWrapper) listAdapter.getAdapter(tabIndex)).getWrappedAdapter();
                // A visible tab finishes its loading state now. A hidden tab only stores a state
                // mode (6 with rows, 5 without) in the switcher, to apply when it is selected.
                if (infoAdapter.getCount() >= 1) {
                    if (listAdapter.getSelectedIndex() == tabIndex) {
                        listView.onLoadingComplete(listView.hasMore());
                    } else {
                        listAdapter.setStateMode(tabIndex, 6);
                    }
                } else if (infoAdapter.getCount() == 0) {
                    if (listAdapter.getSelectedIndex() == tabIndex) {
                        listView.showNoContent();
                    } else {
                        listAdapter.setStateMode(tabIndex, 5);
                    }
                }

            }
        }
    }

    /**
     * Refreshes both strips' count for one tab type. It runs only for the user's own profile once
     * user is loaded. Follow and fans have no case and get 0.
     */
    final void updateTabCount(int loadId) {
        if(isSelf && user != null) {
            int count = 0;
            switch (loadId) {
                case TAB_INFO:
                    count = user.infoCount;
                    break;
                case TAB_PRAISE:
                    count = user.praiseCount;
                    break;
                case TAB_COMMENT:
                    count = user.commentCount;
                    break;
                case TAB_LIVE:
                    count = user.liveCount;
                    break;
                case TAB_SUBSCRIBE:
                    count = user.subscribeCount;
                    break;
                case TAB_DRAFT:
                    // The draft count comes from the rows in the draft cursor, not from the server
                    // profile.
                    count = draftAdapter.getCount();
                    break;
            }
            // Example, full layout: TAB_DRAFT resolves to position 5, so both strips show the row
            // count at index 5.
            int index = tabIndex(loadId);
            headerTab.setCount(index, count);
            floatingTab.setCount(index, count);
        }
    }

    final void clearProfile() {
        // Resetting the request id lets requestProfile, at the end of this method, send a fresh
        // profile request.
        profileRequestId = 0;
        user = null;
        listView.setLoadState(X1LoadingAdapterViewBase.STATE_IDLE);

        profileRequestId = 0;

        subscribeTotal = 0;
        infoTotal = 0;
        infoCursorTime = 0;
        praiseTotal = 0;
        praiseCursorTime = 0;
        commentTotal = 0;
        commentCursorTime = 0;
        fansTotal = 0;
        fansCursorTime = 0;
        followTotal = 0;
        followCursorTime = 0;

        // Each non-subscribe tab's loader is restarted with its tab type as id, so onCreateLoader
        // builds a new query and a new cursor arrives through onLoadFinished.
        for(int index = 0; index < selfTabTypes.length; index ++) {
            int tabType;
            if(selfTabTypes[index] != 0) {
                tabType = selfTabTypes[index];
            } else {
                tabType = tabTypes[index];
            }
            if(tabType != TAB_SUBSCRIBE) {
                getLoaderManager().restartLoader(tabType, null, this);
            }
        }

        subscribeHintView.setVisibility(View.GONE);
        // The theme ResourceManager supplies colors and drawables; the tab container goes back to
        // the app background color.
        int color = ResourceManager.getInstance((Context) null).getColor(R.color.app_background);
        tabContainer.setBackgroundColor(color);

        // setupListAdapters ends by selecting position 0, so the previous index is saved first and
        // restored after the rebuild.
        int lastTabIndex = listAdapter.getSelectedIndex();
        setupListAdapters();  // rebuild all adapters, then select the previous tab again
        listAdapter.selectAdapter(lastTabIndex);

        // For the user's own profile, the block below sets hasMore to true whatever the first test
        // chose; other profiles end with false.
        if(isSelf && lastTabIndex == 0) {
            listView.setHasMore(true);
        } else {
            listView.setHasMore(false);
        }

        if(isSelf) {
            listView.setHasMore(true);
        }
        // Clears the badge of main tab 4 together with the new-fans counter below.
        MainTab.hideBadge(4);

        Drawable drawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.avatar_user_default_110);
        avatarView.setImageDrawable(drawable);

        nameView.setText("");

        for(int index = 0; index < selfTabTypes.length; index ++) {
            if(tabTypes[index] != TAB_FANS && isSelf) {
                newFansCountView.setText("0");
                newFansCountView.setVisibility(View.GONE);
            }
            headerTab.setCount(index, 0);
            floatingTab.setCount(index, 0);
        }

        // Also starts the list's loading indicator through requestProfile.
        requestProfile();
    }

    private void setupListAdapters() {
        // Rebuilds every child adapter, so cursors held by the old adapters are no longer shown
        // until the loaders deliver again.
        listAdapter = new ExpandableAdapterSwitcher(listView);

        // Adapters are added in position order, so the switcher's index i matches tab position i.
        // A position whose effective type is 0, such as the lite layout's last slot for other
        // users, gets no adapter.
        for(int tabIndex = 0; tabIndex < tabTypes.length; tabIndex ++) {
            int tabType;
            if(selfTabTypes[tabIndex] != 0) {
                tabType = selfTabTypes[tabIndex];
            } else {
                tabType = tabTypes[tabIndex];
            }
            if(tabType == TAB_INFO) {
                infoAdapter = new InfoCursorAdapter(getActivity(), null);
                infoWrapper = new AdapterWrapper(infoAdapter);
                if(isSelf) {
                    listAdapter.addAdapterWithTitle(infoWrapper, getString(R.string.success_my_discuss_none));
                } else {
                    listAdapter.addAdapterWithTitle(infoWrapper, getString(R.string.success_his_discuss_none));
                }
            } else if(tabType == TAB_SUBSCRIBE) {
                // The previous subscribe adapter is unregistered before being replaced;
                // onDestroyView does the same on teardown.
                if(subscribeAdapter != null) {
                    subscribeAdapter.unregister();
                }
                subscribeAdapter = new SubjectExpandableAdapter(getActivity(), true, isSelf, isSelf);
                if(isSelf) {
                    listAdapter.addAdapterWithTitle(subscribeAdapter, getString(R.string.success_my_subscribe_none));
                } else {
                    listAdapter.addAdapterWithTitle(subscribeAdapter, getString(R.string.success_his_subscribe_none));
                }
            } else if(tabType == TAB_PRAISE) {
                praiseAdapter = new InfoCursorAdapter(getActivity(), null);
                praiseWrapper = new AdapterWrapper(praiseAdapter);
                if(isSelf) {
                    listAdapter.addAdapterWithTitle(praiseWrapper, getString(R.string.success_my_praise_none));
                } else {
                    listAdapter.addAdapterWithTitle(praiseWrapper, getString(R.string.success_his_praise_none));
                }
            } else if(tabType == TAB_COMMENT) {
                commentAdapter = new InfoCursorAdapter(getActivity(), null);
                // The comment tab's InfoCursorAdapter is created with setEnabled(false), unlike
                // the other info lists.
                commentAdapter.setEnabled(false);
                commentWrapper = new AdapterWrapper(commentAdapter);
                listAdapter.addAdapterWithTitle(commentWrapper, getString(R.string.success_my_comment_none));
            } else if(tabType == TAB_FOLLOW) {
                followAdapter = new FansListAdapter(getActivity());
                followWrapper = new AdapterWrapper(followAdapter);
                listAdapter.addAdapterWithTitle(followWrapper, getString(R.string.success_his_follow_none));
            } else if(tabType == TAB_LIVE) {
                liveAdapter = new InfoCursorAdapter(getActivity(), null);
                liveWrapper = new AdapterWrapper(liveAdapter);
                listAdapter.addAdapterWithTitle(liveWrapper, getString(R.string.success_my_live_none));
            } else if(tabType == TAB_FANS) {
                fansAdapter = new FansListAdapter(getActivity());
                fansWrapper = new AdapterWrapper(fansAdapter);
                listAdapter.addAdapterWithTitle(fansWrapper, getString(R.string.success_his_fans_none));
            } else if(tabType == TAB_DRAFT) {
                draftAdapter = new InfoCursorAdapter(getActivity(), null);
                draftWrapper = new AdapterWrapper(draftAdapter);
                listAdapter.addAdapterWithTitle(draftWrapper, getString(R.string.success_my_draft_none));
            }
        }

        // Always selects the first tab; callers that need another tab select it afterwards, as
        // clearProfile does.
        listAdapter.selectAdapter(0);
    }

    /**
     * Inflates the follow button and clears its background, text and icon padding;
     * updateFollowButton later sets the icon. Each call replaces fansButton and fansButtonText
     * with new views.
     */
    private void createFollowButton() {
        followButtonView = LayoutInflater.from(getActivity()).
                inflate(R.layout.view_follow_button, null);
        fansButton = (LinearLayout) followButtonView.findViewById(R.id.user_fans_button);
        fansButton.setBackgroundDrawable(null);
        fansButtonText = (TextView) followButtonView.findViewById(R.id.user_fans_button_text);
        fansButtonText.setText("");
        fansButtonText.setCompoundDrawablePadding(0);
        // The click listener gets this fragment, so it works on the current user field.
        fansButton.setOnClickListener(new FollowButtonClickListener(this));
    }

    final void updateFollowButton() {
        // Does nothing until the button exists and the profile has loaded.
        if (fansButtonText == null || user == null)
            return;
        // Icon padding is given in dp and turned into pixels. Example: density 2.0 gives 10 px for
        // the unfollow state and 4 px for the mutual state.
        float density = getResources().getDisplayMetrics().density;
        // follow 0 shows the unfollow icon. follow 1 shows the following icon, or the follow-both
        // icon when followed is also 1. Other value pairs leave the icon as it was.
        if(user.follow == 0) {
            // Unfollow
            fansButtonText.setCompoundDrawablePadding((int)(density * 5));
            Drawable drawable = ResourceManager.getInstance((Context) null).
                    getDrawable(R.drawable.actionbar_unfollow_selector);
            fansButtonText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null, null, null);
        } else if(user.follow == 1){
            // Following
            if(user.followed == 0) {
                // No padding for the following icon.
                fansButtonText.setCompoundDrawablePadding(0);
                Drawable drawable = ResourceManager.getInstance((Context) null).
                        getDrawable(R.drawable.actionbar_following_selector);
                fansButtonText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                        null, null, null);
            } else if(user.followed == 1) {
                // Following both
                fansButtonText.setCompoundDrawablePadding((int)(density * 2));
                Drawable drawable = ResourceManager.getInstance((Context) null).
                        getDrawable(R.drawable.actionbar_followboth_selector);
                fansButtonText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                        null, null, null);
            }
        }
    }

    final void fillProfile() {
        // The default avatar is set first, so it stays when the URL is empty or the image is not
        // loaded.
        Drawable drawable = ResourceManager.getInstance((Context) null).
                getDrawable(R.drawable.avatar_user_default_110);
        avatarView.setImageDrawable(drawable);
        if(!TextUtils.isEmpty(user.avatar)) {
            // The profile_type integer resource chooses the loading style: 1 loads plainly, 2 uses
            // the circular memory-cache type, and any other value loads nothing.
            int type = ResourceManager.getInstance((Context) null).getInteger(R.integer.profile_type);
            if(type == 1) {
                avatarView.loadImage(user.avatar);
            } else if(type == 2) {
                avatarView.loadImage(user.avatar, ImageType.CircleMemCache);
            }
        }
        nameView.setText(user.nickname);

        // The overlay badge on the avatar is visible only when userAttr is 6.
        if(user.userAttr == 6) {
            avatarVipView.setVisibility(View.VISIBLE);
        } else {
            avatarVipView.setVisibility(View.GONE);
        }

        // Each count goes to the position that tabIndex finds for the tab type. A type with no
        // position gives tabTypes.length as the index.
        headerTab.setCount(tabIndex(TAB_INFO), user.infoCount);
        floatingTab.setCount(tabIndex(TAB_INFO), user.infoCount);

        headerTab.setCount(tabIndex(TAB_SUBSCRIBE), user.subscribeCount);
        floatingTab.setCount(tabIndex(TAB_SUBSCRIBE), user.subscribeCount);

        headerTab.setCount(tabIndex(TAB_PRAISE), user.praiseCount);
        floatingTab.setCount(tabIndex(TAB_PRAISE), user.praiseCount);

        if(isSelf) {
            headerTab.setCount(tabIndex(TAB_COMMENT), user.commentCount);
            floatingTab.setCount(tabIndex(TAB_COMMENT), user.commentCount);
            focusCountView.setText(String.valueOf(user.focusCount));
            fansCountView.setText(String.valueOf(user.fansCount));

            headerTab.setCount(tabIndex(TAB_LIVE), user.liveCount);
            floatingTab.setCount(tabIndex(TAB_LIVE), user.liveCount);
        } else {
            // For another user's profile the header shows the follow state, follow and fans
            // counts, signature and subject avatars.
            updateFollowButton();

            headerTab.setCount(tabIndex(TAB_FOLLOW), user.focusCount);
            floatingTab.setCount(tabIndex(TAB_FOLLOW), user.focusCount);

            headerTab.setCount(tabIndex(TAB_FANS), user.fansCount);
            floatingTab.setCount(tabIndex(TAB_FANS), user.fansCount);

            signatureView.setText(user.signature);

            // Subject avatars are shown only when the profile carries a subject list.
            List<Subject> subjects = user.subjectList;
            if(subjects != null) {
                Resources res = getResources();
                int gameAvatarSize = res.getDimensionPixelSize(R.dimen.profile_game_avatar_size);
                int gamePadding = res.getDimensionPixelSize(R.dimen.profile_game_avatar_padding);
                Integer maxFollowedCount = (Integer)res.getInteger(R.integer.profile_max_game_container_count);

                // The number shown is the smaller of the list size and the configured maximum.
                // Example: a maximum of 4 and 6 subjects gives 4 image views.
                int count = 0;
                if (maxFollowedCount < subjects.size())
                    count = maxFollowedCount;
                else
                    count = subjects.size();
                // Old images are removed first, so calling fillProfile again does not stack
                // duplicates.
                gameContainer.removeAllViews();

                for (int index = 0; index < count; index++) {
                    String url = subjects.get(index).avatar;
                    // Entries without an avatar URL are skipped, so the container can hold fewer
                    // views than count.
                    if(url != null) {
                        LoadingImageView imageView = new LoadingImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setResizeSize(gameAvatarSize, gameAvatarSize);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gameAvatarSize,
                                gameAvatarSize);
                        params.rightMargin = gamePadding;
                        gameContainer.addView(imageView, params);
                        imageView.loadImage(url);
                    }
                }
            }
        }
    }

    /**
     * The loader id is the tab type. The cursor is swapped into that tab's adapter and the wrapper
     * is notified, because the switcher holds the wrapper, not the inner adapter. Ids with no
     * branch here (follow, fans) get no cursor.
     */
    public void applyCursor(Loader<Cursor> loader, Cursor cursor) {
        int loadId = loader.getId();
        int index = tabIndex(loadId);
        if(loadId == TAB_INFO) {
            infoAdapter.swapCursor(cursor);
            infoWrapper.notifyDataSetChanged();
            updateEmptyState(loadId);
        } else if(loadId == TAB_PRAISE) {
            praiseAdapter.swapCursor(cursor);
            praiseWrapper.notifyDataSetChanged();
            updateEmptyState(loadId);
        } else if(loadId == TAB_COMMENT) {
            commentAdapter.swapCursor(cursor);
            commentWrapper.notifyDataSetChanged();
            updateEmptyState(loadId);
        } else if(loadId == TAB_LIVE) {
            liveAdapter.swapCursor(cursor);
            liveWrapper.notifyDataSetChanged();
            updateEmptyState(loadId);
            // A delivered live-tab cursor clears profileLoading.
            if(profileLoading) {
                profileLoading = false;
            }
        } else if(loadId == TAB_DRAFT){
            draftAdapter.swapCursor(cursor);
            draftWrapper.notifyDataSetChanged();
            updateEmptyState(loadId);
            // Draft counts come from the cursor, so both strips are updated here instead of from
            // the profile.
            headerTab.setCount(index, draftAdapter.getCount());
            floatingTab.setCount(index, draftAdapter.getCount());
            listView.onLoadingComplete(listView.hasMore());
            // After drafts load, the list reports no further pages.
            listView.setHasMore(false);
        }
    }

    /**
     * Changes only the stored id; it does not restart loaders or requests.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A pull-to-refresh resets everything through clearProfile.
     */
    @Override
    public void onRefresh2() {
        clearProfile();
    }

    public void requestProfile() {
        // A second call while a request is outstanding only restarts the loading indicator.
        if(profileRequestId == 0) {
            profileLoading = true;
            profileRequestId = NetworkService.getInstance().requestUserInfo(userId);
        }
        listView.startLoading();
    }

    /**
     * Starts the loaders and registers the network listener only when a user id was given. Loaders
     * are started with initLoader here and restarted with restartLoader in clearProfile.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(userId != null) {
            // Each position's effective type is the loader id; subscribe is skipped because
            // onCreateLoader has no query for it.
            for(int index = 0; index < selfTabTypes.length; index ++) {
                int tabType;
                if(selfTabTypes[index] != 0) {
                    tabType = selfTabTypes[index];
                } else {
                    tabType = tabTypes[index];
                }
                if(tabType != TAB_SUBSCRIBE) {
                    getLoaderManager().initLoader(tabType, null, this);
                }
            }

            // Removed in onDestroyView, so the callback stops receiving responses once the view is
            // gone.
            NetworkService.getInstance().addListener(profileCallback);

            if(loadOnCreate) {
                requestProfile();
            }
        }
    }

    /**
     * Runs before onCreateView, so the tab arrays and isSelf are ready when the views and adapters
     * are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Reads the keys written by newInstance.
        loadOnCreate = getArguments().getBoolean("load_on_create");
        userId = getArguments().getString("user_id");
        // With a null user id, isSelf stays false and onActivityCreated does nothing.
        if(userId != null) {
            isSelf = userId.equals(UserAccountManager.getInstance().getCurrentUserId());
        }
        // The lite layout has 5 positions. For the user's own profile, positions 2 to 4 become
        // comment, live and drafts.
        if(AppEnvironment.isLiteMode()) {
            tabTypes = new int[] { TAB_INFO, TAB_PRAISE, TAB_FOLLOW, TAB_FANS, 0};
            if(isSelf) {
                selfTabTypes = new int[] { 0, 0, TAB_COMMENT, TAB_LIVE, TAB_DRAFT };
            } else {
                selfTabTypes = new int[] { 0, 0, 0, 0, 0 };
            }
        } else {
            // The full layout has 6 positions and uses the same override array whatever isSelf is,
            // so positions 3 to 5 are comment, live and drafts.
            tabTypes = new int[] { TAB_INFO, TAB_SUBSCRIBE, TAB_PRAISE, TAB_FOLLOW, TAB_FANS, 0};
            selfTabTypes = new int[] { 0, 0, 0, TAB_COMMENT, TAB_LIVE, TAB_DRAFT };
        }
    }

    /**
     * Builds a query on cached rows for one tab. Example: praise for user 42 and account 7 gives
     * "sorttype=42 AND infogroup=102 AND account='7'", newest first.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        StringBuilder selection = new StringBuilder();
        int group;

        // Every info tab except comment filters by the profile's user id as well as by group and
        // account.
        if(id == TAB_PRAISE) {
            selection.append("sorttype").append("=").append(userId).append(" AND ");
            group = 102;

        } else if(id == TAB_COMMENT) {
            // Comment rows are filtered only by group 103 and the current account.
            group = 103;

        } else if(id == TAB_LIVE) {
            selection.append("sorttype").append("=").append(userId).append(" AND ");
            group = 13;
        } else if(id == TAB_DRAFT) {

            // Drafts come from a separate table and projection, filtered only by the current
            // account id in quotes.
            selection.append("account").append("='").
                    append(UserAccountManager.getInstance().getCurrentUserId()).
                    append("'");
            return new CursorLoader(getActivity(), DraftColumns.draftContentUri,
                    FeatureFlags.PROJECTION, selection.toString(), null, "time DESC");

        } else {
            // Info, and any other id that reaches here, uses group 10, the same group
            // requestCurrentTab clears for the info tab.
            selection.append("sorttype").append("=").append(userId).append(" AND ");
            group = 10;
        }

        // The group and account parts are shared by all non-draft tabs.
        selection.append("infogroup").append("=").append(group).
                append(" AND ").
                append("account").append("='").
                append(UserAccountManager.getInstance().getCurrentUserId()).
                append("'");

        return new CursorLoader(getActivity(), AppInfoColumns.contentUri,
                InfoTable.PROJECTION, selection.toString(), null, "time DESC");
    }

    /**
     * The follow action appears only on another user's profile, only after the profile has loaded,
     * and only inside ActivityProfile.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(!isSelf && user != null) {
            if(getActivity() instanceof ActivityProfile) {
                // Menu item id 24, shown as an action view rather than a text item.
                MenuItem addItem = menu.add(Menu.NONE, 24, Menu.NONE, R.string.follow);
                // A new follow button is built for the action view, replacing the one from
                // onCreateView, and its icon is set from the loaded user at once.
                createFollowButton();
                updateFollowButton();
                Resources res = getResources();

                int width = res.getDimensionPixelSize(R.dimen.common_btn_width);
                int height = res.getDimensionPixelSize(R.dimen.common_btn_height);
                int padding = res.getDimensionPixelSize(R.dimen.actionbar_button_padding);

                // The button is wrapped in a padded FrameLayout sized from the common button
                // dimensions.
                FrameLayout container = new FrameLayout(getActivity());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                container.setPadding(padding, 0, padding, 0);
                container.addView(followButtonView, layoutParams);
                addItem.setActionView(container);
                addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
    }

    /**
     * Builds the list, the header for the profile kind, and both tab strips, then the adapters.
     * setupListAdapters needs listView and isSelf to be set, so it runs last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_fragment_profile, null);

        listView = (LoadingExpandableListView) root.
                findViewById(R.id.loading_expandable_list);
        // Sets load mode 0 on the list and a header listener bound to this fragment.
        listView.setLoadMode(0);
        listView.setHeaderListener(new LoadingStateListener(this));

        View headerView;
        // The own-profile header has follow and fans entries with counters; the other-user header
        // has a signature, a subject container and the follow button.
        if(isSelf) {
            headerView = inflater.inflate(R.layout.view_profile_header_mine, null);
        } else {
            createFollowButton();
            headerView = inflater.inflate(R.layout.view_profile_header_others, null);
        }

        avatarVipView = (ImageView) headerView.findViewById(R.id.profile_avatar_v);
        avatarView = (LoadingImageView) headerView.findViewById(R.id.profile_avatar);
        Resources res = getResources();
        int imageSize = res.getDimensionPixelSize(R.dimen.profile_avatar_size);
        avatarView.setResizeSize(imageSize, imageSize);
        nameView = (TextView) headerView.findViewById(R.id.profile_name);
        Drawable drawable = ResourceManager.getInstance((Context) null).
                getDrawable(R.drawable.icn_right_arrow);
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if(isSelf) {
            View followListView = headerView.findViewById(R.id.profile_follow_container);
            View fansListView = headerView.findViewById(R.id.profile_fans_container);
            focusCountView = (TextView)headerView.findViewById(R.id.profile_focus_count);
            fansCountView = (TextView)headerView.findViewById(R.id.profile_fans_count);
            newFansCountView = (TextView)headerView.findViewById(R.id.new_fans_count_text);

            followListView.setOnClickListener(new FollowListClickListener(this));
            fansListView.setOnClickListener(new FansListClickListener(this));
        } else {
            signatureView = (TextView) headerView.findViewById(R.id.profile_signature);
            gameContainer = (LinearLayout) headerView.findViewById(R.id.profile_game_container);
        }

        // The whole header is clickable through ProfileClickListener.
        headerView.setOnClickListener(new ProfileClickListener(this));

        // The tab container holds headerTab and the subscribe hint, and is added as a second list
        // header below the profile header.
        tabContainer = (RelativeLayout)View.inflate(getActivity(),
                R.layout.view_profile_tab_with_subscribe, null);
        subscribeHintView = (TextView)tabContainer.findViewById(R.id.profile_tab_subscribe_hint);
        headerTab = (ProfileTab) tabContainer.findViewById(R.id.profile_tab);
        headerTab.setupLabels(isSelf);
        headerTab.createTabs();
        headerTab.setOnTabSelectListener(tabListener);

        // The floating strip shares the tab listener with headerTab, so a selection on either
        // strip goes to the same handler.
        floatingTab = (ProfileTab) root.findViewById(R.id.profile_float_tab);
        floatingTab.setupLabels(isSelf);
        floatingTab.createTabs();
        floatingTab.setOnTabSelectListener(tabListener);

        listView.setOnLoadingListener(new PullRefreshListener2(this));

        ((ExpandableListView)listView.getRefreshableView()).addHeaderView(headerView);
        ((ExpandableListView)listView.getRefreshableView()).addHeaderView(tabContainer);

        setupListAdapters();

        // Own profiles start with more pages allowed.
        if(isSelf) {
            listView.setHasMore(true);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the listener registration from onActivityCreated.
        NetworkService.getInstance().removeListener(profileCallback);
        // The subscribe adapter is unregistered and dropped so the next onCreateView and
        // setupListAdapters begin without it.
        if(subscribeAdapter != null) {
            subscribeAdapter.unregister();
            subscribeAdapter = null;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The loader callbacks use raw types, so the data is cast to Cursor and handled by
        // applyCursor.
        applyCursor(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Releases a reset loader's cursor by swapping null into the matching adapter and
        // notifying its wrapper. Follow, fans and subscribe ids have no branch here.
        int loadId = loader.getId();
        if(loadId == TAB_LIVE) {
            liveAdapter.swapCursor(null);
            liveWrapper.notifyDataSetChanged();
        } else if(loadId == TAB_DRAFT) {
            draftAdapter.swapCursor(null);
            draftWrapper.notifyDataSetChanged();
        } else if(loadId == TAB_PRAISE) {
            praiseAdapter.swapCursor(null);
            praiseWrapper.notifyDataSetChanged();
        } else if(loadId == TAB_COMMENT) {
            commentAdapter.swapCursor(null);
            commentWrapper.notifyDataSetChanged();
        } else if(loadId == TAB_INFO) {
            infoAdapter.swapCursor(null);
            infoWrapper.notifyDataSetChanged();
        }
    }

}
