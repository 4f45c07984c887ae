/*
 * Builds calendar grids relative to the current date. A month offset is added to today, the 1st of
 * that month is moved back to the preceding Monday, and six rows of seven CalendarDay cells are
 * generated from there. A lazily created singleton records today's year, month and day in static
 * fields on the first getInstance, and the grid and row-index methods compare cells against those
 * values. Records read through CalendarConfigDao can supply a holiday level or replace the
 * offset-based grid.
 */
package com.netease.xone.xy2.calendar.util;

import android.content.Context;

import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.model.CalendarConstants;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarInfo;
import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.model.CalendarWeek;

import java.util.Calendar;

public class CalendarManager {

	private static CalendarManager instance;

	/**
	 * Calendar.MONDAY is 2 in Calendar's 1 (Sunday) to 7 (Saturday) numbering.
	 */
	private static int firstDayOfWeek = Calendar.MONDAY;

	private static int todayYear;
	
	private static int todayMonth;
	
	private static int todayDay;

	private CalendarManager() {
		Calendar today = Calendar.getInstance();
		todayYear = today.get(Calendar.YEAR);
		todayMonth = today.get(Calendar.MONTH);
		todayDay = today.get(Calendar.DAY_OF_MONTH);
	}

	public static CalendarManager getInstance() {
		if (instance == null) {
			instance = new CalendarManager();
		}
		return instance;
	}

	/**
	 * 将日历挪到当月1日所在星期的第一天
	 * @param calendar 需要处理的时间
	 * @param w 星期的第一天
	 */
	private void alignToWeekStart(Calendar calendar, int w) {
		// 设置周的第一天
		calendar.setFirstDayOfWeek(w);
		// 移到当月1日
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// 设置当前日历到周的第一天
		if (calendar.get(Calendar.DAY_OF_WEEK) >= w) {
			// Steps back to the week start on or before the 1st. With w = 2 and the 1st on a
			// Wednesday (4), it goes back 2 days; on a Sunday (1), it goes back 1 + 7 - 2 = 6 days
			// to the prior Monday.
			calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) - w));
		} else {
			calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) + 7 - w));
		}
	}

	/**
	 * Uses 42 consecutive days from c and leaves c advanced past them, so c must already be
	 * aligned to a week start. Only the first cell that matches the recorded today is flagged as
	 * today and selected.
	 */
	private CalendarMonth buildMonth(Calendar c, int year, int month, int monthOffset) {
		CalendarMonth m = new CalendarMonth();

		boolean sf = false;
		boolean st = false;
		for (int j = 0; j < CalendarConstants.MAX_ROWS; j++) {
			CalendarWeek w = new CalendarWeek();
			for (int i = 0; i < 7; i++) {
				int y = c.get(Calendar.YEAR);
				int m1 = c.get(Calendar.MONTH);
				int d1 = c.get(Calendar.DAY_OF_MONTH);
				CalendarDay d = new CalendarDay();
				d.setDate(c);
				d.setInSelectedMonth(m1 == month);
				if (!sf && m1 == month && d1 == 1) {
					m.setFirstDayOffset(i);
					sf = true;
				}
				if (!st && m1 == todayMonth && d1 == todayDay && y == todayYear) {
					st = true;
					d.setToday(true);
					d.setSelected(true);
				}
				w.addDay(d);
				c.add(Calendar.DATE, 1);
			}
			w.setYear(year);
			w.setMonth(month);
			w.setRowIndex(j);
			m.addWeek(w);
		}

		return m;
	}

	/**
	 * 读取某日所在月份的配置值，没有配置时返回5
	 */
	public int getHolidayLevel(Context context, CalendarDay day) {
		// The level is the weekday field of the stored record for that year and 0-based month.
		int level = 5;
		if (null != day) {		
			int year = day.getYear();
			int month = day.getMonth();
			CalendarConfigDao dao = new CalendarConfigDao();
			CalendarInfo info = dao.findByYearMonth(context, year, month);
			if (null != info) {
				level = info.getWeekday();
			}
		}
		return level;
	}

	/**
	 * 获取可显示的某周/月的开始日期
	 * @param calendarType 周/月
	 * @param monthOffset 月份偏移
	 * @param weekOffset 周偏移
	 * @return 可显示的某周/月的开始日期
	 */
	public CalendarDay getDateOfWeek(int calendarType, int monthOffset, int weekOffset) {
		final Calendar calendar = Calendar.getInstance();
		CalendarDay day = new CalendarDay();
		calendar.add(Calendar.MONTH, monthOffset);
		if (calendarType == CalendarConstants.TYPE_WEEK) {
			alignToWeekStart(calendar, firstDayOfWeek);
			// In week mode this is the first day of row weekOffset of the grid; 1 gives the
			// second row.
			calendar.add(Calendar.DATE, weekOffset * 7);
			day.setDate(calendar);
		} else {
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			day.setDate(calendar);
		}
		return day;
	}

	/**
	 * 获取一个月份的实际行数
	 */
	public int getRowCountForMonth(int monthOffset) {
		int rows = CalendarConstants.MAX_ROWS - 1;
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, monthOffset);
		cal.setFirstDayOfWeek(firstDayOfWeek);
		cal.set(Calendar.DATE, 1);
		final int max = cal.getActualMaximum(Calendar.DATE);
		final int w1 = cal.get(Calendar.DAY_OF_WEEK);
		// With a Monday start, a Sunday 1st sits in column 6, so 30 days need 6 + 30 = 36 cells,
		// more than five rows. A Saturday 1st sits in column 5 and needs 36 cells only with 31
		// days.
		if ((max >= 30 && w1 == 1) || (max == 31 && w1 == 7)) {
			rows++;
		}
		return rows;
	}

	/**
	 * 按月份偏移生成月历
	 */
	public CalendarMonth getMonthByOffset(final int monthOffset) {
		final Calendar calendar = Calendar.getInstance();
		// 取出系统当前时间
		calendar.add(Calendar.MONTH, monthOffset);
		// Year and month are read before alignment, because moving back to the week start can
		// cross into the previous month or year.
		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH);
		alignToWeekStart(calendar, firstDayOfWeek);
		int rows = getRowCountForMonth(monthOffset);
		CalendarMonth m = buildMonth(calendar, year, month, monthOffset);
		m.setYear(year);
		m.setMonth(month);
		m.setRowCount(rows);
		return m;
	}

	/**
	 * Starts the grid at the info's lunar year, month and day without aligning to a week start,
	 * then applies the shown year, month and row count from the fields named above.
	 */
	public CalendarMonth getMonthByInfo(CalendarInfo info, int monthOffset) {
		int ly = info.getLunarYear();
		int lm = info.getLunarMonth();
		int ld = info.getLunarDay(); 
		int y = info.getMonth();
		int m = info.getDay();
		int ron = info.getWeekday();
		
		Calendar calendar = Calendar.getInstance();
		calendar.set(ly, lm, ld);
		CalendarMonth month = buildMonth(calendar, y, m, monthOffset);
		month.setYear(y);
		month.setMonth(m);
		month.setRowCount(ron);
		return month;
	}

	/**
	 * 计算今天的日期所处的周的下标
	 * @return 今天所在的行号（周下标）
	 */
	public int getTodayRowIndex() {
		// Walks the 42 cells of the current month's grid. Today is always among them, since the
		// grid starts at most six days before the 1st.
		final Calendar c = Calendar.getInstance();
		alignToWeekStart(c, firstDayOfWeek);
		for (int j = 0; j < CalendarConstants.MAX_ROWS; j++) {
			for (int i = 0; i < 7; i++) {
				int y = c.get(Calendar.YEAR);
				int m = c.get(Calendar.MONTH);
				int d = c.get(Calendar.DAY_OF_MONTH);
				if (m == todayMonth && d == todayDay && y == todayYear) {
					return j;
				}
				c.add(Calendar.DATE, 1);
			}
		}
		return 0;
	}

	/**
	 * 获取选中的日期所处的周的下标
	 */
	public int getSelectedRowIndex(Context context, CalendarDay day) {
		int index = 0;
		if (null != day) {
			int year = day.getYear();
			int month = day.getMonth();
			// The month offset for getMonthByOffset combines both differences. For example, today
			// in month 10 and the day in month 1 of the next year gives 12 + (1 - 10) = 3.
			int offset = month - todayMonth;
			CalendarConfigDao dao = new CalendarConfigDao();
			CalendarInfo info = dao.findByYearMonth(context, year, month);
			CalendarMonth m = null != info ? getMonthByInfo(info, offset)
					: getMonthByOffset((year - todayYear) * 12 + offset);
			// If the day is not in the grid, selectedWeek keeps its initial -1 and that value is
			// returned.
			m.selectDay(day);
			index = m.getSelectedWeek();
		}
		return index;
	}

	/**
	 * @param monthOffset 几个月的下标
	 * @return [年, 月(1-12)]
	 */
	public int[] getYearMonth(int monthOffset) {
		final Calendar cal = Calendar.getInstance();
		int y = 0;
		int m = 0;
		cal.add(Calendar.MONTH, monthOffset);
		y = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so month 11 becomes 12.
		m = cal.get(Calendar.MONTH) + 1;
		int[] ym = { y, m };
		return ym;
	}

}
