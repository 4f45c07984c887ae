/*
 * Runs the calendar screen: a calendar grid fragment above an action list fragment, with month and
 * week modes. Listener callbacks and menu picks become messages for MainHandler, which calls back
 * into this activity on its thread. Loading goes by broadcast: requestActions asks for the shown
 * month, a LoadActionsCallbackReceiver built on the handler passes results on, and loadMonthResult
 * stores each month's loading status, swaps the refresh spinner and writes fetched actions to the
 * database. pendingLoads ties network request tids to the year and month they load and is shared
 * with ActionListener, which removes each entry once its reply is broadcast.
 */
package com.netease.xone.xy2.calendar.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.netease.analytics.TrackEvents;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xy2.calendar.CalendarCache;
import com.netease.xone.xy2.calendar.actions.ActionsFragment;
import com.netease.xone.xy2.calendar.actions.CalendarFragment2;
import com.netease.xone.xy2.calendar.db.ActionVODao;
import com.netease.xone.xy2.calendar.db.BaseDao;
import com.netease.xone.xy2.calendar.db.CalendarConfigDao;
import com.netease.xone.xy2.calendar.exception.CalendarException;
import com.netease.xone.xy2.calendar.listener.CalendarListener;
import com.netease.xone.xy2.calendar.listener.MonthChangeListener;
import com.netease.xone.xy2.calendar.model.CalendarConstants;
import com.netease.xone.xy2.calendar.model.CalendarDay;
import com.netease.xone.xy2.calendar.model.CalendarMonth;
import com.netease.xone.xy2.calendar.receiver.LoadActionsCallbackReceiver;
import com.netease.xone.xy2.calendar.receiver.LoadActionsReceiver;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import protocol.NetworkService;
import protocol.meta.ActionVO;

public class ActivityCalendarMain extends ActivityX1Base implements CalendarListener, MonthChangeListener {

    /**
     * Codes must match the literal cases in MainHandler.handleMessage, which also routes code 888
     * to loadMonthResult.
     */
    private static final int MSG_RESIZE             = 10;

    private static final int MSG_MONTH_MODE         = 20;

    private static final int MSG_WEEK_MODE          = 30;
    
    private static final int MSG_TODAY             = 40;
    
    private static final int MSG_UPDATE_TITLE		= 50;
    
    private static final int MSG_REFRESH			= 60;
    
    private static final int MSG_INIT			= 70;

    /**
     * Outside an Activity context Android requires FLAG_ACTIVITY_NEW_TASK to start an activity, so
     * it is added only then.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityCalendarMain.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts in week mode; showWeekMode and showMonthMode touch the fragment only when this
     * changes.
     */
    private int viewMode 		= CalendarConstants.TYPE_WEEK;

    private CalendarFragment2 calendarFragment;
    
    private ActionsFragment actionFragment;
    
    private RelativeLayout calendarContainer;

    /**
     * Built during field setup, so it is bound to the main thread's looper and every message below
     * is handled there.
     */
    Handler handler				= new MainHandler(this);
    
    /**
     * month is one-based here, while load messages and Calendar use zero-based months, hence the
     * month - 1 in requestActions and loadMonthResult.
     */
    private int year, month;

    private ActionListener actionCallback;

    private LoadActionsCallbackReceiver	callbackReceiver;
    
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, int[]> pendingLoads = new HashMap<Integer, int[]>();
    
    /**
     * Set in onCreateOptionsMenu; until then installLayoutFactory does nothing.
     */
    private MenuItem refreshItem;
    
    /**
     * The container always takes the new height. If it equals the month height the fragment
     * switches to month mode. If it equals the week height it switches to week mode. Any other
     * height only resizes. When mh equals wh the month branch wins.
     */
    void resizeCalendar(Message msg) {
    	if (null != msg) {
    		Bundle extras = msg.getData();
            int mh = extras.getInt("calendar_month_height");
            int wh = extras.getInt("calendar_week_height");
            int h = extras.getInt("calendar_height");
            // The cast holds only while the container's parent is a RelativeLayout, since layout
            // params come from the parent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) calendarContainer.getLayoutParams();
            layoutParams.height = h;
            calendarContainer.setLayoutParams(layoutParams);
            // For example mh 600, wh 120 and h 600 give month mode; h 300 only resizes.
            if (mh == h) {
                handler.sendEmptyMessage(MSG_MONTH_MODE);
            } else if (wh == h) {
                handler.sendEmptyMessage(MSG_WEEK_MODE);
            }
    	}
    }

    /**
     * Handles the "flag" status. 0 records the tid (handing on a reply that came back first),
     * shows the spinner for the shown month and stores status 1. -1 and 2 are stored as they are.
     * 1 replaces the month's actions and stores 2. Every non-zero status hides the spinner for the
     * shown month. Other values do nothing.
     */
    void loadMonthResult(Message msg) {
    	Bundle bundle = msg.getData();
        if (null != bundle) {
            int y = bundle.getInt("year");
            int m = bundle.getInt("month");
            int status = bundle.getInt("flag");
            CalendarDay monthDay = getMonthDay(y, m);
            // curr compares against the shown month; at status 0 a load of another month hides the
            // spinner rather than showing it.
            boolean curr = (y == year && m == (month - 1));
            switch (status) {
            
            case 0:
                // Recorded before any early reply is replayed, because ActionListener looks the
                // tid up in pendingLoads and would park the reply again without it.
                int tid = bundle.getInt("tid");
                int[] ym = new int[]{y, m};
                pendingLoads.put(tid, ym);
                installLayoutFactory(curr);
                clearMonthOffset();
                requestLoad(y, m, 1);
                // A parked String is error text (null text was stored as empty) and is replayed
                // with code 0; anything else, including a null list, goes to the success path.
                if (actionCallback.earlyReplies.containsKey(tid)) {
                    Object reply = actionCallback.earlyReplies.remove(tid);
                    if (reply instanceof String) {
                        actionCallback.onGetActionVOListError(tid, 0, (String) reply);
                    } else {
                        actionCallback.onGetActionVOListSuccess(tid, (ArrayList<ActionVO>) reply);
                    }
                }
                break;
            
            case -1:
                requestLoad(y, m, -1);
                if (curr) {
                    installLayoutFactory(false);
                }
                break;
            
            case 2:
                NTLog.i("Calendar", "loaded loc success");
                requestLoad(y, m, 2);
                if (curr) {
                    installLayoutFactory(false);
                }
                break;
            
            case 1:
                NTLog.i("Calendar", "loaded success");
                ArrayList<ActionVO> actions = (ArrayList<ActionVO>) bundle.getSerializable("actions");
                // The fetched list replaces whatever the database held for that month before
                // status 2 is stored.
                showActions(monthDay, actions);
                requestLoad(y, m, 2);
                if (curr) {
                    installLayoutFactory(false);
                }
                break;
            }
        }
    }
    
    void showToday() {
        calendarFragment.goToToday();
    }
    
    void showWeekMode() {
    	if (viewMode != CalendarConstants.TYPE_WEEK) {
        	viewMode = CalendarConstants.TYPE_WEEK;
        	calendarFragment.setCalendarType(viewMode);
        }
    }

    void showMonthMode() {
        if (viewMode != CalendarConstants.TYPE_MONTH) {
            viewMode = CalendarConstants.TYPE_MONTH;
            calendarFragment.setCalendarType(viewMode);
        }
    }
    
    /**
     * The returned day is the 1st of month m (zero-based, as Calendar.set expects) at 00:00:00.
     */
    protected CalendarDay getMonthDay(int y, int m) {
        Calendar c = Calendar.getInstance();
        CalendarDay monthDay = new CalendarDay();
        c.set(y, m, 1, 0, 0, 0);
        monthDay.setDate(c);
        return monthDay;
    }
    
    protected void requestLoad(int y, int m, int status) {
        CalendarConfigDao cDao = new CalendarConfigDao();
        cDao.updateLoadingStatus(this, y, m, status);
    }

    protected void showActions(CalendarDay d, ArrayList<ActionVO> actions) {
        long monthStart = CalendarMonth.monthStartMillis(d);
        long monthEnd = CalendarMonth.nextMonthStartMillis(d);
        ActionVODao dao = new ActionVODao();
        // Clears every stored action from the month's start up to the next month's start, then
        // inserts the new list; if insertAll throws, the stack trace is printed and the month's
        // old rows stay deleted.
        dao.deleteBetween(this, monthStart, monthEnd);
        try {
            dao.insertAll(this, actions);
        } catch (CalendarException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onMonthChanged(int y, int m) {
        // Stores the shown month and queues a title refresh; the title is rebuilt in
        // onCreateOptionsMenu from these two fields.
        year = y;
        month = m;
        handler.sendEmptyMessage(MSG_UPDATE_TITLE);
    }

	@Override
	public void onDateClicked(int mh, int wh, int h) {
		// Packs the three heights under the keys resizeCalendar reads, so the resize runs later on
		// the handler thread.
		Bundle data = new Bundle();
    	Message msg = new Message();
    	data.putInt("calendar_month_height", mh);
    	data.putInt("calendar_week_height", wh);
    	data.putInt("calendar_height", h);
    	msg.what = MSG_RESIZE;
    	msg.setData(data);
    	handler.sendMessage(msg);
	}

	/**
	 * Carries the calendar type the grid settled in: 1 (fully open) means month mode, every other
	 * value week mode.
	 */
	@Override
	public void onPageSelected(int position) {
        if (position == CalendarConstants.TYPE_MONTH) {
            handler.sendEmptyMessage(MSG_MONTH_MODE);
        } else {
            handler.sendEmptyMessage(MSG_WEEK_MODE);
        }
	}
	
	/**
	 * Shows the indeterminate progress view in the refresh menu item or restores the plain item; a
	 * no-op before the menu exists.
	 */
	protected void installLayoutFactory(boolean show) {
	    if(refreshItem != null) {
	        if(show) {
	            refreshItem.setActionView(R.layout.view_actionbar_indeterminate_progress);
	        } else {
	            refreshItem.setActionView(null);
	        }
	    }
	}
	
	protected void registerLoadReceiver() {
	    // The null check keeps a second receiver from being registered for the same action.
	    if(null == callbackReceiver) {
    	    callbackReceiver = new LoadActionsCallbackReceiver(handler);
    	    IntentFilter i = new IntentFilter("com.netease.xone.xy2.calendar.ACTION_LOAD_ACTIONS_CALLBACK");
            registerReceiver(callbackReceiver, i);
	    }
	}
	
	protected void unregisterLoadReceiver() {
	    if(null != callbackReceiver) {
	        unregisterReceiver(callbackReceiver);
	    }
	}
	
	protected void requestActions() {
	    sendBroadcast(LoadActionsReceiver.createLoadIntent(year, month-1));
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void refreshMenu() {
        // invalidateOptionsMenu makes the menu be built again, which is how MSG_UPDATE_TITLE gets
        // the new year and month into the title view.
        invalidateOptionsMenu();
	}
	
	protected void clearMonthOffset() {
        // Drops the stored month offset; commit writes it synchronously before status 0 processing
        // goes on.
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sf.edit();
        edit.remove("calendar_month_offset");
        edit.commit();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_calendar_main);
	    
	    calendarContainer = (RelativeLayout) findViewById(R.id.fragment_month_calendars);
	    actionCallback = new ActionListener(ActivityCalendarMain.this);
	    // Fragments are added only on a fresh start; after a restore the existing ones are found
	    // again and the grid is given the new ActionListener, since one is built per onCreate.
	    if(savedInstanceState == null) {
	    	CalendarDay today = CalendarDay.today();
    	    
    	    calendarFragment = CalendarFragment2.newInstance(viewMode,actionCallback);
            actionFragment = ActionsFragment.newInstance(today);
            getSupportFragmentManager().beginTransaction().
            add(R.id.fragment_month_calendars, calendarFragment).commit();
            getSupportFragmentManager().beginTransaction().
            add(R.id.fragment_actions, actionFragment).commit();
	    } else {
	        calendarFragment = (CalendarFragment2) getSupportFragmentManager().findFragmentById(R.id.fragment_month_calendars);
	        calendarFragment.setListener(actionCallback);
	        actionFragment = (ActionsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_actions);
	    }
        
        registerLoadReceiver();
        // MSG_INIT is queued before the delayed MSG_TODAY, so the calendar sync message is handled
        // first.
        handler.sendEmptyMessage(MSG_INIT);
        handler.sendEmptyMessageDelayed(MSG_TODAY, 6);
        DATracker.getInstance().trackEvent(TrackEvents.enterCalendarEvent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getSupportMenuInflater().inflate(R.menu.calendar_main, menu);
	    
	    MenuItem todayItem = menu.findItem(R.id.action_bringToday);
	    // Kept for the refresh spinner; the title view shows the stored year and one-based month.
	    refreshItem = menu.findItem(R.id.action_refresh);
        TextView todayView = (TextView) todayItem.getActionView();
        todayView.setText(getString(R.string.lbl_cal_title, year, month));
        todayView.setOnClickListener(new TitleClickListener(this));
	    return super.onCreateOptionsMenu(menu);
	}

    @Override
	protected void onDestroy() {
	    CalendarConfigDao dao = new CalendarConfigDao();
	    dao.markAllNeedReload(this);
	    unregisterLoadReceiver();
	    BaseDao.closeDatabase();
	    CalendarCache.clear2();
	    NetworkService.getInstance().removeListener(actionCallback);
	    // If a reply still reaches ActionListener after this, it finds no tid here and is parked
	    // in earlyReplies instead of being broadcast.
	    pendingLoads.clear();
		super.onDestroy();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title item jumps to today, home closes the screen, and refresh re-requests the shown
        // month through the handler.
        switch (item.getItemId()) {
        case android.R.id.title:
            handler.sendEmptyMessage(MSG_TODAY);
            break;
        case android.R.id.home:
            finish();
            break;
        case R.id.action_refresh:
            handler.sendEmptyMessage(MSG_REFRESH);
            break;
        }
        return super.onOptionsItemSelected(item);
    }
}
