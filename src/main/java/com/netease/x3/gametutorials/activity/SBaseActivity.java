/*
 * Base activity that installs a layout factory on the inflater, creates an audio play popup and
 * drives the analytics tracker through the lifecycle. onCreate installs the factory before the
 * superclass call, then runs the onCreateExtra hook, then builds the popup and enables the
 * tracker. onResume resumes the tracker and then runs onResumeExtra. onPause closes the tracker
 * and uploads at most once per five minutes, measured against the application's start time, which
 * it resets after each upload.
 */
package com.netease.x3.gametutorials.activity;

import app.util.AppEnvironment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.app.ActionBar;
import com.netease.analytics.AppConfig;
import com.netease.framework.theme.LayoutFactory;
import com.netease.mobidroid.DATracker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.widget.popup.AudioPlayPopup;

public class SBaseActivity extends FragmentActivity {
    private AudioPlayPopup audioPopup;
    private LayoutFactory layoutFactory;
    protected ActionBar actionBar;

    private void installLayoutFactory(final boolean installColorFactory) {
        // An existing factory is reused, so a second call only attaches it to the inflater again.
        if (null == layoutFactory) {
            layoutFactory = new LayoutFactory(this, installColorFactory);
        }
        getLayoutInflater().setFactory(layoutFactory);
    }

    /**
     * Subclass hook whose result is passed to the factory as installColorFactory; the factory is
     * installed either way.
     */
    protected boolean isFactoryEnabled() {
        return true;
    }

    /**
     * Shows the popup if it is hidden and hides it if it is shown. It needs onCreate to have run,
     * because the popup is created there.
     */
    public void toggleLifecycleHelper() {
        if (audioPopup.isShowing()) {
            audioPopup.dismiss();
        } else {
            audioPopup.show();
        }
    }

    protected void onResumeExtra() {
        return;
    }

    protected void onCreateExtra() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        installLayoutFactory(isFactoryEnabled());

        super.onCreate(savedInstanceState);

        // Runs before the popup exists, so subclass code here must not touch it.
        onCreateExtra();


        audioPopup = new AudioPlayPopup(this);
        DATracker.enableTracker(this, AppConfig.mobileAppKey,
                AppUtils.getAppVersion(this), AppEnvironment.getChannel(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        audioPopup.dismiss();
        audioPopup.release();

        // Released at destroy; onCreate is the only place a factory is installed.
        if (null != layoutFactory) {
            layoutFactory.release();
        }
        layoutFactory = null;
    }

    @Override
    protected void onPause() {
        super.onPause();   // Always call the superclass method first
        DATracker.getInstance().close();
        // Example: with the 300000 ms limit, a pause 301000 ms after the stored start time uploads
        // and restarts the clock, while a pause at 200000 ms does not.
        if (System.currentTimeMillis() - XoneApp.getInstance().getStartTime() > 300000L) {
            DATracker.getInstance().upload();
            XoneApp.getInstance().setStartTime(System.currentTimeMillis());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DATracker.getInstance().resume();
        onResumeExtra();
    }
}
