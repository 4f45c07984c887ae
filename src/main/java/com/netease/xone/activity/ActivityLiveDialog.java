/*
 * Title-less activity that shows a LiveDialogFragment for one source id and subject name. Both
 * values must arrive as extras, or the activity finishes. A later intent delivered to the running
 * instance rebinds the existing fragment to the new subject instead of adding another.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.LinearLayout;

import com.netease.xone.fragment.LiveDialogFragment;
import com.netease.xone.xym.R;

public class ActivityLiveDialog extends FragmentActivity {

    public static void open(Context context, String sourceId, String title) {
        Intent intent = new Intent(context, ActivityLiveDialog.class);
        intent.putExtra("source_id", sourceId);
        intent.putExtra("subject_name", title);
        context.startActivity(intent);
    }

    private LiveDialogFragment liveFragment;
    private String sourceId = null;
    private String subjectName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setId(R.id.activity_updateapp_container_id);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        setContentView(layout);
        if (!parseIntent(getIntent())) {
            finish();
        } else {
            if (findViewById(R.id.activity_updateapp_container_id) != null) {
                // liveFragment is assigned only here, on first creation. After recreation it stays
                // null, so onNewIntent cannot rebind.
                if (savedInstanceState == null) {
                    FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                    liveFragment = LiveDialogFragment.newInstance(sourceId, subjectName);
                    tx.add(R.id.activity_updateapp_container_id,
                            liveFragment);
                    tx.commit();
                }
            }
            // setFinishOnTouchOutside exists from API 11; passing false keeps the activity open
            // when touched outside its window.
            if (Build.VERSION.SDK_INT >= 11) {
                setFinishOnTouchOutside(false);
            }
        }
    }

    private boolean parseIntent(Intent intent) {
        if (intent != null) {
            sourceId = intent.getStringExtra("source_id");
            subjectName = intent.getStringExtra("subject_name");
        }
        // True only when both extras are non-null, so empty strings pass. A null intent leaves the
        // fields unchanged.
        return sourceId == null || subjectName == null ? false : true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!parseIntent(intent)) {
            finish();
        } else if (liveFragment != null) {
            liveFragment.bindSubject(sourceId, subjectName);
        }
    }
}
