/*
 * Lets the user pick friends or sources to mention, on two pages of a CustomViewPager whose paging
 * is switched off with setPagingEnabled(false). Tapping the custom action bar title opens an
 * ActionBarMenuPopup that lists both pages, with the current one marked; its choices go to
 * AtFriendTabClickListener. The start page comes from the at_me_index extra. The done menu item
 * asks the fragment for the tab held in tabIndex to sort its section keys.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.fragment.FriendListFragment;
import com.netease.xone.view.ActionBarMenuPopup;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityAtFriendAndSourceList extends ActivityX1Base implements OnClickListener {
    /**
     * Nothing in this class assigns these two fragments; onOptionsItemSelected reads them only
     * behind null checks.
     */
    FriendListFragment userFragment;
    FriendListFragment sourceFragment;
    CustomViewPager pager;
    /**
     * The tab that the done action applies to: 0 for users and 1 for sources, read from
     * at_me_index with a default of 0.
     */
    int tabIndex;
    private OnClickListener tabClickListener = new AtFriendTabClickListener(this);

    public static void start(Context context, int atMeIndex) {
        Intent e = new Intent(context, ActivityAtFriendAndSourceList.class);
        if(!(context instanceof Activity)) {
            e.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        e.putExtra("at_me_index", atMeIndex);
        context.startActivity(e);
    }

    /**
     * Replaces the plain action bar title with the inflated custom view, left-aligned at its
     * natural width, and makes the whole view a click target that opens the tab popup.
     */
    private void initCustomTitle(int index) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        final View customActionBarView = mInflater.inflate(R.layout.view_main_custom_title, null);
        customActionBarView.setOnClickListener(this);
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);
        actionBar.setCustomView(customActionBarView, layoutParams);
        updateTitleText(index);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Index 0 shows "@" plus the user label; any other value, such as 1, shows "@" plus the source
     * label.
     */
    final void updateTitleText(int index) {
        if(index == 0) {
            ((TextView)actionBar.getCustomView().findViewById(R.id.textview1)).setText("@" + getString(R.string.tab_tip_user));
        }
        else {
            ((TextView)actionBar.getCustomView().findViewById(R.id.textview1)).setText("@" + getString(R.string.tab_tip_source));
        }
    }

    @Override
    public void onClick(View v) {
        List<String> itemList = new ArrayList<String>();
        itemList.add("@" + getString(R.string.tab_tip_user));
        itemList.add("@" + getString(R.string.tab_tip_source));
        // The popup receives the pager's current item so it can mark the page now shown.
        new ActionBarMenuPopup(this, actionBar, tabClickListener, itemList, pager.getCurrentItem());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        tabIndex = getIntent().getIntExtra("at_me_index", 0);
        setTitle(R.string.msgbubble_at);
        setContentView(R.layout.view_custom_view_pager);
        pager = (CustomViewPager)findViewById(R.id.custom_view_pager);
        pager.setPagingEnabled(false);
        AtFriendPagerAdapter adapter = new AtFriendPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The start page and the title text both come from tabIndex, so start(context, 1) opens on
        // the sources page with "@" plus the source label.
        pager.setCurrentItem(tabIndex);
        initCustomTitle(tabIndex);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 8 is the value onOptionsItemSelected matches. The icon comes from the theme's
        // ResourceManager, and the item shows in the bar when there is room.
        MenuItem mi = menu.add(0, 8, 0, getString(R.string.done));
        mi.setIcon(ResourceManager.getInstance((Context) null).getDrawable(R.drawable.icon_action_done_selector));
        mi.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 8:
                // Acts on the tab recorded in tabIndex, not on pager.getCurrentItem(). A fragment
                // that is still null is skipped, but the item still counts as handled.
                switch(tabIndex) {
                    case 0:
                        if(userFragment != null) {
                            userFragment.sortSectionKeys();
                        }
                        break;
                    case 1:
                        if(sourceFragment != null) {
                            sourceFragment.sortSectionKeys();
                        }
                        break;
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
