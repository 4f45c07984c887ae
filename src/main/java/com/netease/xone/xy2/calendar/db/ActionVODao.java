/*
 * Persists ActionVO records in the ActionVO table and keeps their time lists in the ActionTime
 * table, linked by actionId. Each read fills an ActionVO from its row and then attaches a list
 * from ActionTimeDao.findByActionId, one extra query per action, over the same static database
 * that BaseDao shares. insert replaces an action's stored times before adding its row, update and
 * delete walk the object's time list one item at a time, and insertAll runs a batch in one
 * transaction. Every method opens the database through openWritable and gives up with null or -1
 * when that fails.
 */
package com.netease.xone.xy2.calendar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.netease.xone.xy2.calendar.exception.CalendarException;

import java.util.ArrayList;
import java.util.List;

import protocol.meta.ActionTime;
import protocol.meta.ActionVO;

public class ActionVODao extends BaseDao {
    /**
     * Casts to ActionVO because BaseDao is extended raw, so any other type throws
     * ClassCastException. The other Object overloads follow the same pattern.
     */
    @Override
    public Object findById(Context context, Object obj) {
        return findById(context, (ActionVO) obj);
    }

    @Override
    protected Object mapCursor(Cursor cursor) {
        return fromCursor(cursor);
    }

    @Override
    public List<ActionVO> findAll(Context context) {
        List<ActionVO> actionVOList = null;
        if (openWritable(context) != -1) {
            // The ActionTimeDao holds no state of its own and uses the same static database as
            // this DAO. Its queries therefore run on the same connection while this cursor is
            // still open.
            ActionTimeDao actionTimeDao = new ActionTimeDao();
            Cursor cursor = getDatabase().query(
                    "ActionVO", null,
                    null, null, null, null, null);
            // The result is null when the database is unavailable or the query gives no cursor. It
            // is an empty list when the table has no rows.
            if (cursor != null) {
                actionVOList = new ArrayList<ActionVO>();
                while (cursor.moveToNext()) {
                    ActionVO actionVO = fromCursor(cursor);
                    // Each action's times come from a separate query keyed by its actionId, so N
                    // actions cost N+1 queries.
                    List<ActionTime> timeList = actionTimeDao
                            .findByActionId(context, actionVO.getActionId());
                    actionVO.setTimeList(timeList);
                    actionVOList.add(actionVO);
                }
                cursor.close();
            }
        }
        return actionVOList;
    }

    /**
     * Both bounds are inclusive on dateTime. Example: startAfter 100 and endBefore 200 return
     * actions whose dateTime is 100, 150 or 200. Unlike findAll, this creates the list before the
     * query, so an open database with no matches gives an empty list rather than null.
     */
    public List<ActionVO> findBetween(Context context,
                                      long startAfter, long endBefore) {
        List<ActionVO> result = null;
        if (openWritable(context) != -1) {
            result = new ArrayList<ActionVO>();
            Cursor cursor = getDatabase().query(
                    "ActionVO", null,
                    "dateTime >= ? AND dateTime <= ?",
                    new String[]{String.valueOf(startAfter),
                            String.valueOf(endBefore)}, null, null, null);
            if (cursor != null) {
                ActionTimeDao actionTimeDao = new ActionTimeDao();
                while (cursor.moveToNext()) {
                    ActionVO actionVO = fromCursor(cursor);
                    List<ActionTime> timeList = actionTimeDao
                            .findByActionId(context, actionVO.getActionId());
                    actionVO.setTimeList(timeList);
                    result.add(actionVO);
                }
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Looks the row up by actionVO.getActionId(), not by _id, and takes only the first match when
     * several rows share that actionId. Returns null for null input, no database or no match.
     */
    public ActionVO findById(Context context, ActionVO actionVO) {
        ActionVO destActionVO = null;
        if (actionVO != null && openWritable(context) != -1) {
            String actionId = actionVO.getActionId();
            Cursor cursor = getDatabase().query(
                    "ActionVO", null,
                    "actionId = ?",
                    new String[]{String.valueOf(actionId)}, null,
                    null, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                ActionTimeDao actionTimeDao = new ActionTimeDao();
                destActionVO = fromCursor(cursor);
                // The argument's actionId is used here, which equals the found row's actionId
                // because the query matched on it.
                List<ActionTime> timeList = actionTimeDao.findByActionId(context, actionVO.getActionId());
                destActionVO.setTimeList(timeList);
                cursor.close();
            }
        }
        return destActionVO;
    }

    @Override
    public void insertAll(Context context, List items)
            throws CalendarException {
        // As in ActionTimeDao, a null list or an unavailable database makes this a no-op.
        if ((items != null) && (openWritable(context) != -1)) {
            getDatabase().beginTransaction();
            try {
                for (Object obj : items) {
                    ActionVO actionVO = (ActionVO) obj;
                    int result = insert(context, actionVO);
                    // A -1 here covers both a failed row insert and a failure to store the
                    // action's times, which insert also reports as -1. Throwing skips
                    // setTransactionSuccessful, so the finally block rolls back the whole batch.
                    if (result == -1) {
                        throw new CalendarException("id == "
                                + actionVO.getActionId()
                                + "的ActionVO实体的数据库插入操作出现错误");
                    }
                }
                getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        }
    }

    /**
     * Deletes only the ActionVO rows whose dateTime lies in the inclusive range. Their ActionTime
     * rows, keyed by actionId, are not touched here. Returns the deleted count or -1.
     */
    public int deleteBetween(Context context, long startAfter, long endBefore) {
        int result = -1;
        if (openWritable(context) != -1) {
            result = getDatabase().delete(
                    "ActionVO",
                    "dateTime >= ? AND dateTime <= ?",
                    new String[]{String.valueOf(startAfter),
                            String.valueOf(endBefore)});
        }
        return result;
    }

    @Override
    public int insert(Context context, Object obj) {
        return insert(context, (ActionVO) obj);
    }

    public int insert(Context context, ActionVO actionVO) {
        int result = -1;
        if (actionVO != null) {
            if (openWritable(context) != -1) {
                ActionTimeDao actionTimeDao = new ActionTimeDao();
                // _id is not written. The two flags are put as Boolean, and fromCursor reads them
                // back as integers, treating 1 as true.
                ContentValues values = new ContentValues();
                values.put("actionId", actionVO.getActionId());
                values.put("infoId", actionVO.getInfoId());
                values.put("actionType", Integer.valueOf(actionVO.getActionType()));
                values.put("dateTime", Long.valueOf(actionVO.getDateTime()));
                values.put("description", actionVO.getDescription());
                values.put("detail", actionVO.getDetail());
                values.put("hasRemind", Boolean.valueOf(actionVO.isHasRemind()));
                values.put("setRemind", Boolean.valueOf(actionVO.isSetRemind()));
                values.put("title", actionVO.getTitle());

                // Replace the stored times of this action before inserting it
                try {
                    actionTimeDao.deleteByActionId(context, actionVO.getActionId());
                    // A null time list makes insertAll a no-op, so the action is stored with no
                    // times.
                    actionTimeDao.insertAll(context, actionVO.getTimeList());
                } catch (CalendarException e) {
                    // Returning here leaves the ActionVO row uninserted, but the deleteByActionId
                    // call above has already run. Its effect is undone only when an enclosing
                    // transaction, such as insertAll's, is rolled back.
                    return result;
                }

                result = (int) getDatabase().insert(
                        "ActionVO", null,
                        values);
            }
        }
        return result;
    }

    /**
     * Needs a cursor on a row that has every ActionVO column. The time list is not set here; the
     * callers attach it afterwards.
     */
    protected ActionVO fromCursor(Cursor cursor) {
        ActionVO actionVO = null;
        if (cursor != null) {
            actionVO = new ActionVO();
            actionVO.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            actionVO.setActionId(cursor.getString(cursor
                    .getColumnIndex("actionId")));
            actionVO.setInfoId(cursor.getString(cursor
                    .getColumnIndex("infoId")));
            actionVO.setActionType(cursor.getInt(cursor
                    .getColumnIndex("actionType")));
            actionVO.setDateTime(cursor.getLong(cursor
                    .getColumnIndex("dateTime")));
            actionVO.setDescription(cursor.getString(cursor
                    .getColumnIndex("description")));
            actionVO.setDetail(cursor.getString(cursor
                    .getColumnIndex("detail")));
            // The flags are read as integers, and any value other than 1 gives false.
            actionVO.setHasRemind((cursor.getInt(cursor.getColumnIndex("hasRemind")) == 1));
            actionVO.setSetRemind((cursor.getInt(cursor.getColumnIndex("setRemind")) == 1));
            actionVO.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        }
        return actionVO;
    }

    @Override
    public int delete(Context context, Object obj) {
        return delete(context, (ActionVO) obj);
    }

    /**
     * First removes each time listed in the object, each by its own _id through
     * ActionTimeDao.delete, then removes the action row by actionVO.getId(). Stored times that are
     * missing from the list remain. The return value is the count from the action delete only.
     */
    public int delete(Context context, ActionVO actionVO) {
        int result = -1;
        if (actionVO != null && openWritable(context) != -1) {
            ActionTimeDao actionTimeDao = new ActionTimeDao();
            List<ActionTime> timeList = actionVO.getTimeList();
            for (ActionTime actionTime : timeList) {
                actionTimeDao.delete(context, actionTime);
            }
            result = getDatabase().delete(
                    "ActionVO",
                    "_id = ?",
                    new String[]{String.valueOf(actionVO.getId())});
        }
        return result;
    }

    @Override
    public int update(Context context, Object obj) {
        return update(context, (ActionVO) obj);
    }

    /**
     * Updates each listed time by its _id, then the action row by actionVO.getId(), writing every
     * column except _id. A listed time whose id matches no row is not inserted, and stored times
     * missing from the list remain. The return value counts only the action row.
     */
    public int update(Context context, ActionVO actionVO) {
        int result = -1;
        if (actionVO != null) {
            if (openWritable(context) != -1) {
                ActionTimeDao actionTimeDao = new ActionTimeDao();
                ContentValues values = new ContentValues();
                values.put("actionId", actionVO.getActionId());
                values.put("infoId", actionVO.getInfoId());
                values.put("actionType", Integer.valueOf(actionVO.getActionType()));
                values.put("dateTime", Long.valueOf(actionVO.getDateTime()));
                values.put("description", actionVO.getDescription());
                values.put("detail", actionVO.getDetail());
                values.put("hasRemind", Boolean.valueOf(actionVO.isHasRemind()));
                values.put("setRemind", Boolean.valueOf(actionVO.isSetRemind()));
                values.put("title", actionVO.getTitle());

                List<ActionTime> timeList = actionVO.getTimeList();
                for (ActionTime actionTime : timeList) {
                    actionTimeDao.update(context, actionTime);
                }
                result = getDatabase().update(
                        "ActionVO", values,
                        "_id=?",
                        new String[]{String.valueOf(actionVO.getId())});
            }
        }
        return result;
    }
}
