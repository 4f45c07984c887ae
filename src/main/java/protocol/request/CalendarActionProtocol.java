/*
 * Requests the calendar actions between rangeStart and rangeEnd and turns the server reply into a
 * flat list of ActionVO occurrences. handleSuccess passes the actionList array to parseActionList,
 * which runs parseActions on each entry. parseActionVO builds a template, expandDaily or
 * expandWeekly copies it onto each matching day between startTime and endTime, and
 * markRemindedActions flags occurrences whose time appears in eventList. Missing or JSON-null
 * fields fall back to defaults through the getIntValue, getStringValue and getLongValue helpers.
 */
package protocol.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.analytics.ErrorMessages;
import com.netease.log.NTLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import protocol.XoneRequestFactory;
import protocol.meta.ActionTime;
import protocol.meta.ActionVO;

public class CalendarActionProtocol extends ProtocolTransaction {

	/**
	 * Equals 86,400,000 ms, the step between expanded occurrences. The product fits in an int, so
	 * the int arithmetic here does not overflow.
	 */
	private static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

	private static final String KEY_ACTION_LIST = "actionList";

	private static final String KEY_DETAIL = "detail";

	private static final String KEY_HAS_REMIND = "hasRemind";

	private static final String KEY_TIME_LIST = "timeList";

	private static final String KEY_START_TIME = "startTime";

	private static final String KEY_END_TIME = "endTime";

	private static final String KEY_ACTION_ID = "actionId";

	private static final String KEY_REF_INFO_ID = "refInfoId";

	private static final String KEY_ACTION_TYPE = "actionType";

	private static final String KEY_REPEAT_TYPE = "repeatType";

	private static final String KEY_REPEAT_INTERVAL = "repeatInterval";

	private static final String KEY_EVENT_LIST = "eventList";

	private static final String KEY_TITLE = "title";

	private static final String KEY_DESCRIPTION = "description";

	private long rangeStart;

	private long rangeEnd;

	public CalendarActionProtocol(long rangeStart, long rangeEnd) {
		super(55);
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}

	/**
	 * Returns defValue when the object, key or value is missing or JSON null; a present
	 * non-numeric value makes getAsInt throw.
	 */
	private int getIntValue(JsonObject obj, String key, int defValue) {
		int intValue = defValue;
		if (obj != null && key != null) {
			JsonElement elem = obj.get(key);
			if (elem != null && !elem.isJsonNull()) {
				intValue = elem.getAsInt();
			}
		}
		return intValue;
	}

	private String getStringValue(JsonObject obj, String key) {
		String strValue = "";
		if (obj != null && key != null) {
			JsonElement elem = obj.get(key);
			if (elem != null && !elem.isJsonNull()) {
				strValue = elem.getAsString();
			}
		}
		return strValue;
	}

	/**
	 * Returns one entry for a non-repeating action, one per matching day for repeating ones, or an
	 * empty list for an unknown repeatType, which parseActionList then skips.
	 */
	private ArrayList<ActionVO> parseActions(JsonObject al) {
		if (al == null) {
			return null;
		}
		Gson proxy = new Gson();
		ArrayList<ActionVO> avs = new ArrayList<ActionVO>();
		ActionVO av = parseActionVO(al);

		int repeatType = 0;
		int repeatTime = 0;
		if (al.has(KEY_REPEAT_TYPE)) {
			repeatType = getIntValue(al, KEY_REPEAT_TYPE, 0);
			if (repeatType == 2) {
				// The weekday mask defaults to -1 when absent; with every bit set, expandWeekly
				// then keeps all days.
				repeatTime = getIntValue(al, KEY_REPEAT_INTERVAL, -1);
			}
		}
		long startTime = getLongValue(al, KEY_START_TIME);
		long endTime = getLongValue(al, KEY_END_TIME);

		// parse user reminder time...
		ArrayList<Long> times = null;
		// eventList holds the epoch times the user set reminders for. It is left null when absent,
		// which markRemindedActions treats as nothing to mark.
		if (al.has(KEY_EVENT_LIST) && al.get(KEY_EVENT_LIST).isJsonArray()) {
			JsonArray array = al.getAsJsonArray(KEY_EVENT_LIST);
			Type type = new ReminderTimeTypeToken().getType();
			times = proxy.fromJson(array.toString(), type);
		}

		// 0: no repeat, 1: every day, 2: on the given days of the week
		switch (repeatType) {
		case 0:
			av.setDateTime(startTime);
			avs.add(av);
			break;
		case 1:
			ArrayList<ActionVO> expanded = expandDaily(av, startTime, endTime);
			if (expanded != null) {
				avs.addAll(expanded);
			}
			break;
		case 2:
			expanded = expandWeekly(av, startTime, endTime, repeatTime);
			if (expanded != null) {
				avs.addAll(expanded);
			}
			break;
		}

		return markRemindedActions(avs, times);
	}

	/**
	 * set action id for times.
	 */
	private ArrayList<ActionTime> setActionIdForTimes(
			ArrayList<ActionTime> atimes, String actionId) {
		// Mutates the given ActionTime objects in place; set stores the same reference back, and
		// null or empty input is returned unchanged.
		if (atimes == null || atimes.size() == 0) {
			return atimes;
		}
		ActionTime at = null;
		int size = atimes.size();
		for (int i = 0; i < size; i++) {
			at = atimes.get(i);
			at.setActionId(actionId);
			atimes.set(i, at);
		}
		return atimes;
	}

	private ArrayList<ActionVO> markRemindedActions(ArrayList<ActionVO> alist,
			ArrayList<Long> reminds) {
		if (alist == null || alist.size() == 0 || reminds == null
				|| reminds.size() == 0) {
			return alist;
		}
		int remindSize = reminds.size();
		int actionSize = alist.size();
		long remindTime = 0;
		// Matching needs exact millisecond equality between a reminder time and an occurrence's
		// dateTime. Every pair is checked, so cost grows with reminders times occurrences, and an
		// occurrence that is already flagged is skipped.
		for (int i = 0; i < remindSize; i++) {
			remindTime = reminds.get(i);
			for (int j = 0; j < actionSize; j++) {
				ActionVO action = alist.get(j);
				if (!action.isSetRemind() && action.getDateTime() == remindTime) {
					action.setSetRemind(true);
					alist.set(j, action);
				}
			}
		}
		return alist;
	}

	/**
	 * 
	 * Parsing the startTime from server with an expanding list depends on
	 * endTime.
	 * 
	 * @param startTime
	 *            the action occurs on which time.
	 * @param endTime
	 *            the action end on which time.
	 * @return a list of actions that occur on one day or every day since the
	 *         action startTime, holding at least one action; null only when
	 *         refAction is null.
	 */
	private ArrayList<ActionVO> expandDaily(
		ActionVO refAction,
		long startTime,
		long endTime) {
		if (refAction == null) {
			return null;
		}
		ArrayList<ActionVO> actions = new ArrayList<ActionVO>();
		if (startTime < endTime) {
			long delta = endTime - startTime;
			// days is the ceiling of the span in days, and the loop also stops once a step passes
			// endTime. Example: start 0, end 2.5 days gives days 3; steps 0, 1 and 2 days are
			// added and step 3 exceeds endTime, so three copies result.
			int days = (int) (delta / MILLIS_PER_DAY);
			days += delta % MILLIS_PER_DAY == 0 ? 0 : 1;
			for (int i = 0; i <= days && startTime + i * MILLIS_PER_DAY <= endTime; i++) {
				long time = startTime + i * MILLIS_PER_DAY;
				ActionVO av = refAction.copy();
				av.setDateTime(time);
				actions.add(av);
			}
		} else {
			// just one day
			ActionVO av = refAction.copy();
			av.setDateTime(startTime);
			actions.add(av);
		}

		return actions;
	}

	/**
	 * 
	 * Parsing the startTime from server with an expanding list depends on
	 * endTime.
	 * 
	 * @param startTime
	 *            the action occurs on which time.
	 * @param repeatWhen
	 *            the action occurs on which days every week.
	 * @return a list of actions that occur on one day or every week since the
	 *         action startTime; null only when refAction is null.
	 */
	private ArrayList<ActionVO> expandWeekly(
		ActionVO refAction,
		long startTime,
		long endTime,
		int repeatWhen) {
		if (refAction == null) {
			return null;
		}
		ArrayList<ActionVO> actions = new ArrayList<ActionVO>();
		if (startTime < endTime) {
			long delta = endTime - startTime;
			Calendar cal = Calendar.getInstance();
			int days = (int) (delta / MILLIS_PER_DAY);
			days += delta % MILLIS_PER_DAY == 0 ? 0 : 1;
			for (int i = 0; i <= days && startTime + i * MILLIS_PER_DAY <= endTime; i++) {
				long time = startTime + i * MILLIS_PER_DAY;
				// Each step's weekday is read with Calendar in the device's default time zone, so
				// the same epoch time may land on a different weekday elsewhere.
				cal.setTimeInMillis(time);
				int day = cal.get(Calendar.DAY_OF_WEEK);
				boolean hasAction = matchesRepeatDay(day, repeatWhen);
				if (hasAction) {
					ActionVO av = refAction.copy();
					av.setDateTime(cal.getTimeInMillis());
					actions.add(av);
				}
			}
		} else {
			// just one day
			ActionVO av = refAction.copy();
			av.setDateTime(startTime);
			actions.add(av);
		}

		return actions;
	}

	/**
	 * Maps a Calendar weekday to one bit of repeatWhen, from Monday 0x01 up to Sunday 0x40, and
	 * keeps the day only if that bit is set. Example: repeatWhen 0x05 matches Monday and Wednesday
	 * only.
	 */
	private boolean matchesRepeatDay(int day, int repeatWhen) {
		boolean matched = true;
		switch (day) {
		case Calendar.MONDAY:
			if ((repeatWhen & 0x01) == 0) {
				matched = false;
			}
			break;
		case Calendar.TUESDAY:
			if ((repeatWhen & 0x02) == 0) {
				matched = false;
			}
			break;
		case Calendar.WEDNESDAY:
			if ((repeatWhen & 0x04) == 0) {
				matched = false;
			}
			break;
		case Calendar.THURSDAY:
			if ((repeatWhen & 0x08) == 0) {
				matched = false;
			}
			break;
		case Calendar.FRIDAY:
			if ((repeatWhen & 0x10) == 0) {
				matched = false;
			}
			break;
		case Calendar.SATURDAY:
			if ((repeatWhen & 0x20) == 0) {
				matched = false;
			}
			break;
		case Calendar.SUNDAY:
			if ((repeatWhen & 0x40) == 0) {
				matched = false;
			}
			break;
		default:
			matched = false;
			break;
		}
		return matched;
	}

	/**
	 * Returns 0 when the key is missing or JSON null, so an absent endTime makes both expanders
	 * produce a single occurrence at startTime.
	 */
	private long getLongValue(JsonObject obj, String key) {
		long longValue = 0;
		if (obj != null && key != null) {
			JsonElement elem = obj.get(key);
			if (elem != null && !elem.isJsonNull()) {
				longValue = elem.getAsLong();
			}
		}
		return longValue;
	}

	private ActionVO parseActionVO(JsonObject al) {
		if (al == null) {
			return null;
		}
		ActionVO av = new ActionVO();
		Gson proxy = new Gson();
		av.setActionId(getStringValue(al, KEY_ACTION_ID));
		av.setInfoId(getStringValue(al, KEY_REF_INFO_ID));
		// actionType defaults to 3 when absent, and a missing hasRemind counts as false.
		av.setActionType(getIntValue(al, KEY_ACTION_TYPE, 3));
		av.setTitle(getStringValue(al, KEY_TITLE));
		av.setDescription(getStringValue(al, KEY_DESCRIPTION));
		av.setDetail(getStringValue(al, KEY_DETAIL));
		boolean remind = al.has(KEY_HAS_REMIND) && al.get(KEY_HAS_REMIND).getAsBoolean();
		av.setHasRemind(remind);
		if (al.has(KEY_TIME_LIST) && al.get(KEY_TIME_LIST).isJsonArray()) {
			JsonArray array = al.getAsJsonArray(KEY_TIME_LIST);
			Type type = new ActionTimeListTypeToken().getType();
			// Each parsed slot is stamped with this action's id before the list is attached.
			ArrayList<ActionTime> times = proxy.fromJson(array.toString(), type);
			setActionIdForTimes(times, av.getActionId());
			av.setTimeList(times);
		}
		return av;
	}

	protected ArrayList<ActionVO> parseActionList(JsonArray array) {
		// Returns null, not an empty list, when the array is null or empty; a non-object element
		// makes getAsJsonObject throw.
		if (array == null || array.size() == 0) {
			return null;
		}
		ArrayList<ActionVO> result = new ArrayList<ActionVO>();
		int size = array.size();
		for (int i = 0; i < size; i++) {
			JsonObject action = array.get(i).getAsJsonObject();
			ArrayList<ActionVO> actions = parseActions(action);
			if (actions != null && actions.size() > 0) {
				result.addAll(actions);
			}
		}
		return result;
	}

	@Override
	protected void handleSuccess(int transactId, Object data) {
		// This transaction id is reported as error 8193 without reading data.
		if (transactId == -61408) {
			notifyError(
				8193,
				getType(),
				55,
				ErrorMessages.getErrorMessage(8193));
		} else if (data != null && data instanceof JsonElement) {
			// The reply must be a JSON object holding an actionList array; the cast and
			// getAsJsonArray depend on it.
			final JsonObject content = (JsonObject) data;
			ArrayList<ActionVO> alist = parseActionList(content.get(
				KEY_ACTION_LIST).getAsJsonArray());
			notifyMessage(4097, alist);
		} else {
			notifyError(
				-58880,
				getType(),
				55,
				ErrorMessages.getErrorMessage(-58880));
		}
	}

	@Override
	public void onTransact() {
		NTLog.i("Calendar", "START");
		sendRequest(XoneRequestFactory.getInstance().createCalendarListRequest(
			rangeStart,
			rangeEnd));
	}

}
