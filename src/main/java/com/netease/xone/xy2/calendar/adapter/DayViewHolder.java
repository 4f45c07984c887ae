/*
 * Holds a day cell's TextView and attaches itself as the cell's tag for recycling.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.view.View;
import android.widget.TextView;

class DayViewHolder {

	public TextView textView;
	final CalendarDayAdapter adapter;
	
	public DayViewHolder(CalendarDayAdapter a, View view) {
		adapter = a;
		textView = (TextView) view;
		view.setTag(this);
	}
}
