/*
 * Handles the give-points reply to a share, acting only when the callback id equals the activity's
 * shareState, and shows a bonus toast when points were granted.
 */
package com.netease.xone.guess;

import protocol.ResponseDispatcher;
import protocol.meta.GuessGivePointsResult;

class GuessPointsCallback extends ResponseDispatcher {
    final GuessShareBaseActivity activity;

    GuessPointsCallback(GuessShareBaseActivity a) {
        activity = a;
    }

    @Override
    public void onGetGuessGivePointsError(int callBackId, int errorCode, String errorMsg) {
        // Setting shareState to -1 drops the pending request, so a later reply carrying the same
        // id is ignored.
        if (activity.shareState == callBackId) {
            activity.shareState = -1;
        }
    }

    @Override
    public void onGetGuessGivePointsSuccess(int callBackId, Object result) {

        if (activity.shareState == callBackId) {
            // The result is turned into a string before JSON parsing; a null result becomes the
            // text "null".
            GuessGivePointsResult givePointsResult = GuessGivePointsResult.fromJson("" + result);
            // The returned points total is stored in a static field of GuessMainActivity.
            GuessMainActivity.currentId = givePointsResult.getPoints();

            long givePoints = givePointsResult.getGivePoints();
            // Zero or negative givePoints means nothing was granted and no toast is shown;
            // givePoints 10 with type 2 shows the toast for type 2 and 10.
            if (givePoints > 0) {
                long type = givePointsResult.getType();

                activity.showGivePointToast(type, givePoints);
            }
        }
    }
}
