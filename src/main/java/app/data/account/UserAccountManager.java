/*
 * Keeps the stored user accounts in the provider at AccountColumns.contentUri and tracks which one
 * is logged in. A row with last_login = 1 marks the logged-in user. saveUser clears that flag on
 * all rows before it writes, so afterwards at most the saved row carries it. The in-memory
 * currentUser caches that user: getCurrentAccount and getCurrentUserId fill it from the provider
 * on demand, and clearLoginState, the remove methods, clearAllUsers and edits to that user's
 * profile reset it so the next read reloads. Passwords go through PDEEngine encryption on write
 * and decryption on read. The stored text is kept whenever the helper returns empty.
 */
package app.data.account;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.BaseApplication;
import app.data.AccountColumns;

import com.netease.util.PDEEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户相关操作接口
 */
public class UserAccountManager {
    /**
     * Created lazily. getInstance is synchronized, so concurrent first calls still share one
     * instance.
     */
    private static UserAccountManager instance = null;

    public synchronized static UserAccountManager getInstance() {
        if (instance == null) {
            instance = new UserAccountManager();
        }
        return instance;
    }

    /**
     * Read from BaseApplication at class load, which must already be set up.
     */
    private static Context appContext = BaseApplication.getInstance().getApplicationContext();

    /**
     * Cursor positions used with a null projection, so they follow the column order of the
     * provider's table; no constant names position 8.
     */
    public static final int
            INDEX_ACCOUNT = 0,
            INDEX_PASSWORD = 1,
            INDEX_USER_ID = 2,
            INDEX_NICKNAME = 3,
            INDEX_AVATAR = 4,
            INDEX_TYPE = 5,
            INDEX_LAST_LOGIN = 6,
            INDEX_ATTR = 7,
            INDEX_ATTR_EXT = 9;
    /**
     * The anonymous account is left out of getOtherUser and the user lists, and getCurrentAccount
     * falls back to it.
     */
    public static String ANONYMOUS_ACCOUNT = "anonymous";
    public static String ANONYMOUS_USER_ID = "anonymous";

    public static String[] COLUMN_NAMES = {
            "user_account",
            "user_pwd",
            "user_id",
            "user_nickname",
            "user_avatar",
            "user_type",
            "last_login",
            "user_attr",
    };

    /**
     * 获得上次登陆账号
     */
    public static String getLastLoginAccount() {
        // Stays null when the resolver returns no cursor or no row has last_login = 1.
        String lastLoginAccount = null;
        Cursor c = appContext.getContentResolver()
                .query(AccountColumns.contentUri, null,
                        "last_login = 1",
                        null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    lastLoginAccount = c.getString(UserAccountManager.INDEX_NICKNAME);
                }
            } finally {
                c.close();
            }
        }
        return lastLoginAccount;
    }

    /**
     * Returns null for an empty id or when no row matches; otherwise the first matching row, with
     * its password run through decryption.
     */
    public UserInfo getUserById(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String selection = "user_id=?";
        String[] args = new String[]{userId};
        Cursor c = appContext.getContentResolver().query(AccountColumns.contentUri, null,
                selection, args, null);
        UserInfo user = null;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    user = new UserInfo();
                    user.account = c.getString(INDEX_PASSWORD);
                    user.password = c.getString(INDEX_USER_ID);
                    user.nickname = c.getString(INDEX_AVATAR);
                    user.userId = c.getString(INDEX_NICKNAME);
                    user.type = c.getInt(INDEX_LAST_LOGIN);
                    user.avatar = c.getString(INDEX_TYPE);
                    user.loggedIn = c.getInt(INDEX_ATTR) == 1;
                    user.attr = c.getInt(INDEX_ATTR_EXT);

                    // If decryption gives empty text, the stored value is kept. A password that
                    // PEncrypt left as plaintext in insertUser or updateUser therefore reads back
                    // as stored.
                    String decryptedPwd = PDEEngine.PDecrypt(appContext, user.password);
                    if (!TextUtils.isEmpty(decryptedPwd)) {
                        user.password = decryptedPwd;
                    }
                }
            } finally {
                c.close();
            }
        }
        return user;
    }

    /**
     * With sameLoginStatus true, any non-anonymous row qualifies, the logged-in one included;
     * false also excludes rows with last_login = 1. Sorting by _id descending makes the most
     * recently inserted qualifying row win.
     */
    public UserInfo getOtherUser(boolean sameLoginStatus) {
        String selection;
        String[] args;
        if (sameLoginStatus) {
            selection = "user_account <>?";
            args = new String[]{ANONYMOUS_ACCOUNT};
        } else {
            selection = "user_account <>? AND last_login <>?";
            args = new String[]{ANONYMOUS_ACCOUNT, String.valueOf(1)};
        }

        Cursor c = appContext.getContentResolver().query(AccountColumns.contentUri, null,
                selection, args, "_id DESC");
        UserInfo user = null;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    user = new UserInfo();
                    user.account = c.getString(INDEX_PASSWORD);
                    user.password = c.getString(INDEX_USER_ID);
                    user.nickname = c.getString(INDEX_AVATAR);
                    user.userId = c.getString(INDEX_NICKNAME);
                    user.type = c.getInt(INDEX_LAST_LOGIN);
                    user.avatar = c.getString(INDEX_TYPE);
                    user.loggedIn = c.getInt(INDEX_ATTR) == 1;
                    user.attr = c.getInt(INDEX_ATTR_EXT);

                    String decryptedPwd = PDEEngine.PDecrypt(appContext, user.password);
                    if (!TextUtils.isEmpty(decryptedPwd)) {
                        user.password = decryptedPwd;
                    }
                }
            } finally {
                c.close();
            }
        }
        return user;
    }

    /**
     * A null userId always leads to an insert; otherwise an existing row with that id is updated.
     * clearLoginState runs first, so the saved user's own loggedIn value decides whether anyone is
     * logged in afterwards, and currentUser is dropped.
     */
    public boolean saveUser(UserInfo user) {
        if (user == null) return false;
        UserInfo oldUser = null;
        if (user.userId != null) {
            oldUser = getUserById(user.userId);
        }
        clearLoginState();
        return oldUser != null ? updateUser(user) : insertUser(user);
    }

    /**
     * Returns false for an empty id or when no row changed. An empty nickname or avatar leaves
     * that column as it was.
     */
    public boolean updateProfile(String id, String nickname, String avatar) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        boolean result = false;
        ContentValues values = new ContentValues();
        values.clear();
        if (!TextUtils.isEmpty(nickname)) {
            values.put("user_nickname", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            values.put("user_avatar", avatar);
        }

        String where = "user_id=?";
        String[] args = new String[]{id};
        if (appContext.getContentResolver().update(AccountColumns.contentUri,
                values, where, args) > 0) {
            // Drops the cached user when it is the one edited, so the next getter reloads the new
            // profile.
            if (currentUser != null && currentUser.userId.equals(id)) {
                currentUser = null;
            }
            result = true;
        }

        return result;
    }

    /**
     * Always reads fresh from the provider and never touches currentUser. Returns null when no row
     * has last_login = 1.
     */
    public UserInfo getLoggedInUser() {
        Cursor c = appContext.getContentResolver()
                .query(AccountColumns.contentUri, null,
                        "last_login = 1",
                        null, null);
        UserInfo user = null;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    user = new UserInfo();
                    user.account = c.getString(INDEX_PASSWORD);
                    user.password = c.getString(INDEX_USER_ID);
                    user.nickname = c.getString(INDEX_AVATAR);
                    user.userId = c.getString(INDEX_NICKNAME);
                    user.type = c.getInt(INDEX_LAST_LOGIN);
                    user.avatar = c.getString(INDEX_TYPE);
                    user.loggedIn = c.getInt(INDEX_ATTR) == 1;
                    user.attr = c.getInt(INDEX_ATTR_EXT);

                    String decryptedPwd = PDEEngine.PDecrypt(appContext, user.password);
                    if (!TextUtils.isEmpty(decryptedPwd)) {
                        user.password = decryptedPwd;
                    }
                }
            } finally {
                c.close();
            }
        }
        return user;
    }

    /**
     * Deletes every row with this account and forgets the cached user if it has the same account.
     */
    public void removeUserByAccount(String useraccount) {
        if (TextUtils.isEmpty(useraccount)) {
            return;
        }
        String where = "user_account =?";
        String[] args = new String[]{useraccount};
        appContext.getContentResolver().delete(AccountColumns.contentUri, where, args);
        if (currentUser != null && currentUser.account.equals(useraccount)) {
            currentUser = null;
        }
    }

    /**
     * Writes only non-null string fields, while type, the login flag and attr are always written.
     * Returns false when no row has user.userId.
     */
    public boolean updateUser(UserInfo user) {
        String encryptedPwd;
        ContentValues values = new ContentValues();
        values.clear();
        if (user.password != null) {
            // Mutates the caller's object: password becomes the encrypted text, or stays plaintext
            // when encryption returns empty, and that value is stored.
            encryptedPwd = PDEEngine.PEncrypt(appContext, user.password);
            if (!TextUtils.isEmpty(encryptedPwd)) {
                user.password = encryptedPwd;
            }
            values.put("user_pwd", user.password);
        }
        if (user.nickname != null) {
            values.put("user_nickname", user.nickname);
        }
        if (user.account != null) {
            values.put("user_account", user.account);
        }
        if (user.avatar != null) {
            values.put("user_avatar", user.avatar);
        }
        values.put("user_type", user.type);
        values.put("last_login", user.loggedIn ? 1 : 0);
        values.put("user_attr", user.attr);

        String where = "user_id=?";
        String[] args = new String[]{user.userId};
        int rowsUpdated = appContext.getContentResolver().update(AccountColumns.contentUri,
                values, where, args);

        return rowsUpdated > 0;
    }

    /**
     * Sets last_login to 0 on each flagged row and returns how many rows changed. currentUser is
     * cleared first, so later getters query again.
     */
    public int clearLoginState() {
        currentUser = null;
        ContentValues values = new ContentValues();
        values.put("last_login", "0");
        String where = "last_login=?";
        String[] args = new String[]{String.valueOf(1)};

        return appContext.getContentResolver().update(AccountColumns.contentUri,
                values, where, args);
    }

    /**
     * Deletes the rows with this id and forgets the cached user if it has the same id.
     */
    public void removeUserById(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String where = "user_id =?";
        String[] args = new String[]{userId};
        appContext.getContentResolver().delete(AccountColumns.contentUri,
                where, args);
        if (currentUser != null && currentUser.userId.equals(userId)) {
            currentUser = null;
        }
    }

    /**
     * Writes the non-null string fields plus type, login flag, attr and the current time as
     * update_time. Success means the returned URI ends in a non-negative id; a null URI gives -1
     * and false.
     */
    public boolean insertUser(UserInfo user) {
        boolean rs = false;
        if (user == null) {
            return rs;
        }
        ContentValues values = new ContentValues();
        String encryptedPwd;
        if (user.account != null) {
            values.put("user_account", user.account);
        }
        if (user.password != null) {
            // As in updateUser, this replaces user.password on the caller's object.
            encryptedPwd = PDEEngine.PEncrypt(appContext, user.password);
            if (!TextUtils.isEmpty(encryptedPwd)) {
                user.password = encryptedPwd;
            }
            values.put("user_pwd", user.password);
        }
        if (user.nickname != null) {
            values.put("user_nickname", user.nickname);
        }
        if (user.userId != null) {
            values.put("user_id", user.userId);
        }
        if (user.avatar != null) {
            values.put("user_avatar", user.avatar);
        }
        values.put("user_type", user.type);
        values.put("last_login", user.loggedIn ? 1 : 0);
        values.put("update_time", System.currentTimeMillis());
        values.put("user_attr", user.attr);
        Uri uri = appContext.getContentResolver().insert(AccountColumns.contentUri, values);
        try {
            long id = uri != null ? ContentUris.parseId(uri) : -1;
            if (id >= 0) {
                rs = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * Returns non-anonymous rows, newest _id first, each decrypted as in getUserById. An empty
     * list comes back when the cursor is null or has no rows, since isAfterLast is true on an
     * empty cursor.
     */
    public List<UserInfo> getAllUsers() {
        List<UserInfo> users = new ArrayList<UserInfo>();
        String selection = "user_account <>?";
        String[] args = new String[]{ANONYMOUS_ACCOUNT};
        Cursor c = appContext.getContentResolver().query(AccountColumns.contentUri, null,
                selection, args, "_id DESC");
        if (c != null) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                UserInfo user = new UserInfo();
                user.account = c.getString(INDEX_PASSWORD);
                user.password = c.getString(INDEX_USER_ID);
                user.nickname = c.getString(INDEX_AVATAR);
                user.userId = c.getString(INDEX_NICKNAME);
                user.type = c.getInt(INDEX_LAST_LOGIN);
                user.avatar = c.getString(INDEX_TYPE);
                user.loggedIn = c.getInt(INDEX_ATTR) == 1;
                user.attr = c.getInt(INDEX_ATTR_EXT);

                String decryptedPwd = PDEEngine.PDecrypt(appContext, user.password);
                if (!TextUtils.isEmpty(decryptedPwd)) {
                    user.password = decryptedPwd;
                }

                users.add(user);
                c.moveToNext();
            }
            c.close();
        }
        return users;
    }

    /**
     * The caller owns the returned cursor and must close it. Sorting by last_login descending puts
     * the logged-in row (1) before the others (0).
     */
    public Cursor getAllUsersCursor() {
        String selection = "user_account <>?";
        String[] args = new String[]{ANONYMOUS_ACCOUNT};
        return appContext.getContentResolver().query(AccountColumns.contentUri, null,
                selection, args, "last_login DESC");
    }

    /**
     * Deletes every row, the anonymous one included, then drops the cached user.
     */
    public void clearAllUsers() {
        appContext.getContentResolver().delete(AccountColumns.contentUri, null, null);
        currentUser = null;
    }

    /**
     * Uses the cached user if there is one; otherwise loads the logged-in row and caches it. With
     * no logged-in row it returns ANONYMOUS_ACCOUNT without caching, so every later call queries
     * again.
     */
    public String getCurrentAccount() {
        String account;
        if (currentUser != null) {
            account = currentUser.account;
        } else {
            UserInfo user = getLoggedInUser();
            if (user != null) {
                account = user.account;
                currentUser = user;
            } else {
                account = UserAccountManager.ANONYMOUS_ACCOUNT;
            }
        }
        return account;
    }

    /**
     * Works like getCurrentAccount, but returns null instead of an anonymous id when nobody is
     * logged in.
     */
    public String getCurrentUserId() {
        String userId = null;
        if (currentUser != null) {
            userId = currentUser.userId;
        } else {
            UserInfo user = getLoggedInUser();
            if (user != null) {
                userId = user.userId;
                currentUser = user;
            }
        }
        return userId;
    }

    /**
     * Unlike the two getters above, it does not cache a user it loads.
     */
    public UserInfo getCurrentUser() {
        return currentUser != null ? currentUser : getLoggedInUser();
    }

    // Returns true when the current account is NOT the anonymous one
    public boolean isAnonymous() {
        // Example: with no logged-in row, getCurrentAccount gives ANONYMOUS_ACCOUNT and this
        // returns false.
        return !getCurrentAccount().equals(UserAccountManager.ANONYMOUS_ACCOUNT);
    }

    /**
     * Filled by getCurrentAccount and getCurrentUserId. Reset to null by clearLoginState, both
     * remove methods, clearAllUsers and updateProfile.
     */
    private UserInfo currentUser;
}
