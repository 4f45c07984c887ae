/*
 * Shows an UpdateFragment as the whole content of a window without a title bar, for an update
 * whose URL, content text and version come through the intent. onCreate finishes straight away
 * when the version extra is missing. Otherwise it adds the fragment only on first creation and, on
 * Honeycomb or later, keeps touches outside the window from closing it.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.LinearLayout;

import com.netease.xone.fragment.UpdateFragment;
import com.netease.xone.xym.R;

public class ActivityUpdateApp extends FragmentActivity {

    public static void start(Context context, String url, String content, String version) {
        Intent i = new Intent(context, ActivityUpdateApp.class);
        i.putExtra("update_content", content);
        i.putExtra("update_url", url);
        i.putExtra("update_version", version);
        // Adds FLAG_ACTIVITY_NEW_TASK for any context that is not a FragmentActivity, including a
        // plain Activity.
        if(!(context instanceof FragmentActivity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        LinearLayout layout = new LinearLayout(this);
        layout.setId(R.id.activity_updateapp_container_id);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(ll);
        setContentView(layout);
        
        Intent i = getIntent();
        // The version is the only extra checked; a null intent or a missing version both end the
        // screen.
        String version = null;
        if (i != null) {
            version = i.getStringExtra("update_version");
        }
        if (version == null) {
            finish();
            return;
        }

        // Both conditions are needed: the container must be present, and on a restore the saved
        // fragment comes back by itself.
        if (findViewById(R.id.activity_updateapp_container_id) != null && savedInstanceState == null) {
            UpdateFragment f = new UpdateFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.activity_updateapp_container_id, f);
            ft.commit();
        }
        
        // setFinishOnTouchOutside exists only from API 11, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
    }

}
