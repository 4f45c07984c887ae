/*
 * Creates a CalendarFragment for each page of an endless pager, turning the distance from
 * centerPosition into a week offset and a day offset. In viewMode 1 each page is one week; in
 * other modes each week spans six pages. Listeners are attached both when a page is created and
 * when instantiateItem returns a restored page.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.netease.xone.xy2.calendar.actions.CalendarFragment;
import com.netease.xone.xy2.calendar.activity.ActionListener;
import com.netease.xone.xy2.calendar.listener.CalendarListener;

public class MonthPagerAdapter extends InfinitePagerAdapter {
	
	private CalendarListener monthProvider;
	private ActionListener listener;
	private final int centerPosition;
	private int viewMode = 2;
	/**
	 * Scratch values rewritten by every createFragment call; they hold only the last page
	 * computed.
	 */
	private int weekOffset = 0;
	private int dayOffset = 0;
	
	public MonthPagerAdapter(FragmentManager fm, int centerPosition) {
		this(fm, 2, centerPosition);
	}
	
	public MonthPagerAdapter(FragmentManager fm, int viewMode, int centerPosition) {
		super(fm);
		this.viewMode = viewMode;
		this.centerPosition = centerPosition;
	}
	
	public CalendarFragment createFragment(int position) {
		if(position > centerPosition) {
			if(viewMode == 1) {
				weekOffset = position - centerPosition;
				dayOffset = 0;
			}
			else {
				// For example, position centerPosition + 14 gives weekOffset 2 and dayOffset 2.
				weekOffset = (position - centerPosition) / 6;
				dayOffset = (position - centerPosition) % 6;
			}
		}
		else if(position < centerPosition) {
			if(viewMode == 1) {
				weekOffset = position - centerPosition;
				dayOffset = 0;
			}
			else {
				// Java division truncates toward zero, so negative values are floored by hand: x =
				// -8 gives weekOffset -2 and dayOffset 4, since -12 + 4 = -8.
				int x = position - centerPosition;
				if(x % 6 == 0) {
					weekOffset = x / 6;
					dayOffset = 0;
				}
				else {
					weekOffset = x / 6 - 1;
					dayOffset = 6 - Math.abs(x) % 6;
				}
			}
		}
		else {
			weekOffset = 0;
			dayOffset = 0;
		}
		
		CalendarFragment fragment = CalendarFragment.newInstance(viewMode, weekOffset, dayOffset);
		fragment.setWeekListener(monthProvider);
		fragment.setActionListener(listener);
		return fragment;
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setMonthProvider(CalendarListener monthProvider) {
		this.monthProvider = monthProvider;
	}
	
	/**
	 * Pages the fragment manager restored after a restart did not pass through createFragment.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		CalendarFragment fragment = (CalendarFragment) super.instantiateItem(container, position);
		fragment.setWeekListener(monthProvider);
		fragment.setActionListener(listener);
		return fragment;
	}

	@Override
	public Fragment getItem(int position) {
		return this.createFragment(position);
	}

}
