/*
 * A tab object for ScrollTabActivityBase that keeps its own text, icon, description, custom view,
 * listener and tag. When a visible property changes, it asks the activity's tab view to redraw its
 * slot. The redraw needs a position, so until setPosition supplies 0 or more, the setters only
 * store the value. select hands this tab back to the activity to be selected.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.netease.framework.theme.ResourceManager;

public class ScrollTabItem extends ActionBar.Tab{
    final ScrollTabActivityBase activity;

    public ScrollTabItem(ScrollTabActivityBase activity) {
        super();
        this.activity = activity;
    }
    
    private CharSequence text;
    private Drawable icon;
    private ActionBar.TabListener tabListener;
    private Object tag;
    private View customView;
    private CharSequence contentDescription;
    /**
     * -1 means the tab has not been placed in the tab view yet; the setters test for it before
     * calling updateTab.
     */
    private int position = -1;

    public ActionBar.TabListener getTabListener() {
        return tabListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CharSequence getContentDescription() {
        return contentDescription;
    }

    public View getCustomView() {
        return customView;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public void select() {
        activity.selectTab(ScrollTabItem.this);
    }

    @Override
    public ActionBar.Tab setContentDescription(int resId) {
        // Resource ids are resolved through the activity's resources and passed to the
        // CharSequence overload, so the same redraw rule applies.
        return setContentDescription(activity.getResources().getText(resId));
    }

    @Override
    public ActionBar.Tab setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        if (position >= 0) {
            activity.tabView.updateTab(position);
        }
        return ScrollTabItem.this;
    }

    @Override
    public ActionBar.Tab setCustomView(int layoutResId) {
        // Inflated with no parent, so the layout params of the resource's root element are not
        // applied.
        return setCustomView(LayoutInflater.from(activity).inflate(layoutResId, null));
    }

    @Override
    public ActionBar.Tab setCustomView(View customView) {
        this.customView = customView;
        if (position >= 0) {
            activity.tabView.updateTab(position);
        }
        return ScrollTabItem.this;
    }

    @Override
    public ActionBar.Tab setIcon(int resId) {
        // The icon resource is resolved through the theme ResourceManager rather than the
        // activity's resources.
        return setIcon(ResourceManager.getInstance((Context) null).getDrawable(resId));
    }

    @Override
    public ActionBar.Tab setIcon(Drawable icon) {
        this.icon = icon;
        if (position >= 0) {
            activity.tabView.updateTab(position);
        }
        return ScrollTabItem.this;
    }

    @Override
    public ActionBar.Tab setTabListener(ActionBar.TabListener listener) {
        // The listener and tag are stored without calling updateTab.
        tabListener = listener;
        return ScrollTabItem.this;
    }
    
    @Override
    public ActionBar.Tab setTag(Object obj) {
        tag = obj;

        return ScrollTabItem.this;
    }

    @Override
    public ActionBar.Tab setText(int resId) {
        return setText(activity.getResources().getText(resId));
    }

    @Override
    public ActionBar.Tab setText(CharSequence text) {
        this.text = text;
        if (position >= 0) {
            activity.tabView.updateTab(position);
        }
        return ScrollTabItem.this;
    }

}
