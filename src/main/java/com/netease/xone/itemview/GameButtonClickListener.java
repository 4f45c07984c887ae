/*
 * Handles taps on a game row's button: it asks AppUtils to launch the game or open its download
 * URL, then logs one of two tracking events carrying the current user id, the game id and the game
 * name.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.guess.share.AppUtils;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class GameButtonClickListener implements View.OnClickListener {
    
    final GameInfoRenderer owner;
    final String scheme, dropDownloadUrl;
    final boolean isInstalled;
    final String gameId, name;
    
    GameButtonClickListener(GameInfoRenderer owner, String scheme, String dropDownloadUrl, boolean isInstalled,
            String gameId, String name){
        this.owner = owner;
        this.scheme = scheme;
        this.dropDownloadUrl = dropDownloadUrl;
        this.isInstalled = isInstalled;
        this.gameId = gameId;
        this.name = name;
    }
    
    @Override
    public void onClick(View v) {
        AppUtils.launchAppOrOpenUrl(scheme, dropDownloadUrl);
        
        // isInstalled is the install state captured when GameInfoRenderer built this listener, not
        // rechecked at click time; installed games log trackingEvent55 and others log
        // trackingEvent54.
        if (isInstalled){
            /*dotting*/
            DATracker.getInstance().trackEvent(
                    TrackEvents.trackingEvent55,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(gameId),           /*Game ID*/
                    AppEnvironment.toTrackValue(name));  /*Game Name*/
        }else{
            /*dotting*/
            DATracker.getInstance().trackEvent(
                    TrackEvents.trackingEvent54,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(gameId),           /*Game ID*/
                    AppEnvironment.toTrackValue(name));  /*Game Name*/
        }
    }
}
