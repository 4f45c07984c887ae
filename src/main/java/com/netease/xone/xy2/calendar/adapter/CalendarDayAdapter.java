/*
 * Supplies one day cell per day of a CalendarWeek to an adapter view, in week or month mode.
 * getView recycles TextView cells through DayViewHolder, marks each day selected and with-event,
 * and binds a DayClickListener. A click comes back to sendDaySelectedBroadcast, which compares the
 * day's year and month with the calendar's and broadcasts a type: 0 for the same month, a positive
 * getSelectionType value for a later one, a negative getRangeType value for an earlier one, along
 * with the row index and the day. The action list, when set, only decides which days show an event
 * mark.
 */
package com.netease.xone.xy2.calendar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.BaseApplication;
import com.netease.xone.xy2.calendar.model.CalendarConstants;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarWeek;
import com.netease.xone.xy2.calendar.receiver.SelectedDateReceiver;
import com.netease.xone.xy2.calendar.util.CalendarManager;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.meta.ActionVO;

public class CalendarDayAdapter extends BaseAdapter {

    private Context     context;
    private CalendarWeek calendar;
    /**
     * Defaults to week mode; the short constructor keeps that with no actions.
     */
    private int mode                = CalendarConstants.TYPE_WEEK;

    private ArrayList<ActionVO>     actions;

    public CalendarDayAdapter(Context context, CalendarWeek calendar) {
        this(CalendarConstants.TYPE_WEEK, context, calendar, null);
    }

    public CalendarDayAdapter(int mode, Context context, CalendarWeek calendar, ArrayList<ActionVO> actions) {
        this.mode = mode;
        this.context = context;
        this.calendar = calendar;
        this.actions = actions;
    }

    /**
     * Each cell is as tall as the week row dimension, with 22sp monospace centred text and long
     * click enabled.
     */
    protected TextView createDayView() {
        int h = context.getResources().getDimensionPixelOffset(R.dimen.calendar_week_height);
        TextView view = new TextView(context);
        view.setHeight(h);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        view.setTypeface(Typeface.MONOSPACE);
        view.setGravity(Gravity.CENTER);
        view.setLongClickable(true);
        return view;
    }

    public CalendarDay getDay(int position) {
        return null != calendar ? calendar.getDay(position) : null;
    }

    protected void sendDaySelectedBroadcast(CalendarDay day) {
        if (null != day) {
            int y1 = day.getYear(), m1 = day.getMonth();
            int y2 = calendar.getYear(), m2 = calendar.getMonth();
            int rowIndex = calendar.getRowIndex();
            int current;
            // Years are compared first and months only within the same year. For example calendar
            // month 4 and a day in month 5 of the same year give diff 1 and a selection type; a
            // day in the previous year goes to getRangeType whatever its month.
            int diff = y1 - y2;
            if (diff == 0) {
                diff = m1 - m2;
                if (diff == 0) {
                    // the day lies in the calendar's own month
                    current = 0;
                } else if (diff > 0) {
                    current = getSelectionType(day);
                } else {
                    current = getRangeType(day);
                }
            } else if (diff > 0) {
                current = getSelectionType(day);
            } else {
                current = getRangeType(day);
            }

            Intent i = SelectedDateReceiver.createSelectedIntent(1, current, rowIndex, day);
            BaseApplication.getInstance().sendBroadcast(i);
        }
    }

    public void setCalendar(CalendarWeek calendar) {
        this.calendar = calendar;
    }

    public void setActions(ArrayList<ActionVO> actions) {
        this.actions = actions;
    }

    /**
     * Positive type for a day after the shown month: the pages to move. In month mode it is always
     * 1. In week mode, rows before index 5 give 2. Otherwise the row count of the shown month
     * decides: below 6 gives 2, else 1.
     */
    protected int getSelectionType(CalendarDay day) {
        if (mode != CalendarConstants.TYPE_WEEK) {
            return 1;
        } else {
            if (calendar.getRowIndex() < 5) {
                // the week row is not the last row
                return 2;
            } else {
                // Only year and month are copied into this day, so the level is looked up for the
                // shown month, not for the clicked day.
                CalendarDay first = new CalendarDay();
                CalendarManager cMgr = CalendarManager.getInstance();
                first.setYear(calendar.getYear());
                first.setMonth(calendar.getMonth());

                int holi = cMgr.getHolidayLevel(context, first);
                if (holi < 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }
    }

    /**
     * Negative type for a day before the shown month. In month mode it is always -1. In week mode
     * the row count of the day's own month decides: below 6 gives -2, else -1.
     */
    protected int getRangeType(CalendarDay day) {
        if (CalendarConstants.TYPE_WEEK != mode) {
            return -1;
        }
        
        // Unlike getSelectionType, this looks up the clicked day itself.
        int holi = CalendarManager.getInstance().getHolidayLevel(context, day);
        if (holi < 6) {
            return -2;
        } else {
            return -1;
        }
    }

    protected boolean hasActionOn(CalendarDay day) {
        // Linear scan that stops at the first action matching the day's millis; a null or empty
        // list means no marks.
        if (null != actions && actions.size() != 0) {
            long m = day.getMillis();
            for (ActionVO a : actions) {
                if (a.isMatch(m)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public int getCount() {
        // Zero cells while no calendar is set.
        return calendar == null ? 0 : calendar.getDayCount();
    }

    @Override
    public Object getItem(int index) {
        return getDay(index);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Selection comes from the calendar's selected position, so changing it needs a rebind to
        // show.
        boolean selected = position == calendar.getSelectedPosition();
        DayViewHolder holder;
        CalendarDay day = getDay(position);
        // A null view means a new cell; DayViewHolder stores itself as the view's tag, which the
        // recycled branch reads back.
        if (null == view) {
            view = createDayView();
            holder = new DayViewHolder(this, view);
        } else {
            holder = (DayViewHolder) view.getTag();
        }

        // Flags are written onto the day on every bind, before its text, colour and drawable are
        // read.
        day.setSelected(selected);
        day.setHasEvent(hasActionOn(day));

        holder.textView.setText(day.getDayText());
        holder.textView.setTextColor(day.getTextColor(context));

        holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, day.getEventDrawable());
        // A fresh listener per bind keeps a recycled cell pointing at the day it now shows.
        holder.textView.setOnClickListener(new DayClickListener(this, day));

        return view;
    }
}
