/*
 * Sends gallery analytics events through the DATracker singleton, one trackEvent call per method.
 * Every call passes an event constant, an integer value, the current user id from
 * UserAccountManager, and then string slots converted by AppEnvironment.toTrackValue. What the
 * slots mean depends on the method. Detail-based events fill them with author id, author nickname,
 * info id and title. Search, share and click events put their own arguments in the first two slots
 * and null in the rest. The methods keep no state and can be called in any order.
 */
package com.netease.xone.gallery.share;

import app.util.AppEnvironment;

import android.text.format.DateUtils;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;

import app.data.account.UserAccountManager;

import protocol.meta.AppHead;
import protocol.meta.AppImage;
import protocol.meta.AppInfoDetail;

public class GalleryTracker {
	/**
	 * Duration arrives in milliseconds and is truncated to whole seconds for the event value, so
	 * 4500 ms is sent as 4. A detail without a user leaves the author id and nickname slots null
	 * instead of throwing.
	 */
	public static void trackViewDuration(long duration, AppInfoDetail info) {
		AppHead user = info.getUser();
        DATracker.getInstance().trackEvent(
                TrackEvents.viewGalleryEvent,
                (int)(duration / DateUtils.SECOND_IN_MILLIS),
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(user == null ? null : user.getUserId()),
                AppEnvironment.toTrackValue(user == null ? null : user.getNickname()),
                AppEnvironment.toTrackValue(info.getInfoId()),
                AppEnvironment.toTrackValue(info.getTitle()));
    }

	/**
	 * Keywords and place fill the first two slots under commentGalleryEvent, with value 0 and the
	 * last two slots null.
	 */
	public static void trackSearchEvent(String keywords, final String place) {
        DATracker.getInstance().trackEvent(
                TrackEvents.commentGalleryEvent,
                0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(keywords),
                AppEnvironment.toTrackValue(place),
                AppEnvironment.toTrackValue((String) null),
                AppEnvironment.toTrackValue((String) null));
    }

    /**
     * Records page, tag, image resource id and image URL under saveOriginalPhotoEvent. The image
     * must be non-null, since its getters are called directly.
     */
    public static void trackImageEvent(String pageName, String tag,
            AppImage image) {
        DATracker.getInstance().trackEvent(
                TrackEvents.saveOriginalPhotoEvent,
                0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(pageName),
                AppEnvironment.toTrackValue(tag),
                AppEnvironment.toTrackValue(image.getResId()),
                AppEnvironment.toTrackValue(image.getUrl()));
    }

    /**
     * Unlike the other detail events, this reads the author through info.getUser() without a null
     * check, so a detail without a user throws NullPointerException. It also passes type and a
     * fixed result string as two raw arguments after the five converted slots.
     */
    public static void trackDetailResult(String type, AppInfoDetail info) {
        DATracker.getInstance().trackEvent(
                TrackEvents.shareGalleryEvent,
                0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(info.getUser().getUserId()),
                AppEnvironment.toTrackValue(info.getUser().getNickname()),
                AppEnvironment.toTrackValue(info.getInfoId()),
                AppEnvironment.toTrackValue(info.getTitle()),
                type,
                "成功");
    }

	public static void trackDiscussEvent(AppInfoDetail info) {
	    // Only details whose info type is 27 are reported; any other type returns before anything
	    // is sent. Matching details go out under viewGalleryEvent with value 0, so they share that
	    // event with trackViewDuration but carry no duration.
	    if (info.getInfoType() != 27)
	        return;
	    
        AppHead user = info.getUser();
        DATracker.getInstance().trackEvent(
                TrackEvents.viewGalleryEvent,
                0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(user == null ? null : user.getUserId()),
                AppEnvironment.toTrackValue(user == null ? null : user.getNickname()),
                AppEnvironment.toTrackValue(info.getInfoId()),
                AppEnvironment.toTrackValue(info.getTitle()));
    }
	
	/**
	 * A null detail is ignored. The flag picks likeGalleryEvent or unlikeGalleryEvent, and both
	 * branches send the same payload, so only the event constant tells them apart.
	 */
	public static void trackFavoriteEvent(boolean isFavorite, AppInfoDetail info) {
		if (info == null)
			return;
		AppHead user = info.getUser();
		if (isFavorite){
	        DATracker.getInstance().trackEvent(
	                TrackEvents.likeGalleryEvent,
	                0,
	                AppEnvironment
	                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
	                AppEnvironment.toTrackValue(user == null ? null : user.getUserId()),
	                AppEnvironment.toTrackValue(user == null ? null : user.getNickname()),
	                AppEnvironment.toTrackValue(info.getInfoId()),
	                AppEnvironment.toTrackValue(info.getTitle()));
		}else{
	        DATracker.getInstance().trackEvent(
	                TrackEvents.unlikeGalleryEvent,
	                0,
	                AppEnvironment
	                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
	                AppEnvironment.toTrackValue(user == null ? null : user.getUserId()),
	                AppEnvironment.toTrackValue(user == null ? null : user.getNickname()),
	                AppEnvironment.toTrackValue(info.getInfoId()),
	                AppEnvironment.toTrackValue(info.getTitle()));
		}
	}

    /**
     * Records where the share started and by which way under forwardGalleryEvent, with the last
     * two slots null.
     */
    public static void trackShareEvent(String place, final String way) {
        DATracker.getInstance().trackEvent(
                TrackEvents.forwardGalleryEvent,
                0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(place),
                AppEnvironment.toTrackValue(way),
                AppEnvironment.toTrackValue((String) null),
                AppEnvironment.toTrackValue((String) null));
    }

    /**
     * Shares shareGalleryEvent with trackDetailResult, but here slots two and three carry place and
     * result rather than author fields.
     */
    public static void trackClickEvent(String place, final String Result) {
        DATracker.getInstance().trackEvent(
                TrackEvents.shareGalleryEvent,
                0,
                AppEnvironment
                        .toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(place),
                AppEnvironment.toTrackValue(Result),
                AppEnvironment.toTrackValue((String) null),
                AppEnvironment.toTrackValue((String) null));
    }
}
