/*
 * Shows an UpdateDialogFragment for a source id passed through the intent, in a window without a
 * title bar. onCreate finishes at once when the id is missing, adds the fragment only on first
 * creation, and on Honeycomb or later keeps touches outside the window from closing it. onKeyUp
 * consumes the back key.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.netease.log.NTLog;
import com.netease.xone.fragment.UpdateDialogFragment;
import com.netease.xone.xym.R;
import app.util.LogUtil;

public class ActivityUpdateDialog extends FragmentActivity {

    private String sourceId = null;
    
    private String TAG = ActivityUpdateDialog.class.getSimpleName();

    /**
     * Unlike the other launchers here, it adds no task flag, whatever the context.
     */
    public static void start(Context context, String sourceId) {
        Intent i = new Intent(context, ActivityUpdateDialog.class);
        i.putExtra("source_id", sourceId);
        context.startActivity(i);
    }
    
    /**
     * Stores the extra in sourceId as a side effect, and onCreate later passes it to the fragment.
     * The method returns false when the intent is null or has no source_id.
     */
    private boolean hasSourceId(Intent i) {
        if (i != null) {
            sourceId = i.getStringExtra("source_id");
        }
        return sourceId != null;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NTLog.d(TAG, LogUtil.getMethodName());
        super.onCreate(savedInstanceState);

        // This request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        LinearLayout layout = new LinearLayout(this);
        layout.setId(R.id.activity_updateapp_container_id);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(ll);
        setContentView(layout);
        
        if (!hasSourceId(getIntent())) {
            finish();
            return;
        }

        // On a restore, the fragment manager restores the saved fragment, so only a first creation
        // adds one.
        if (findViewById(R.id.activity_updateapp_container_id) != null && savedInstanceState == null) {
            UpdateDialogFragment f = UpdateDialogFragment.newInstance(sourceId);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_updateapp_container_id, f);
            ft.commit();
        }
        
        // setFinishOnTouchOutside exists only from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        
        // by pass the back event
        return true;
    }
    
}
