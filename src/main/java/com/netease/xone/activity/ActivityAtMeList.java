/*
 * Lists mentions of the user on two pages, discussions and comments, held by a CustomViewPager
 * with paging switched off. The custom action bar title names the current page. Tapping it opens
 * an ActionBarMenuPopup whose choices go to AtMeTabClickListener, and AtMePageChangeListener
 * follows page changes. start marks message type 3 as read, and onCreate posts DelayedInitRunnable
 * to run 200 ms after creation.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.netease.xone.fragment.DiscussListFragment;
import com.netease.xone.view.ActionBarMenuPopup;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;
import push.MessageStore;

public class ActivityAtMeList extends ActivityX1Base implements OnClickListener {
    DiscussListFragment discussFragment;
    DiscussListFragment commentFragment;
    CustomViewPager pager;
    /**
     * The start page, read from the at_me_index extra with a default of 0. 0 is the discussion
     * page and any other value is the comment page, matching updateTitleText.
     */
    int tabIndex;
    private OnClickListener tabClickListener = new AtMeTabClickListener(this);
    ViewPager.OnPageChangeListener pageChangeListener = new AtMePageChangeListener(this);

    public static void start(Context context, int atMeIndex) {
        Intent e = new Intent(context, ActivityAtMeList.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        e.putExtra("at_me_index", atMeIndex);
        context.startActivity(e);
        // Type 3 messages are marked read from the caller's context at launch time, before this
        // activity's onCreate runs.
        MessageStore.markReadByType(context, 3);
    }

    private void initCustomTitle(int index) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        final View customActionBarView = mInflater.inflate(R.layout.view_main_custom_title, null);
        customActionBarView.setOnClickListener(this);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);
        actionBar.setCustomView(customActionBarView, layoutParams);
        // Must follow setCustomView, because updateTitleText reads the text view from the custom
        // view.
        updateTitleText(index);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    final void updateTitleText(int index) {
        if(index == 0) {
            ((TextView)actionBar.getCustomView().findViewById(R.id.textview1)).setText(R.string.msgbubble_at_me_discuss);
        }
        else {
            ((TextView)actionBar.getCustomView().findViewById(R.id.textview1)).setText(R.string.msgbubble_at_me_comment);
        }
    }

    @Override
    public void onClick(View v) {
        List<String> itemList = new ArrayList<String>();
        itemList.add(getString(R.string.msgbubble_at_me_discuss));
        itemList.add(getString(R.string.msgbubble_at_me_comment));
        // The popup labels match updateTitleText, and the pager's current item tells the popup
        // which label is active.
        new ActionBarMenuPopup(this, actionBar, tabClickListener, itemList, pager.getCurrentItem());
    }   

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        tabIndex = getIntent().getIntExtra("at_me_index", 0);
        setTitle(R.string.msgbubble_at);
        setContentView(R.layout.view_custom_view_pager);
        pager = (CustomViewPager)findViewById(R.id.custom_view_pager);
        pager.setOnPageChangeListener(pageChangeListener);
        pager.setPagingEnabled(false);
        AtMePagerAdapter adapter = new AtMePagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setCurrentItem(tabIndex);
        initCustomTitle(tabIndex);

        // A Handler made in onCreate is bound to the main thread's looper, so DelayedInitRunnable
        // runs on the UI thread about 200 ms after setup, once the pager and title exist.
        new Handler().postDelayed(new DelayedInitRunnable(this), 200L);
    }
}
