/*
 * Shows a ViewPager of day pages centred on beginDate, where page p stands for beginDate plus (p -
 * CENTER_PAGE) days, and keeps its adapter filled with that month's actions and per-day counts.
 * Database reads run on short-lived threads (LoadActionsTask, ActionCountTask), and their results
 * come back as messages through the ActionsHandler created in onCreateView, so the adapter is
 * changed only on the handler's thread. The broadcast receivers share the same handler to report
 * date selections, loading status and remind results.
 */
package com.netease.xone.xy2.calendar.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import app.BaseApplication;
import com.netease.xone.xy2.calendar.adapter.DayPagerAdapter;
import com.netease.xone.xy2.calendar.db.ActionVODao;
import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.receiver.LoadActionsCallbackReceiver;
import com.netease.xone.xy2.calendar.receiver.SelectedDateReceiver;
import com.netease.xone.xy2.calendar.receiver.SetActionRemindCallbackReceiver;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import protocol.meta.ActionVO;

public class ActionsFragment extends SherlockFragment implements OnPageChangeListener {

    /**
     * The first two codes start background queries, and the last two carry their results back:
     * RELOAD_PAGER leads to UPDATE_ACTIONS, and LOAD_ACTIONS leads to LOAD_COUNTS.
     */
    static final int MSG_RELOAD_PAGER = 100;
    static final int MSG_UPDATE_ACTIONS = 101;
    static final int MSG_LOAD_ACTIONS = 200;
    static final int MSG_LOAD_COUNTS = 201;

    /**
     * Date shown on CENTER_PAGE; it is package-visible because LoadActionsTask reads it on its
     * worker thread to pick the month to query.
     */
    CalendarDay beginDate;
    private ViewPager pager;

    private SelectedDateReceiver dateReceiver;
    private LoadActionsCallbackReceiver actionsCallbackReceiver;
    private SetActionRemindCallbackReceiver remindCallbackReceiver;
    Handler handler;

    /**
     * Set when a date selection moves beginDate, so that the page-selected callback following the
     * pager rebuild is ignored instead of being treated as a swipe.
     */
    private boolean skipNextSelect = false;

    /**
     * Middle of the pager's page range, which leaves room to swipe either way from beginDate;
     * currentPage tracks the page last handled by onPageSelected.
     */
    private static final int CENTER_PAGE = 500;
    private int currentPage = CENTER_PAGE;

    /**
     * The day is stored under "begin_day" and read back in onCreate; without these arguments
     * beginDate stays null.
     */
    public static ActionsFragment newInstance(CalendarDay beginDay) {
        Bundle args = new Bundle();
        args.putSerializable("begin_day", beginDay);

        ActionsFragment fragment = new ActionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    protected void initHandler() {
        handler = new ActionsHandler(this);
    }

    /**
     * Acts only on selections whose source is 1 and whose method is not 4; both values come from
     * the broadcast bundle.
     */
    protected void handleSelectedDate(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            return;
        }

        int source = bundle.getInt("source");
        if (source == 1) {
            int method = bundle.getInt("method");
            CalendarDay day = (CalendarDay) bundle.getSerializable("selected_date");
            if (method != 4) {
                // Only a different date arms skipNextSelect; selecting the same date again still
                // rebuilds the pager but leaves the flag clear.
                if (!day.isSameDate(beginDate)) {
                    skipNextSelect = true;
                    beginDate = day;
                }
                setupPager();
            }
        }
    }

    /**
     * Queries on the calling thread, and only when the swipe crosses into another month, since the
     * adapter holds one whole month of actions: from the new date's month start up to the next
     * month's start.
     */
    protected void reloadActions(CalendarDay oldDate, CalendarDay newDate) {
        if (oldDate.getMonth() != newDate.getMonth()) {
            long start = CalendarMonth.monthStartMillis(newDate);
            long end = CalendarMonth.nextMonthStartMillis(newDate);

            Context c = getActivity();
            ActionVODao dao = new ActionVODao();
            List<ActionVO> actions = dao.findBetween(c, start, end);

            DayPagerAdapter adapter = (DayPagerAdapter) pager.getAdapter();
            // The cast requires findBetween to return an ArrayList.
            adapter.setActions((ArrayList<ActionVO>) actions);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the adapter around beginDate and carries over the old adapter's actions and day
     * counts, so the pages have data to show until the fresh loads arrive.
     */
    protected void setupPager() {
        ArrayList<ActionVO> actions = null;
        HashMap<String, Integer> dayCountMap = null;
        DayPagerAdapter adapter = (DayPagerAdapter) pager.getAdapter();
        if (adapter != null) {
            actions = adapter.getActions();
            dayCountMap = adapter.getDayCounts();
        }
        // These messages are only queued, so they are handled after the new adapter below is
        // installed, and the loaders' results land in it.
        handler.sendEmptyMessage(MSG_RELOAD_PAGER);
        handler.sendEmptyMessage(MSG_LOAD_ACTIONS);
        FragmentManager fm = getFragmentManager();
        adapter = new DayPagerAdapter(fm, dayCountMap, actions, CENTER_PAGE, beginDate);
        adapter.finishUpdate(pager);
        pager.setAdapter(adapter);
        // Jumping to CENTER_PAGE shows beginDate again, and currentPage is reset to match, so the
        // next swipe's offset is computed from zero.
        pager.setCurrentItem(CENTER_PAGE);
        pager.setOnPageChangeListener(this);
        currentPage = CENTER_PAGE;
    }

    /**
     * Reacts to loading-status broadcasts for beginDate's month only.
     */
    protected void handleActionCounts(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle == null) {
            return;
        }

        int year = bundle.getInt("year");
        int month = bundle.getInt("month");
        int presult = bundle.getInt("flag");

        if (year != beginDate.getYear() || month != beginDate.getMonth()) {
            return;
        }

        // Flag 1 or 2 reloads the actions and then the counts; any other flag reloads only the
        // counts. Both paths delay the count load by 10 ms.
        if (presult == 1 || presult == 2) {
            handler.sendEmptyMessage(MSG_RELOAD_PAGER);
            handler.sendEmptyMessageDelayed(MSG_LOAD_ACTIONS, 10);
        } else {
            handler.sendEmptyMessageDelayed(MSG_LOAD_ACTIONS, 10);
        }
    }

    /**
     * Each receiver is created and registered at most once per fragment; all three post into
     * handler, so initHandler must already have run. The action strings must match the
     * broadcasters' strings exactly as written.
     */
    protected void registerReceivers() {
        if (dateReceiver == null) {
            dateReceiver = new SelectedDateReceiver(handler);
            IntentFilter filter = new IntentFilter(
                    "com.netease.xone.xy2.calendar.ACION_ON_DATE_SELECTED");
            getActivity().registerReceiver(dateReceiver, filter);
        }
        if (actionsCallbackReceiver == null) {
            actionsCallbackReceiver = new LoadActionsCallbackReceiver(handler);
            IntentFilter filter = new IntentFilter(
                    "com.netease.xone.xy2.calendar.ACTION_LOAD_ACTIONS_CALLBACK");
            getActivity().registerReceiver(actionsCallbackReceiver, filter);
        }
        if (remindCallbackReceiver == null) {
            remindCallbackReceiver = new SetActionRemindCallbackReceiver(handler);
            IntentFilter filter = new IntentFilter(
                    "com.netease.xone.xy2.calendar.ACTION_SET_ACT_REMIND_CALLBACK");
            getActivity().registerReceiver(remindCallbackReceiver, filter);
        }
    }

    /**
     * Writes the parcelled action to the database on the handler's thread and reloads the actions
     * only when at least one row changed; a missing bundle or action is ignored.
     */
    protected void handleRemind(Message msg) {
        Bundle b = msg.getData();
        if (b == null) {
            return;
        }

        ActionVO action = b.getParcelable("action");
        if (action == null) {
            return;
        }

        int rows = new ActionVODao().update(getActivity(), action);
        if (rows > 0) {
            handler.sendEmptyMessage(MSG_RELOAD_PAGER);
        }
    }

    /**
     * Runs from onDestroy, so getActivity() must still return the activity the receivers were
     * registered with.
     */
    protected void unregisterReceivers() {
        if (dateReceiver != null) {
            getActivity().unregisterReceiver(dateReceiver);
        }
        if (actionsCallbackReceiver != null) {
            getActivity().unregisterReceiver(actionsCallbackReceiver);
        }
        if (remindCallbackReceiver != null) {
            getActivity().unregisterReceiver(remindCallbackReceiver);
        }
    }

    /**
     * Receives LoadActionsTask's result; msg.obj is the ArrayList it queried.
     */
    protected void handleActionList(Message msg) {
        @SuppressWarnings("unchecked")
        ArrayList<ActionVO> actions = (ArrayList<ActionVO>) msg.obj;

        DayPagerAdapter adapter = (DayPagerAdapter) pager.getAdapter();
        adapter.setActions(actions);

        adapter.notifyDataSetChanged();
        pager.setOnPageChangeListener(this);
    }

    protected void startLoadActions() {
        new Thread(new LoadActionsTask(this)).start();
    }

    /**
     * Receives ActionCountTask's result and replaces the adapter's per-day counts.
     */
    protected void handleCountMap(Message msg) {
        @SuppressWarnings("unchecked")
        HashMap<String, Integer> countMap = (HashMap<String, Integer>) msg.obj;

        DayPagerAdapter adapter = (DayPagerAdapter) pager.getAdapter();
        adapter.setDayCounts(countMap);

        adapter.notifyDataSetChanged();
        adapter.finishUpdate(pager);
    }

    protected void startLoadCounts() {
        new Thread(new ActionCountTask(this)).start();
    }

    /**
     * Called from ActionCountTask on its worker thread, not on the handler's thread.
     */
    protected HashMap<String, Integer> queryActionCounts() {
        CalendarConfigDao dao = new CalendarConfigDao();
        HashMap<String, Integer> map = dao.getLoadingStatusMap(getActivity());
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            beginDate = (CalendarDay) args.getSerializable("begin_day");
        }
    }

    /**
     * The layout root is the ViewPager itself. The handler is built first because setupPager posts
     * to it and the receivers are constructed with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_actions, container, false);
        pager = (ViewPager) v;

        initHandler();
        setupPager();
        registerReceivers();
        return v;
    }

    /**
     * Receivers are unregistered before super.onDestroy(), while the activity is still reachable.
     */
    @Override
    public void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    /**
     * Maps the selected page back to a date relative to beginDate, loads another month when
     * needed, and broadcasts the old and new dates.
     */
    @Override
    public void onPageSelected(int position) {
        if (skipNextSelect) {
            skipNextSelect = false;
            return;
        }

        // Example: with currentPage 500 and a swipe to 501, oldDate is beginDate and newDate is
        // the day after; if beginDate is the last day of its month, reloadActions loads the next
        // month.
        int offset = currentPage - CENTER_PAGE;
        CalendarDay oldDate = beginDate.plusDays(offset);
        CalendarDay newDate = beginDate.plusDays(position - CENTER_PAGE);

        reloadActions(oldDate, newDate);

        Intent intent = SelectedDateReceiver.createDateChangedIntent(oldDate, newDate);
        BaseApplication.getInstance().sendBroadcast(intent);

        // Stored so that the next swipe's old date is computed from this page instead of
        // CENTER_PAGE.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
