/*
 * Routes network replies for the guess center screen back into GuessCenterFragment. Each handler
 * acts only when the reply's transaction id equals the id the fragment stored when it sent that
 * request, and most handlers then reset that id to -1 so stale or foreign replies are ignored.
 * Game-list replies fill or extend the adapter and decide whether more pages exist. Banner replies
 * go to showBanners. A points reply can lead to a give-points request. The user-top reply can
 * start a rank-share task at most once per week.
 */
package com.netease.xone.guess.center;

import com.netease.framework.b.ToastUtil;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.GuessShareBaseActivity;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.guess.share.RankShareTask;

import java.util.List;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import protocol.ResponseDispatcher;
import protocol.meta.BannerVO;
import protocol.meta.GameVO;
import protocol.meta.GuessBannerResult;
import protocol.meta.GuessGameListResult;
import protocol.meta.GuessGivePointsResult;
import protocol.meta.GuessPointsResult;
import protocol.meta.GuessUserTopResult;
import app.settings.SettingsStore;

class GuessCenterCallback extends ResponseDispatcher {

    private final GuessCenterFragment owner;

    GuessCenterCallback(GuessCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGetGuessGameListSuccess(int transactionId, Object result) {
        if (owner.gameListTransactionId == transactionId) { // 获取游戏列表
            owner.gameListView.onRefreshComplete();
            // The body is turned into a string and parsed as JSON; a null body is handled like an
            // empty page.
            if (result != null) {
                String json = result + "";
                GuessGameListResult gameListResult = GuessGameListResult.fromJson(json);
                List<GameVO> gameVOList = gameListResult.getGameList();
                if (gameVOList != null && gameVOList.size() > 0) {
                    // loadingMore is set by a pull-to-refresh, so the new page replaces the list;
                    // otherwise the page is appended, or set outright while the adapter is empty.
                    if (owner.loadingMore) {
                        owner.gameAdapter.setGames(gameVOList);
                    } else {
                        if (owner.gameAdapter.getCount() > 0) {
                            owner.gameAdapter.getGames().addAll(gameVOList);
                        } else {
                            owner.gameAdapter.setGames(gameVOList);
                        }
                    }
                    
                    // A page shorter than the 25 items requested in requestData means there is no
                    // next page: 25 games keep load-more on, 10 games turn it off.
                    if (gameVOList != null && gameVOList.size() < 25) {
                        owner.gameListView.onLoadingComplete(false);
                    } else {
                        owner.gameListView.onLoadingComplete(true);
                    }
                    
                    owner.gameAdapter.notifyDataSetChanged();        
                    
                }else{
                    // An empty page shows the empty view only on page 1; on later pages it just
                    // stops load-more.
                    owner.gameListView.onLoadingComplete(false);
                    if (owner.page == 1) {
                        owner.gameListView.showNoContent();        
                    }
                }
            }else{
                owner.gameListView.onLoadingComplete(false);
                if (owner.page == 1) {
                    owner.gameListView.showNoContent();                    
                }
            }
            // These resets run whether or not the body was usable, so the next request can be
            // matched.
            owner.loadingMore = false;
            owner.gameListTransactionId = -1;
        }
    }
    
    @Override
    public void onGetGuessBannerSuccess(int transactionId, Object result) {
        if (owner.bannerTransactionId == transactionId) {
            if (result != null) {
                String json = result + "";
                GuessBannerResult bannerResult = GuessBannerResult.fromJson(json);
                List<BannerVO> bannerList = bannerResult.getBannerList();
                // A null list still reaches showBanners, which clears the header and the action
                // URL.
                owner.showBanners(bannerList);
            }
            owner.bannerTransactionId = -1;
        }
    }
    
    @Override
    public void onGetGuessUserTopSuccess(int transactionId, Object result) {      

        if (owner.userTopRequestId == transactionId) {
            // Unlike most handlers this one leaves userTopRequestId set, so requestUserStatus will
            // not send the request again.
            GuessUserTopResult topResult = GuessUserTopResult.fromJson(result + "");
            UserInfo user = UserAccountManager.getInstance().getCurrentUser();
            RankShareTask task = null;
            long lastShowTime = SettingsStore.getLastShowRankShare(owner.getSherlockActivity());
            // The share prompt appears at most once per calendar week: the stored time is
            // refreshed as soon as a new week is seen, even when no rank type qualifies.
            if (!DateUtils.isSameWeek(System.currentTimeMillis(), lastShowTime)) {
                SettingsStore.setLastShowRankShare(owner.getSherlockActivity(), System.currentTimeMillis());
                // Only the first matching rank type is used, in the order point, geek, loose,
                // passed as 1, 2 and 3; all three pass getPointRank.
                if (topResult.isPointTop()) {
                    task = new RankShareTask(user.nickname, topResult.getPointRank(),user.avatar, owner.getSherlockActivity(),1);
                } else if (topResult.isGeekTop()) {
                    task = new RankShareTask(user.nickname, topResult.getPointRank(),user.avatar, owner.getSherlockActivity(),2);
                } else if (topResult.isLooseTop()) {
                    task = new RankShareTask(user.nickname, topResult.getPointRank(),user.avatar, owner.getSherlockActivity(),3);
                }
                if (task != null) {
                    task.execute();         
                }            
            }                    
        }
    }

    @Override
    public void onGetGuessPointsSuccess(int transactionId, Object result) {      

        if (owner.pointsTransactionId == transactionId) {
            if (result != null) {
                String json = result + "";
                GuessPointsResult pointsResult = GuessPointsResult.fromJson(json);
                // A -1 from getPoint leaves the shared GuessMainActivity.currentId unchanged; any
                // other value replaces it.
                if(pointsResult.getPoint() != -1){
                    GuessMainActivity.currentId = pointsResult.getPoint();
                    if (GuessMainActivity.currentId < 20) {//积分少于20则获取领取积分信息
                       // requestBanners sends a give-points request, whose reply comes back in
                       // onGetGuessGivePointsSuccess.
                       owner.requestBanners();                        
                    }
                }            
            }
            owner.pointsTransactionId = -1;           
        }
    }
    
    @Override
    public void onGetGuessGivePointsSuccess(int transactionId, Object result) {      

        // Matched against userTopTransactionId, the id requestBanners stores for the give-points
        // request.
        if (owner.userTopTransactionId == transactionId) {
            GuessGivePointsResult pointsResult = GuessGivePointsResult.fromJson(result + "");
            GuessMainActivity.currentId = pointsResult.getPoints();
            long givePoints = pointsResult.getGivePoints();            
            // The toast shows only when points were granted; the cast needs the hosting activity
            // to be a GuessShareBaseActivity.
            if (givePoints > 0) {
                long type = pointsResult.getType();
                ((GuessShareBaseActivity) owner.getSherlockActivity()).showGivePointToast(type, givePoints);
            }
        }
    }
    
    @Override
    public void onGetGuessPointsError(int transactionId, int errorCode, String message) {
        if (owner.pointsTransactionId == transactionId) {
            // Error 25089 also leads to the give-points request, the same as a balance under 20.
            if (errorCode == 25089) {
                owner.requestBanners();
            }
            owner.pointsTransactionId = -1;
        }
    }

    @Override
    public void onGetGuessUserTopError(int transactionId, int errorCode, String message) {
        if (owner.userTopRequestId == transactionId) {
            owner.userTopRequestId = -1;
        }
    }
    
    @Override
    public void onGetGuessBannerError(int transactionId, int errorCode, String message) {
        if (owner.bannerTransactionId == transactionId) {
            owner.bannerTransactionId = -1;
        }
        
    }
    
    @Override
    public void onGetGuessGivePointsError(int transactionId, int errorCode, String message) {
        if (owner.userTopTransactionId == transactionId) {
            owner.userTopTransactionId = -1;
        }
    }
    
    @Override
    public void onGetGuessGameListError(int transactionId, int errorCode, String message) {
        if (owner.gameListTransactionId == transactionId) {
            owner.gameListView.onRefreshComplete();
            // During a pull-to-refresh the error ends the refresh and shows the server message.
            if (owner.loadingMore) {        
                owner.loadingMore = false;
                owner.gameListView.onRefreshComplete();
                ToastUtil.showToastMessage(owner.getSherlockActivity(), message);
            }else{
                // A failed later page steps page back, so page 3 failing returns to 2 and the next
                // load-more asks for 3 again; load-more keeps its earlier hasMore state.
                if (owner.page > 1) {
                    owner.page--;
                    ToastUtil.showToastMessage(owner.getSherlockActivity(), message);
                    owner.gameListView.onLoadingComplete(owner.gameListView.hasMore());                
                } else {
                    // On the first page the whole list shows an error view: code 8193 picks the
                    // network-error view, any other code the load-error view.
                    if (errorCode == 8193) {
                        owner.gameListView.showNetworkError();
                    }else{
                        owner.gameListView.showLoadError();
                    }
                }
                owner.loadingMore = false;
                owner.gameListTransactionId = -1;
            }            
        }
    }
}
