/*
 * Shows one month as a PagerListView of week rows whose visible height can be dragged between one
 * week row (minPosition) and six rows (maxPosition), each plus the week-name bar. Vertical drags
 * in onTouch move currentPosition through moveByDelta, and on release ScrollAnimTask settles the
 * list at either end. moveToPosition posts each height change and reports the position and state
 * to the CalendarListener. Month data comes from CalendarCache, a stored CalendarInfo or
 * CalendarManager, while action lists load on worker threads and return through CalendarHandler,
 * which also receives the receivers' broadcasts.
 */
package com.netease.xone.xy2.calendar.actions;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import app.BaseApplication;
import com.netease.xone.xy2.calendar.CalendarCache;
import com.netease.xone.xy2.calendar.adapter.MonthWeekAdapter;
import com.netease.xone.xy2.calendar.activity.ActionListener;
import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.listener.CalendarListener;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarInfo;
import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.receiver.LoadActionsCallbackReceiver;
import com.netease.xone.xy2.calendar.receiver.LoadActionsReceiver;
import com.netease.xone.xy2.calendar.receiver.SelectedDateReceiver;
import com.netease.xone.xy2.calendar.util.CalendarManager;
import com.netease.xone.xy2.calendar.view.PagerListView;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Calendar;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ActionVO;

public class CalendarFragment extends SherlockFragment implements OnTouchListener {

    /**
     * Codes handled by CalendarHandler: RESET_PAGER runs refreshState(false), REFRESH_LIST starts
     * ActionListLoader, and REFRESH_AFTER_REMIND carries an action list for handleActionList.
     */
    static final int MSG_RESET_PAGER      = 100;
    static final int MSG_REFRESH_LIST     = 200;
    static final int MSG_REFRESH_AFTER_REMIND = 201;

    static int minPosition;   // minimum position, == weekHeight + weekNameBarHeight
    static int maxPosition;   // maximum position, == fullHeight + weekNameBarHeight

    /**
     * Static like minPosition and maxPosition, so every instance shares them, and each
     * loadDimensions call rewrites them from the same resources.
     */
    private static int fullHeight;
    private static int weekHeight;
    private static int weekNameBarHeight;
    /**
     * Pixel step handed to ScrollAnimTask; it is positive when settling toward minPosition and
     * negated when settling toward maxPosition.
     */
    private static int scrollStep = 20;

    static int flingStep = 1;

    /**
     * The three values are stored under the keys that onCreate reads back; weekOffset is the week
     * row the list first scrolls to.
     */
    public static CalendarFragment newInstance(int calendarType, int monthOffset, int weekOffset) {

        Bundle args = new Bundle();
        args.putInt("calendar_type", calendarType);
        args.putInt("calendar_month_offset", monthOffset);
        args.putInt("calendar_week_offset", weekOffset);

        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);

        return fragment;
    }

    PagerListView listView;
    boolean          scrollingUp = false;                        // used in scrolling
    int              currentPosition;                            // current position, >= minPosition, <= maxPosition

    private CalendarListener             weekListener;

    private SelectedDateReceiver      dateReceiver;
    private LoadActionsReceiver       loadActionsReceiver;
    private LoadActionsCallbackReceiver callbackReceiver;

    Handler          handler;

    /**
     * Added to NetworkService as a listener in syncActions; set through setActionListener.
     */
    private ResponseDispatcher          actionClient;

    /**
     * True while a drag has moved the list and it has not yet reached minPosition or maxPosition;
     * settleScroll does nothing while it is false.
     */
    private boolean dragging = false;

    int              calendarType = 2;      // scheme of week calendar
    private int              monthOffset  = 0;    // month offset from current month
    int              weekOffset   = 0;    // selected week of the month
    /**
     * Month shown by this page, built in initMonth from monthOffset; its year and month decide
     * which broadcasts apply here.
     */
    CalendarMonth month;

    /**
     * Raw screen coordinates of the previous touch event, updated on every move, so each move's
     * delta is measured from the last event.
     */
    private float touchX = 0, touchY = 0;

    /**
     * An existing record keeps its fields and only gets the new status. A missing one is filled
     * from the month: the year through setMonth, the month through setDay, the row count through
     * setWeekday, and the first grid date's year, month and day through the lunar setters.
     */
    private CalendarInfo ensureMonthRecord(CalendarInfo info, CalendarMonth month, int status) {
        if (info == null) {
            CalendarDay day0 = month.getFirstDate();
            info = new CalendarInfo();
            info.setMonth(month.getYear());
            info.setDay(month.getMonth());
            info.setWeekday(month.getRowCount());
            info.setLunarYear(day0.getYear());
            info.setLunarMonth(day0.getMonth());
            info.setLunarDay(day0.getDay());
        }
        info.setStatus(status);
        return info;
    }

    /**
     * Example: prefix "calendar", year Y and month 0 give "calendar_Y_0"; the month is the
     * zero-based Calendar.MONTH value from buildMonth.
     */
    private String buildCacheKey(String prefix, int year, int month) {
        return new StringBuffer()
                .append(prefix).append("_")
                .append(year).append("_")
                .append(month).toString();
    }

    /**
     * deltaY is positive when the finger moves up, which lowers the position and marks the drag as
     * scrolling up. Both branches clamp the result into [minPosition, maxPosition]; for example,
     * with minPosition 130, position 150 and deltaY 40 give 110, which is clamped to 130.
     */
    private void moveByDelta(float deltaY) {
        int newPosition = (int) (currentPosition - deltaY);
        if (deltaY < 0) {
            if (newPosition > maxPosition) {
                currentPosition = maxPosition;
            } else if (newPosition < minPosition) {
                currentPosition = minPosition;
            } else {
                currentPosition = newPosition;
            }

            scrollingUp = false;
        } else { //deltaY >= 0
            if (newPosition < minPosition) {
                currentPosition = minPosition;
            } else if (newPosition > maxPosition) {
                currentPosition = maxPosition;
            } else {
                currentPosition = newPosition;
            }

            scrollingUp = true;
        }

        dragging = true;
        moveToPosition(currentPosition);
    }

    /**
     * Marks this page's month record with status -1 and broadcasts an error callback for the given
     * year and month.
     */
    void notifyNoNetwork(int year, int month) {
        saveMonthInfo(-1);
        Intent intent = LoadActionsCallbackReceiver.createErrorIntent(year, month,
                    "没有网络链接");
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Selects the broadcast date on this page, starts loading its actions and pushes the month
     * back into the adapter.
     */
    void handleSelectedDate(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            return;
        }

        int source = bundle.getInt("source");
        int method = bundle.getInt("method");

        CalendarDay date = (CalendarDay) bundle.getSerializable("selected_date");
        boolean isSameMonth = month.isSameMonth(date);

        // The only selection skipped is a source 1, method 1 selection of a date in another month;
        // any other source or method, or a date in this month, is applied.
        if (source != 1 || method != 1 || isSameMonth) {
            month.selectDay(date);
            // A date outside this page's grid selects nothing: the page keeps its week.
            if (month.hasSelection()) {
                weekOffset = month.getSelectedWeek();
            }

            loadActionsForDate(date);

            MonthWeekAdapter adapter = (MonthWeekAdapter) listView.getAdapter();
            adapter.setMonthData(month);
            adapter.notifyDataSetChanged();

            // Method 4 also reloads the month's action list through MSG_REFRESH_LIST.
            if (method == 4) {
                handler.sendEmptyMessage(MSG_REFRESH_LIST);
            }
        }
    }

    /**
     * Chooses the end to settle at from the drag direction and position, then animates the
     * remaining distance. With weekHeight 100 and a 30 px bar, an upward drag released at 500 (at
     * most 530) settles at minPosition over 370 px; a downward drag released at 240 (at least 230)
     * opens to maxPosition over 390 px.
     */
    private void settleScroll(View v, MotionEvent evt) {
        if (!dragging) {
            return;
        }

        // settle the list at minPosition or maxPosition
        if (scrollingUp) {
            // Scrolling up collapses to one week unless the list is still taller than five rows,
            // in which case it springs back open.
            if (currentPosition <= weekHeight * 5 + weekNameBarHeight) {
                final int delta = currentPosition - minPosition;
                new ScrollAnimTask(this).execute(scrollStep, delta);
            } else {
                final int delta = maxPosition - currentPosition;
                new ScrollAnimTask(this).execute(-scrollStep, delta);
            }
        } else {
            // Scrolling down opens fully once the list is past two rows; a shorter pull springs
            // back to one week.
            if (currentPosition >= weekHeight * 2 + weekNameBarHeight) {
                final int delta = maxPosition - currentPosition;
                new ScrollAnimTask(this).execute(-scrollStep, delta);
            } else {
                final int delta = currentPosition - minPosition;
                new ScrollAnimTask(this).execute(scrollStep, delta);
            }
        }
    }

    /**
     * DateApplyRunnable runs on its own thread; a null day starts nothing.
     */
    private void loadActionsForDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        
        new Thread(new DateApplyRunnable(this, day)).start();
    }

    /**
     * Runs RefreshStateRunnable on a new thread; false comes from the initial MSG_RESET_PAGER, and
     * true from a loading-status broadcast for this month.
     */
    void refreshState(boolean newState) {
        new Thread(new RefreshStateRunnable(this, newState)).start();
    }

    /**
     * The year and month come from the current time shifted by monthOffset months, with a
     * zero-based month. Resolution order: the in-memory cache, then a month built from the stored
     * CalendarInfo, then one built from the offset alone.
     */
    private CalendarMonth buildMonth(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthOffset);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        String cacheKey = buildCacheKey("calendar", year, month);
        CalendarMonth month1 = (CalendarMonth) CalendarCache.get2(cacheKey);
        if (month1 == null) {
            CalendarManager cm = CalendarManager.getInstance();
            CalendarConfigDao dao = new CalendarConfigDao();
            CalendarInfo info = dao.findByYearMonth(getActivity(), year, month);
            if (info != null) {
                month1 = cm.getMonthByInfo(info, monthOffset);
            } else {
                month1 = cm.getMonthByOffset(monthOffset);
            }
        }
        return month1;
    }

    /**
     * Refreshes state only when the broadcast's year and month match this page's month.
     */
    void handleActionCounts(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            return;
        }

        int year = bundle.getInt("year");
        int month = bundle.getInt("month");

        if (year == this.month.getYear() && month == this.month.getMonth()) {
            refreshState(true);
        }
    }

    /**
     * Loads this month's record, creates it when it is absent, sets the status (1 when a sync
     * starts, -1 when there is no network) and saves it.
     */
    private void saveMonthInfo(int status) {
        CalendarConfigDao dao = new CalendarConfigDao();
        CalendarInfo info = ensureMonthRecord(loadMonthInfo(), month, status);
        dao.save(getActivity(), info);
    }

    /**
     * A non-zero flag for this page's month reloads the action list and clears the saved month
     * offset, so that a later syncActions call can request again.
     */
    void handleRemindResult(Message msg) {
        int year = month.getYear();
        int month = this.month.getMonth();

        Bundle bundle = msg.getData();
        int year1 = bundle.getInt("year");
        int month1 = bundle.getInt("month");
        int flag = bundle.getInt("flag");
        if (flag != 0 && year1 == year && month1 == month) {
            loadMonthData();
            clearMonthOffset();
        }
    }

    /**
     * weekCount is not read, and fullHeight is always six week rows. Example: weekHeight 100 and a
     * 30 px bar give minPosition 130 and maxPosition 630, and calendarType 2 starts at 130.
     */
    private void loadDimensions(int weekCount) {
        Resources r = getResources();
        fullHeight = r.getDimensionPixelSize(R.dimen.calendar_week_height) * 6;
        weekHeight = r.getDimensionPixelSize(R.dimen.calendar_week_height);
        weekNameBarHeight = r.getDimensionPixelOffset(R.dimen.calendar_week_name_bar_height);

        minPosition = weekHeight + weekNameBarHeight;
        maxPosition = fullHeight + weekNameBarHeight;
        currentPosition = calendarType == 2 ? minPosition : maxPosition;
    }

    /**
     * Reached through MSG_REFRESH_AFTER_REMIND; msg.obj is the ArrayList of actions for the
     * adapter.
     */
    void handleActionList(Message msg) {
        @SuppressWarnings("unchecked")
        ArrayList<ActionVO> actions = (ArrayList<ActionVO>) msg.obj;

        MonthWeekAdapter adapter = (MonthWeekAdapter) listView.getAdapter();
        adapter.setActions(actions);

        adapter.notifyDataSetChanged();
    }

    /**
     * Reports the current position together with both limits to the listener's onDateClicked.
     */
    private void dispatchPosition(int position) {
        if (weekListener != null) {
            weekListener.onDateClicked(maxPosition, minPosition, position);
        }
    }

    private void dispatchState(int state) {
        if (weekListener != null) {
            weekListener.onPageSelected(state);
        }
    }

    /**
     * The height change is posted to the list's queue, so it is applied on the UI thread after the
     * current event; the listener hears the position at once.
     */
    final void moveToPosition(final int position) {
        listView.post(new LayoutHeightRunnable(this, position));
        dispatchPosition(position);

        // Reaching either end stops the drag: state 2 is reported at minPosition and state 1 at
        // maxPosition, while intermediate positions report only the position.
        if (position == minPosition) {
            dragging = false;
            dispatchState(2);
        } else if (position == maxPosition) {
            dragging = false;
            dispatchState(1);
        }
    }

    final void loadMonthData() {
        new Thread(new ActionListLoader(this)).start();
    }

    /**
     * The locals named month and day hold this month's year and month, passed in that order.
     */
    private CalendarInfo loadMonthInfo() {
        int month = this.month.getYear();
        int day = this.month.getMonth();
        CalendarConfigDao dao = new CalendarConfigDao();
        return dao.findByYearMonth(getActivity(), month, day);
    }

    /**
     * Returns early when the saved offset equals this page's offset, which holds from the start of
     * a request until clearMonthOffset runs. The offset and status 1 are stored before the request
     * is sent, so a repeated call is blocked at once.
     */
    final void syncActions() {
        if (hasSavedOffset()) {
            return;
        }

        long start = month.getFirstMillis();
        long end = month.getLastMillis();

        NetworkService service = NetworkService.getInstance();
        saveMonthOffset();
        saveMonthInfo(1);
        // The listener is added before the request is sent; the returned tid is then broadcast
        // with this month's year and month.
        service.addListener(actionClient);
        int tid =service.requestCalendarAction(start, end);
        Intent intent = LoadActionsCallbackReceiver.createTidIntent(month.getYear(), month.getMonth(), tid);
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    private void saveMonthOffset() {
        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        SharedPreferences.Editor editor = pres.edit();
        editor.putInt("calendar_month_offset", monthOffset);
        editor.commit();
    }

    private void clearMonthOffset() {
        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        SharedPreferences.Editor editor = pres.edit();
        editor.remove("calendar_month_offset");
        editor.commit();
    }

    private boolean hasSavedOffset() {
        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        // -9999 is the default when no offset is stored, so only a stored value equal to
        // monthOffset returns true.
        int savedOffset= pres.getInt("calendar_month_offset", -9999);
        return savedOffset == monthOffset;
    }

    /**
     * The month must exist before the selection and the list use it, and initList posts
     * MSG_REFRESH_LIST, so the handler must already exist.
     */
    protected void initMonth() {
        CalendarConfigDao dao = new CalendarConfigDao();
        month = buildMonth(monthOffset);
        int weeks = month.getWeekCount();

        // get record in db
        CalendarInfo info = dao.findByYearMonth(getActivity(), month.getYear(), month.getMonth());
        // A stored record's term, holiday and solar-term values are passed to the CalendarDay
        // constructor, and that day is selected.
        if (info != null) {
            CalendarDay day = new CalendarDay(info.getTerm(), info.getHoliday(), info.getSolarTerm());
            month.selectDay(day);
        }

        initList(weekOffset);
        loadDimensions(weeks);
    }

    /**
     * The adapter starts with null actions, which arrive after the MSG_REFRESH_LIST sent at the
     * end; setSelection makes row startWeek the first one shown.
     */
    protected void initList(int startWeek) {
        MonthWeekAdapter adapter = new MonthWeekAdapter(calendarType, getActivity(), month, null);

        listView = new PagerListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnTouchListener(this);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelection(startWeek);
        listView.setCacheColorHint(Color.WHITE);
        listView.setFadingEdgeLength(0);

        handler.sendEmptyMessage(MSG_REFRESH_LIST);
    }

    public void setActionListener(ActionListener client) {
        actionClient = client;
    }

    public void setWeekListener(CalendarListener listener) {
        weekListener = listener;
    }

    @SuppressLint("HandlerLeak")
    protected void initHandler() {
        handler = new CalendarHandler(this);
    }

    /**
     * Each receiver is created and registered at most once; all three post to handler, so
     * initHandler must run first. The action strings must match the broadcasters' strings exactly
     * as written.
     */
    protected void registerReceivers() {
        if (dateReceiver == null) {
            dateReceiver = new SelectedDateReceiver(handler);
            IntentFilter filter = new IntentFilter(
                    "com.netease.xone.xy2.calendar.ACION_ON_DATE_SELECTED");
            getActivity().registerReceiver(dateReceiver, filter);
        }
        if (loadActionsReceiver == null) {
            loadActionsReceiver = new LoadActionsReceiver(handler);
            IntentFilter filter = new IntentFilter(
                    "com.netease.xone.xy2.calendar.ACTION_LOAD_ACTIONS");
            getActivity().registerReceiver(loadActionsReceiver, filter);
        }
        if (callbackReceiver == null) {
            callbackReceiver = new LoadActionsCallbackReceiver(handler);
            IntentFilter filter = new IntentFilter(
                    "com.netease.xone.xy2.calendar.ACTION_LOAD_ACTIONS_CALLBACK");
            getActivity().registerReceiver(callbackReceiver, filter);
        }
    }

    /**
     * Runs from onDestroy, while getActivity() still returns the activity used for registration.
     */
    protected void unregisterReceivers() {
        if (dateReceiver != null) {
            getActivity().unregisterReceiver(dateReceiver);
        }
        if (loadActionsReceiver != null) {
            getActivity().unregisterReceiver(loadActionsReceiver);
        }
        if (callbackReceiver != null) {
            getActivity().unregisterReceiver(callbackReceiver);
        }
    }

    /**
     * Missing keys keep the defaults: offset 0 for the month and the week, and the current
     * calendarType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            monthOffset = args.getInt("calendar_month_offset", 0);
            weekOffset = args.getInt("calendar_week_offset", 0);

            int type = args.getInt("calendar_type", calendarType);
            calendarType = type;
        }
    }

    /**
     * Order: the handler first, then the month and the list, which post to the handler, then the
     * receivers. The MSG_RESET_PAGER delayed by 5 ms runs after this view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initHandler();
        initMonth();
        registerReceivers();

        handler.sendEmptyMessageDelayed(MSG_RESET_PAGER, 5);
        
        return listView;
    }

    @Override
    public void onDestroy() {
        unregisterReceivers();

        // Removing the shared key lets a later instance with the same offset sync again.
        clearMonthOffset();

        super.onDestroy();
    }

    /**
     * Returning true keeps the list's own touch handling from running, so vertical movement comes
     * only from moveByDelta.
     */
    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = evt.getRawX();
                touchY = evt.getRawY();
                // A new touch starts undragged, so a plain tap leaves settleScroll with nothing to
                // do.
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // scroll list if we are still in the scrolling progress
                touchX = touchY = 0;
                settleScroll(v, evt);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // quit if nothing to do
                float pos_x  = evt.getRawX();
                float pos_y  = evt.getRawY();
                float offset_x = Math.abs((pos_x - touchX));
                float offset_y = Math.abs((pos_y - touchY));
                float deltaY = touchY - pos_y;

                touchX = pos_x;
                touchY = pos_y;

                // Only moves that are more vertical than horizontal and more than 5 px since the
                // previous event count; because touchX and touchY were just updated, skipped
                // movement is not added to the next move.
                if (offset_y <= offset_x || offset_y <= 5) {
                    break;
                }

                moveByDelta(deltaY);

                break;
            }
        }

        // the event is always consumed here
        return true;
    }
}
