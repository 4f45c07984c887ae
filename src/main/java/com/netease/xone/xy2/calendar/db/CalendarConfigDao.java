/*
 * Keeps one CalendarConfig row per month, identified by year and month, holding the month's week
 * layout, a selected date, a loading status and a needReload flag. Rows map onto CalendarInfo with
 * shifted fields: year carries the row _id, month the year, day the month, weekday the week count,
 * and the lunar fields the first date. Festival, term, holiday and solarTerm hold the selected
 * date's week position, year, month and day, status the loading status, and valid the negation of
 * needReload. insert, update and fromCursor follow this mapping, and findById, save and delete use
 * getYear() as the row id. markAllNeedReload flags every month, getLoadingStatusMap then reports
 * those months as status 1, and updateLoadingStatus clears the flag.
 */
package com.netease.xone.xy2.calendar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.netease.xone.xy2.calendar.exception.CalendarException;
import com.netease.xone.xy2.calendar.model.CalendarInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalendarConfigDao extends BaseDao {
    /**
     * Sets the status and clears needReload on every row that matches year and month, so that
     * month is no longer reported as needing a reload. Returns the updated row count: 0 when the
     * month has no row, or -1 without a database.
     */
    public int updateLoadingStatus(Context context, int year, int month,
                                   int status) {
        int result = -1;

        if (openWritable(context) != -1) {
            ContentValues values = new ContentValues();
            values.put("loadingStatus", Integer.valueOf(status));
            values.put("needReload", Integer.valueOf(0));

            result = getDatabase().update(
                    "CalendarConfig",
                    values,
                    "year=? AND month =?",
                    new String[]{String.valueOf(year),
                            String.valueOf(month)});
        }

        return result;
    }

    /**
     * year and month select the row. weekYear, weekMonth, weekDay and weekPos become the stored
     * selected date, which fromCursor reads back into term, holiday, solarTerm and festival.
     * Returns the updated count or -1.
     */
    public int updateSelectedDate(Context context, int year, int month,
                                  int weekYear, int weekMonth, int weekDay, int weekPos) {
        int result = -1;

        if (openWritable(context) != -1) {

            ContentValues values = new ContentValues();
            values.put("selectedDateWeekPos", Integer.valueOf(weekPos));
            values.put("selectedDateYear", Integer.valueOf(weekYear));
            values.put("selectedDateMonth", Integer.valueOf(weekMonth));
            values.put("selectedDateDay", Integer.valueOf(weekDay));

            result = getDatabase().update(
                    "CalendarConfig",
                    values,
                    "year=? AND month =?",
                    new String[]{String.valueOf(year),
                            String.valueOf(month)});
        }

        return result;
    }

    /**
     * Takes the first row for that year and month. Returns null when the month has no row or there
     * is no database.
     */
    public CalendarInfo findByYearMonth(Context context, int year, int month) {
        CalendarInfo result = null;

        if (openWritable(context) != -1) {
            Cursor cursor = getDatabase()
                    .query("CalendarConfig",
                            null, "year = ? AND month = ?",
                            new String[]{String.valueOf(year),
                                    String.valueOf(month)}, null, null,
                            null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                result = fromCursor(cursor);
                cursor.close();
            }
        }

        return result;
    }

    /**
     * The row id comes from calendarInfo.getYear(), the field where fromCursor stores _id. All
     * other fields of the argument are ignored.
     */
    public CalendarInfo findById(Context context, CalendarInfo calendarInfo) {
        CalendarInfo result = null;

        if ((calendarInfo != null) && (openWritable(context) != -1)) {
            Cursor cursor = getDatabase()
                    .query("CalendarConfig",
                            null, "_id = ?",
                            new String[]{String.valueOf(calendarInfo.getYear())},
                            null, null, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                result = fromCursor(cursor);
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public Object findById(Context context, Object obj) {
        return findById(context, (CalendarInfo) obj);
    }

    @Override
    protected Object mapCursor(Cursor cursor) {
        return fromCursor(cursor);
    }

    @Override
    public List<CalendarInfo> findAll(Context context) {
        List<CalendarInfo> result = null;

        if (openWritable(context) != -1) {
            Cursor cursor = getDatabase().query(
                    "CalendarConfig",
                    null, null, null, null, null, null);
            if (cursor != null) {
                result = new ArrayList<CalendarInfo>();

                while (cursor.moveToNext()) {
                    CalendarInfo calendarInfo = fromCursor(cursor);
                    result.add(calendarInfo);
                }

                cursor.close();
            }
        }

        return result;
    }

    @Override
    public void insertAll(Context context, List items)
            throws CalendarException {
        // Rows are inserted one at a time with no transaction, so rows before a failing item stay
        // stored when the exception is thrown. The message reports getYear(), which holds the row
        // id.
        for (Object obj : items) {
            CalendarInfo calendarInfo = (CalendarInfo) obj;
            int result = insert(context, calendarInfo);
            if (result == -1) {
                throw new CalendarException("id == "
                        + calendarInfo.getYear()
                        + "的CalendarConfig实体的数据库插入操作出现错误");
            }
        }
    }

    /**
     * Only statuses -1 and 1 are reset to 0. Example: a row with status 1 becomes 0 and the method
     * returns 1, while a row with status 2 is left as is and the method returns 0. needReload is
     * not touched.
     */
    public int resetLoadingStatus(Context context, int year, int month) {
        int result = -1;

        if (openWritable(context) != -1) {
            ContentValues values = new ContentValues();
            values.put("loadingStatus", Integer.valueOf(0));

            result = getDatabase()
                    .update("CalendarConfig",
                            values,
                            "year=? AND month =? AND (loadingStatus=? OR loadingStatus =? )",
                            new String[]{
                                    String.valueOf(year),
                                    String.valueOf(month),
                                    String
                                            .valueOf(Integer.valueOf(-1)),
                                    String
                                            .valueOf(Integer.valueOf(1))});
        }

        return result;
    }

    /**
     * Writes every column except _id and needReload, using the shifted mapping. Returns the new
     * row id cast to int, or -1.
     */
    public int insert(Context context, CalendarInfo calendarInfo) {
        int result = -1;
        if ((calendarInfo != null) && (openWritable(context) != -1)) {

            ContentValues values = new ContentValues();
            values.put("year",
                    Integer.valueOf(calendarInfo.getMonth()));
            values.put("month",
                    Integer.valueOf(calendarInfo.getDay()));
            values.put("weekCount",
                    Integer.valueOf(calendarInfo.getWeekday()));
            values.put("firstDateYear",
                    Integer.valueOf(calendarInfo.getLunarYear()));
            values.put("firstDateMonth",
                    Integer.valueOf(calendarInfo.getLunarMonth()));
            values.put("firstDateDay",
                    Integer.valueOf(calendarInfo.getLunarDay()));
            values.put("selectedDateWeekPos",
                    Integer.valueOf(calendarInfo.getFestival()));
            values.put("selectedDateYear",
                    Integer.valueOf(calendarInfo.getTerm()));
            values.put("selectedDateMonth",
                    Integer.valueOf(calendarInfo.getHoliday()));
            values.put("selectedDateDay",
                    Integer.valueOf(calendarInfo.getSolarTerm()));
            values.put("loadingStatus",
                    Integer.valueOf(calendarInfo.getStatus()));

            result = (int) getDatabase().insert(
                    "CalendarConfig",
                    null, values);
        }

        return result;
    }

    @Override
    public int insert(Context context, Object obj) {
        return insert(context, (CalendarInfo) obj);
    }

    /**
     * The cursor must include every CalendarConfig column, needReload included; getColumnIndex
     * gives -1 for a missing one. Reads each column into the field that insert and update write
     * it from; a month marked for reload is read as not valid.
     */
    protected CalendarInfo fromCursor(Cursor cursor) {
        CalendarInfo result = null;
        if (cursor != null) {
            result = new CalendarInfo();
            result.setYear(cursor.getInt(cursor.getColumnIndex("_id")));
            result.setMonth(cursor.getInt(cursor.getColumnIndex("year")));
            result.setDay(cursor.getInt(cursor.getColumnIndex("month")));
            result.setWeekday(cursor.getInt(cursor.getColumnIndex("weekCount")));
            result.setLunarYear(cursor.getInt(cursor.getColumnIndex("firstDateYear")));
            result.setLunarMonth(cursor.getInt(cursor.getColumnIndex("firstDateMonth")));
            result.setLunarDay(cursor.getInt(cursor.getColumnIndex("firstDateDay")));
            result.setFestival(cursor.getInt(cursor.getColumnIndex("selectedDateWeekPos")));
            result.setTerm(cursor.getInt(cursor.getColumnIndex("selectedDateYear")));
            result.setHoliday(cursor.getInt(cursor.getColumnIndex("selectedDateMonth")));
            result.setSolarTerm(cursor.getInt(cursor.getColumnIndex("selectedDateDay")));
            result.setStatus(cursor.getInt(cursor.getColumnIndex("loadingStatus")));
            result.setValid(cursor.getInt(cursor.getColumnIndex("needReload")) != 1);
        }

        return result;
    }

    // Inserts when the row id is 0, otherwise updates; returns -1 if nothing was written
    public int save(Context context, CalendarInfo calendarInfo) {
        int result = -1;

        if (calendarInfo != null) {
            // A zero getYear() means the object has no row id yet. The id that insert returns is
            // not written back into calendarInfo, so saving the same object again inserts another
            // row unless the caller sets that id.
            if (calendarInfo.getYear() == 0)
                result = insert(context, calendarInfo);
            else {
                int affectedRowCount = update(context, calendarInfo);
                // An update that matched no row gives 0, which is reported as -1. A -1 from
                // update, meaning no database, is passed through unchanged.
                if (affectedRowCount != 0) result = affectedRowCount;
            }
        }
        return result;
    }

    @Override
    public int delete(Context context, Object obj) {
        return delete(context, (CalendarInfo) obj);
    }

    /**
     * Deletes the row whose _id equals getYear() and returns the deleted count or -1.
     */
    public int delete(Context context, CalendarInfo calendarInfo) {
        int result = -1;

        if ((calendarInfo != null) && (openWritable(context) != -1)) {
            result = getDatabase()
                    .delete("CalendarConfig",
                            "_id = ?",
                            new String[]{String.valueOf(calendarInfo.getYear())});
        }

        return result;
    }

    @Override
    public int update(Context context, Object obj) {
        return update(context, (CalendarInfo) obj);
    }

    /**
     * Unlike insert, this also writes needReload, as 1 when isValid() is false. Returns the updated
     * row count, or -1.
     */
    public int update(Context context, CalendarInfo calendarInfo) {
        int result = -1;

        if ((calendarInfo != null) && (openWritable(context) != -1)) {
            ContentValues values = new ContentValues();
            values.put("year",
                    Integer.valueOf(calendarInfo.getMonth()));
            values.put("month",
                    Integer.valueOf(calendarInfo.getDay()));
            values.put("weekCount",
                    Integer.valueOf(calendarInfo.getWeekday()));
            values.put("firstDateYear",
                    Integer.valueOf(calendarInfo.getLunarYear()));
            values.put("firstDateMonth",
                    Integer.valueOf(calendarInfo.getLunarMonth()));
            values.put("firstDateDay",
                    Integer.valueOf(calendarInfo.getLunarDay()));
            values.put("selectedDateWeekPos",
                    Integer.valueOf(calendarInfo.getFestival()));
            values.put("selectedDateYear",
                    Integer.valueOf(calendarInfo.getTerm()));
            values.put("selectedDateMonth",
                    Integer.valueOf(calendarInfo.getHoliday()));
            values.put("selectedDateDay",
                    Integer.valueOf(calendarInfo.getSolarTerm()));

            values.put("loadingStatus",
                    Integer.valueOf(calendarInfo.getStatus()));
            // Example: isValid() false stores needReload 1, so getLoadingStatusMap reports 1 for
            // this month and fromCursor reads it back as not valid.
            values.put("needReload", Integer.valueOf(calendarInfo
                    .isValid() ? 0 : 1));

            result = getDatabase().update(
                    "CalendarConfig", values, "_id=?",
                    new String[]{String.valueOf(calendarInfo.getYear())});
        }

        return result;
    }

    // Maps "year-month" to its loading status; months marked for reload report 1
    public HashMap<String, Integer> getLoadingStatusMap(Context context) {
        // Stays null without a database. An empty table gives an empty map.
        HashMap result = null;

        if (openWritable(context) != -1) {
            result = new HashMap();
            Cursor cursor = getDatabase().query(
                    "CalendarConfig",
                    new String[]{"year", "month", "loadingStatus",
                            "needReload"}, null, null, null,
                    null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int year = cursor
                            .getInt(cursor.getColumnIndex("year"));
                    int month = cursor.getInt(cursor
                            .getColumnIndex("month"));
                    // Example: needReload 1 with loadingStatus 2 gives 1, while needReload 0 with
                    // loadingStatus 2 gives 2.
                    int status = cursor.getInt(cursor
                            .getColumnIndex("needReload")) == 1 ? 1
                            : cursor.getInt(cursor
                            .getColumnIndex("loadingStatus"));
                    // Keys have no zero padding, so a lookup must build the string the same way,
                    // as year + "-" + month. When two rows share a month, only the later one
                    // remains in the map.
                    result.put(year + "-" + month, Integer.valueOf(status));
                }

                cursor.close();
            }

        }

        return result;
    }

    /**
     * Sets needReload to 1 on every row, since there is no where clause, and returns the count.
     * Each month then reads as not valid and reports status 1 until updateLoadingStatus or update
     * writes needReload 0.
     */
    public int markAllNeedReload(Context context) {
        int result = -1;

        if (openWritable(context) != -1) {
            ContentValues values = new ContentValues();
            values.put("needReload", Integer.valueOf(1));

            result = getDatabase()
                    .update("CalendarConfig",
                            values,
                            null, null);
        }

        return result;
    }
}
