/*
 * Fills the league fragment from the guessing-list reply. It copies the leagues into leagueList,
 * leagueNames and leagueIds, shows the content, refreshes, and decides whether the tabs are shown.
 * Errors switch the loading container to a no-network or error view.
 */
package com.netease.xone.guess.center;

import android.util.Log;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.GuessingListResult;
import protocol.meta.LeagueVO;

class GuessCenterResponseHandler extends ResponseDispatcher {

    final GuessLeagueFragment owner;

    GuessCenterResponseHandler(GuessLeagueFragment p) {
        owner = p;
    }

    @Override
    public void onGetGuessingListSuccess(int reqid, Object data) {
        // Replies with any other request id are ignored, so only the fragment's latest league
        // request is applied.
        if (owner.requestId == reqid) {
            if (data == null) {
                owner.loadingContainer.showEmpty();
            } else {
                GuessingListResult result = GuessingListResult.fromJson(data + "");
                Log.e("GuessCenterActivity_1", "onGetGuessingListSuccess type:" + owner.type);
                Log.e("GuessCenterActivity_1", "onGetGuessingListSuccess data:" + data);

                List<LeagueVO> list = result.getLeagueList();
                owner.leagueList.clear();
                owner.leagueList.addAll(list);
                owner.loadingContainer.showContent();
                for (LeagueVO vo : owner.leagueList) {
                    owner.leagueNames.add(vo.getLeagueName());
                    owner.leagueIds.add(String.valueOf(vo.getLeagueId()));
                }
                owner.refresh();
                // Tabs only appear with three or more leagues: two leagues hide them, three show
                // them.
                if (owner.leagueList.size() <= 2) {
                    owner.hideTabs();
                } else {
                    owner.showTabs();
                }
                owner.requestId = -1;
            }
        }
    }

    @Override
    public void onGetGuessingListError(int reqid, int errcode, String message) {
        if (owner.requestId == reqid) {
            // Error code 8193 shows the no-network view; any other code shows the generic error
            // view.
            if (errcode == 8193) {
                owner.loadingContainer.showNoNetwork();
            } else {
                owner.loadingContainer.showError();
            }
            owner.requestId = -1;
        }
    }
}
