/*
 * Turns each page of an endless pager into one day: the page position minus startOffset is added
 * as days to a copy of calendarData. Each fragment gets that day's matching actions and a
 * month-level count from dayCounts. The setters only replace fields, so pages already built keep
 * their data until the pager recreates them.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.xone.xy2.calendar.actions.DayActionsFragment;
import com.netease.xone.xy2.calendar.model.CalendarDay;

import java.util.ArrayList;
import java.util.HashMap;

import protocol.meta.ActionVO;

public class DayPagerAdapter extends InfinitePagerAdapter {
	
	/**
	 * This field is static, so each new DayPagerAdapter overwrites the offset used by all
	 * instances; it is the position that shows calendarData itself.
	 */
	private static int startOffset;
	private HashMap<String, Integer> dayCounts;
	private CalendarDay calendarData;
	private ArrayList<ActionVO> actions;
	
	public DayPagerAdapter(FragmentManager fm, HashMap<String, Integer> dayCounts,
			ArrayList<ActionVO> actions, int startOffset, CalendarDay calendarDay) {
		super(fm);
		
		DayPagerAdapter.startOffset = startOffset;
		this.calendarData = calendarDay;
		this.actions = actions;
		this.dayCounts = dayCounts;
	}
	
	private int getDayCount(CalendarDay calendarDay) {
		int count = 0;
		if(calendarDay != null) {
			// Every day of one month shares the key year-month and therefore the same count; a
			// null map or a missing key gives 0.
			String key = calendarDay.getYear() + "-" + calendarDay.getMonth();
			if(dayCounts != null) {
				if(dayCounts.containsKey(key))
					count = dayCounts.get(key);
			}
		}
		return count;
	}
	
	public DayActionsFragment createDayFragment(int position) {
		// For example, with startOffset 1000, position 1003 shows the day three days after
		// calendarData and 998 the day two days before.
		int offset = (position - startOffset);
		CalendarDay calendarDay = calendarData.copy().plusDays(offset);
		DayActionsFragment fragment = DayActionsFragment.newInstance(
				calendarDay, filterActions(calendarDay), getDayCount(calendarDay));
		return fragment;
	}
	
	public ArrayList<ActionVO> getActions() {
		return this.actions;
	}
	
	protected ArrayList<ActionVO> filterActions(CalendarDay calendarDay) {
		ArrayList<ActionVO> dayActions = null;
		
		if(actions != null && actions.size() != 0) {
			// 从actions中将日期处于calendarDay之内的挑出
			dayActions = new ArrayList<ActionVO>();
			
			HashMap<String, ActionVO> actionMap = new HashMap<String, ActionVO>();
			long queryTime = calendarDay.getMillis();
			for(ActionVO i : actions) {
				String actionId = i.getActionId();
				// Only the first matching action per actionId is kept, with the map serving just
				// as a seen set. With no actions at all the method returns null, not an empty
				// list.
				if(i.isMatch(queryTime) && !actionMap.containsKey(actionId)) {
					actionMap.put(actionId, null);
					dayActions.add(i);
				}
			}
			
			actionMap.clear();
		}
		
		return dayActions;
	}

	public void setActions(ArrayList<ActionVO> actions) {
		this.actions = actions;
	}

	public void setDayCounts(HashMap<String, Integer> dayCounts) {
		this.dayCounts = dayCounts;
	}

	public HashMap<String, Integer> getDayCounts() {
		return dayCounts;
	}

	public void setCalendarData(CalendarDay calendarData) {
		this.calendarData = calendarData;
	}

	@Override
	public Fragment getItem(int position) {
		return this.createDayFragment(position);
	}

}
