/*
 * Stores private letters in the provider at PrivateMsgColumns.contentUri, one row per letter,
 * limited to the current account of UserAccountManager and to the other user's id. getLetters
 * reads the raw rows. getLetterVOs and getLatestLetter build on it by parsing the letter column
 * with LetterVO.fromJson, so that column must hold text fromJson accepts. Cursor values are read
 * by position, so the indexes follow the order of COLUMNS.
 */
package app.data.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import app.BaseApplication;

import com.netease.xone.dataMgr.LetterDataManager;

import app.data.PrivateMsgColumns;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import protocol.meta.LetterVO;

public class LetterDao {
	// Column Index: 0 ~9
	public static String [] COLUMNS = {
		"_id", "account", "user", "userid", "letter", "letterid", "type", "record", "duration", "image",
	};
	public static final int LETTER_KIND_1 = 1;
	public static final int LETTER_KIND_2 = 2;
	public static final int LETTER_KIND_3 = 3;
	public static final int LETTER_KIND_4 = 4;
	public static final int LETTER_KIND_5 = 5;
	public static final int LETTER_KIND_6 = 6;
	public static final int LETTER_KIND_7 = 7;
	public static final int LETTER_KIND_8 = 8;
	public static final int LETTER_KIND_9 = 9;
	

	private static Context context = BaseApplication.getInstance().getApplicationContext();

	/**
	 * Returns null only for a null userId; otherwise the letters of the current account with that
	 * user.
	 */
	public static List<LetterDataManager> getLetters(String userId) {
		if (userId != null) {
			StringBuilder selection = new StringBuilder();
			List<LetterDataManager> letters = new ArrayList<LetterDataManager>();
			// Both the account and the user id are quoted with sqlEscapeString before they are
			// placed in the selection.
			selection.append(COLUMNS[1]).append("=").append(DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentAccount()))).append(" AND ").append(COLUMNS[3]).append("=")
					.append(DatabaseUtils.sqlEscapeString(userId));
			Cursor cursor = context.getContentResolver().query(PrivateMsgColumns.contentUri, COLUMNS, selection.toString(), null, null);
			if (cursor != null) {
				for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					LetterDataManager item = new LetterDataManager();
					item.account = cursor.getString(1);
					item.user = cursor.getString(2);
					item.userId = cursor.getString(3);
					item.letter = cursor.getString(4);
					item.letterId = cursor.getString(5);
					item.type = cursor.getInt(6);
					item.record = cursor.getString(7);
					item.duration = cursor.getInt(8);
					item.image = cursor.getString(9);
					
					letters.add(item); 
				}
				cursor.close();
			}
			// An empty list, not null, comes back when the cursor is null or no row matches.
			return letters;
		}
		return null;
	}
	
	
	 /**
	  * Returns null for a null userid or when no letter is stored. The userId check repeats the
	  * filter already applied in the query, and each kept letter is parsed in row order.
	  */
	 public static List<LetterVO> getLetterVOs(String userid) {
	     	if (userid != null) {
	     		List<LetterDataManager> letters = getLetters(userid);
	     		if (letters != null && letters.size() != 0) {
	     			List<LetterVO> vos = new ArrayList<LetterVO>();
	     			for (Iterator<LetterDataManager> iterator = letters.iterator(); iterator.hasNext();) {
	     				LetterDataManager item = iterator.next();
	     				if (item.userId.equals(userid)) {
	     					vos.add(LetterVO.fromJson(item.letter));
	     				}				
	     			}
	     			
	     			return vos;
	     		}
	     	}
	     	
	     	return null;
       }
	   
	   /**
	    * Keeps the letter with the greatest createTime; on a tie the earlier row wins. The
	    * candidates are the letters returned by getLetters for userid. Returns null
	    * when there are none.
	    */
	   public static LetterVO getLatestLetter(String userid) {
	    	   if (userid != null) {
	    		   List<LetterDataManager> items = getLetters(userid);
	    		   if (items == null || items.size() == 0) {
	    			   return null;
	    		   } else {
	    			   LetterVO letterVO = null;
	    			   for (Iterator<LetterDataManager> iterator = items.iterator(); iterator.hasNext();) {
						LetterDataManager item = iterator.next();
				         if (letterVO == null) {
				        		letterVO = LetterVO.fromJson(item.letter);
				        	} else {
				        		LetterVO letter = LetterVO.fromJson(item.letter);
				        		// Example: createTimes 5, 9, 9 in row order keep the second row,
				        		// since the third is not strictly greater.
				        		if (letter.getCreateTime() > letterVO.getCreateTime()) {
				        			letterVO = letter;
				        		}
				        	}
					}
	    			   return letterVO;
	    		   }
	    	   } else {
	    		   return null;
	    	   }
	   }
	  
	
	/**
	 * Requires item.account to be non-null, yet the stored account always comes from
	 * UserAccountManager.
	 */
	public static void insertLetter(LetterDataManager item) {
		if (item != null && item.userId != null && item.account != null) {
			ContentValues values = new ContentValues();

			values.put(COLUMNS[1], UserAccountManager.getInstance().getCurrentAccount());
			values.put(COLUMNS[2], item.user);
			values.put(COLUMNS[3], item.userId);
			values.put(COLUMNS[4], item.letter);
			values.put(COLUMNS[5], item.letterId);
			values.put(COLUMNS[6], item.type);
			values.put(COLUMNS[7], item.record);
			values.put(COLUMNS[8], item.duration);
			values.put(COLUMNS[9], item.image);
			// No lookup comes before the insert, so inserting the same letterid twice stores two
			// rows.
			context.getContentResolver().insert(PrivateMsgColumns.contentUri, values);
		}
	}

	/**
	 * A letterid of zero or less does nothing. letterid is written as a bare number, while userid
	 * passes through String.valueOf, so a null userid is matched as the quoted text null. Only
	 * rows of the current account are removed.
	 */
	public static void deleteLetter(long letterid, String userid) {
        if (letterid > 0) {
        	StringBuilder selection = new StringBuilder();
        	selection.append(COLUMNS[5]).append("=").append(String.valueOf(letterid)).append(" AND ").append(COLUMNS[3]).append("=").append(DatabaseUtils.sqlEscapeString(String.valueOf(userid))).append(" AND ").append(COLUMNS[1]).append("=")
        			.append(DatabaseUtils.sqlEscapeString(String.valueOf(UserAccountManager.getInstance().getCurrentAccount())));
        	context.getContentResolver().delete(PrivateMsgColumns.contentUri, selection.toString(), null);
        }
	}
	
	
}
