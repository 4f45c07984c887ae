/*
 * Shows one information item by id. start packs the item id and an optional user id into intent
 * extras. onCreate stores the user id in a public field, then places an InfoDetailFragment for the
 * id in a frame container created in code. An empty or missing id ends the activity before any
 * view is set.
 */
package com.netease.xone.gallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.gallery.detail.InfoDetailFragment;
import com.netease.xone.xym.R;

public class ActivityGalleryDetailInfo extends ActivityX1Base {

    public static final String TAG = ActivityGalleryDetailInfo.class
            .getSimpleName();

    private static final String KEY_EXTRA_ID = "info_id";
    private static final String KEY_USER_ID = "user_id";
    /**
     * For callers without a user id; the extra is then stored as null.
     */
    public static void start(Context context, String id) {
        start(context, id, null);
    }
    
    public static void start(Context context, String id, String userId) {
        Intent intent = new Intent(context, ActivityGalleryDetailInfo.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_EXTRA_ID, id);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Filled from the intent before the id check, so it is set even when the activity finishes
     * right away.
     */
    public String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id = getIntent().getStringExtra(KEY_EXTRA_ID);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        
        // TextUtils.isEmpty treats null and the empty string alike, so either one ends the screen.
        // Returning skips setContentView and the fragment.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        FrameLayout fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(R.id.activity_gallery_info_detail_container_id);
        setContentView(fragmentContainer);
        
        if(findViewById(R.id.activity_gallery_info_detail_container_id) != null) {
            // Only on a fresh launch; after recreation the fragment manager restores the fragment
            // tagged with TAG.
            if(savedInstanceState == null) {
                InfoDetailFragment fragment = InfoDetailFragment.newInstance(id);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fx = fm.beginTransaction();
                fx.replace(R.id.activity_gallery_info_detail_container_id, fragment, TAG);
                fx.commit();
            }
        }
    }
    
}
