/*
 * Shows the discussions where the user was commented on: a DiscussListFragment of type
 * comment_me_discuss fills a FrameLayout container, and start marks messages of type 4 as read
 * when it launches the screen.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.DiscussListFragment;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.xym.R;
import push.MessageStore;

public class ActivityCommentMeDiscussList extends ActivityX1Base {

    public static void start(Context context) {
        Intent e = new Intent(context, ActivityCommentMeDiscussList.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(e);
        // Messages are marked read from the caller's context right after the launch request,
        // before this activity has been created.
        MessageStore.markReadByType(context, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setTitle(R.string.msgbubble_comment);

        FrameLayout frameLayout = new FrameLayout(this);

        frameLayout.setId(R.id.activity_comment_me_discuss_container_id);
        setContentView(frameLayout);

        if (findViewById(R.id.activity_comment_me_discuss_container_id) != null) {
            // The fragment manager restores the list fragment itself, so no new one is created
            // here after a restore.
            if (savedInstanceState != null) {
                return;
            }

            DiscussListFragment newFragment = DiscussListFragment.newInstance(DiscussListType.comment_me_discuss);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace keeps a single list fragment in the container.
            transaction.replace(R.id.activity_comment_me_discuss_container_id, newFragment);
            transaction.commit();
        }
    }
}
