/*
 * Toggles the subscription of the fragment's source. It sends requestIntEcho when the source is
 * subscribed and subscribeSource otherwise, logs a tracking event, and stores the transaction id
 * on the fragment for the callback to match. It then shows a cancellable progress dialog.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.mobidroid.DATracker;
import com.netease.analytics.TrackEvents;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.NetworkService;

class SubscribeClickListener implements View.OnClickListener {

    final SourceDetailFragment fragment;

    SubscribeClickListener(SourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String title = null;
        // Before the source has loaded it counts as unsubscribed, so the click subscribes and logs
        // no event.
        if (fragment.source != null && fragment.source.isSubscribed) {
            fragment.subscribeTransactionId = NetworkService.getInstance()
                    .requestIntEcho(fragment.sourceId);
            title = fragment.getString(R.string.doing_unsubscribe);
            DATracker.getInstance().trackEvent(TrackEvents.unsubscribeSourceEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(String.valueOf(fragment.source.subjectId)),
                    AppEnvironment.toTrackValue(fragment.source.subjectName),
                    AppEnvironment.toTrackValue(String.valueOf(fragment.source.sourceId)),
                    AppEnvironment.toTrackValue(fragment.source.sourceName));
        } else {
            // The returned id replaces any earlier one, so responses to an older subscribe request
            // are then ignored.
            fragment.subscribeTransactionId = NetworkService.getInstance()
                    .subscribeSource(-1, fragment.sourceId);
            title = fragment.getString(R.string.doing_subscribe);
            if (fragment.source != null) {
            DATracker.getInstance().trackEvent(TrackEvents.subscribeSourceEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(String.valueOf(fragment.source.subjectId)),
                    AppEnvironment.toTrackValue(fragment.source.subjectName),
                    AppEnvironment.toTrackValue(String.valueOf(fragment.source.sourceId)),
                    AppEnvironment.toTrackValue(fragment.source.sourceName));
            }
        }
        // Copied into a final local so the cancel listener keeps this id even if another click
        // replaces the field.
        final int transactionId = fragment.subscribeTransactionId;
        // No dialog appears unless the activity is an ActivityX1Base, which is also the only case
        // where the callback dismisses one.
        if (fragment.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) fragment.getActivity()).showDialog(fragment.getActivity(), title,
                    new SubscribeCancelListener(this, transactionId));
        }
    }

}
