/*
 * Manages the toolbox's system overlay windows: a startup animation, a small icon (mini window),
 * an expanded tool panel with a background view behind it, a tips bubble and a download prompt.
 * setState is the one switch between the animation, mini, expanded and hidden layouts. It removes
 * windows that do not belong to the target state and adds the one that does. Flags such as
 * animationShown, miniWindow.isActive and expandWindow.isShowing keep each add paired with one
 * remove. Worker tasks never touch windows themselves: they sleep on the executor and post numeric
 * messages to uiHandler, whose main-looper thread calls setState, showTips or hideTips. The active
 * field records whether the toolbox should be on screen, and tasks check it before posting.
 */
package com.netease.x3.gametutorials.toolbox;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.analytics.AppConfig;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.x3.gametutorials.activity.DATrackerActivity;
import com.netease.x3.gametutorials.activity.SuspensionWindowActivity;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.x3.gametutorials.service.ServiceOwner;
import com.netease.x3.gametutorials.service.TipsProvider;
import com.netease.x3.gametutorials.util.ClickThrottle;
import com.netease.xone.app.XoneApp;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import protocol.meta.MobileGameVO1;

/**
 * Lazily created singleton that is also the click listener for the mini window, the expand window
 * and the background view, since the constructor registers this on all three.
 */
public class FloatingWindowController implements View.OnClickListener{ 
    
    /** The Constant TAG (Logging). */
    private static final String TAG = "ToolboxManager";
    
    /**
     * Built in getInstance under the class lock; release sets it back to null so that the next
     * getInstance builds new views and a new executor.
     */
    private static FloatingWindowController instance;
    
    /** The executor. */ 
    private ExecutorService executor;
    
    /** The service task. */
    ServiceOwner serviceTask;
    
    /**
     * States taken by setState; STATE_TIPS has no case there and falls to default, so tips are
     * shown only through showTips.
     */
    public static final int STATE_ANIMATION = 0;
    public static final int STATE_MINI = 1;
    public static final int STATE_EXPAND = 2;
    //not use
    public static final int STATE_TIPS = 3;
    public static final int STATE_HIDDEN = 4;
    
    /**
     * ToolboxHandler and the tasks switch on the literal numbers, so these values must stay in
     * step with them: 0 mini, 1 hide, 2 animation, 3 show tips, 4 hide tips.
     */
    private static final int MSG_SHOW_MINI = 0;
    private static final int MSG_HIDE = 1;
    private static final int MSG_SHOW_ANIMATION = 2;
    private static final int MSG_SHOW_TIPS = 3;
    private static final int MSG_HIDE_TIPS = 4;
    
    /** The active. */
    boolean active;
    
    /**
     * Bound to the main looper, so posting to it is how worker threads get window changes run on
     * the UI thread.
     */
    final Handler uiHandler;
    final Context context;

    /** The window manager. */
    final WindowManager windowManager;

    /**
     * Built once and reused; setState sets its active flag right after each addView or removeView,
     * so the flag mirrors whether it is attached.
     */
    private MiniWindow miniWindow;
    private ExpandWindow expandWindow;

    /** The animation view. */
    private OptimizeAnimationView animationView;
    /** The animation shown. */
    private boolean animationShown;

    /** The tips view. */
    private LinearLayout tipsView;
    
    /** The tips text. */
    private TextView tipsText;
    
    /** The tips shown. */
    private boolean tipsShown;
    
    /**
     * In setState it is added just before the expand window shows and removed wherever the panel
     * is hidden; a click on it returns to the mini state.
     */
    private View expandBackground;
    
    /**
     * Last non-null game given to showForGame; read by the tool2 click and by
     * ToolboxDownloadListener.
     */
    MobileGameVO1 gameInfo;
    
    /**
     * Non-null only while the download prompt is attached; every removal sets it back to null, and
     * onClick checks it so that only one prompt is added.
     */
    View downloadTipView;
    
    /**
     * Creates every view up front; later state changes only attach and detach these same
     * instances.
     */
    private FloatingWindowController() {
        active = false;
        serviceTask = new ServiceOwner();
        executor = Executors.newCachedThreadPool();
        uiHandler = new ToolboxHandler(this, XoneApp.getInstance().getMainLooper());
        context = XoneApp.getInstance();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        miniWindow = new MiniWindow(context);
        miniWindow.setOnClickListener(this);
        expandWindow = new ExpandWindow(context);
        expandWindow.setOnClickListener(this);
        
        // animation
        animationView = new OptimizeAnimationView(context);
        animationShown = false;

        // Inflating with a null root ignores the layouts' root layout params; each window gets its
        // params at addView instead.
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // tips
        tipsView = (LinearLayout) inflater.inflate(R.layout.layout_tooltips, null);
        tipsText = (TextView) tipsView.findViewById(R.id.tips);
        tipsShown = false;
        
        expandBackground = (LinearLayout)inflater.inflate(R.layout.layout_toolbox_bg, null);
        expandBackground.setOnClickListener(this);
    }

    /**
     * Synchronized so that two first callers cannot each build a controller.
     */
    public static synchronized FloatingWindowController getInstance() {
        if (instance == null) {
            instance = new FloatingWindowController();
        }
        return instance;
    }

    /**
     * Must run on the main thread, as ToolboxHandler and onClick do. Each case checks a window's
     * flag before adding or removing it, so repeating a state is harmless. For example, STATE_MINI
     * twice adds the icon only once.
     */
    final void setState(final int state) {
    	WindowManager.LayoutParams params ;
        switch (state) {
        case STATE_ANIMATION:
            // Guard keeps repeated animation messages from adding the same view twice.
            if (!animationShown) {
                animationView.startAnimation();
                params = createLayoutParams();
                // animationView may not be attached yet, so it is measured with UNSPECIFIED to get
                // its size.
                animationView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // A saved x above 0 counts as the right side: the view is snapped to the right
                // edge. With display width 1080 and measured width 200, x becomes 880; x of 0
                // stays at the left edge.
                if (params.x > 0) {
                    params.x = windowManager.getDefaultDisplay().getWidth()
                            - animationView.getMeasuredWidth();
                }
                int displayHeight = windowManager.getDefaultDisplay().getHeight();
                // Clamp to the bottom: with display height 1920, y 1800 and height 300, 2100
                // exceeds 1920, so y becomes 1620.
                if (params.y + animationView.getMeasuredHeight() > displayHeight) {
                    params.y = displayHeight - animationView.getMeasuredHeight();
                }
                this.windowManager.addView(animationView, params);
                animationShown = true;
            }
            if (miniWindow.isActive()) {
                this.windowManager.removeView(miniWindow);
                miniWindow.setActive(false);
            }
            if (expandWindow.isShowing()) {
                this.expandWindow.hide(true);
                this.windowManager.removeView(expandBackground);
            }
            break;
        case STATE_EXPAND:
            if (animationShown) {
                animationView.stopAndRecycle();
                this.windowManager.removeView(animationView);
                animationShown = false;
            }
            if (miniWindow.isActive()) {
                this.windowManager.removeView(miniWindow);
                miniWindow.setActive(false);
            }
            if (!expandWindow.isShowing()) {
                params = new android.view.WindowManager.LayoutParams();
                params.gravity = 51;
                params.format = 1;
                params.flags |= 8;
                params.type = 2003;
                params.width = -1;
                params.height = -1;
                params.alpha = 1.0F;
                params.x = 0;
                params.y = 0;
                // The background is added before the panel and removed with it in every other
                // state.
                windowManager.addView(expandBackground,params);
                params = expandWindow.createLayoutParams(-1, -1);
                if(params.x > 0) {
                    params.x = windowManager.getDefaultDisplay().getWidth() - expandWindow.getToolWidth();
                }
                final int screenHeight = windowManager.getDefaultDisplay().getHeight();
                // Only this clamp is written back to UserConfig, so later windows built by
                // createLayoutParams start from the corrected y. The mini and animation clamps are
                // not saved.
                if(params.y + expandWindow.getContentHeight() > screenHeight) {
                    params.y = screenHeight - expandWindow.getContentHeight();
                    UserConfig.getInstance().setToolboxY(params.y);
                }
                this.expandWindow.show(params);
            }
            break;
        case STATE_MINI:
            if (animationShown) {
                 animationView.stopAndRecycle();
                this.windowManager.removeView(animationView);
                animationShown = false;
            }
            if (!miniWindow.isActive()) {
                // Same right-edge snap and bottom clamp as the animation case, using the icon size
                // instead of a measured view.
                params = miniWindow.createLayoutParams(-1, -1);
                // move left
                if(params.x > 0) {
                    params.x = windowManager.getDefaultDisplay().getWidth() - miniWindow.getIconWidth();
                }
                //move up
                final int screenHeight = windowManager.getDefaultDisplay().getHeight();
                if(params.y + miniWindow.getIconHeight() > screenHeight) {
                    params.y = screenHeight - miniWindow.getIconHeight();
                }
                this.windowManager.addView(miniWindow, params);
                miniWindow.setActive(true);
            }
            if(expandWindow.isShowing()) {
                this.expandWindow.hide(true);
                this.windowManager.removeView(expandBackground);
            }
            break;
        // Tears down every toolbox window, including the download prompt; the tips bubble is
        // removed only by hideTips.
        case STATE_HIDDEN:
         // clean animation
            if (animationShown) {
                animationView.stopAndRecycle();
                this.windowManager.removeView(animationView);
                animationShown = false;
            }
            // clean mini window
            if (miniWindow.isActive()) {
                this.windowManager.removeView(miniWindow);
                miniWindow.setActive(false);
            }
            if(expandWindow.isShowing()) {
                this.expandWindow.hide(false);
                this.windowManager.removeView(expandBackground);
            }
            //remove download tips view
            if(downloadTipView != null) {
                windowManager.removeView(downloadTipView);
                downloadTipView = null;
            }
            break;
        default:
            break;
        }
        return;
    }

    /**
     * Schedule show toolbox.
     * 
     */
    private void scheduleShowToolbox() {
        // Hides everything first so the animation starts fresh. It then sets active so that the
        // task's check passes, shows the animation, and leaves it to the task to swap in the mini
        // icon after its delay.
        setState(STATE_HIDDEN);
        this.active = true;
        uiHandler.sendEmptyMessage(MSG_SHOW_ANIMATION);
        executor.execute(new ShowToolboxAndUploadTask(this));
    }

    /**
     * Show tips.
     */
    final void showTips() {
        // Places the bubble beside the icon. On the right side its right edge meets the icon:
        // width 1080, icon 120 and bubble 400 give x = 560. On the left side it starts at the
        // icon's width.
        if (!tipsShown) {
            tipsText.setText(TipsProvider.getInstance().getTip());
            WindowManager.LayoutParams params = createLayoutParams();
            if (params.x > 0) {
                tipsView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                params.x = windowManager.getDefaultDisplay().getWidth()
                        - miniWindow.getIconWidth() - tipsView.getMeasuredWidth();
            } else {
                params.x = miniWindow.getIconWidth();
            }
            
            int displayHeight = windowManager.getDefaultDisplay().getHeight();
            // Same bottom clamp as STATE_MINI and the same height as the icon, so the bubble lines
            // up with the icon's row.
            if (params.y + miniWindow.getIconHeight() > displayHeight) {
                params.y = displayHeight - miniWindow.getIconHeight();
            }
            params.height = miniWindow.getIconHeight();
            windowManager.addView(tipsView, params);
            tipsShown = true;
            // The task posts message 4 after its sleep, which removes the bubble again.
            executor.execute(new ShowTipsTask(this));
        }
    }

    /**
     * Hide tips.
     */
    final void hideTips() {
        // The flag check keeps a late hide message from removing a view that is not attached.
        if (tipsShown) {
            windowManager.removeView(tipsView);
            tipsShown = false;
        }
    }

    /**
     * Show for game.
     * 
     */
    public void showForGame(boolean isFromOutside, MobileGameVO1 gameInfo) {
        // Updated only for a non-null game that differs by equals; the panel's second tool is
        // shown only when that game has an assistant.
        if(gameInfo != null && !gameInfo.equals(this.gameInfo)) {
            this.gameInfo = gameInfo;
            expandWindow.setSecondToolVisible(this.gameInfo.isHasAssistant());
        }
        // When already active, only the game update above takes effect. From outside, the panel
        // calls SuspensionWindowActivity.sendClose, shows the animation and lets ShowToolboxTask
        // bring up the icon after its delay; otherwise the icon is shown at once.
        if (!active) {
            active = true;;
            if(isFromOutside) {
                SuspensionWindowActivity.sendClose();
                uiHandler.sendEmptyMessage(MSG_SHOW_ANIMATION);
                executor.execute(new ShowToolboxTask(this));
            }else {
                uiHandler.sendEmptyMessage(MSG_SHOW_MINI);
            }
        }
        return;
    }
    
    /**
     * shutdownNow interrupts sleeping tasks, but their catch blocks only log, so they still go on
     * to post their messages.
     */
    public void release(){
        instance = null;
        executor.shutdownNow();
    }
    
    /**
     * Creates the w params.
     * 
     * @return the window params
     */
    public WindowManager.LayoutParams createLayoutParams() {
        // Base params for the overlay windows. The window is not focusable, so key input stays
        // with the app underneath. The starting x and y are the saved toolbox position, which
        // callers then snap and clamp.
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        wmParams.gravity = Gravity.TOP | Gravity.LEFT;

        // 设置图片格式，效果为背景透明
        wmParams.format = 1;

        wmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置window type
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        wmParams.alpha = 1;
        // 设置初始位置
        wmParams.x = UserConfig.getInstance().getToolboxX();
        wmParams.y = UserConfig.getInstance().getToolboxY();
        return wmParams;
    }

    public void hideToolbox() {
        if(active){
            // Cleared before posting so that a task still sleeping sees false and does not bring
            // the icon back.
            active = false;
            uiHandler.sendEmptyMessage(MSG_HIDE);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Clicks that ClickThrottle counts as rapid are dropped before any tracking or state
        // change.
        if(!ClickThrottle.isRapidClick()){
            // The tracker is created on demand with the same arguments as
            // ShowToolboxAndUploadTask, then resumed before any event is recorded.
            if (DATracker.getInstance() == null) {
                DATracker
                        .enableTracker(new DATrackerActivity(context),
                                AppConfig.mobileAppKey,
                                AppUtils.getAppVersion(context),
                                AppEnvironment.getChannel(context));
            }
            DATracker.getInstance().resume();
            // The mini icon and background are matched by identity; any other click comes from the
            // panel's tool buttons and is told apart by view id.
            if(v == miniWindow){
                setState(STATE_EXPAND);
                DATracker.getInstance().trackEvent(TrackEvents.trackingEvent56,0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
            }else if(v == expandBackground){
                setState(STATE_MINI);
            }else{
                switch(v.getId()) {
                case R.id.tool1:
                    setState(STATE_MINI);
                    break;
                case R.id.tool2:
                    // A game with an assistant that is not installed gets the download prompt,
                    // added only if none is showing; otherwise SuspensionWindowActivity is
                    // launched. Either way the panel collapses to the icon, while the prompt stays
                    // until its buttons or STATE_HIDDEN remove it.
                    if(gameInfo.isHasAssistant() && ! AppUtils.isPackageInstalled(gameInfo.getAssistantScheme())){
                        if(downloadTipView == null){
                            ToolboxDialog dialog = new ToolboxDialog(context);
                            downloadTipView = dialog.inflateView();
                            dialog.setMessage(String.format(context.getString(R.string.download_assisant_tips),this.gameInfo.getAppName()));
                            dialog.setPrimaryListener(new ToolboxDismissListener(this));
                            dialog.setPrimaryText(R.string.cancel);
                            dialog.setSecondaryListener(new ToolboxDownloadListener(this));
                            dialog.setSecondaryText(R.string.download_now);
                            windowManager.addView(downloadTipView,dialog.createWindowParams());
                        }
                    }else{
                        SuspensionWindowActivity.launch(context);
                    }
                    setState(STATE_MINI);
                    DATracker.getInstance().trackEvent(TrackEvents.trackingEvent57, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
                    break;
                case R.id.tool3:
                    // Restarts the whole show sequence: hide, animation, then the icon and a tip
                    // after the task's delay.
                    scheduleShowToolbox();
                    DATracker.getInstance().trackEvent(TrackEvents.trackingEvent58, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
                    break;
                default:
                    break;
                }
            }
        }
    }


}
