/*
 * Implements an action-bar tab that keeps its state in plain fields and hands selection and
 * redrawing to the owning scroll-tab fragment. Setters that change what the tab shows (text, icon,
 * custom view, content description) ask the owner's tab container to refresh this tab. They do so
 * only once setPosition has assigned a non-negative position; before that, values are just stored.
 * Resource-id overloads resolve the resource and forward to the value overloads, and each
 * ActionBar.Tab setter returns this for chaining.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.netease.framework.theme.ResourceManager;

public class FragmentTab extends ActionBar.Tab {

	final ScrollTabFragment owner;
	private ActionBar.TabListener tabListener;
	/**
	 * -1 marks a tab not yet placed in the container; updateTab calls are skipped while the
	 * position stays negative.
	 */
	private int position = -1;
	private CharSequence contentDescription;
	private View customView;
	private Drawable icon;
	private Object tag;
	private CharSequence text;

	public FragmentTab(ScrollTabFragment frame) {
		owner = frame;
	}

	public ActionBar.TabListener getTabListener() {
		return tabListener;
	}

	public void setPosition(int position) {
		this.position = position;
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
		// Selection is delegated to the owning fragment; this method does not call tabListener
		// itself.
		owner.selectTab(this);
	}

	@Override
	public ActionBar.Tab setContentDescription(int resId) {
		return setContentDescription(owner.getResources().getText(resId));
	}

	@Override
	public ActionBar.Tab setContentDescription(CharSequence contentDesc) {
		contentDescription = contentDesc;
		if (position >= 0) {
			owner.tabContainerView.updateTab(position);
		}
		return this;
	}

	@Override
	public ActionBar.Tab setCustomView(int layoutResId) {
		// Inflated with a null parent, using the owner's activity as the inflater context.
		return setCustomView(LayoutInflater.from(owner.getSherlockActivity()).inflate(layoutResId, null));
	}

	@Override
	public ActionBar.Tab setCustomView(View view) {
		customView = view;
		if (position >= 0) {
			owner.tabContainerView.updateTab(position);
		}
		return this;
	}

	@Override
	public ActionBar.Tab setIcon(int resId) {
		// Unlike the text and description overloads, which use the owner's resources, the icon is
		// resolved through the theme ResourceManager.
		return setIcon(ResourceManager.getInstance((Context) null).getDrawable(resId));
	}

	@Override
	public ActionBar.Tab setIcon(Drawable icon) {
		this.icon = icon;
		if (position >= 0) {
			owner.tabContainerView.updateTab(position);
		}
		return this;
	}

	@Override
	public ActionBar.Tab setTabListener(ActionBar.TabListener listener) {
		// Unlike the visual setters, changing the listener or tag requests no container refresh.
		tabListener = listener;
		return this;
	}

	@Override
	public ActionBar.Tab setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	@Override
	public ActionBar.Tab setText(int resId) {
		return setText(owner.getResources().getText(resId));
	}

	@Override
	public ActionBar.Tab setText(CharSequence text) {
		this.text = text;
		if (position >= 0) {
			owner.tabContainerView.updateTab(position);
		}
		return this;
	}

}
