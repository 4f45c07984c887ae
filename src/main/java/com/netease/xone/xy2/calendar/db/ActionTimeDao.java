/*
 * Stores ActionTime rows, each an action id with a start and an end time, in the ActionTime table
 * of the database that BaseDao shares. Every method first calls openWritable and does nothing when
 * no database helper can be obtained; it then returns null or -1. insert first removes a matching
 * row through removeMatching, so inserting the same entry again replaces it. insertAll wraps a
 * batch in one transaction. ActionVODao uses findByActionId, deleteByActionId, insertAll and
 * update to keep each action's times in step with its ActionVO row.
 */
package com.netease.xone.xy2.calendar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.netease.xone.xy2.calendar.exception.CalendarException;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.ActionTime;

public class ActionTimeDao extends BaseDao {
    /**
     * BaseDao is extended raw, so its abstract methods take Object. This override casts to
     * ActionTime and forwards, and any other type throws ClassCastException. The other Object
     * overloads below follow the same pattern.
     */
    @Override
    public Object findById(Context context, Object obj) {
        return findById(context, (ActionTime) obj);
    }

    @Override
    protected Object mapCursor(Cursor cursor) {
        return fromCursor(cursor);
    }

    @Override
    public List<ActionTime> findAll(Context context) {
        // Stays null when the database cannot be opened or the query gives no cursor. An empty
        // table gives an empty list instead.
        List<ActionTime> actionTimeList = null;
        if (openWritable(context) != -1) {
            Cursor cursor = getDatabase().query(
                    "ActionTime", null, null,
                    null, null, null, null);
            if (cursor != null) {
                actionTimeList = new ArrayList<ActionTime>();
                while (cursor.moveToNext()) {
                    ActionTime actionTime = fromCursor(cursor);
                    actionTimeList.add(actionTime);
                }
                cursor.close();
            }
        }
        return actionTimeList;
    }

    /**
     * Looks the row up by source.getId() only and ignores the other fields of source. Returns null
     * for a null source or when no row has that _id.
     */
    public ActionTime findById(Context context, ActionTime source) {
        ActionTime actionTime = null;
        if (source != null) {
            if (openWritable(context) != -1) {
                Cursor cursor = getDatabase().query(
                        "ActionTime", null,
                        "_id = ?",
                        new String[]{String.valueOf(source.getId())},
                        null, null, null);
                if ((cursor != null) && (cursor.moveToFirst())) {
                    actionTime = fromCursor(cursor);
                    cursor.close();
                }
            }
        }
        return actionTime;
    }

    @Override
    public void insertAll(Context context, List items)
            throws CalendarException {
        // A null list or an unavailable database makes this a silent no-op rather than an error.
        if ((items != null) && (openWritable(context) != -1)) {
            getDatabase().beginTransaction();
            try {
                for (Object obj : items) {
                    ActionTime actionTime = (ActionTime) obj;
                    int result = insert(context, actionTime);
                    // insert returns -1 both on a database error and when the database could not
                    // be opened. Throwing here skips setTransactionSuccessful, so endTransaction
                    // in the finally block rolls back the rows this batch already inserted.
                    if (result == -1) {
                        throw new CalendarException("id == "
                                + actionTime.getId()
                                + "的ActionTime实体的数据库插入操作出现错误");
                    }
                }

                getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        }
    }

    @Override
    public int insert(Context context, Object obj) {
        return insert(context, (ActionTime) obj);
    }

    public int insert(Context context, ActionTime actionTime) {
        int result = -1;
        if (actionTime != null) {
            if (openWritable(context) != -1) {
                // _id is not put, so the new row does not get actionTime.getId(). The method
                // returns the row id from SQLiteDatabase.insert, cast to int, or -1 on failure.
                ContentValues values = new ContentValues();
                values.put("actionId", actionTime.getActionId());
                values.put("startTime",
                        Long.valueOf(actionTime.getStartTime()));
                values.put("endTime", Long.valueOf(actionTime.getEndTime()));

                // Remove an existing row for the same entry before inserting it again
                removeMatching(context, actionTime);

                result = (int) getDatabase().insert(
                        "ActionTime", null,
                        values);
            }
        }
        return result;
    }

    public List<ActionTime> findByActionId(Context context, String actionId) {
        // actionId goes through String.valueOf, so a null actionId is bound as the text "null" and
        // matches only rows that store that text.
        List<ActionTime> actionTimeList = null;
        if (openWritable(context) != -1) {
            Cursor cursor = getDatabase().query(
                    "ActionTime", null,
                    "actionId = ?", new String[]{String.valueOf(actionId)},
                    null, null, null);
            if (cursor != null) {
                actionTimeList = new ArrayList<ActionTime>();
                while (cursor.moveToNext()) {
                    ActionTime actionTime = fromCursor(cursor);
                    actionTimeList.add(actionTime);
                }
                cursor.close();
            }
            cursor.close();
        }
        return actionTimeList;
    }

    /**
     * Expects a cursor already positioned on a row that has the _id, actionId, startTime and
     * endTime columns. The queries here pass a null projection, so all columns are present.
     * Returns null only for a null cursor.
     */
    protected ActionTime fromCursor(Cursor cursor) {
        ActionTime actionTime = null;
        if (cursor != null) {
            actionTime = new ActionTime();
            actionTime.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            actionTime.setActionId(cursor.getString(cursor
                    .getColumnIndex("actionId")));
            actionTime.setStartTime(cursor.getLong(cursor
                    .getColumnIndex("startTime")));
            actionTime.setEndTime(cursor.getLong(cursor
                    .getColumnIndex("endTime")));
        }
        return actionTime;
    }

    @Override
    public int delete(Context context, Object obj) {
        return delete(context, (ActionTime) obj);
    }

    /**
     * Removes every time row of the action in one statement and returns the deleted count, or -1
     * when the database is unavailable. ActionVODao.insert calls this before it re-inserts the
     * action's times.
     */
    public int deleteByActionId(Context context, String actionId) {
        int result = -1;

        if (openWritable(context) != -1) {
            result = getDatabase().delete("ActionTime",
                    "actionId = ?", new String[]{actionId});
        }

        return result;
    }

    /**
     * Matches on _id alone. removeMatching is the variant that falls back to the content columns
     * when the id is 0.
     */
    public int delete(Context context, ActionTime actionTime) {
        int result = -1;
        if ((actionTime != null) && (openWritable(context) != -1)) {
            result = getDatabase().delete(
                    "ActionTime", "_id = ?",
                    new String[]{String.valueOf(actionTime.getId())});
        }
        return result;
    }

    @Override
    public int update(Context context, Object obj) {
        return update(context, (ActionTime) obj);
    }

    // Deletes by _id when set, otherwise by actionId and time range
    public int removeMatching(Context context, ActionTime actionTime) {
        int count = -1;
        if ((actionTime != null)
                && (openWritable(context) != -1)) {
            // A zero id is treated as unset, so the row is matched by its content instead.
            // Example: actionId "a", start 100, end 200 and id 0 deletes every row holding those
            // three values.
            int actionTimeId = actionTime.getId();
            if (actionTimeId != 0) {
                count = getDatabase().delete(
                        "ActionTime", "_id = ?",
                        new String[]{String.valueOf(actionTimeId)});
            } else {
                count = getDatabase()
                        .delete(
                                "ActionTime",
                                "actionId = ? AND startTime = ? AND endTime = ?",
                                new String[]{
                                        actionTime.getActionId(),
                                        String.valueOf(actionTime.getStartTime()),
                                        String.valueOf(actionTime.getEndTime())});
            }
        }
        // Returns the number of deleted rows: 0 when nothing matched, or -1 for a null argument or
        // an unavailable database. insert ignores this value.
        return count;
    }

    /**
     * Rewrites all four columns, including _id with its own value, on the row that has the same
     * _id. Returns the affected count, so 0 means no such row, and -1 for null input or no
     * database. ActionVODao.update calls this for each entry in an action's time list.
     */
    public int update(Context context, ActionTime actionTime) {
        int result = -1;
        if (actionTime != null) {
            if (openWritable(context) != -1) {
                ContentValues values = new ContentValues();
                values.put("_id", Integer.valueOf(actionTime.getId()));
                values.put("actionId", actionTime.getActionId());
                values.put("startTime",
                        Long.valueOf(actionTime.getStartTime()));
                values.put("endTime", Long.valueOf(actionTime.getEndTime()));

                result = getDatabase().update(
                        "ActionTime", values,
                        "_id=?",
                        new String[]{String.valueOf(actionTime.getId())});
            }
        }

        return result;
    }
}
