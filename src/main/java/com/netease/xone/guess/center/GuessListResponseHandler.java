/*
 * Applies network replies to one GuessListPageFragment, acting only on replies whose request id
 * matches the id the fragment is waiting for. A bet crosses three replies. A bet success updates
 * the shared balance and calls loadUserBets. The bet-record reply then attaches the user's bets to
 * the matching guess, raises its bet count, may start a screenshot share and clears
 * pendingGuessId. List replies replace or append guesses depending on refreshing and set whether
 * more pages exist, and points replies update GuessMainActivity.currentId.
 */
package com.netease.xone.guess.center;

import android.util.Log;
import android.widget.Toast;

import app.BaseApplication;

import com.netease.framework.b.ToastUtil;
import com.netease.util.PlatformUtil;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.guess.GuessMainActivity;
import com.netease.xone.guess.share.DateUtils;
import com.netease.xone.guess.share.ScreenshotShareTask;
import com.netease.xone.xym.R;

import java.util.List;
import java.util.Map;

import protocol.ResponseDispatcher;
import protocol.meta.BetRecordVO;
import protocol.meta.GuessBettingResult;
import protocol.meta.GuessPointsResult;
import protocol.meta.GuessUserBetRecordResult;
import protocol.meta.GuessingListResult;
import protocol.meta.GuessingVO;
import app.settings.SettingsStore;

class GuessListResponseHandler extends ResponseDispatcher {

    final GuessListPageFragment owner;

    GuessListResponseHandler(GuessListPageFragment p) {
        owner = p;
    }

    @Override
    public void onGetGuessPointsSuccess(int requestId, Object data) {
        if (owner.pointsRequestId == requestId) {
            if (data != null) {
                GuessPointsResult result;
                result = GuessPointsResult.fromJson(data + "");
                // A point value of -1 leaves the known balance unchanged.
                if (result.getPoint() != -1) {
                	GuessMainActivity.currentId = result.getPoint();
                }
            }
            owner.pointsRequestId = -1;
        }
    }

    @Override
    public void onBetSuccess(int requestId, Object data) {
        if (owner.betRequestId == requestId) {
            ((ActivityX1Base) owner.getActivity()).dismissDialog();
            GuessBettingResult result = GuessBettingResult.fromJson(data + "");
            // The bet reply carries the new balance, which replaces the shared value the bet panel
            // reads.
            GuessMainActivity.currentId = (int) result.getPoints();
            // A first bet skips the success toast and sets pendingBetReward instead, which the
            // bet-record reply turns into a share.
            if (result.isFirstBet()) {
                owner.pendingBetReward = true;
            } else {
                Toast.makeText(owner.getActivity(), R.string.guess_point_success,
                        Toast.LENGTH_SHORT).show();
            }
            owner.loadUserBets();
            owner.adapter.notifyDataSetChanged();
            owner.betRequestId = -1;
        }
    }

    @Override
    public void onGetUserBetRecordSuccess(int requestId, Object data) {
        if (owner.userBetRequestId == requestId) {
            if (data != null) {
                GuessUserBetRecordResult result = GuessUserBetRecordResult.fromJson(data + "");
                Map<String, List<BetRecordVO>> betRecords = result.getBetRecordMap();

                // Only records for the guess just bet on are used; a reply without them changes
                // nothing but still clears the pending state below.
                if (betRecords != null && betRecords.containsKey(owner.pendingGuessId)) {
                    List<BetRecordVO> records = betRecords.get(owner.pendingGuessId);
                    List<GuessingVO> list = owner.adapter.getGuessingList();

                    if (list != null) {
                        for (GuessingVO vo : list) {
                            final String guessId = vo.getGuessingId();

                            if (owner.pendingGuessId != null
                                    && owner.pendingGuessId.equals(guessId)) {
                                // The count only grows when the guess had no user records yet: a
                                // bet count of 5 with no records becomes 6, while a repeat bet
                                // leaves it at 5.
                                if (vo.getRecordVOList() == null || vo.getRecordVOList().size() == 0) {
                                    int betCount = vo.getBetCount();
                                    betCount++;
                                    vo.setBetCount(betCount);
                                }

                                // The flag is cleared before the same-day check, so each first bet
                                // offers at most one share, and none if a share already succeeded
                                // today; the first record's point and team fill the share.
                                if (PlatformUtil.hasConnected(BaseApplication.getInstance()) && owner.pendingBetReward) {
                                	owner.pendingBetReward = false;
                                    if (!DateUtils
                                            .isSameDay(SettingsStore
                                                    .getLastShareSuccess(BaseApplication.getInstance()))) {
                                        if (records != null && records.size() > 0) {
                                            long point = records.get(0).getPoint();
                                            String voteTeam = records.get(0).getVoteTeam();
                                            new ScreenshotShareTask(owner.getSherlockActivity(), vo.getTitle(),
                                                    vo.getTeamA(), vo.getTeamB(), point + "", voteTeam, false).execute();
                                        }
                                    }
                                }
                                // Attached after the count check above, which relies on the list
                                // still holding the old records.
                                vo.setRecordVOList(records);
                            }
                        }
                        owner.adapter.notifyDataSetChanged();
                    }
                }
            }

            // Cleared on every matching reply, with or without data.
            owner.pendingGuessId = null;
            owner.userBetRequestId = -1;
        }
    }

    @Override
    public void onGetGuessingListSuccess(int requestId, Object data) {
        if (owner.listRequestId == requestId) {
            // Ends the loading indicator first and keeps the current has-more flag, which is
            // updated below from the result.
            owner.listView.onLoadingComplete(owner.listView.hasMore());
            if (data != null) {
                Log.e("NetWork", data + "");
                GuessingListResult result = GuessingListResult.fromJson(data + "");
                List<GuessingVO> list = result.getGuessingList();
                if (list != null && list.size() > 0) {
                    // A refresh replaces the list; otherwise the items are appended to the
                    // adapter's list, or set as the list when it is empty.
                    if (owner.refreshing) {
                        owner.adapter.setGuessingList(list);
                    } else if (owner.adapter.getCount() > 0) {
                        List<GuessingVO> old = owner.adapter.getGuessingList();
                        old.addAll(list);
                    } else {
                        owner.adapter.setGuessingList(list);
                    }
                    // Fewer than 25 items marks the last page: 25 items keep load-more on, 12 turn
                    // it off.
                    if (list == null || list.size() < 25) {
                        owner.listView.setHasMore(false);
                    } else {
                        owner.listView.setHasMore(true);
                    }
                    owner.adapter.notifyDataSetChanged();
                } else {
                    // An empty reply to a refresh clears the old items; an empty load-more keeps
                    // them and only stops paging.
                    if (owner.refreshing) {
                        owner.adapter.setGuessingList((List<GuessingVO>) null);
                        owner.adapter.notifyDataSetChanged();
                    }
                    owner.listView.setHasMore(false);
                    // The no-content view only shows when nothing is left in the adapter.
                    if (owner.adapter.getCount() == 0) {
                        owner.listView.showNoContent();
                    }
                }
            } else {
                if (owner.refreshing) {
                    owner.adapter.setGuessingList((List<GuessingVO>) null);
                    owner.adapter.notifyDataSetChanged();
                }
                owner.listView.setHasMore(false);
                if (owner.adapter.getCount() == 0) {
                    owner.listView.showNoContent();
                }
            }
            owner.refreshing = false;
            owner.listRequestId = -1;
        }
    }

    @Override
    public void onGetGuessingListError(int requestId, int errorCode, String message) {
        if (owner.listRequestId == requestId) {
            owner.listView.onLoadingComplete(owner.listView.hasMore());
            // A failed refresh keeps the shown list and only toasts the message.
            if (owner.refreshing) {
                owner.refreshing = false;
                ToastUtil.showToastMessage(owner.getSherlockActivity(), message);
            } else {
                // A failed load-more steps page back, undoing the increment from onLoadingMore; a
                // failed first load shows an error view instead, the network view for code 8193.
                if (owner.page > 1) {
                    owner.page--;
                    ToastUtil.showToastMessage(owner.getSherlockActivity(), message);
                    owner.listView.setHasMore(owner.listView.hasMore());
                } else {
                    if (errorCode == 8193) {
                        owner.listView.showNetworkError();
                    } else {
                        owner.listView.showLoadError();
                    }
                }
                owner.refreshing = false;
                owner.listRequestId = -1;
            }
        }
    }

    @Override
    public void onBetError(int requestId, int errorCode, String message) {
        if (owner.betRequestId == requestId) {
            // Shows the server message and closes the loading dialog opened by updatePoints.
            owner.showToast(message);
            ((ActivityX1Base) owner.getActivity()).dismissDialog();
            owner.betRequestId = -1;
        }
    }

    @Override
    public void onGetGuessPointsError(int requestId, int errorCode, String message) {
        // A points failure only clears the pending id; the shown balance stays as it was.
        if (owner.pointsRequestId == requestId) {
            owner.pointsRequestId = -1;
        }
    }

    @Override
    public void onGetUserBetRecordError(int requestId, int errorCode, String message) {
        // Likewise, a record failure only clears its id, and pendingGuessId stays set.
        if (owner.userBetRequestId == requestId) {
            owner.userBetRequestId = -1;
        }
    }
}
