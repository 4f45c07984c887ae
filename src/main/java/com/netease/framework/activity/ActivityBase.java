/*
 * Base activity that wraps every screen in a shared frame with a title strip and a content area.
 * It also offers helpers that keep one progress dialog and one full-width popup at a time.
 * onCreate registers the activity with ActivityStack, runs the subclass's init, installs the
 * frame, and looks up its two layouts and the inflater. After that, the setContentView and
 * setTitleView overloads place views inside those layouts instead of replacing the window.
 * Activities pass objects to each other by registered name through sendMessage and receive, and
 * attached fragments that implement PageRefreshListener are refreshed when non-configuration state
 * is retained.
 */
package com.netease.framework.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.b.DialogFactory;
import com.netease.framework.theme.ThemeAware;
import com.netease.xone.fragment.PageRefreshListener;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ActivityBase extends SherlockFragmentActivity implements ThemeAware, MessageReceiver {
    
    protected LayoutInflater inflater;
    private ProgressDialog progressDialog;
    /**
     * Both are null until onCreate has set the frame layout and looked them up.
     */
    private LinearLayout contentLayout, titleLayout;
    /**
     * Package-visible so the two dismiss listeners can clear it; null whenever no popup is open.
     */
    PopupWindow popupWindow;
    
    private boolean menuEnabled;
    
    /**
     * Set on Back key-down and checked on key-up, so a Back release without a matching press does
     * nothing.
     */
    private boolean backPressed = false;
    
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    
    @Override
    public void setContentView(View view) {
        if(view != null)
            if(contentLayout != null) {
                contentLayout.removeAllViews();
                LinearLayout.LayoutParams lps = ((LinearLayout.LayoutParams)view.getLayoutParams());
                // A view built in code may carry no layout params, so it is made to fill the
                // content area in both directions.
                if(lps == null)
                    lps = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
                contentLayout.addView(view, lps);
            }
            else
                super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating against contentLayout without attaching keeps the XML layout attributes as
        // LinearLayout params, which the View overload then reuses.
        setContentView(inflater.inflate(layoutResID, contentLayout, false));
    }
    
    public void setTitleView(int layoutResID) {
        setTitleView(inflater.inflate(layoutResID, titleLayout, false));
    }
    
    public void showPopup(Drawable drawable) {
    	LinearLayout ll = new LinearLayout(this);
    	ll.setBackgroundDrawable(drawable);
    	showPopup(ll);
    }
    
    public void setTitleView(View view) {
        if(view != null) {
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only one title view is kept at a time; it always spans the width and wraps its
            // height.
            titleLayout.removeAllViews();
            titleLayout.addView(view, lps);
        }
    }

    @Override
    public void receive(Object obj) {}

    protected void showProgress(String text) {
        showProgress(null, text);
    }

    public void sendMessage(String aimActivity, Object obj) {
        // Lookup uses the name given to ActivityStack.registerName; an unregistered target, or one
        // that is not a MessageReceiver, is skipped silently.
        Activity activity = ActivityStack.getInstance().findActivity(aimActivity);
        if(activity != null && activity instanceof MessageReceiver)
            ((MessageReceiver)activity).receive(obj);
    }

    protected void showProgress(String title, String msg) {
        // Dismissing first keeps a single tracked dialog, so dismissProgress always closes the
        // latest one.
        if(progressDialog != null)
            dismissProgress();
        progressDialog = DialogFactory.showProgressCancelable(this, title, msg, true, true);
    }

    public void setMenuEnabled(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    protected void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showPopup(int resId) {
        showPopup(inflater.inflate(resId, null));
    }

    public void showPopup(View v) {
        if(v != null) {
            // Only one popup is open at a time; the old one is closed before the new one replaces
            // the field.
            if(popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
            
            v.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
            // A tap anywhere on the popup's root view closes it through DismissOnClickListener.
            v.setOnClickListener(new DismissOnClickListener(this));
            
            popupWindow = new PopupWindow(v, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // Anchored to the decor view at the top edge with zero offsets and spanning the window
            // width.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
            // However the popup closes, DismissListener clears the field so the next showPopup
            // starts fresh.
            popupWindow.setOnDismissListener(new DismissListener(this));
        }
    }

    protected abstract void init();

    public void setTitleVisible(boolean visible) {
        if(titleLayout != null)
            titleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected boolean isProgressShowing() {
        // Reports whether a dialog is tracked, not whether it is still on screen; a cancelled
        // dialog stays tracked until dismissProgress runs.
        return progressDialog != null;
    }

    @Override
    public void onThemeChanged() {}
    
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Duplicates are skipped, and the null check covers attachments that arrive after
        // onDestroy has dropped the list.
        if(fragments != null && !fragments.contains(fragment))
            fragments.add(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
        // init runs before the frame is set and before inflater is assigned, so contentLayout,
        // titleLayout and inflater are still null while it runs.
        init();
        super.setContentView(R.layout.frame_base);
        titleLayout = (LinearLayout)findViewById(R.id.title_lay);
        contentLayout = (LinearLayout)findViewById(R.id.content_lay);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(!menuEnabled) {
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removed from the stack first so that sendMessage and finishAll no longer reach this
        // activity.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if(fragments != null)
            fragments.clear();
        fragments = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        // Back is consumed on key-down and acted on only at key-up; any other key clears the
        // pending press and goes to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK)
            backPressed = true;
        else {
            backPressed = false;
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = true;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // onBackPressed fires only when the matching key-down was seen; for example, a Back
            // release that follows another key's press is ignored.
            if(backPressed)
                onBackPressed();
            backPressed = false;
        } else {
            backPressed = false;
            b = super.onKeyUp(keyCode, event);
        }
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Each tracked fragment that implements PageRefreshListener is told to refresh; the object
        // returned is still the superclass's.
        if(fragments != null)
            for(Iterator<Fragment> iterator = fragments.iterator(); iterator.hasNext();) {
                Fragment fragment = iterator.next();
                if(fragment instanceof PageRefreshListener)
                    ((PageRefreshListener)fragment).onRefresh();
            }
        return super.onRetainCustomNonConfigurationInstance();
    }
}
