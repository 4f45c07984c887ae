/*
 * Builds the square tab: a row of user avatars sized to fill the screen width, hot discussion and
 * topic sections, a banner area, a hidden guessing panel and a search action. onCreate computes
 * avatar sizes from the screen width and a themed avatar count before onCreateView uses them.
 * refreshData sends the page requests when the tab is shown, but only while needsRefresh is set:
 * at first, and again after the tab has been away for over five minutes. SquareProtocolListener is
 * registered for responses from onCreateView until onDestroy.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.activity.ActivitySearch;
import com.netease.xone.itemview.InfoItemView;
import com.netease.xone.widget.BadgeView;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.util.List;

import app.util.AppEnvironment;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.User;

public class SquareFragment extends BaseFragment implements
        TabChangeListener {

    /**
     * Multiplied by display density to give the avatar margin and each avatar view's side padding
     * in pixels.
     */
    private static final float DENSITY_SCALE = 1.66f;
    int screenWidth;

    TextView findFriendButton;
    private RelativeLayout guessingLayout;
    LoadingImageView guessingBg;
    LinearLayout hotDiscussContainer;
    LinearLayout hotTopicContainer;
    LinearLayout bannerLayout;
    private int avatarSize, avatarMargin;
    LoadingImageView[] avatarViews;
    ImageView[] vipBadges;

    /**
     * The last four are set in refreshData from the return values of the four page requests.
     */
    int guessCount, hotCount, recommendCount, bannerCount, friendCount;
    int avatarCount;
    /**
     * Number of hot discussions asked for per request.
     */
    int pageSize = 5;
    int guessHeight;

    /**
     * Read by AvatarClickListener, which indexes it by an avatar's tag and ignores positions past
     * its end.
     */
    List<User> users;
    AppInfo appInfo;
    InfoItemView itemView;
    BadgeView badgeView;

    private View.OnClickListener clickListener = new SquareClickListener(this);

    ResponseDispatcher protocolCallback = new SquareProtocolListener(this);

    /**
     * Zero means the tab has not been shown yet, which skips the five-minute check.
     */
    private long lastShownTime = 0L;
    /**
     * Starts true so the first showing loads data; refreshData clears it.
     */
    private boolean needsRefresh = true;

    public static SquareFragment newInstance() {
        return new SquareFragment();
    }

    /**
     * With a 720 pixel screen, density 2 and five avatars: margin = round(1.66 * 2) = 3, and size
     * = (720 - (5*2+2)*3) / 5 = 136 with integer division. The 2 per avatar covers each avatar
     * view's left and right padding, and the extra 2 covers the container's padding on both sides.
     */
    private void computeLayoutSizes() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        avatarMargin = Math
                .round(DENSITY_SCALE * getResources().getDisplayMetrics().density);
        // Needs avatarCount set first; a count of zero makes this integer division throw.
        avatarSize = (screenWidth - ((avatarCount * 2 + 2) * avatarMargin))
                / avatarCount;
        guessHeight = getResources().getDimensionPixelSize(
                R.dimen.guess_height);
        this.screenWidth = screenWidth;
    }

    @Override
    public void onTabAdded(int index) {
        long t = System.currentTimeMillis();
        // Refresh again once the tab was away for more than five minutes
        if ((lastShownTime != 0L)
                && (t - lastShownTime > 300000L)) {
            needsRefresh = true;
        }
        // Updated on every showing, so the gap is measured from the last time the tab appeared.
        lastShownTime = t;
        getActivity().setTitle(R.string.main_tab_plaza);
        refreshData();
    }

    @Override
    public void onTabRemoved(int index) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // avatarCount must be read before the arrays are sized and the layout is computed.
        avatarCount = getResources().getInteger(R.integer.pgsquare_find_friends_view_count);
        avatarViews = new LoadingImageView[avatarCount];
        vipBadges = new ImageView[avatarCount];
        computeLayoutSizes();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Drawable search = ResourceManager.getInstance((Context) null)
                .getDrawable(R.drawable.icon_search_menu);
        menu.add(Menu.NONE, 17, Menu.NONE, "").setTitle(R.string.search).setIcon(search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_square, null);
        guessingLayout = (RelativeLayout) contentView.findViewById(R.id.guessing);
        guessingBg = (LoadingImageView) contentView.findViewById(R.id.guessing_bg);
        bannerLayout = (LinearLayout) contentView.findViewById(R.id.square_banner);
        findFriendButton = (TextView) contentView.findViewById(R.id.square_find_friend_click);
        TextView hotDiscussLayout = (TextView) contentView.findViewById(R.id.square_hot_discuss_click);
        TextView hotTopicLayout = (TextView) contentView.findViewById(R.id.square_hot_topic_click);
        findFriendButton.setOnClickListener(clickListener);
        hotDiscussLayout.setOnClickListener(clickListener);
        hotTopicLayout.setOnClickListener(clickListener);
        guessingLayout.setOnClickListener(clickListener);

        guessingLayout.setVisibility(View.GONE);

        hotDiscussContainer = (LinearLayout) contentView.findViewById(R.id.square_hot_discuss_container);
        hotTopicContainer = (LinearLayout) contentView.findViewById(R.id.square_hot_topic_container);
        View view;
        LoadingImageView avatarView;
        LinearLayout findFriendsContainer = (LinearLayout) contentView
                .findViewById(R.id.square_find_friends_container);
        findFriendsContainer.setPadding(avatarMargin, 0, avatarMargin, 0);
        float density = getResources().getDisplayMetrics().density;
        // Each avatar gets equal weight at avatarSize square, loads images resized to that size,
        // and carries its index as a tag for AvatarClickListener.
        for (int i = 0; i < avatarCount; i++) {
            view = View.inflate(getActivity(), R.layout.view_square_user_avatar, null);
            avatarView = (LoadingImageView) view
                    .findViewById(R.id.profile_avatar);
            avatarViews[i] = avatarView;
            vipBadges[i] = (ImageView) view.findViewById(R.id.profile_avatar_v);
            view.setPadding((int)(DENSITY_SCALE * density), 0,(int)( DENSITY_SCALE * density),0);

            findFriendsContainer.addView(view, new LinearLayout.LayoutParams(
                    avatarSize, avatarSize, 1.0f));
            avatarView.setResizeSize(avatarSize, avatarSize);

            avatarView.setTag(i);
            View.OnClickListener userClickListener = new AvatarClickListener(this);
            avatarView.setOnClickListener(userClickListener);
        }
        // Paired with removeListener in onDestroy.
        NetworkService.getInstance().addListener(protocolCallback);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Remove protocol listener
        NetworkService.getInstance().removeListener(protocolCallback);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Item 17 is the search action added in onCreateOptionsMenu; the call still falls
            // through to the superclass.
            case 17:
                ActivitySearch.launch(getActivity(), 1);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshData() {
        if (needsRefresh) {
            // Asks for as many recommended users as there are avatar slots, and pageSize hot
            // discussions.
            recommendCount = NetworkService.getInstance().requestUserPage(1, avatarCount);
            hotCount = NetworkService.getInstance().requestPopDiscussList(1, pageSize);
            bannerCount = NetworkService.getInstance().requestBannerList(1, "1");
            friendCount = NetworkService.getInstance().requestTopicList(AppEnvironment.getListSize(this.getActivity()));
        }
        // Cleared even when nothing was requested, so later showings skip the requests until
        // onTabAdded sets the flag again.
        needsRefresh = false;
    }
}
