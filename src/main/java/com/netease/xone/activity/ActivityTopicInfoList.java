/*
 * Hosts a DiscussListFragment of type topic_discuss for a topic whose id and name come through the
 * intent. It sets a fixed title, installs a FrameLayout with a fixed id as the content, and
 * creates the fragment with auto-load only on first creation, since after a restore the fragment
 * manager brings back the saved one.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.netease.xone.fragment.DiscussListFragment;
import com.netease.xone.fragment.DiscussListType;
import com.netease.xone.xym.R;

public class ActivityTopicInfoList extends ActivityX1Base {
  
    public static void start(Context context, long topicId, String topicName) {
        Intent intent = new Intent(context, ActivityTopicInfoList.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topic_name", topicName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               
        // A missing id reads as -1 and is passed on as it is; no check is made here.
        long topicId = getIntent().getLongExtra("topic_id", -1L);
        String topicname = getIntent().getStringExtra("topic_name");
        
        // The title is a fixed string; the topic name goes to the fragment.
        setTitle(R.string.topic_title);
        
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.activity_topic_discuss_container_id);
        
        setContentView(layout);

        if (findViewById(R.id.activity_topic_discuss_container_id) != null) {

            // A restored activity already has its fragment, and adding another would duplicate it.
            if (savedInstanceState != null) {
                return;
            }
            
            // The auto-load factory is used, and the topic id and name are passed on unchanged.
            DiscussListFragment f = DiscussListFragment.newInstanceWithAutoLoad(DiscussListType.topic_discuss, topicId, topicname);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.activity_topic_discuss_container_id, f);
            ft.commit();
        }
    }
    
}
