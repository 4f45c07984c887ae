/*
 * Toggles a subscription to a source on click. A subscribed source starts requestIntEcho with its
 * id, an unsubscribed one starts subscribeSource, and the matching tracking event is sent. The
 * returned transaction id goes into a CancelTransactionCallback, so cancelling the progress dialog
 * cancels that request.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.meta.Source;
import app.util.AppEnvironment;

class SubscribeClickListener implements View.OnClickListener {
    final SourceViewHolder holder;
    final Source source;
	final Context context;

    SubscribeClickListener(SourceViewHolder holder, Source source,final Context context) {
        this.holder = holder;
        this.source = source;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
	    int transactionId;
	    String text;
	
	    // The branch depends on the source's isSubscribed value at click time; this listener does
	    // not change that value.
	    if (source.isSubscribed) {
	        transactionId = NetworkService.getInstance().requestIntEcho(source.sourceId);
	        text = context.getString(R.string.doing_unsubscribe);
	        // 发送DA log
			DATracker.getInstance().trackEvent(
					TrackEvents.unsubscribeSourceEvent, 0,
					AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
					AppEnvironment.toTrackValue(String.valueOf(source.subjectId)),
					AppEnvironment.toTrackValue(source.subjectName),
					AppEnvironment.toTrackValue(String.valueOf(source.sourceId)),
					AppEnvironment.toTrackValue(source.sourceName));
	    } else {
	        transactionId = NetworkService.getInstance().subscribeSource(-1, source.sourceId);
	        text = context.getString(R.string.doing_subscribe);
	        // 发送DA log
			DATracker.getInstance().trackEvent(
					TrackEvents.subscribeSourceEvent, 0,
					AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
					AppEnvironment.toTrackValue(String.valueOf(source.subjectId)),
					AppEnvironment.toTrackValue(source.subjectName),
					AppEnvironment.toTrackValue(String.valueOf(source.sourceId)),
					AppEnvironment.toTrackValue(source.sourceName));
	    }

		// The progress dialog with the cancel hook appears only when the context is an
		// ActivityX1Base; otherwise the request still runs, with no dialog.
		if (context instanceof ActivityX1Base){
			((ActivityX1Base)context).showDialog(context, text, new CancelTransactionCallback(this, transactionId));
		}
    }
}
