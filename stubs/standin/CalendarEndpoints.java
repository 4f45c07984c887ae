/*
 * Part of the stand-in server (see StandInServer): the activity calendar, requests R82 to R84 of the protocol map.
 * The actions are the server's own data: table "calendar_actions" holds each one as the calendar list answers
 * it (actionId, refInfoId, actionType, title, description, detail, hasRemind, timeList, startTime, endTime,
 * repeatType, repeatInterval), keyed by actionId. Table "calendar_reminds" keeps, per user and action, the days
 * (the client's dateTime) whose reminder the user set; the list answers them as the action's eventList.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CalendarEndpoints implements Endpoints {
    static final int ACTION_UNKNOWN = 0x6201;

    public void register(final StandInServer s) {
        s.on("tool/getCalendarListInfo.json", r -> {
            long since = r.longParam("sinceTime", Long.MIN_VALUE);
            long max = r.longParam("maxTime", Long.MAX_VALUE);
            JsonArray list = new JsonArray();
            synchronized (actions(s)) {
                for (Object o : actions(s).values()) {
                    JsonObject action = ((JsonObject) o).deepCopy();
                    long start = action.get("startTime").getAsLong();
                    long end = Math.max(start, action.get("endTime").getAsLong());
                    if (start <= max && end >= since) {
                        JsonArray events = new JsonArray();
                        for (Long day : reminds(s, r.userId(), action.get("actionId").getAsString())) {
                            events.add(day);
                        }
                        action.add("eventList", events);
                        list.add(action);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("actionList", list);
            return data;
        });
        s.on("tool/actionremind.json", r -> {
            remindsOf(s, r).add(r.longParam("date", 0));
            return null;
        });
        s.on("tool/cancelactionremind.json", r -> {
            remindsOf(s, r).remove(r.longParam("date", 0));
            return null;
        });
    }

    private static Map<String, Object> actions(StandInServer s) {
        return s.table("calendar_actions");
    }

    /** The reminder days of the session user for the request's action; the action must exist. */
    private static Set<Long> remindsOf(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        String userId = r.requireUser();
        String actionId = r.param("actionId");
        if (!actions(s).containsKey(actionId)) {
            throw StandInServer.fail(ACTION_UNKNOWN, "活动不存在");
        }
        return reminds(s, userId, actionId);
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> reminds(StandInServer s, String userId, String actionId) {
        Map<String, Object> table = s.table("calendar_reminds");
        synchronized (table) {
            String key = userId + ":" + actionId;
            Set<Long> days = (Set<Long>) table.get(key);
            if (days == null) {
                days = java.util.Collections.synchronizedSet(new TreeSet<Long>());
                if (userId != null) {
                    table.put(key, days);
                }
            }
            return days;
        }
    }
}
