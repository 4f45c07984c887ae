/*
 * Calendar fragment that pages a ViewPager, centred on position 500, through months or through six
 * week rows per month, and keeps the weekday header highlight and the activity's title in step
 * with the page. A page change made by the user becomes a delayed date broadcast through
 * CalendarHandler2. Changes made by code set pageChanging so that onPageSelected skips that
 * broadcast. Date-selection broadcasts come back through SelectedDateReceiver to the same handler,
 * and handleDateMessage steps the pager by the offset from compareDates or from the message. The
 * handler must exist before bindViews builds the adapter, and the activity must implement
 * CalendarListener and MonthChangeListener.
 */
package com.netease.xone.xy2.calendar.actions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import app.BaseApplication;
import com.netease.xone.fragment.AudioFragment;
import com.netease.xone.xy2.calendar.activity.ActionListener;
import com.netease.xone.xy2.calendar.adapter.MonthPagerAdapter;
import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.listener.CalendarListener;
import com.netease.xone.xy2.calendar.listener.MonthChangeListener;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarInfo;
import com.netease.xone.xy2.calendar.receiver.SelectedDateReceiver;
import com.netease.xone.xy2.calendar.util.CalendarManager;
import com.netease.xone.xym.R;

import java.util.Calendar;

public class CalendarFragment2 extends AudioFragment implements ViewPager.OnPageChangeListener {
    /**
     * These codes match the literal 100 and 200 cases in CalendarHandler2.
     */
    private static final int MSG_PAGE_REFRESH = 100;
    private static final int MSG_TODAY = 200;
    /**
     * Pager position of today's month, or of its first row in week mode; computeOffsets and
     * currentPosition convert between positions and offsets around it.
     */
    private static final int CENTER_INDEX = 500;

    private ActionListener listener;

    private TextView monLabel;
    private TextView tueLabel;
    private TextView wedLabel;
    private TextView thuLabel;
    private TextView friLabel;
    private TextView satLabel;
    private TextView sunLabel;
    private ViewPager pager;
    private MonthChangeListener dateCallback;
    private CalendarListener activityCallback;

    /**
     * Set while code moves the pager so that onPageSelected skips the refresh broadcast;
     * onPageSelected clears it after each call.
     */
    private boolean pageChanging = false;

    private SelectedDateReceiver dateReceiver;
    /**
     * Number of months away from the current month; getYearMonth turns it into the year and month
     * shown in the title.
     */
    private int weekOffset = 0; //减去500
    /**
     * Row index within that month, from 0 to 5; it is 0 in month mode.
     */
    private int dayOffset = 0;  //仅周视图使用
    /**
     * Last position reported by onPageSelected; handleDateMessage steps the pager from here.
     */
    private int currentIndex = CENTER_INDEX;
    private int todayIndex;
    /**
     * 1 selects month paging and 2 selects week-row paging; onCreate replaces it with the
     * calendar_type argument when arguments exist.
     */
    private int calendarType = 2;

    private Handler handler;


    /**
     * The type travels in the arguments bundle and is read back in onCreate, while the listener is
     * held only in a field.
     */
    public static CalendarFragment2 newInstance(int calType, ActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("calendar_type", calType);
        CalendarFragment2 fragment = new CalendarFragment2();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Returns how many pages, and in which direction, the pager must move when the selection goes
     * from date1 to date2; 0 means stay. In month mode the result is one page toward date2
     * whenever the months differ, so a date1 later than date2 gives -1.
     */
    protected int compareDates(CalendarDay date1, CalendarDay date2) {
        int flag = 0;
        int monthLeft = date1.getMonth();
        int monthRight = date2.getMonth();
        if (calendarType == 1) {    //自然月
            if (monthRight != monthLeft) {
                flag = date1.compareDate(date2) > 0 ? -1 : 1;
            }
        } else {
            int dayLeft = date1.getWeekday();
            int dayRight = date2.getWeekday();
            int todayMonth = Calendar.getInstance().get(Calendar.MONTH);

            //日期比较
            int dayComp = date1.compareDate(date2);

            CalendarManager calService = CalendarManager.getInstance();

            //标志存储区
            boolean sunday2Monday = dayLeft == Calendar.SUNDAY && dayRight == Calendar.MONDAY;
            boolean monday2Sunday = dayLeft == Calendar.MONDAY && dayRight == Calendar.SUNDAY;
            boolean monLessRight = monthLeft < monthRight;
            boolean monGreaterRight = monthLeft > monthRight;
            // True when date1's month equals the displayed month, which is today's month shifted
            // by weekOffset and compared modulo 12; with today's month index 2 and weekOffset 1, a
            // month index of 3 matches.
            boolean leftInCurrent = ((monthLeft - todayMonth - weekOffset) % 12 == 0);
            boolean rightInCurrent = (monthRight - todayMonth - weekOffset) % 12 == 0;

            //条件判断
            if (dayComp > 0 && leftInCurrent && !rightInCurrent) {
                // Example: if getSelectedRowIndex gives 2 for date2, the result is -1 - (5 - 2) = -4, so
                // the pager moves back four pages.
                flag = -1 - (5 - calService.getSelectedRowIndex(getActivity(), date2));
            } else if (dayComp < 0 && leftInCurrent && !rightInCurrent) {
                // Mirrors the case above for a move forward out of the displayed month: a row
                // index of 4 for date1 gives 1 + (5 - 4) = 2 pages.
                flag = 1 + (5 - calService.getSelectedRowIndex(getActivity(), date1));
            } else if (sunday2Monday && !monLessRight) {
                // A step from Sunday to Monday counts as crossing into the next row: one page, or
                // 1 plus date2's row when date1 lies outside the displayed month.
                flag = !leftInCurrent ? 1 + calService.getSelectedRowIndex(getActivity(), date2) : 1;
            } else if (monday2Sunday && !monGreaterRight) {
                // A step from Monday to Sunday crosses back one row in the same way, adding
                // date2's remaining rows when date1 lies outside the displayed month.
                flag = !leftInCurrent ? -1 - (5 - calService.getSelectedRowIndex(getActivity(), date2)) : -1;
            }
        }
        return flag;
    }

    /**
     * Rebuilding the adapter replaces every page. pageChanging is raised around the rebuild so the
     * selection callbacks it triggers schedule no date broadcast, and lowered afterwards in case
     * no callback cleared it.
     */
    protected void setupAdapter(int index) {
        MonthPagerAdapter adapter = new MonthPagerAdapter(getFragmentManager(), calendarType, CENTER_INDEX);
        adapter.setMonthProvider(activityCallback);
        adapter.setListener(listener);
        //定位界面
        pageChanging = true;
        pager.setAdapter(adapter);
        pager.setCurrentItem(index);
        pageChanging = false;

    }

    /**
     * Applies a date-selection message. Source 2 derives the page move from pre_date and
     * selected_date, and source 1 with method 1 takes it from flag. Any other pair moves nothing
     * but still updates the highlight.
     */
    protected void handleDateMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle != null) {

            int method = bundle.getInt("method");
            int source = bundle.getInt("source");
            CalendarDay date = (CalendarDay) bundle.getSerializable("selected_date");

            int pageOff = 0;
            if (source == 2) {
                CalendarDay lastDay = (CalendarDay) bundle.getSerializable("pre_date");
                pageOff = compareDates(lastDay, date);
            } else if (source == 1 && method == 1) {
                pageOff = bundle.getInt("flag");
            }
            //启动界面切换
            if (pageOff != 0) {
                int moveFlag = pageOff > 0 ? 1 : -1;
                pageOff = Math.abs(pageOff);
                int pageIndex = currentIndex;
                // The pager moves one page at a time, and pageChanging is set before each step
                // because onPageSelected clears it every time; a pageOff of -3 from index 510
                // visits 509, 508 and 507.
                for (int i = 1; i <= pageOff; i++) {
                    pageChanging = true;
                    pageIndex += moveFlag;
                    pager.setCurrentItem(pageIndex, true);
                }
                // The new date is broadcast again only after an actual move.
                broadcastDate(date);
            }
            //周名高亮
            highlightDay(date);
        }
    }

    /**
     * Needs dateCallback from onAttach and handler from createHandler, because refreshPage builds
     * the adapter and updateTitle reports the current month.
     */
    protected void bindViews(View parent) {
        monLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_mon);
        tueLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_tue);
        wedLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_wen);
        thuLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_thu);
        friLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_fri);
        satLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_sat);
        sunLabel = (TextView) parent.findViewById(R.id.lbl_cal_week_name_sun);
        //view pager
        pager = (ViewPager) parent.findViewById(R.id.calendar_list_viewpager);
        pager.setOnPageChangeListener(this);
        refreshPage();
        updateTitle(0);
    }

    //周名高亮
    protected void setWeekLabelColor(TextView label, boolean conditionA, boolean conditionB) {
        // Uses today's colour only when the label is today's weekday and the pager shows today's
        // page; otherwise it uses the active colour.
        int colorId = conditionA && conditionB ? R.color.tool_cal_day_today : R.color.tool_cal_week_actived;
        label.setTextColor(getResources().getColor(colorId));

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Colours the weekday header in three passes, and their order matters. First every label is
     * reset, then today's label gets the defocus colour when today's page is shown. Last the
     * selected weekday's label is coloured, overwriting the defocus colour when both are the same
     * day.
     */
    protected void highlightDay(CalendarDay date) {
        int flag = date.getWeekday();
        //获取今日星期
        CalendarDay today = CalendarDay.today();
        boolean isToday;
        //日期匹配
        if (calendarType == 2) {
            // Week mode needs both the current month and today's row; month mode needs only the
            // current month.
            isToday = weekOffset == 0 && dayOffset == todayIndex;
        } else {
            isToday = weekOffset == 0 && dayOffset == 0;
        }
        int todayFlag = today.getWeekday();
        //全部设置为默认色
        resetWeekColors();
        //属于今天的星期段置颜色
        setDayDefocusColor(isToday, todayFlag);
        //将对应星期着色
        switch (flag) {
            case Calendar.MONDAY:
                setWeekLabelColor(monLabel, todayFlag == Calendar.MONDAY, isToday);
                break;
            case Calendar.TUESDAY:
                setWeekLabelColor(tueLabel, todayFlag == Calendar.TUESDAY, isToday);
                break;
            case Calendar.WEDNESDAY:
                setWeekLabelColor(wedLabel, todayFlag == Calendar.WEDNESDAY, isToday);
                break;
            case Calendar.THURSDAY:
                setWeekLabelColor(thuLabel, todayFlag == Calendar.THURSDAY, isToday);
                break;
            case Calendar.FRIDAY:
                setWeekLabelColor(friLabel, todayFlag == Calendar.FRIDAY, isToday);
                break;
            case Calendar.SATURDAY:
                setWeekLabelColor(satLabel, todayFlag == Calendar.SATURDAY, isToday);
                break;
            case Calendar.SUNDAY:
                setWeekLabelColor(sunLabel, todayFlag == Calendar.SUNDAY, isToday);
                break;
        }
    }

    /**
     * Does nothing unless isToday is true; weekDay is a Calendar weekday constant that selects one
     * label.
     */
    protected void setDayDefocusColor(boolean isToday, int weekDay) {
        //判断是否属于今天的星期
        if (isToday) {
            int colorId = R.color.tool_cal_day_today_defocus;
            switch (weekDay) {
                case Calendar.MONDAY:
                    monLabel.setTextColor(getResources().getColor(colorId));
                    break;
                case Calendar.TUESDAY:
                    tueLabel.setTextColor(getResources().getColor(colorId));
                    break;
                case Calendar.WEDNESDAY:
                    wedLabel.setTextColor(getResources().getColor(colorId));
                    break;
                case Calendar.THURSDAY:
                    thuLabel.setTextColor(getResources().getColor(colorId));
                    break;
                case Calendar.FRIDAY:
                    friLabel.setTextColor(getResources().getColor(colorId));
                    break;
                case Calendar.SATURDAY:
                    satLabel.setTextColor(getResources().getColor(colorId));
                    break;
                case Calendar.SUNDAY:
                    sunLabel.setTextColor(getResources().getColor(colorId));
                    break;
            }
        }
    }

    protected void updateTitle(int offset) {
        // Element 0 is the year and element 1 the month, both passed on to the activity.
        int[] ymArray = CalendarManager.getInstance().getYearMonth(offset);
        dateCallback.onMonthChanged(ymArray[0], ymArray[1]);
    }

    protected void broadcastDate(CalendarDay date) {
        Intent broadcast = SelectedDateReceiver.createSelectedIntent(4, 0, date);
        BaseApplication.getInstance().sendBroadcast(broadcast);
    }

    /**
     * Splits a pager position into weekOffset and dayOffset. Month mode uses one page per month,
     * while week mode uses six pages per month and rounds toward lower positions. Position 513
     * gives offset 13, so weekOffset is 2 and dayOffset is 1. Position 487 gives offset -13, where
     * Java's -13 / 6 = -2 and -13 % 6 = -1 become weekOffset -3 and dayOffset 5. Position 488
     * gives -12, which is exactly weekOffset -2 and dayOffset 0.
     */
    protected void computeOffsets(int position) {
        if (calendarType == 1) {
            weekOffset = position - CENTER_INDEX;
            dayOffset = 0;
        } else {
            int offset = position - CENTER_INDEX;
            if (position > CENTER_INDEX) {
                weekOffset = offset / 6;
                dayOffset = offset % 6;
            } else if (position < CENTER_INDEX) {
                if (offset % 6 == 0) {
                    weekOffset = offset / 6;
                    dayOffset = 0;
                } else {
                    weekOffset = (offset / 6) - 1;
                    dayOffset = offset % 6 + 6;
                }
            } else {
                weekOffset = 0;
                dayOffset = 0;
            }
        }
    }

    /**
     * Switching to week mode starts at the month's first row plus the row stored in its config
     * record (getFestival), looked up with the month minus one. Switching to month mode lands on
     * the month's page. The adapter is then rebuilt at that position.
     */
    public void setCalendarType(int type) {
        if (type != calendarType) {
            calendarType = type;
            //计算当前位置
            int position = currentPosition();
            if (calendarType == 2) {
                CalendarManager calService = CalendarManager.getInstance();
                CalendarConfigDao configDao = new CalendarConfigDao();
                int[] ymArray = calService.getYearMonth(weekOffset);
                CalendarInfo config = configDao.findByYearMonth(getActivity(), ymArray[0], ymArray[1] - 1);  //月 -1
                dayOffset = config.getFestival();
                position = position + dayOffset;
            }
            //重置Pager
            setupAdapter(position);
        }
    }

    @SuppressLint("HandlerLeak")
    protected void createHandler() {
        handler = new CalendarHandler2(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement both interfaces; otherwise these casts throw
        // ClassCastException.
        activityCallback = (CalendarListener) activity;
        dateCallback = (MonthChangeListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            calendarType = bundle.getInt("calendar_type");
        }
        // Read only once, so it stays today's row as of creation.
        todayIndex = CalendarManager.getInstance().getTodayRowIndex();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_calendars, container, false);
        // The handler is created before bindViews, and the receiver is registered last because it
        // posts to that handler.
        createHandler();
        bindViews(view);
        registerDateReceiver();
        return view;
    }

    @Override
    public void onDestroy() {
        unregisterDateReceiver();
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        computeOffsets(position);
        updateTitle(weekOffset);
        currentIndex = position;
        // User-driven changes post MSG_PAGE_REFRESH after 1 ms. Any pending one is removed first,
        // so a burst of selections produces a single broadcast of the final page's date.
        if (!pageChanging) {
            handler.removeMessages(MSG_PAGE_REFRESH);
            handler.sendEmptyMessageDelayed(MSG_PAGE_REFRESH, 1);
        }
        pageChanging = false;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Only an item with id 9, if present, is shown when room allows and wired to
        // MenuClickListener.
        MenuItem menuContact = menu.findItem(9);
        if (null != menuContact) {
            menuContact.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menuContact.setOnMenuItemClickListener(new MenuClickListener(this));
        }

    }

    //刷新当前页
    protected void refreshPage() {
        //计算当前位置
        int currentPosition = currentPosition();
        setupAdapter(currentPosition);
    }

    /**
     * The null check stops a second call from registering another receiver; incoming dates reach
     * handleDateMessage through the handler.
     */
    protected void registerDateReceiver() {
        if (dateReceiver == null) {
            //注册广播接收器
            dateReceiver = new SelectedDateReceiver(handler);
            IntentFilter filter = new IntentFilter("com.netease.xone.xy2.calendar.ACION_ON_DATE_SELECTED");
            getActivity().registerReceiver(dateReceiver, filter);
        }
    }

    protected void unregisterDateReceiver() {
        if (dateReceiver != null) {
            //注销广播接收器
            getActivity().unregisterReceiver(dateReceiver);
        }
    }

    protected void resetWeekColors() {
        int colorId = getResources().getColor(R.color.tool_cal_week);
        monLabel.setTextColor(colorId);
        tueLabel.setTextColor(colorId);
        wedLabel.setTextColor(colorId);
        thuLabel.setTextColor(colorId);
        friLabel.setTextColor(colorId);
        satLabel.setTextColor(colorId);
        sunLabel.setTextColor(colorId);
    }

    protected void broadcastCurrentDate() {
        CalendarManager service = CalendarManager.getInstance();
        // Date for the page now shown; the intent's first argument is 3 in month mode and 2 in
        // week mode.
        CalendarDay date = service.getDateOfWeek(calendarType, weekOffset, dayOffset);
        Intent intent = SelectedDateReceiver.createSelectedIntent(
                calendarType == 1 ? 3 : 2,
                0, date);
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    protected void broadcastToday() {
        CalendarDay date = CalendarDay.today();
        Intent intent = SelectedDateReceiver.createSelectedIntent(0, 0, date);
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Inverse of computeOffsets without dayOffset: week mode lands on the month's first row, so
     * weekOffset -3 gives 482.
     */
    protected int currentPosition() {
        return calendarType == 1 ? CENTER_INDEX + weekOffset : CENTER_INDEX + weekOffset * 6;
    }

    /**
     * Jumps the pager to today's page: the centre in month mode, or the centre plus today's row in
     * week mode. The handler then broadcasts today's date through MSG_TODAY.
     */
    public void goToToday() {
        dayOffset = CalendarManager.getInstance().getTodayRowIndex();
        setupAdapter(calendarType == 2 ? CENTER_INDEX + dayOffset : CENTER_INDEX);
        handler.sendEmptyMessage(MSG_TODAY);
    }

}
