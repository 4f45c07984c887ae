/*
 * Home screen that hosts HomeFragment2, routes incoming intents to other screens and confirms app
 * exit. An intent can carry a numeric action naming a push type, an extra_path opened through
 * ActivityInfoDetail, or an extra_duration URI that ends the app. While this activity lives, push
 * messages are disabled, an X2HomeCallback listens to NetworkService and PlayerController is
 * bound; onDestroy reverses all three. A delayed X2HomeRefreshTask is posted 2000 ms after
 * creation when no path is opened, and otherwise on a later resume, guarded by handlerPosted.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import app.data.account.UserAccountManager;
import com.netease.framework.b.AlertHelper;
import com.netease.log.NTLog;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.DataManager2;
import com.netease.xone.fragment.FansListType;
import com.netease.xone.fragment.HomeFragment2;
import com.netease.xone.xym.R;
import media.PlayerController;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import push.MessageStore;
import push.PushManager;

public class ActivityX2Home extends ActivityX1Base
{
    private static final String TAG         = "ActivityX2Home";

    /**
     * Set on a back key down and read on key up, so the exit dialog only follows a press that
     * began in this activity.
     */
    private boolean             backPressed = false;

    private HomeFragment2       homeFragment;

    /**
     * protocol监听器
     */
    private ResponseDispatcher  protocolListener;

    DataManager2                dataManager = null;
    /**
     * True once this class has posted the delayed task; onResume does not post again while it is
     * set.
     */
    boolean                     handlerPosted;
    /**
     * Lets onResume skip its first call, which follows onCreate, where the task was already posted
     * or a path was opened.
     */
    boolean                     firstResume = true;
    boolean                     isRedirect  = false;

    /**
     * Construction method.
     */
    public ActivityX2Home()
    {
        handlerPosted = false;

        protocolListener = new X2HomeCallback(this);

    }

    /**
     * Built at construction with this activity and run through a Handler on the creating thread's
     * looper after a 2000 ms delay.
     */
    private Runnable  delayedTask = new X2HomeRefreshTask(this);

    /**
     * 启动主页面。
     * 
     * @param context
     *            上下文。
     */
    public static void start(Context context)
    {
        // Does nothing for a null context. CLEAR_TOP removes activities above an existing home
        // instance in the task; NEW_TASK is added only when the context is not a FragmentActivity.
        if(context != null)
        {
            Intent intent = new Intent(context, ActivityX2Home.class);
            if(!(context instanceof FragmentActivity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Same as start(Context) but also stores the path to open, and tests for Activity rather than
     * FragmentActivity before adding NEW_TASK.
     */
    public static void start(Context context, String pathToRedirect)
    {
        if(context != null)
        {
            Intent intent = new Intent(context, ActivityX2Home.class);
            if(!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_path", pathToRedirect); //$NON-NLS-1$
            context.startActivity(intent);
        }
    }

    /**
     * Carries the URI string and whether to open it, which onNewIntent reads before leaving the
     * app; no NEW_TASK flag is added, so the context is expected to be an Activity.
     */
    public static void start(Context context, String duration, boolean operate)
    {
        if(context != null)
        {
            Intent intent = new Intent(context, ActivityX2Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_duration", duration); //$NON-NLS-1$

            intent.putExtra("extra_operate", operate); //$NON-NLS-1$

            context.startActivity(intent);
        }

    }

    private void redirectToPage(Intent intent)
    {
        // The action is either action_go_home, which only logs, or the decimal form of a push
        // type; each type from 2 to 7 opens its own list screen.
        String action = intent.getAction();
        if(!TextUtils.isEmpty(action))
        {
            if(action.equals("action_go_home")) //$NON-NLS-1$
            {
                NTLog.i(TAG, "redirectToPage go home "); //$NON-NLS-1$
            }
            else
            {
                try
                {
                    // A non-numeric action throws NumberFormatException here, which is caught
                    // below, so such intents open nothing. Example: action "4" gives pushType 4
                    // and opens ActivityCommentMeDiscussList, while "0" or "9" opens nothing.
                    int pushType = Integer.valueOf(action).intValue();
                    if(pushType > 0)
                    {
                        NTLog.i(TAG, "redirectToPage push type is " + pushType); //$NON-NLS-1$
                        switch(pushType)
                        {
                           
                        case 2:
                            ActivityPMList.start(this);
                            // Besides opening the list, type 2 trims the stored messages for that
                            // type.
                            MessageStore.trimOldMessages(getApplicationContext(), pushType);
                            break;

                        case 3:
                            ActivityAtMeList.start(this, 0);
                            break;

                        case 4:
                            ActivityCommentMeDiscussList.start(this);
                            break;

                        case 5:
                            ActivityPraiseMeList.start(this);
                            break;

                        case 6:
                            ActivityDynamicList.start(this);
                            break;

                        case 7:
                            ActivityFansList.start(this, UserAccountManager.getLastLoginAccount(), FansListType.fans);
                            break;

                        default:
                            break;
                        }
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true when a non-empty path was handed to ActivityInfoDetail; onCreate posts the
     * delayed refresh only on false.
     */
    private boolean openPathPage(String pathToRedirect)
    {
        boolean result = false;

        if(!TextUtils.isEmpty(pathToRedirect))
        {
            ActivityInfoDetail.open(this, pathToRedirect);
            result = true;
        }

        return result;
    }

    public void showExitDialog()
    {
        AlertHelper.showDialog(this, 0, R.string.tip, R.string.exit_app, -1, R.string.sure, R.string.cancel,
                new X2HomeExitDialogListener(this));
    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate so that the views created from there on use it.
        setTheme(R.style.Theme_XoneApp);
        super.onCreate(savedInstanceState);

        // set layout
        LinearLayout containerLayout = new LinearLayout(this);
        containerLayout.setId(R.id.activity_x2_home_id);
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(containerLayout);

        if(findViewById(R.id.activity_x2_home_id) != null)
        {
            if(savedInstanceState == null)
            {

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                homeFragment = HomeFragment2.newInstance();
                transaction.add(R.id.activity_x2_home_id, homeFragment);
                transaction.commit();
            }
        }

        Intent intent = getIntent();
        if(intent != null)
        {
            redirectToPage(intent);
        }

        // monitor protocol
        NetworkService.getInstance().addListener(protocolListener);

        PushManager.getInstance(getApplicationContext()).setEnabled(false);
        // With no path the refresh task is posted now; with a path the detail screen opens and the
        // task waits for the next resume, when handlerPosted is still false.
        if(!openPathPage(intent.getStringExtra("extra_path"))) //$NON-NLS-1$
        {
            handlerPosted = true;
            new Handler().postDelayed(delayedTask, 2000);
        }
        PlayerController.getInstance().bindService(this);
    }

    /*
     * (non-Javadoc)
     * @see com.netease.framework.activity.ActivityBase#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // re-enable push message.
        PushManager.getInstance(getApplicationContext()).setEnabled(true);
        
        // prevent send response to destroyed activity!!
        NetworkService.getInstance().removeListener(protocolListener);

        dataManager = null;

        PlayerController.getInstance().unbindService(this);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed on key down and only marked; the decision is made in onKeyUp.
        boolean isBackKey = false;
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            backPressed = true;
            isBackKey = true;
        }
        else
        {
            backPressed = false;
            isBackKey = super.onKeyDown(keyCode, event);
        }

        return isBackKey;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onKeyUp(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean isBackKey = false;
        // Example: back down then back up shows the exit dialog and returns true. A back up
        // without a matching down here, or any other key, clears the mark and gets the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && backPressed)
        {
            isBackKey = true;
            backPressed = false;
            showExitDialog();
        }
        else
        {
            backPressed = false;
            isBackKey = super.onKeyUp(keyCode, event);
        }

        return isBackKey;
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onNewIntent(android.content.Intent)
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // A non-empty extra_duration means an exit request from the three-argument start; other
        // intents are routed the same way as in onCreate.
        String duration = intent.getStringExtra("extra_duration"); //$NON-NLS-1$
        if(!TextUtils.isEmpty(duration))
        {
            isRedirect = true;
            // Defaults to true, so the URI is opened unless extra_operate is false; a failure to
            // start it is caught and the exit still happens.
            boolean bOperate = intent.getBooleanExtra("extra_operate", true); //$NON-NLS-1$
            if(bOperate)
            {
                try
                {
                    Intent intentX =
                            new Intent("android.intent.action.VIEW", Uri.parse(duration)); //$NON-NLS-1$
                    startActivity(intentX);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            finish();

            XoneApp.getInstance().exit();
        }
        else
        {
            redirectToPage(intent);

            NTLog.i(ActivityX2Home.TAG, "onNewIntent"); //$NON-NLS-1$
            
            openPathPage(intent.getStringExtra("extra_path")); //$NON-NLS-1$
        }
    }

    /*
     * (non-Javadoc)
     * @see com.netease.framework.activity.ActivityBase#onResume()
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // Example: the first resume after onCreate only clears firstResume; a later resume with
        // handlerPosted false posts the task once and sets the flag.
        if(!handlerPosted && !firstResume)
        {
            handlerPosted = true;
            new Handler().postDelayed(delayedTask, 2000);
        }

        if(firstResume)
        {
            firstResume = false;
        }
    }
}
