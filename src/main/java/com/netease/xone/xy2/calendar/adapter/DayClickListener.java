/*
 * Binds one day cell to its day: a click asks the adapter to broadcast that day's selection.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.view.View;

import com.netease.xone.xy2.calendar.model.CalendarDay;

class DayClickListener implements View.OnClickListener {

	final CalendarDay day;
	final CalendarDayAdapter adapter;
	
	DayClickListener(CalendarDayAdapter a, CalendarDay d) {
		adapter = a;
		day = d;
	}

	@Override
	public void onClick(View view) {
		adapter.sendDaySelectedBroadcast(day);
	}
}
