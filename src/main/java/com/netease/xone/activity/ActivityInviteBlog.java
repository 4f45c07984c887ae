/*
 * Full-screen host for an InviteBlogFragment inside a LinearLayout built in code. open starts it
 * with the invite type, nickname, external uid and token as extras.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.netease.xone.fragment.InviteBlogFragment;
import com.netease.xone.xym.R;

public class ActivityInviteBlog extends ActivityX1Base {

    public static void open(Context ctx, int inviteType, String nick, String uid, String token) {
        Intent intent = new Intent(ctx, ActivityInviteBlog.class);
        // A non-Activity context needs NEW_TASK to start an activity.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("invite_friends_type", inviteType);
        intent.putExtra("invite_friends_nick", nick);
        intent.putExtra("invite_external_uid", uid);
        intent.putExtra("invite_external_token", token);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setId(R.id.activity_invite_blog_container_id);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        setContentView(layout);

        if (findViewById(R.id.activity_invite_blog_container_id) != null) {
            // Adds the fragment only on first creation, because after recreation the restored one
            // is kept and a second add would duplicate it.
            if (savedInstanceState == null) {
                FragmentTransaction tx = getSupportFragmentManager().beginTransaction();

                tx.add(R.id.activity_invite_blog_container_id,
                        InviteBlogFragment.newInstance());

                tx.commit();
            }
        }
    }
}
