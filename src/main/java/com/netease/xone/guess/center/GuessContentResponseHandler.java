/*
 * Takes network replies for a guess detail screen and writes their results into the fragment's
 * fields and content view. Each callback acts only when the reply's transaction id matches the id
 * the fragment stored for that request, and then resets that id to -1, so late or unrelated
 * replies change nothing. A successful bet updates the shared points, asks the fragment for the
 * guess status again and collapses the bet panel. The status reply then rebinds the detail with
 * the user's bet records. The status reply reads guessDetail and detailId, so the detail reply
 * must have set them first.
 */
package com.netease.xone.guess.center;

import android.widget.Toast;

import app.BaseApplication;
import app.settings.SettingsStore;
import app.util.AppEnvironment;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.guess.share.ScreenshotShareTask;
import com.netease.xone.xym.R;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.BetRecordVO;
import protocol.meta.GuessBetDetailResult;
import protocol.meta.GuessBettingResult;
import protocol.meta.GuessPointsResult;
import protocol.meta.GuessUserBetRecordResult;

class GuessContentResponseHandler extends ResponseDispatcher {

    final GuessContentFragment fragment;

    GuessContentResponseHandler(GuessContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBetSuccess(int tranId, Object data) {
        if (fragment.betTransactionId == tranId) {
            // "" + data gives the payload's string form for the JSON parser.
            GuessBettingResult betResult = GuessBettingResult.fromJson("" + data);
            // The bet result's points are narrowed to int and replace the shared static currentId.
            GuessMainActivity.currentId = (int)betResult.getPoints();
            // A repeat bet gets an immediate toast. A first bet sets pendingLoad instead, and the
            // later status reply uses that flag to offer a screenshot share.
            if (!betResult.isFirstBet()) {
                Toast.makeText(fragment.getActivity(), R.string.guess_point_success, Toast.LENGTH_SHORT).show();
            } else {
                fragment.pendingLoad = true;
            }
            // The status is requested again so the screen shows the bet just placed.
            fragment.requestGuessStatus();
            fragment.contentView.collapseBetPanel();
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            fragment.betTransactionId = -1;
        }
    }

    @Override
    public void onGetGuessPointsSuccess(int tranId, Object data) {
        if (fragment.pointsTransactionId == tranId) {
            if (data != null) {
                GuessPointsResult result = GuessPointsResult.fromJson("" + data);
                // A point of -1 leaves the shared currentId unchanged.
                if (result.getPoint() != -1) {
                    GuessMainActivity.currentId = result.getPoint();
                }
            }
            fragment.pointsTransactionId = -1;
        }
    }

    @Override
    public void onGetUserBetRecordSuccess(int tranId, Object data) {
        if (fragment.detailStatusTransactionId == tranId) {
            if (data != null) {
                GuessUserBetRecordResult statusResult = GuessUserBetRecordResult.fromJson("" + data);
                // Records are looked up by the detail id stored when the detail loaded. If the map
                // has no entry for it, the result is null.
                List<BetRecordVO> recordVOList = statusResult.getBetRecordMap().get(fragment.detailId);
                // If the detail had no records before this reply, the shown bet count is raised by
                // one locally, for example from 12 to 13. If records were already there, the count
                // is left as it is.
                if (fragment.guessDetail.getRecordVOList() == null
                        || fragment.guessDetail.getRecordVOList().size() == 0) {
                    fragment.guessDetail.setBetCount(fragment.guessDetail.getBetCount()+1);
                }
                fragment.guessDetail.setRecordVOList(recordVOList);

                // The view is rebound with the new records and the possibly raised count.
                fragment.contentView.bind(fragment.guessDetail, fragment.getSherlockActivity());

                // after a first bet, share a screenshot at most once a day
                if (!AppEnvironment.isLiteMode() && fragment.pendingLoad) {
                    // The flag is cleared before the day and list checks, so each first bet tries
                    // a share at most once, even when those checks then skip it.
                    fragment.pendingLoad = false;
                    // The last successful share time comes from SettingsStore and is checked
                    // against today.
                    if (!DateUtils.isSameDay(SettingsStore.getLastShareSuccess(BaseApplication.getInstance()))) {
                        if (recordVOList != null && recordVOList.size() > 0) {
                            // The first record supplies the points and team for the share. The
                            // points are passed on as a string.
                            long point = recordVOList.get(0).getPoint();
                            String team = recordVOList.get(0).getVoteTeam();
                            new ScreenshotShareTask(fragment.getSherlockActivity(),
                                    fragment.guessDetail.getTitle(), fragment.guessDetail.getTeamA(),
                                    fragment.guessDetail.getTeamB(), point+"", team, false).execute();
                        }
                    }
                }
            }
            // The id is reset even when data is null, so that an empty reply also ends the
            // request.
            fragment.detailStatusTransactionId = -1;
        }
    }

    @Override
    public void onGetBetDetail(int tranId, Object data) {
        if (fragment.detailTransactionId == tranId) {
            if (data != null) {
                // guessDetail is replaced by whatever the reply holds, which may be null.
                GuessBetDetailResult betDetailResult = GuessBetDetailResult.fromJson("" + data);
                fragment.guessDetail = betDetailResult.getGuessDetail();
                if (null != fragment.guessDetail) {
                    // update UI
                    fragment.detailId = fragment.guessDetail.getGuessingId();
                    fragment.contentView.bind(fragment.guessDetail, fragment.getSherlockActivity());
                    // The loading container must go back to content before the main view is shown.
                    fragment.contentView.loadingContainer.showContent();
                    fragment.contentView.showMain();
                } else {
                    // A null detail and a null payload both end on the empty view.
                    fragment.contentView.showEmpty();
                }
            } else {
                fragment.contentView.showEmpty();
            }
            fragment.detailTransactionId = -1;
        }
    }
    
    @Override
    public void onBetError(int tranId, int statusCode, String statusMessage) {
        if (fragment.betTransactionId == tranId) {
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
            // The server's message is passed to the fragment, and the bet panel stays as it is.
            fragment.showBetError(statusMessage);
            fragment.betTransactionId = -1;
        }
    }
    
    @Override
    public void onGetUserBetRecordError(int tranId, int statusCode, String statusMessage) {
        // Status errors only clear the id. The screen keeps what it already shows.
        if (fragment.detailStatusTransactionId == tranId) {
            fragment.detailStatusTransactionId = -1;
        }
    }

    @Override
    public void onGetGuessPointsError(int tranId, int statusCode, String statusMessage) {
        if (fragment.pointsTransactionId == tranId) {
            // Points errors likewise keep the current shared points.
            fragment.pointsTransactionId = -1;
        }
    }

    @Override
    public void onGetBetDetailError(int tranId, int statusCode, String statusMessage) {
        if (fragment.detailTransactionId == tranId) {
            fragment.contentView.loadingContainer.showContent();
            // Status code 8193 shows the no-network view. Any other code shows the generic error
            // view.
            if (statusCode == 8193) {
                fragment.contentView.showNoNetwork();
            } else {
                fragment.contentView.showError();
            }
            fragment.detailTransactionId = -1;
        }
    }
}
