/*
 * Wraps a week-row GridView for MonthWeekAdapter and tags itself on that view so a recycled row
 * returns its holder.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.view.View;
import android.widget.GridView;

class GridHolder {
	public GridView grid;
	final MonthWeekAdapter adapter;
	
	public GridHolder(MonthWeekAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		this.grid = (GridView)view;
		view.setTag(this);
	}

}
