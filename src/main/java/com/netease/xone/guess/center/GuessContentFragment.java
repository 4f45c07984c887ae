/*
 * Hosts one guess detail page for the bet id in its arguments, serving as the GuessPageView for a
 * CenterContentHolder that draws it. It sends detail, detail-status, points and bet requests and
 * keeps each transaction id in a package field for the response handler, which is registered from
 * onAttach to onDestroy. Login is checked through hasMoreData. The needLogin flag it records makes
 * onResume ask for points again after the user returns.
 */
package com.netease.xone.guess.center;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.app.XoneApp;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.guess.GuessPageView;
import com.netease.xone.guess.share.ScreenshotShareTask;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.AppGuessDetail;

public class GuessContentFragment extends AudioFragment implements GuessPageView{
    CenterContentHolder contentView;

    private String betId;
    
    String detailId;

    int detailTransactionId = -1;

    int betTransactionId = -1;

    int pointsTransactionId = -1;

    int detailStatusTransactionId = -1;
    
    boolean pendingLoad = false;
    
    /**
     * Created along with the fragment, so it exists before onAttach registers it.
     */
    private ResponseDispatcher transactionListener = new GuessContentResponseHandler(this);

    AppGuessDetail guessDetail;
    boolean needLogin = false;

    public static GuessContentFragment newInstance(String betId) {
        GuessContentFragment fragment = new GuessContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Guess_content_betId",betId);
        fragment.setArguments(bundle);
        return fragment;
    }

    final void requestDetail(){
        // Skips the call while a detail request is outstanding, so repeated retries send only one
        // request.
        if (detailTransactionId == -1) {
            detailTransactionId = NetworkService.getInstance().requestGuessText(betId);
        }
    }
    
    @Override
    public void refresh() {
        final String userId = UserAccountManager.getInstance().getCurrentUserId();
        // Points are only requested for a logged-in user with a non-empty id.
        if (userId != null && !TextUtils.isEmpty(userId)) {
            pointsTransactionId = NetworkService.getInstance().requestSearchGuess(userId);
        }        
    }  
    
    @Override
    public void showMessage(String message) {        
    }

    @Override
    public void updatePoints(String userId, long gopNum, long payType) {       
        // Places the bet, then shows a loading dialog whose cancel listener is tied to this
        // fragment; the cast needs the host activity to be an ActivityX1Base.
        betTransactionId = NetworkService.getInstance().requestUserGuess(gopNum, payType);
        ((ActivityX1Base)getActivity()).showDialog(getSherlockActivity(), getString(R.string.guess_center_bet_loading), new GuessCancelListener(this));
    }    
    
    @Override
    public void shareGuess(String headline, String optionA, String optionB,String rewordDecStr, String appLink) {
        new ScreenshotShareTask(getSherlockActivity(),headline, optionA, optionB, rewordDecStr, appLink,false).execute();
        
    }   

    @Override
    public boolean hasMoreData() {
        // Serves as a login gate: returns whether the user is logged in and records the outcome
        // for onResume.
        if(XoneApp.getInstance().ensureLoggedIn(getSherlockActivity())){//session过期，重新登陆处理
            needLogin = false;
            return true;
        }else{
            needLogin = true;
            return false;
        }
    }

    void showBetError(String message) {
        showToast(message);
    }

    public void requestGuessStatus() {
        // Sent only once detailId is known; unlike requestDetail it does not check for a pending
        // request.
        if (detailId != null) {
            detailStatusTransactionId = NetworkService.getInstance().requestGuessTag(detailId);
        }
    }
    

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        NetworkService.getInstance().addListener(transactionListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.guess_center_content_main, null);
        contentView = new CenterContentHolder();
        contentView.bindViews(v);
        contentView.loadingContainer.setRetryCallback(new GuessLoadMoreListener(this));
        contentView.pageView = this;
        // betId must be read before the first load started below, since requestDetail sends it.
        betId = getArguments().getString("Guess_content_betId");
        contentView.hideMain();
        contentView.loadingContainer.rebuildLayout();
        // Acts like a retry tap, so the first load runs through the retry callback set above.
        contentView.loadingContainer.onRetryClicked();
        
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkService.getInstance().removeListener(transactionListener);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Only after a failed login check, so returning from login refreshes the points.
        if(needLogin){
            refresh();
        }
    }
}
