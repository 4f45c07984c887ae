/*
 * Handles a tap on a home banner: it opens the info detail for the tapped banner's infoId, then
 * logs a tracking event with the user, info id, type and text.
 */
package com.netease.xone.widget;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.InfoBannerVO;

class BannerItemClickListener implements AdapterView.OnItemClickListener {

	BannerItemClickListener(X2HomeBannerView banner) {
		this.banner = banner;
	}

	final X2HomeBannerView banner;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (null != banner.adapter) {
			InfoBannerVO vo = banner.adapter.getBannerAt(position);
			if (null != vo) {
				ActivityInfoDetail.open(banner.context, vo.infoId);
				
				String eventId;
				// The event is picked by the banner's index in the list, not its Gallery position,
				// so the same banner logs the same event however far the user has scrolled.
				// Indices 0 to 4 each get their own event, and every later index shares the last
				// one.
				switch (banner.adapter.toDataIndex(position)) {
				case 0:
					eventId = TrackEvents.trackingEvent41;
					break;
				case 1:
					eventId = TrackEvents.trackingEvent42;
					break;
				case 2:
					eventId = TrackEvents.trackingEvent43;
					break;
				case 3:
					eventId = TrackEvents.trackingEvent44;
					break;
				case 4:
					eventId = TrackEvents.trackingEvent45;
					break;
				default:
					eventId = TrackEvents.trackingEvent46;
					break;
				}
				DATracker.getInstance().trackEvent(eventId,
						0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
						vo.infoId, vo.infoType, vo.text);
			}
		}
	}

}
