/*
 * Handles a tap on a banner list row. It looks up the banner for the tapped position in the
 * HomeBannerView's adapter and opens its detail screen by info id. It then sends one analytics
 * event chosen by the banner's index. Nothing happens when the adapter is null or has no banner at
 * that position.
 */
package com.netease.xone.widget;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppEnvironment;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInfoDetail;

import app.data.account.UserAccountManager;

import protocol.meta.InfoBannerVO;

class BannerItemClickListener2 implements AdapterView.OnItemClickListener {

	/**
	 * The owning banner view. Its adapter and context are read on every click, so an adapter
	 * swapped in later is used without rebuilding this listener.
	 */
	final HomeBannerView bannerView;

	BannerItemClickListener2(HomeBannerView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (bannerView.adapter != null) {
			InfoBannerVO info = bannerView.adapter.getBanner(position);
			if (info != null) {
				ActivityInfoDetail.open(bannerView.context, info.infoId);

				String trackingEvent;
				// Banners 0 to 4 each map to their own event. Any later one shares
				// trackingEvent46.
				switch (bannerView.adapter.getBannerIndex(position)) {
				case 0:
					trackingEvent = TrackEvents.trackingEvent41;
					break;
				case 1:
					trackingEvent = TrackEvents.trackingEvent42;
					break;
				case 2:
					trackingEvent = TrackEvents.trackingEvent43;
					break;
				case 3:
					trackingEvent = TrackEvents.trackingEvent44;
					break;
				case 4:
					trackingEvent = TrackEvents.trackingEvent45;
					break;
				default:
					trackingEvent = TrackEvents.trackingEvent46;
					break;
				}

				// Sent after the detail screen is launched, with the current user id converted by
				// AppEnvironment.toTrackValue.
				DATracker.getInstance().trackEvent(trackingEvent,
						0,
						AppEnvironment
								.toTrackValue(UserAccountManager.getInstance()
										.getCurrentUserId()), info.infoId,
						info.infoType, info.text);
			}
		}
	}
}
