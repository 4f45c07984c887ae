/*
 * Routes clicks on the square screen's entry views, chosen by view id, to the matching activities.
 * The hot-topic entry also records an analytics event with the current user id.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityFindFriends;
import com.netease.xone.activity.ActivityGuess;
import com.netease.xone.activity.ActivityGuessDisclaimer;
import com.netease.xone.activity.ActivityHotTopicList;
import com.netease.xone.activity.ActivitySquareDiscuss;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.AppEnvironment;

class SquareClickListener implements View.OnClickListener {
    final SquareFragment squareFragment;

    SquareClickListener(SquareFragment squarefragment) {
        squareFragment = squarefragment;
    }

    @Override
    public void onClick(View view) {
        // The ids are checked in order and at most one branch runs. For the guessing id,
        // ensureLoggedIn is called only when the id matches, and the click does nothing unless
        // that call returns true and DisclaimerFragment.defaultUrl, which SquareProtocolListener
        // sets from the guessing banner, is non-empty. The first use of guessing opens the
        // disclaimer, and later uses open the guess screen directly.
        if(view.getId() == R.id.square_find_friend_click) {
            ActivityFindFriends.start(squareFragment.getActivity());
        } else
        if(view.getId() == R.id.square_hot_discuss_click) {
            ActivitySquareDiscuss.launch(squareFragment.getActivity());
        } else
        if(view.getId() == R.id.square_hot_topic_click) {
            ActivityHotTopicList.start(squareFragment.getActivity());
            DATracker.getInstance().trackEvent(TrackEvents.clickSquareHottopicEvent, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
        } else
        if(view.getId() == R.id.guessing && XoneApp.getInstance().ensureLoggedIn(squareFragment.getActivity()) && !TextUtils.isEmpty(DisclaimerFragment.defaultUrl))
            if(SettingsStore.isFirstUseOfGuess(squareFragment.getActivity()))
                ActivityGuessDisclaimer.start(squareFragment.getActivity());
            else
                ActivityGuess.start(squareFragment.getActivity());
    }
}
