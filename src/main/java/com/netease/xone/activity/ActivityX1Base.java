/*
 * Base activity for the screens in this package. onCreate installs a LayoutFactory on the layout
 * inflater and creates an AudioPlayPopup. It also enables DATracker statistics, sets up the action
 * bar with a centered custom title for every class except ActivityMain and ActivityX2Home, and
 * registers a push listener. onResume clears push notifications, resumes statistics and locks
 * portrait; onPause closes statistics and uploads them once more than five minutes have passed
 * since the app's start time. At most one progress dialog is held at a time, through showDialog
 * and dismissDialog.
 */
package com.netease.xone.activity;

import com.netease.xone.guess.share.AppUtils;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.netease.analytics.AppConfig;
import com.netease.framework.activity.ActivityBase;
import com.netease.framework.theme.LayoutFactory;
import com.netease.framework.theme.ResourceManager;
import com.netease.mobidroid.DATracker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.notification.NotificationHelper;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.CustomDialog;
import com.netease.xone.widget.popup.AudioPlayPopup;
import com.netease.xone.xym.R;
import app.util.AppEnvironment;
import push.PushListener;
import push.PushManager;

public class ActivityX1Base extends ActivityBase
{
    protected ActionBar     actionBar;
    private LayoutFactory   layoutFactory;

    private CustomDialog    progressDialog2;

    private AudioPlayPopup  audioPopup;

    /**
     * Push消息监听器。
     */
    private PushListener    syncListener     = new BaseSyncListener(this);

    @Override
    protected void init()
    {
    }

    /**
     * The factory object is made once per instance and reused, but it is attached to the inflater
     * each time this runs.
     */
    private void installLayoutFactory(boolean useActionBar)
    {
        if(layoutFactory == null)
        {
            layoutFactory = new LayoutFactory(this, useActionBar);
        }
        getLayoutInflater().setFactory(layoutFactory);
    }

    /**
     * Any dialog still shown is dismissed first, so only one CustomDialog is tracked;
     * dismissDialog clears the same field.
     */
    public void showDialog(Context context, String msg, CancelListener listener)
    {
        if(progressDialog2 != null)
        {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
        progressDialog2 = new CustomDialog(context, msg, listener);
        progressDialog2.show();

    }

    protected void setPortraitOrientation()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void refresh()
    {
    }

    /**
     * Needs onCreate to have run, since audioPopup is created there.
     */
    public void togglePanel()
    {
        if(audioPopup.isShowing())
            audioPopup.dismiss();
        else
            audioPopup.show();
    }

    /**
     * Both setTitle overrides also call this, so each title change replaces the custom view with a
     * new TextView holding the current title. The TextView is made focusable because a marquee
     * ellipsis only scrolls while the view is selected or focused.
     */
    protected void setupCustomTitle()
    {
        if(actionBar != null && !(this instanceof ActivityMain) && !(this instanceof ActivityX2Home))
        {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv.setTextColor(0xffffffff);

            CharSequence title = getTitle();
            tv.setText(title);
            tv.setPadding(10, 5, 10, 5);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
            tv.setMarqueeRepeatLimit(1);

            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(tv, lp);
        }
    }

    /**
     * The value is passed to the LayoutFactory in onCreate; overriding it changes the flag the
     * factory is built with.
     */
    protected boolean isActionBarEnabled()
    {
        return true;
    }

    public void dismissDialog()
    {
        if(progressDialog2 != null)
        {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // 添加布局装载工厂
        installLayoutFactory(isActionBarEnabled());

        // The factory is installed before this call so that it is in place for views inflated
        // during the rest of creation.
        super.onCreate(savedInstanceState);

        audioPopup = new AudioPlayPopup(this);
        // 开启统计
        DATracker.enableTracker(this, AppConfig.mobileAppKey, AppUtils.getAppVersion(this),
                AppEnvironment.getChannel(this));
        actionBar = getSupportActionBar();
        if(actionBar != null && getSupportActionBar() != null)
        {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

            // Other screens get an up arrow and the custom centered title; the two home screens
            // keep the standard title and no up arrow.
            if(!(this instanceof ActivityMain) && !(this instanceof ActivityX2Home))
            {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setDisplayUseLogoEnabled(true);

                setupCustomTitle();
            }
            else
            {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }

            Drawable icon = ResourceManager.getInstance((Context)null).getDrawable(R.drawable.icon_app);
            actionBar.setIcon(icon);
        }

        PushManager.getInstance(this).addListener(syncListener);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        audioPopup.dismiss();
        audioPopup.release();
        // 注销Push监听器。
        PushManager.getInstance(this).removeListener(syncListener);

        syncListener = null;

        if(layoutFactory != null)
        {
            layoutFactory.release();
        }
        layoutFactory = null;

    }

    /*
     * (non-Javadoc)
     * @see
     * com.netease.framework.activity.ActivityBase#onPause()
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        // 关闭统计
        DATracker.getInstance().close();
        // Example: with a start time 301000 ms before now, 301000 > 300000, so statistics are
        // uploaded and the start time is reset, which begins a new five-minute window; at 299000
        // ms nothing is uploaded.
        long now = System.currentTimeMillis();
        // 超过5分钟,触发上传动作
        if((now - XoneApp.getInstance().getStartTime()) > (1000 * 60 * 5))
        {
            DATracker.getInstance().upload();
            // 重置开始时间
            XoneApp.getInstance().setStartTime(System.currentTimeMillis());
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // 清理通知栏。
        NotificationHelper.getInstance(getApplicationContext()).cancelAllPushNotifications();

        // 恢复统计
        DATracker.getInstance().resume();

        // Called on every resume, so each subclass stays in portrait unless it overrides
        // setPortraitOrientation.
        setPortraitOrientation();
    }

    @Override
    public void setTitle(int titleId)
    {
        super.setTitle(titleId);
        setupCustomTitle();
    }

    @Override
    public void setTitle(CharSequence title)
    {
        super.setTitle(title);
        setupCustomTitle();
    }

}
