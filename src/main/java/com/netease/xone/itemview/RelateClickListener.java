/*
 * Click handler for one related-article row: it opens the detail screen of the referenced info and
 * then sends a tracking event. The event carries the current user id, the source item's author id
 * and nickname, its info id and title, the referenced id and the row's slug, each converted by
 * AppEnvironment.toTrackValue.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInfoDetail;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.meta.AppInfoDetail;

class RelateClickListener implements View.OnClickListener
{
    final RelateListRenderer owner;

    final Context context;

    final String refInfoId;

    final AppInfoDetail detail;

    final String slug;

    
    RelateClickListener(final RelateListRenderer owner,final Context context, final String refInfoId,
                        final AppInfoDetail detail, final String slug) {
        this.owner = owner;
        this.context = context;
        this.refInfoId = refInfoId;
        this.detail = detail;
        this.slug = slug;
    }

    @Override
    public void onClick(View v) {
        // The detail screen is opened before tracking, and detail.getUser() is dereferenced for
        // the event, so the source detail must carry a user.
        ActivityInfoDetail.open(context, refInfoId);

        DATracker.getInstance().trackEvent(TrackEvents.trackingEvent69,0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(detail.getUser().getUserId()),
                AppEnvironment.toTrackValue(detail.getUser().getNickname()),
                AppEnvironment.toTrackValue(detail.getInfoId()),
                AppEnvironment.toTrackValue(detail.getTitle()),
                AppEnvironment.toTrackValue(refInfoId),
                AppEnvironment.toTrackValue(slug));
    }

}
