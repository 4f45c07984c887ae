/*
 * One league page of the guess center: a pull-to-refresh list of guesses, plus requests for the
 * user's points and bets. Each request id field holds the id of the request still in flight, or
 * -1, and GuessListResponseHandler applies a reply only while its id matches. A bet runs as
 * updatePoints and then, on success, loadUserBets for the same guess, so pendingGuessId must stay
 * set between those two calls. The response handler is registered in onAttach and removed in
 * onDestroy.
 */
package com.netease.xone.guess.center;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.app.XoneApp;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.guess.GuessCenterContentActivity;
import com.netease.xone.guess.GuessPageView;
import com.netease.xone.guess.adapter.GuessListAdapter;
import com.netease.xone.widget.listview.LoadingPinnedHeaderListView;
import com.netease.xone.widget.listview.PinnedHeaderListView;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.meta.GuessingVO;

public class GuessListPageFragment extends BaseFragment implements GuessPageView {

	private String gameId;
	private String title;
	private GuessListResponseHandler responseHandler;

    LoadingPinnedHeaderListView listView;
    GuessListAdapter adapter;

    /**
     * Ids of the list, bet, points and bet-record requests in flight; -1 means none is pending.
     */
    int listRequestId = -1;
    int betRequestId = -1;
    int pointsRequestId = -1;
    int userBetRequestId = -1;

    private long groupId = -1;
    private boolean includeFinished = false;
    private int type = 1;

    /**
     * Page counter kept by the refresh listener and stepped back by the handler when a load-more
     * fails; loadData does not send it, because paging uses the last item's end time.
     */
    int page = 0;
    boolean refreshing = false;
    /**
     * Guess of the bet in flight; cleared once its bet-record reply arrives.
     */
    String pendingGuessId;
    /**
     * Set on a first bet so the share task runs after the bet records arrive.
     */
    boolean pendingBetReward;

    /**
     * Set when the login check fails, so onResume asks for the points again.
     */
    boolean needsLogin = false;

    public static GuessListPageFragment newInstance(String gameId, String groupId, int type,
                                                    String title) {
        GuessListPageFragment fragment = new GuessListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Guess_content_gameid", gameId);
        bundle.putString("Guess_content_groupid", groupId);
        bundle.putInt("Guess_content_type", type);
        bundle.putString("Guess_content_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
     * 加载竞猜列表数据
     */
    void loadData(boolean loadMore) {
        Log.e("NetWork", "refreshing type:" + type);
        Log.e("NetWork", "refreshing groupID:" + groupId);
        long endTime = 0l;
        // Load-more continues after the last shown guess by sending its end time; a first load or
        // refresh sends null, and so does an end time of 0.
        if (loadMore && adapter.getCount() > 0) {
            GuessingVO vo = (GuessingVO) adapter.getItem(adapter.getCount() - 1);
            endTime = vo.getEndTime();
        }

        // The page size of 25 must match the handler's check, which treats fewer than 25 items as
        // the last page.
        listRequestId = NetworkService.getInstance().requestGuessingList(Long.valueOf(gameId), type,
                groupId, includeFinished, endTime == 0 ? null : endTime + "", null, 25);

    }

    @Override
    public void refresh() {
        // Points are only requested for a signed-in user with a non-empty id; otherwise nothing is
        // sent.
        String uid = UserAccountManager.getInstance().getCurrentUserId();
        if (uid != null && !TextUtils.isEmpty(uid)) {
            pointsRequestId = NetworkService.getInstance().requestSearchGuess(uid);
        }
    }

    @Override
    public void showMessage(String msg) {
        GuessCenterContentActivity.start(this.getSherlockActivity(), msg, title);
    }

    @Override
    public void updatePoints(String guessingId, long itemId, long point) {
        // Kept so loadUserBets can fetch records for this guess once the bet succeeds; cancelling
        // the loading dialog aborts the request through CancelBetListener.
        pendingGuessId = guessingId;
        betRequestId = NetworkService.getInstance().requestUserGuess(itemId, point);
        ((ActivityX1Base) getActivity()).showDialog(getSherlockActivity(),
                getString(R.string.guess_center_bet_loading), new CancelBetListener(this));
    }

    @Override
    public void shareGuess(String title, String teamA, String teamB, String point, String choise) {

    }

    @Override
    public boolean hasMoreData() {
        // The result comes from the app's login check; needsLogin remembers a failure so the
        // points are reloaded when the page resumes.
        boolean has = XoneApp.getInstance().ensureLoggedIn(getSherlockActivity());
        if (has) {
            needsLogin = false;
        } else {
            needsLogin = true;
        }
        return has;
    }

    public void onPageShown() {
        if (listView != null)
            listView.onRefreshComplete();
    }

    public void loadUserBets() {
        // Without a pending guess, no record request is made.
        if (pendingGuessId != null) {
            userBetRequestId = NetworkService.getInstance().requestGuessTag(pendingGuessId);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered here and removed in onDestroy, so replies reach this page between those two
        // callbacks.
        responseHandler = new GuessListResponseHandler(this);
        NetworkService.getInstance().addListener(responseHandler);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("NetWork", "onCreateView:");
        View view = inflater.inflate(R.layout.guess_center_list_page_main, null);
        listView = (LoadingPinnedHeaderListView) view.findViewById(R.id.loadinlist);
        ((PinnedHeaderListView) listView.getRefreshableView()).setDivider(null);
        ((PinnedHeaderListView) listView.getRefreshableView()).setDividerHeight(0);
        ((PinnedHeaderListView) listView.getRefreshableView()).setCacheColorHint(0);
        ((PinnedHeaderListView) listView.getRefreshableView()).setSelector(R.color.transparent);
        adapter = new GuessListAdapter(getSherlockActivity());

        gameId = getArguments().getString("Guess_content_gameid");
        title = getArguments().getString("Guess_content_title");
        type = getArguments().getInt("Guess_content_type");
        adapter.setMode(type);
        listView.setNoContentText(getString(R.string.guess_list_empty));
        // An empty or missing group id becomes -1.
        String groupIdStr = getArguments().getString("Guess_content_groupid");
        if (groupIdStr != null && !"".equals(groupIdStr)) {
            groupId = Long.valueOf(groupIdStr);
        } else {
            groupId = -1;
        }
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setOnLoadingListener(new GuessListRefreshListener(this));
        listView.startLoading();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(responseHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsLogin) {
            refresh();
        }
    }
}
