/*
 * Implements the ActionBar tab contract by storing each property in a field and returning it.
 * Selecting the tab is forwarded to ToolNewsFragment.selectTab. Resource-id setters resolve text
 * through the fragment's resources, views through its activity's inflater and icons through
 * ResourceManager. Plain setters only store the value. The with-variants also store it and, once
 * setPosition has given a non-negative position, ask the given ScrollingTabContainerView to update
 * that position.
 */
package com.netease.x3.gametutorials.appdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.tabview.ScrollingTabContainerView;

public class SectionTab extends ActionBar.Tab {

    private ActionBar.TabListener tabListener;
    private Drawable icon;
    private View customView;
    final ToolNewsFragment toolNewsFragment;
    /**
     * -1 means the tab has no position yet, and the with-methods skip the container update while
     * it stays negative.
     */
    private int position = -1;
    private Object tag;
    private CharSequence text;
    private CharSequence contentDescription;

    public SectionTab(ToolNewsFragment toolNewsFragment) {
        this.toolNewsFragment = toolNewsFragment;
    }

    /**
     * Returns this for chaining, as every setter here does.
     */
    public ActionBar.Tab withIcon(Drawable icon, ScrollingTabContainerView tabContainer) {
        this.icon = icon;
        if (position >= 0) {
            tabContainer.updateTab(position);
        }
        return this;
    }

    public ActionBar.Tab withCustomView(View customView, ScrollingTabContainerView tabContainer) {
        this.customView = customView;
        if (position >= 0) {
            tabContainer.updateTab(position);
        }
        return this;
    }

    public ActionBar.Tab withText(CharSequence text, ScrollingTabContainerView tabContainer) {
        this.text = text;
        if (position >= 0) {
            tabContainer.updateTab(position);
        }
        return this;
    }

    public ActionBar.TabListener getTabListener() {
        return tabListener;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public ActionBar.Tab withContentDescription(CharSequence contentDescription,
            ScrollingTabContainerView tabContainer) {
        this.contentDescription = contentDescription;
        if (position >= 0) {
            tabContainer.updateTab(position);
        }
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public void select() {
        toolNewsFragment.selectTab(this);
    }

    @Override
    public ActionBar.Tab setContentDescription(int resId) {
        // The fragment must be attached, since getResources throws on a detached fragment.
        return setContentDescription(toolNewsFragment.getResources().getText(resId));
    }

    @Override
    public ActionBar.Tab setContentDescription(CharSequence contentDesc) {
        contentDescription = contentDesc;
        return this;
    }

    @Override
    public ActionBar.Tab setCustomView(int layoutResId) {
        // Inflates with a null parent, so layout params declared on the layout's root are not
        // applied.
        return setCustomView(LayoutInflater.from(toolNewsFragment.getActivity()).inflate(layoutResId, null));
    }

    @Override
    public ActionBar.Tab setCustomView(View view) {
        customView = view;
        return this;
    }

    @Override
    public ActionBar.Tab setIcon(int resId) {
        // Unlike setText, the drawable comes from the theme ResourceManager rather than from the
        // fragment's resources.
        ResourceManager resourceManager = ResourceManager.getInstance((Context) null);
        Drawable icon = resourceManager.getDrawable(resId);
        return setIcon(icon);
    }

    @Override
    public ActionBar.Tab setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public ActionBar.Tab setTabListener(ActionBar.TabListener listener) {
        // Only stored; select goes to the fragment, and nothing in this class calls the listener.
        tabListener = listener;
        return this;
    }

    @Override
    public ActionBar.Tab setTag(Object obj) {
        tag = obj;
        return this;
    }

    @Override
    public ActionBar.Tab setText(int resId) {
        return setText(toolNewsFragment.getResources().getText(resId));
    }

    @Override
    public ActionBar.Tab setText(CharSequence text) {
        this.text = text;
        return this;

    }
}
