/*
 * Shows a ToutiaoFragment built from the toutiao_mode extra and, at the same time, sends a login
 * request and a subscribed-subjects request through NetworkService. Their responses go to a
 * WelcomeUserCallback that is registered in onCreate and removed in onDestroy. Login uses the
 * current user, or, when that is absent or is the anonymous account, the user returned by
 * getOtherUser(true); with neither, a default login is requested. The transitions are paired:
 * right-in when started from an Activity, left-out on finish.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import app.data.account.InfoTable;
import app.data.account.UserAccountManager;
import app.data.account.UserInfo;
import com.netease.xone.fragment.ToutiaoFragment;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import protocol.ResponseDispatcher;

public class ActivityWelcome extends ActivityX1Base
{
    private int                    toutiaoMode;
    /**
     * Built with this activity so the callback can reach it; it must be removed in onDestroy so
     * responses stop arriving after the screen is gone.
     */
    private ResponseDispatcher protocolListener = new WelcomeUserCallback(this);

    public static void start(Context context, int toutiaoMode)
    {
        Intent intent = new Intent(context, ActivityWelcome.class);
        if(!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("toutiao_mode", toutiaoMode); //$NON-NLS-1$

        context.startActivity(intent);
        // overridePendingTransition applies to the Activity that just called startActivity, so it
        // is skipped for other contexts.
        if(context instanceof Activity)
        {
            ((Activity)context).overridePendingTransition(R.anim.push_right_in, R.anim.keep_still);
        }
    }

    @Override
    public void finish()
    {
        super.finish();

        overridePendingTransition(0, R.anim.push_left_out);
    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        toutiaoMode = -1;
        if(getIntent() != null)
        {
            // -1 marks a missing extra and is passed to ToutiaoFragment.newInstance unchanged.
            toutiaoMode = getIntent().getIntExtra("toutiao_mode", -1); //$NON-NLS-1$
        }

        FrameLayout containerLayout = new FrameLayout(this);
        containerLayout.setId(R.id.activity_welcome_container_id);
        setContentView(containerLayout);

        if(findViewById(R.id.activity_welcome_container_id) != null)
        {
            if(savedInstanceState == null)
            {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // 创建新的Fragment.
                ToutiaoFragment toutiaoFragment = ToutiaoFragment.newInstance(toutiaoMode);
                transaction.replace(R.id.activity_welcome_container_id, toutiaoFragment, null);
                transaction.commit();
            }
        }

        NetworkService.getInstance().addListener(protocolListener);

        UserInfo ui = UserAccountManager.getInstance().getCurrentUser();
        if(ui == null || ui.account.equals(UserAccountManager.ANONYMOUS_ACCOUNT))
        {
            ui = UserAccountManager.getInstance().getOtherUser(true);
        }

        // 依据是否有登录信息, 发出不同的请求.
        if(ui != null)
        {
            NetworkService.getInstance().requestLogin(ui.type, ui.account, ui.password);
        }
        else
        {
            NetworkService.getInstance().requestDefaultLogin();
        }
        
        NetworkService.getInstance().requestSubscribedSubjects();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        NetworkService.getInstance().removeListener(protocolListener);
        // Removes the InfoTable items for three fixed argument pairs after the listener has been
        // removed.
        InfoTable.deleteItems(14L, 1L, null, null);
        InfoTable.deleteItems(14L, 2L, null, null);
        InfoTable.deleteItems(14L, 3L, null, null);
    }
}
