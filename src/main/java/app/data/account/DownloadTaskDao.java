/*
 * Keeps tool download tasks in a content provider, with one row per account and tool id, and
 * rebuilds ToolItem objects from those rows. getTaskById and getAllTasks are the only readers.
 * Most helpers that take an id load the task, change it in memory and pass it to saveTask, which
 * queries again to choose between insert and update. Lookups by link URL scan the whole task list
 * of the current account. The account is read from UserAccountManager on every call, so results
 * follow whichever account is active at that moment.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import app.BaseApplication;

import com.google.gson.Gson;
import com.netease.xone.dataMgr.ToolItem;

import app.data.LocalToolsColumns;

import java.util.ArrayList;
import java.util.Iterator;

import protocol.meta.ToolVO;

/**
 * Persists tool download tasks through the provider at LocalToolsColumns.contentUri. Every read,
 * update and delete is limited to the current account of UserAccountManager. Readers pick cursor
 * values by position, so the indexes used below must follow the order of COLUMNS.
 */
public class DownloadTaskDao {
	// Column Index: 0~8
	public static String [] COLUMNS = {
		"_id", "account", "id", "version", "data", "download_status", "download_progress", "download_path", "update_data",
	};
	public static final int STATE_1 = 1;
	public static final int STATE_2 = 2;
	public static final int STATE_3 = 3;
	public static final int STATE_4 = 4;
	public static final int STATE_5 = 5;
	public static final int STATE_6 = 6;
	public static final int STATE_7 = 7;
	public static final int STATE_8 = 8;
	public static final int STATE_100 = 100;
	public static final int STATE_101 = 101;
	public static final int STATE_102 = 102;
	public static final int STATE_103 = 103;

	/**
	 * Resolved once when the class loads, so BaseApplication must already have its instance before
	 * this class is first used. The application context is taken rather than any Activity.
	 */
	private static Context context = BaseApplication.getInstance().getApplicationContext();

	/**
	 * Returns the task with this tool id for the current account. It returns null when id is null
	 * or empty, when the cursor is null or when no row matches. Both values are quoted with
	 * sqlEscapeString before they enter the selection, and only the first matching row is read. A
	 * null version becomes an empty string, and the data and update_data columns are parsed from
	 * JSON into ToolVO.
	 */
	public static ToolItem getTaskById(String id) {
		if (!TextUtils.isEmpty(id)) {
			StringBuilder selection = new StringBuilder();
			
			selection.append(COLUMNS[2]).append("=").append(DatabaseUtils.sqlEscapeString(id)).append(" AND ")
					.append(COLUMNS[1]).append("=")
					.append(DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentAccount())));
			Cursor cursor = context.getContentResolver().query(LocalToolsColumns.contentUri, 
					COLUMNS, selection.toString(), null, null);
			Gson gson = new Gson();
			ToolItem item = null;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					item = new ToolItem();
					item.account = cursor.getString(1);
					item.toolId = cursor.getString(2);
					item.version = cursor.getString(3);
					if (item.version == null) {
						item.version = "";
					}
					item.toolVO = gson.fromJson(cursor.getString(4), ToolVO.class);
					item.state = cursor.getInt(5);
					item.progress = cursor.getInt(6);
					item.localPath = cursor.getString(7);
					item.updateTool = gson.fromJson(cursor.getString(8), ToolVO.class);
				}
				cursor.close();
			}
			return item;
		}
		return null;
	}

	/**
	 * Returns the first task, in cursor order, whose toolVO.linkUrl equals url. Returns null for a
	 * null or empty url or when nothing matches.
	 */
	public static ToolItem findTaskByLinkUrl(String url) {
		ToolItem task = null;
		if (!TextUtils.isEmpty(url)) {
			ArrayList<ToolItem> list = getAllTasks();
			for (Iterator<ToolItem> iterator = list.iterator(); iterator.hasNext();) {
				ToolItem item = iterator.next();
				if (item.toolVO.linkUrl.equals(url)) {
					return item;
				}
			}
		}
		return task;
	}

	/**
	 * Gives an empty string rather than null when no task has this link URL.
	 */
	public static String getTaskIdByLinkUrl(String url) {
		ToolItem item = findTaskByLinkUrl(url);
		return item != null ? item.toolId : "";
	}

	/**
	 * Returns an empty list when the cursor is null or no row belongs to the current account. Rows
	 * are read as in getTaskById, except that update_data is not read, so updateTool is not filled
	 * here.
	 */
	public static ArrayList<ToolItem> getAllTasks() {
		StringBuilder selection = new StringBuilder();
		Gson gson = new Gson();
        ArrayList<ToolItem> infos = new ArrayList<ToolItem>();
        
		selection.append(COLUMNS[1]).append("=")
				.append(DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentAccount())));
		Cursor cursor = context.getContentResolver().query(LocalToolsColumns.contentUri, COLUMNS, selection.toString(), null, null);
		if (cursor != null) {
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				ToolItem item = new ToolItem();
				item.account = cursor.getString(1);
				item.toolId = cursor.getString(2);
				item.version = cursor.getString(3);
				if (item.version == null) {
					item.version = "";
				}
				item.toolVO = gson.fromJson(cursor.getString(4), ToolVO.class);
				item.state = cursor.getInt(5);
				item.progress = cursor.getInt(6);
				item.localPath = cursor.getString(7);
				
				infos.add(item); 
			}
			cursor.close();
		}
		
		return infos;
	}

	/**
	 * Yields 0 both when the task is missing and when its stored progress is 0.
	 */
	public static int getProgress(String id) {
		ToolItem info = getTaskById(id);
		return info == null ? 0 : info.progress;
	}
	
	/**
	 * Writes only when the path differs from the stored one, and a null localPath counts as
	 * different. A repeat call with the same path changes nothing. A new path also sets the state
	 * to STATE_100 and drops updateTool, which saveTask then stores as an empty update_data.
	 */
	public static void setDownloadPath(ToolItem info, String path) {
		if (info != null && (info.localPath == null || !info.localPath.equals(path))) {
			info.localPath = path;
			info.state = STATE_100;
			info.updateTool = null;
			saveTask(info);
		}
	}

	public static void updateProgress(String id, int progress) {
		ToolItem item = getTaskById(id);
		if (item != null) {
			item.progress = progress;
			saveTask(item);
		}
	}
	
	/**
	 * pause() runs first, so the progress given here is the value saved, whatever pause() does to
	 * progress.
	 */
	public static void updateProgressAndReset(String id, int progress) {
		ToolItem item = getTaskById(id);
		if (item != null) {
			item.pause();
			item.progress = progress;
			saveTask(item);
		}
	}
	
	public static void resetUpdateData(String id) {
		ToolItem item = getTaskById(id);
		if (item != null) {
			item.updateTool = null;
			item.state = STATE_100;
			saveTask(item);
		}
	}

	/**
	 * Only the delOrAdd flag inside the ToolVO is zeroed, but the whole task is written back,
	 * including its re-serialized data column.
	 */
	public static void resetDelOrAdd(String id) {
		ToolItem item = getTaskById(id);
		if (item != null) {
			item.toolVO.delOrAdd = 0;
			saveTask(item);
		}
	}

	/**
	 * An unknown id does nothing. The state change itself happens inside ToolItem, and this method
	 * only adds the load before it and the save after it, as pauseTask and resumeTask do.
	 */
	public static void markFinished(String id) {
		ToolItem tool = getTaskById(id);
		if (tool != null) { 
			tool.finish();
			saveTask(tool);
		}
	}

	public static void pauseTask(String id) {
		ToolItem tool = getTaskById(id);
		if (tool != null) {
			tool.pause();
			saveTask(tool);
		}
	}

	public static void resumeTask(String id) {
		ToolItem item = getTaskById(id);
		if (item != null) {
			item.resume();
			saveTask(item);
		}
	}

	/**
	 * A null or empty id does nothing. Otherwise only the row with this tool id in the current
	 * account is removed.
	 */
	public static void deleteTask(String id) {
        if (!TextUtils.isEmpty(id)) {
        	StringBuilder selection = new StringBuilder();
        	selection.append(COLUMNS[2]).append("=").append(DatabaseUtils.sqlEscapeString(id)).append(" AND ").append(COLUMNS[1]).append("=")
        			.append(DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentAccount())));
        	context.getContentResolver().delete(LocalToolsColumns.contentUri, selection.toString(), null);
        }
	}
	
	/**
	 * Inserts or updates the row keyed by (account, id). Nothing happens when info or its id is
	 * null. The account column is always taken from UserAccountManager, not from info.account. Readers
	 * parse the data and update_data columns with Gson into ToolVO, so what is written there must
	 * be JSON of that shape.
	 */
	public static void saveTask(ToolItem info) {
		if (info != null && info.toolId != null) {
			// Check if exist
			ContentValues values = new ContentValues();
			// This lookup only decides between insert and update. None of its values are merged,
			// so every column is overwritten from info.
			ToolItem task = getTaskById(info.toolId);
			String selection;
			if (task == null) {
				values.put(COLUMNS[1], UserAccountManager.getInstance().getCurrentAccount());
				values.put(COLUMNS[2], info.toolId);
				values.put(COLUMNS[3], info.version);
				values.put(COLUMNS[4], info.toolVO.toString());
				values.put(COLUMNS[5], info.state);
				values.put(COLUMNS[6], info.progress);
				values.put(COLUMNS[7], info.localPath);
				if (info.updateTool != null) {
					values.put(COLUMNS[8], info.updateTool.toString());
				} else {
					values.put(COLUMNS[8], "");
				}
				context.getContentResolver().insert(LocalToolsColumns.contentUri, values);
			} else {
				values.put(COLUMNS[1], UserAccountManager.getInstance().getCurrentAccount());
				values.put(COLUMNS[2], info.toolId);
				values.put(COLUMNS[3], info.version);
				values.put(COLUMNS[4], info.toolVO.toString());
				values.put(COLUMNS[5], info.state);
				values.put(COLUMNS[6], info.progress);
				values.put(COLUMNS[7], info.localPath);
				if (info.updateTool != null) {
					values.put(COLUMNS[8], info.updateTool.toString());
				} else {
					values.put(COLUMNS[8], "");
				}
				// The update matches on account and tool id, the same key getTaskById used, so it
				// reaches the row that was just found.
				selection = COLUMNS[1] + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentAccount()))
						+ " AND " + COLUMNS[2] + "=" + DatabaseUtils.sqlEscapeString(info.toolId);
				context.getContentResolver().update(LocalToolsColumns.contentUri, values, selection, null);
			}
		}
	}
	
	/**
	 * True when a task of the current account has the same tool id and the same non-null local
	 * path as info, but an account value that differs from info.account. The loop stops at the
	 * first such task.
	 */
	public static boolean hasConflictingTask(ToolItem info) {
		boolean result = false;
		ArrayList<ToolItem> all = getAllTasks();
		for (Iterator<ToolItem> iterator = all.iterator(); iterator.hasNext();) {
			ToolItem item = iterator.next();
			if (item.toolId.equals(info.toolId) && item.localPath != null && info.localPath != null && ((item.localPath.equals(info.localPath)) && (!item.account.equals(info.account)))) {
				result = true;
				break;
			}
		}
		return result;
	}
	
}
