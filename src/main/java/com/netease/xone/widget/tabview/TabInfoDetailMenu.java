/*
 * Builds a four-icon toolbar on the AbsSwitchTabView base, where each tab is a clickable ImageView
 * with a themed drawable from ResourceManager. Both constructors apply the toolbar background
 * after the base constructor runs, and the divider mode and divider resource are both 0. setIcon,
 * setTabsClickable and setSelected work on the inherited tabViews array, so they need the tabs to
 * have been created.
 */
package com.netease.xone.widget.tabview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

public class TabInfoDetailMenu extends AbsSwitchTabView {
	public TabInfoDetailMenu(Context context) {
		super(context);		
		initBackground();
	}

	public TabInfoDetailMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBackground();
	}
	
	private void initBackground() {
		setBackgroundDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.toolbar_bg));
	}
	
	/**
	 * The position indexes tabViews directly and the entry is cast to ImageView, which holds for
	 * tabs built by createTabView.
	 */
	public void setIcon(int position, int drawableId) {
		Drawable drawable = ResourceManager.getInstance(null).getDrawable(drawableId);
		((ImageView)tabViews[position]).setImageDrawable(drawable);
	}
	
	public void setTabsClickable(boolean isClickable) {
		View[] views = tabViews;
		for(View i:views) {
			i.setClickable(isClickable);
		}
	}
	
	@Override
	public View createTabView(int position) {
	    ImageView view = new ImageView(getContext());
	    view.setClickable(true);
		
        if (position == 0) {
            view.setImageDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_toolbar_comment_selector));
        } else if (position == 1){
            view.setImageDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_toolbar_trans_selector));
        } else if (position == 2){
            view.setImageDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_toolbar_like_selector));
        } else if (position == 3){
            view.setImageDrawable(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_toolbar_more_selector));
        }
        
	    return view;
	}

	@Override
	public int getTabCount() {
		return 4;
	}

	@Override
	public int getDividerMode() {
		return 0;
	}

	@Override
	public int getDividerResId() {
		return 0;
	}

	/**
	 * Passes the state to each tab view without calling the superclass, so the bar's own selected
	 * flag is not changed.
	 */
	@Override
	public void setSelected(boolean selected) {
		View[] views = tabViews;
		for(View i:views) {
			i.setSelected(selected);
		}
	}
}
