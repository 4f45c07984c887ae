/*
 * Lays a month out as a list of week rows, where each row is a GridView whose CalendarDayAdapter
 * receives the week, the actions and the mode. getView marks the selected day only in the month's
 * selected week. It reuses a recycled grid's adapter instead of creating a new one. setMonthData
 * and setActions only replace fields, so callers must notify the adapter for rows to redraw.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.model.CalendarWeek;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.meta.ActionVO;

/**
 * One row per week of monthData; each row is a 7-column GridView backed by its own CalendarDayAdapter.
 */
public class MonthWeekAdapter extends BaseAdapter {
	
	private Context context;
	private CalendarMonth monthData;
	private ArrayList<ActionVO> actions;
	/**
	 * Passed unchanged to each CalendarDayAdapter; the two-argument constructor keeps 2.
	 */
	private int mode = 2;
	
	public MonthWeekAdapter(Context context, CalendarMonth monthData) {
		this(2, context, monthData, null);
	}
	
	public MonthWeekAdapter(int mode, Context context, CalendarMonth monthData, ArrayList<ActionVO> actions) {
		super();
		this.mode = mode;
		this.context = context;
		this.monthData = monthData;
		this.actions = actions;
	}
	
	private GridView createGrid() {
		// Each row is as tall as the calendar_week_height dimension and fills the width, split
		// into seven stretched columns.
		int height = context.getResources().getDimensionPixelOffset(R.dimen.calendar_week_height);
		GridView grid = new GridView(context);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, height);
		grid.setLayoutParams(params);
		grid.setNumColumns(7);
		grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		grid.setLongClickable(true);
		return grid;
	}
	
	public CalendarWeek getWeek(int week) {
		return monthData == null ? null : monthData.getWeek(week);
	}
	
	public void setMonthData(CalendarMonth monthData) {
		this.monthData = monthData;
	}
	
	public void setActions(ArrayList<ActionVO> actions) {
		this.actions = actions;
	}

	@Override
	public int getCount() {
		// A null month yields zero rows.
		return monthData == null ? 0 : monthData.getWeekCount();
	}

	@Override
	public Object getItem(int week) {
		return this.getWeek(week);
	}

	@Override
	public long getItemId(int week) {
		return week;
	}

	@Override
	public View getView(int row, View convertView, ViewGroup parent) {
		CalendarWeek week = this.getWeek(row);
		
		GridHolder holder = null;
		if(convertView == null) {
			convertView = this.createGrid();
			holder = new GridHolder(this, convertView);
		}
		else {
			holder = (GridHolder) convertView.getTag();
		}
		
		// Every other week is reset to -1 so a week that was selected earlier does not keep its
		// selected position.
		if(row == monthData.getSelectedWeek()) {
			week.setSelectedPosition(monthData.getSelectedDay());
		}
		else
			week.setSelectedPosition(-1);
		
		// A recycled grid keeps its CalendarDayAdapter, which is refilled with the new week and
		// actions instead of being replaced.
		if(holder.grid.getAdapter() == null) {
			CalendarDayAdapter dayCellAdapter = new CalendarDayAdapter(mode, context, week, actions);
			holder.grid.setAdapter(dayCellAdapter);
		}
		else {
			CalendarDayAdapter dayCellAdapter = (CalendarDayAdapter)holder.grid.getAdapter();
			dayCellAdapter.setActions(actions);
			dayCellAdapter.setCalendar(week);
			dayCellAdapter.notifyDataSetChanged();
		}
		return convertView;
	}

}
