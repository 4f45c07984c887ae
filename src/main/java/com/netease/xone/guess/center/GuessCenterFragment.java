/*
 * Shows the guess center, a paged list of games with a one-banner header.
 * GuessCenterRefreshListener sets page and loadingMore and calls requestData. requestData sends
 * game-list, banner, points and user-status requests and stores their transaction ids in package
 * fields. GuessCenterCallback compares and clears those ids, and calls showBanners and
 * requestBanners, so these fields are state shared by both classes.
 */
package com.netease.xone.guess.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.guess.adapter.GuessCenterAdapter;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import java.util.List;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.meta.BannerVO;

public class GuessCenterFragment extends AudioFragment {
    LoadingListView gameListView;

    GuessCenterAdapter gameAdapter;

    /**
     * -1 means no game-list request is outstanding; the other transaction-id fields use the same
     * convention.
     */
    int gameListTransactionId = -1;

    private GuessCenterCallback callback;

    int bannerTransactionId = -1;

    int pointsTransactionId = -1;
    
    int userTopTransactionId = -1;
    
    /**
     * Tracks the user-category request from requestUserStatus, while userTopTransactionId tracks
     * the give-points request.
     */
    int userTopRequestId = -1;

    private String tabId = null;

    /**
     * Page number sent with each game-list request; stays 0 until the refresh listener sets it.
     */
    int page = 0;

    boolean loadingMore = false;

    /**
     * Action URL of the shown banner with the native flag added; GameClickListener also passes it
     * on when a game is picked.
     */
    String bannerActionUrl = null;
    private LinearLayout headerLayout;

    public static GuessCenterFragment newInstance(String tabId) {
        GuessCenterFragment fragment = new GuessCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the header from the first banner only; the header is emptied first, so repeated
     * calls never stack banners.
     */
    void showBanners(List<BannerVO> bannerList) {
        headerLayout.removeAllViews();
        if (bannerList != null && bannerList.size() > 0) {
            BannerVO vo = bannerList.get(0);
            // A banner with no image URL adds no view and keeps the previous bannerActionUrl.
            if (vo.getImageUrl() != null && !TextUtils.isEmpty(vo.getImageUrl())) {
                bannerActionUrl = bannerList.get(0).getActionUrl();
                if (bannerActionUrl != null) {
                    // Adds the flag with the right separator, e.g. "/list" becomes
                    // "/list?native=1" and "/list?a=1" becomes "/list?a=1&native=1".
                    if (bannerActionUrl.contains("?")) {
                        bannerActionUrl += "&native=1";
                    } else {
                        bannerActionUrl += "?native=1";
                    }
                }
                
                // The default image shows with CENTER_INSIDE until BannerImageView switches to
                // FIT_XY when the bitmap arrives.
                LoadingImageView bannerImage = new BannerImageView(this, getSherlockActivity());
                bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                bannerImage.setBackgroundResource(R.color.media_default_bg);
                bannerImage.setImageResource(R.drawable.image_default);
                // The banner spans the screen width at a 4:1 ratio, e.g. 1080 px wide gives 270 px
                // tall.
                int displayWidth = getResources().getDisplayMetrics().widthPixels;
                bannerImage.loadImage(vo.getImageUrl());
                bannerImage.setOnClickListener(new BannerClickListener(this, bannerActionUrl));
                headerLayout.addView(bannerImage, new LinearLayout.LayoutParams(
                        displayWidth, displayWidth / 4));        
            }            
        }else{
            // With no banners the URL is cleared, so later game picks pass null.
            bannerActionUrl = null;
        }
        
    }

    private void requestUserStatus() {
        // Sends at most one user-status request at a time, and only for an anonymous account.
        if (userTopRequestId == -1 && UserAccountManager.getInstance().isAnonymous()) {
            userTopRequestId = NetworkService.getInstance().requestGuessCategory(0);
        }
    }

    final void requestData() {
        // Page size 25 is the same number the callback uses to decide whether another page exists.
        gameListTransactionId = NetworkService.getInstance().requestCreateGuess(tabId, page + "",
                "25");
        bannerTransactionId = NetworkService.getInstance().requestGuessBanner(2);
        
        final String userId = UserAccountManager.getInstance().getCurrentUserId();
        // Points are only requested when the current user id is non-empty.
        if (userId != null && !TextUtils.isEmpty(userId)) {
            pointsTransactionId = NetworkService.getInstance().requestSearchGuess(userId);
        }
        requestUserStatus();
    }

    final void requestBanners() {
        // Stores the id in userTopTransactionId so onGetGuessGivePointsSuccess can match the
        // reply.
        userTopTransactionId = NetworkService.getInstance().requestGuessGivePoints(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.guess_fragment_tab_guesscenter, null);

        gameListView = (LoadingListView) v.findViewById(R.id.guess_guesscenter_listview);
        // Drops the listener from an earlier view creation, so a recreated view does not leave two
        // callbacks registered.
        if (callback != null) {
            NetworkService.getInstance().removeListener(callback);
        }
        callback = new GuessCenterCallback(this);
        // listView init
        gameAdapter = new GuessCenterAdapter(getSherlockActivity(), new GameClickListener(this));
        headerLayout = new LinearLayout(getSherlockActivity());
        headerLayout.setOrientation(LinearLayout.VERTICAL);        
        ((ListView)gameListView.getRefreshableView()).addHeaderView(headerLayout);
        // The header view was added above, before the adapter is set, which older ListView
        // versions require.
        gameListView.setAdapter(gameAdapter);
        gameListView.setShowIndicator(false);
        ((ListView)gameListView.getRefreshableView()).setDivider(null);
        ((ListView)gameListView.getRefreshableView()).setSelector(R.color.transparent);
        ((ListView)gameListView.getRefreshableView()).setDividerHeight(0);
        ((ListView)gameListView.getRefreshableView()).setCacheColorHint(0);

        gameListView.setOnLoadingListener(new GuessCenterRefreshListener(this));
        // tabId must be read before startLoading, since requestData sends it with the first
        // request.
        tabId = (String) getArguments().getString("id");
        NetworkService.getInstance().addListener(callback);
        
        gameListView.startLoading();       
        
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the callback so replies no longer reach a destroyed fragment.
        NetworkService.getInstance().removeListener(callback);
    }
}
