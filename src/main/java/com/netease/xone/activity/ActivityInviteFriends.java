/*
 * Tabbed screen for inviting friends from six sources, built on ScrollTabActivityBase. getTabInfos
 * defines the tabs, bindTab draws each one and createAdapter supplies the pages. onCreate
 * schedules a FriendsLoadTask half a second later. Selecting a tab refreshes that position's
 * InviteFriendsFragment if one is registered in fragments. On destroy, the last selected position
 * is stored in SettingsStore.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings.SettingsStore;
import app.util.AppEnvironment;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.fragment.InviteFriendsFragment;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityInviteFriends extends ScrollTabActivityBase {
    /**
     * Fragments keyed by tab position, read by onTabSelected.
     */
    HashMap<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
    public static void open(Context ctx) {
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, ActivityInviteFriends.class);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void bindTab(ActionBar.Tab tab, TabInfo tabInfo) {
        LinearLayout tabView = (LinearLayout) View.inflate(this, R.layout.view_invite_friend_tab,
                null);
        TextView textView = (TextView) tabView.findViewById(R.id.text);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.icon);
        // Fixes the text width at two ninths of the screen width using integer division; for
        // example, 720 px gives 160 px.
        int width = AppEnvironment.getScreenWidth(this)*2/9;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);

        textView.setText(tabInfo.title);
        // tabInfo.index is used as the drawable resource id of the tab icon.
        Drawable icon = ResourceManager.getInstance(null).getDrawable(tabInfo.index);
        imageView.setImageDrawable(icon);
        tab.setCustomView(tabView);
    }

    @Override
    public ArrayList<TabInfo> getTabInfos() {
        ArrayList<TabInfo> tabInfos = new ArrayList<TabInfo>();
        // List order is tab order, and so fixes the positions used by onTabSelected and saved on
        // destroy.
        tabInfos.add(new TabInfo(this, R.drawable.selector_friend_icon_contact, "通讯录"));
        tabInfos.add(new TabInfo(this, R.drawable.selector_friend_icon_xlweibo, "新浪微博"));
        tabInfos.add(new TabInfo(this, R.drawable.selector_friend_icon_txweibo, "腾讯微博"));
        tabInfos.add(new TabInfo(this, R.drawable.selector_friend_icon_renren, "人人"));
        tabInfos.add(new TabInfo(this, R.drawable.selector_friend_icon_weixin, "微信"));
        tabInfos.add(new TabInfo(this, R.drawable.selector_friend_icon_qq, "QQ"));
        return tabInfos;
    }

    @Override
    public PagerAdapter createAdapter() {
        return new InviteFriendsPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public int getOffscreenLimit() {
        // Returns the tab count, six, and builds a fresh list on every call.
        return getTabInfos().size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null rather than savedInstanceState, so the base class starts without any saved
        // state.
        super.onCreate(null);

        Handler showDebugHandler = new Handler();
        showDebugHandler.postDelayed(new FriendsLoadTask(this), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stores the selected tab's position, when a tab is selected.
        if (getSelectedTab() != null) {
            SettingsStore.setIndexOfActivityInvite(this, getSelectedTab().getPosition());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                returnVal = true;
                break;

            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }

        return returnVal;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        super.onTabSelected(tab, ft);
        int currentTabIndex = tab.getPosition();
        // A position with no entry yields null, which fails the instanceof check, so nothing is
        // refreshed.
        Fragment fragment = fragments.get(currentTabIndex);
        if (fragment instanceof InviteFriendsFragment) {
            ((InviteFriendsFragment) fragment).onRefresh2();
        }
    }
}
