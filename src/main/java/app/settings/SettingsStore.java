/*
 * Keeps app settings in a key-value store reached through the getValue and putValue methods
 * inherited from PrefsBase, and wraps each setting in typed static getters and setters:
 * notification toggles, picture and refresh options, first-run flags, saved tab indexes, search
 * history and a few timestamps. Each getter passes its own default, so this class decides what a
 * caller sees before anything is written; for example, every notification toggle getter defaults
 * to true and picture quality defaults to 1. A getter and its setter agree only because both name
 * the same key constant. The two search-history add methods rebuild a comma-joined list on each
 * call.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;

import app.data.account.UserAccountManager;

import java.util.ArrayList;
import java.util.Iterator;

public class SettingsStore extends PrefsBase {
    /**
     * These strings are the stored names. Changing one makes values already written under the old
     * name unreachable by the matching getter.
     */
    public static final String versionKey = "version";
    public static final String firstUseKey = "first_use";
    public static final String receiveAllMessageKey = "receiveAllMessage";
    public static final String receiveAllCommentKey = "receiveAllComment";
    public static final String pushOnKey = "push_on";
    public static final String newPraiseOnKey = "new_praise_on";
    public static final String atmeOnKey = "atme_on";
    public static final String newCommentOnKey = "new_comment_on";
    public static final String newMessageOnKey = "new_message_on";
    public static final String newFansOnKey = "new_fans_on";
    public static final String newFrienddynamicOnKey = "new_frienddynamic_on";
    public static final String shockOnKey = "shock_on";
    public static final String soundOnKey = "sound_on";
    public static final String settingUpdateTimeKey = "setting_update_time";
    public static final String settingPicQualityKey = "setting_pic_quality";
    public static final String settingPichighWhenWifiKey = "setting_pichigh_when_wifi";
    public static final String settingReadmodeTextKey = "setting_readmode_text";
    public static final String refreshTimeKey = "refresh_time";
    public static final String firstUseOfGuessKey = "first_use_of_guess";
    public static final String firstLiveKey = "first_live";
    public static final String indexOfActivityInviteKey = "index_of_activity_invite";
    public static final String indexOfActivityFindFriendsKey = "index_of_activity_find_friends";
    public static final String dataOfX2HomeKey = "data_of_x2_home";
    public static final String indexOfActivityGlobalSearchTabKey = "index_of_activity_global_search_tab";
    public static final String globalSearchHistoryInfoKey = "global_search_history_info";
    public static final String globalSearchHistoryUserKey = "global_search_history_user";

    /**
     * The first two are prefixes: the share methods append the current user's id, so each account
     * keeps its own timestamp. lastPointTimeKey is used unchanged, so one value is shared across
     * accounts.
     */
    public static final String lastShareSuccessKey = "last_share_success";
    public static final String lastShowRankShareKey = "last_show_rank_share";
    public static final String lastPointTimeKey = "last_point_time";

    public static int getIndexOfActivityFindFriends(Context context) {
        return getValue(context, indexOfActivityFindFriendsKey, 0);
    }

    /**
     * Returns an empty string, not null, when nothing was saved.
     */
    public static String getDataOfX2Home(Context context) {
        return getValue(context, dataOfX2HomeKey, "");
    }

    //获取保存的搜索tab
    public static int getIndexOfActivityGlobalSearchTab(Context context) {
        return getValue(context, indexOfActivityGlobalSearchTabKey, 0);
    }

    //获取搜索历史记录
    public static String getGlobalSearchHistoryInfo(Context context) {
        return getValue(context, globalSearchHistoryInfoKey, "");
    }

    //清空搜索历史记录
    public static void clearGlobalSearchHistoryInfo(Context context) {
        // Writes an empty string instead of removing the key. On the next add, "".split(",")
        // yields one empty piece that the filter drops, so the list restarts empty.
        putValue(context, globalSearchHistoryInfoKey, "");
    }

    //获取搜索历史记录
    public static String getGlobalSearchHistoryUser(Context context) {
        return getValue(context, globalSearchHistoryUserKey, "");
    }

    //清空搜索历史记录
    public static void clearGlobalSearchHistoryUser(Context context) {
        // Same as the info-history clear, applied to the user-history key.
        putValue(context, globalSearchHistoryUserKey, "");
    }

    //设置系统图片质量
    public static void setPicQuality(Context context, int state) {
        putValue(context, settingPicQualityKey, state);
    }

    //设置系统刷新频率
    public static void setSettingUpdateTime(Context context, long state) {
        putValue(context, settingUpdateTimeKey, state);
    }

    //设置系统配置
    public static void setFirstUse(Context context, boolean state) {
        putValue(context, firstUseKey, state);
    }

    /**
     * Passes null as the default, so callers must handle null for a key never written. It pairs
     * with putPreferenceString for keys outside the constants above.
     */
    public static final String getPreferenceString(Context ctx, String key) {
        return getValue(ctx, key, null);
    }

    public static void setIndexOfActivityInvite(Context context, int num) {
        putValue(context, indexOfActivityInviteKey, num);
    }

    public static void setLastShareSuccess(Context ctx, long time) {
        // Needs a signed-in user, since getCurrentUser().userId is dereferenced directly. For user
        // id 42 the key becomes "last_share_success42".
        putValue(ctx, lastShareSuccessKey + UserAccountManager.getInstance().getCurrentUser().userId, time);
    }

    public static void setReceiveAllMessage(Context context, boolean state) {
        putValue(context, receiveAllMessageKey, state);
    }

    /**
     * Defaults to true, so a fresh install reads as first use until setFirstUse(false) is stored.
     */
    public static boolean isFirstUse(Context ctx) {
        return getValue(ctx, firstUseKey, true);
    }

    public static void setIndexOfActivityFindFriends(Context context, int num) {
        putValue(context, indexOfActivityFindFriendsKey, num);
    }

    public static void setLastShowRankShare(Context ctx, long time) {
        // Scoped per user like setLastShareSuccess, with the same signed-in requirement.
        putValue(ctx, lastShowRankShareKey + UserAccountManager.getInstance().getCurrentUser().userId, time);
    }

    public static final void setVersion(Context ctx, String version) {
        putValue(ctx, versionKey, version);
    }

    public static final void putPreferenceString(Context ctx, String key, String value) {
        putValue(ctx, key, value);
    }

    public static void setReceiveAllComment(Context context, boolean state) {
        putValue(context, receiveAllCommentKey, state);
    }

    public static boolean isReceiveAllMessage(Context ctx) {
        return getValue(ctx, receiveAllMessageKey, true);
    }

    public static void setIndexOfActivityGlobalSearchTab(Context context, int num) {
        putValue(context, indexOfActivityGlobalSearchTabKey, num);
    }

    public static void setLastPointTime(Context ctx, long time) {
        putValue(ctx, lastPointTimeKey, time);
    }

    public static void setDataOfX2Home(Context ctx, String str) {
        putValue(ctx, dataOfX2HomeKey, str);
    }

    public static void setPushOn(Context ctx, boolean on) {
        putValue(ctx, pushOnKey, on);
    }

    public static boolean isReceiveAllComment(Context context) {
        return getValue(context, receiveAllCommentKey, true);
    }

    //设置刷新时间
    public static void setRefreshTime(Context context, long state) {
        putValue(context, refreshTimeKey, state);
    }

    //增加搜索历史记录
    public static void addGlobalSearchHistoryInfo(Context context, String newInfo) {
        // The stored form puts a comma before every entry, e.g. ",b,a". Splitting it therefore
        // yields an empty first piece, which the empty-filter below drops along with any other
        // empty pieces.
        String history = getValue(context, globalSearchHistoryInfoKey, "");
        String[] historyInfos = history.split(",");
        ArrayList<String> infos = new ArrayList<String>();
        for (String info : historyInfos) {
            if (!TextUtils.isEmpty(info)) {
                infos.add(info);
            }
        }

        // Removes every earlier copy of newInfo, not just one, so a repeated search moves to the
        // front instead of appearing twice.
        for (Iterator<String> it = infos.iterator(); it.hasNext(); ) {
            String info = it.next();
            if (info.equals(newInfo)) {
                it.remove();
            }
        }

        // Newest first: index 0 is always the latest entry.
        infos.add(0, newInfo);

        // Keeps at most 10 entries, and both branches write the first min(size, 10) items, so the
        // oldest fall off. Trace: stored ",a,b", adding "b" gives [a, b], then [a], then [b, a],
        // written as ",b,a".
        int showCount = 10;
        history = "";
        if (infos.size() > showCount) {
            for (int i = 0; i < showCount; i++) {
                history += "," + infos.get(i);
            }
        } else {
            for (int i = 0; i < infos.size(); i++) {
                history += "," + infos.get(i);
            }
        }

        // An entry containing a comma is written whole but is read back as several entries on the
        // next call, because the comma is the only separator.
        putValue(context, globalSearchHistoryInfoKey, history);
    }

    public static void setNewPraiseOn(Context ctx, boolean on) {
        putValue(ctx, newPraiseOnKey, on);
    }

    public static boolean isPushOn(Context ctx) {
        return getValue(ctx, pushOnKey, true);
    }

    //增加搜索历史记录
    public static void addGlobalSearchHistoryUser(Context context, String newUser) {
        // Same steps as addGlobalSearchHistoryInfo on the user-history key: drop empty pieces,
        // remove copies of newUser, put it first, keep ten.
        String history = getValue(context, globalSearchHistoryUserKey, "");
        String[] historyUsers = history.split(",");
        ArrayList<String> users = new ArrayList<String>();
        for (String user : historyUsers) {
            if (!TextUtils.isEmpty(user)) {
                users.add(user);
            }
        }

        for (Iterator<String> it = users.iterator(); it.hasNext(); ) {
            String user = it.next();
            if (user.equals(newUser)) {
                it.remove();
            }
        }

        users.add(0, newUser);

        int showCount = 10;
        history = "";
        if (users.size() > showCount) {
            for (int i = 0; i < showCount; i++) {
                history += "," + users.get(i);
            }
        } else {
            for (int i = 0; i < users.size(); i++) {
                history += "," + users.get(i);
            }
        }

        putValue(context, globalSearchHistoryUserKey, history);
    }

    public static void setAtmeOn(Context ctx, boolean on) {
        putValue(ctx, atmeOnKey, on);
    }

    public static boolean isNewPraiseOn(Context ctx) {
        return getValue(ctx, newPraiseOnKey, true);
    }

    public static void setNewCommentOn(Context ctx, boolean on) {
        putValue(ctx, newCommentOnKey, on);
    }

    public static boolean isAtmeOn(Context ctx) {
        return getValue(ctx, atmeOnKey, true);
    }

    public static void setNewMessageOn(Context ctx, boolean on) {
        putValue(ctx, newMessageOnKey, on);
    }

    public static boolean isNewCommentOn(Context ctx) {
        return getValue(ctx, newCommentOnKey, true);
    }

    public static void setNewFansOn(Context ctx, boolean on) {
        putValue(ctx, newFansOnKey, on);
    }

    public static void setNewFrienddynamicOn(Context ctx, boolean on) {
        putValue(ctx, newFrienddynamicOnKey, on);
    }

    public static boolean isNewFansOn(Context ctx) {
        return getValue(ctx, newFansOnKey, true);
    }

    public static void setShockOn(Context ctx, boolean on) {
        putValue(ctx, shockOnKey, on);
    }

    public static void setSoundOn(Context ctx, boolean on) {
        putValue(ctx, soundOnKey, on);
    }

    public static boolean isShockOn(Context ctx) {
        return getValue(ctx, shockOnKey, true);
    }

    //设置省流模式
    public static void setPichighWhenWifi(Context context, boolean state) {
        putValue(context, settingPichighWhenWifiKey, state);
    }

    public static boolean isSoundOn(Context ctx) {
        return getValue(ctx, soundOnKey, true);
    }

    //获取系统刷新频率
    public static long getSettingUpdateTime(Context context) {
        return getValue(context, settingUpdateTimeKey, 0l);
    }

    public static void setReadmodeText(Context context, boolean state) {
        putValue(context, settingReadmodeTextKey, state);
    }

    public static void setFirstUseOfGuess(Context ctx, boolean isFirst) {
        putValue(ctx, firstUseOfGuessKey, isFirst);
    }

    /**
     * True only when push is on and at least one of the at-me, new-comment, new-fans or
     * new-message toggles is on. isShockDisabled always returns false, so it never changes the
     * result. The praise, friend-activity, shock and sound toggles are not consulted; push on with
     * those four listed toggles off gives false.
     */
    public static boolean isAnyNotificationOn(Context ctx) {
        return (isPushOn(ctx)
                && (isAtmeOn(ctx)
                    || isNewCommentOn(ctx)
                    || isNewFansOn(ctx)
                    || isShockDisabled(ctx)
                    || isNewMessageOn(ctx)));
    }

    /**
     * Returns a constant false without reading shockOnKey.
     */
    public static boolean isShockDisabled(Context ctx) {
        return false;
    }

    public static boolean isNewFrienddynamicOn(Context ctx) {
        return getValue(ctx, newFrienddynamicOnKey, true);
    }

    public static boolean isNewMessageOn(Context ctx) {
        return getValue(ctx, newMessageOnKey, true);
    }

    public static void setFirstLive(Context ctx, boolean isFirst) {
        putValue(ctx, firstLiveKey, isFirst);
    }

    //获取省流模式
    public static boolean isPichighWhenWifi(Context context) {
        return getValue(context, settingPichighWhenWifiKey, true);
    }

    //获取系统图片质量
    public static int getPicQuality(Context context) {
        // Defaults to 1 when unset. setPicQuality stores any int, so no range is enforced here.
        return getValue(context, settingPicQualityKey, 1);
    }

    //获取系统配置
    public static boolean isReadmodeText(Context context) {
        return getValue(context, settingReadmodeTextKey, false);
    }

    /**
     * Reads the per-user key written by setLastShareSuccess; 0 means this user has no recorded
     * share. Needs a signed-in user.
     */
    public static long getLastShareSuccess(Context ctx) {
        return getValue(ctx, lastShareSuccessKey + UserAccountManager.getInstance().getCurrentUser().userId, 0L);
    }

    public static long getLastShowRankShare(Context ctx) {
        return getValue(ctx, lastShowRankShareKey + UserAccountManager.getInstance().getCurrentUser().userId, 0L);
    }

    public static long getLastPointTime(Context ctx) {
        // Not user-scoped: one value is read regardless of which account is signed in.
        return getValue(ctx, lastPointTimeKey, 0L);
    }

    public static final String getVersion(Context ctx) {
        // Returns "0.0.0" until setVersion has stored a value.
        return getValue(ctx, versionKey, "0.0.0");
    }

    //获取刷新时间
    public static long getRefreshTime(Context context) {
        return getValue(context, refreshTimeKey, 0l);
    }

    //获取系统配置
    public static boolean isFirstUseOfGuess(Context ctx) {
        return getValue(ctx, firstUseOfGuessKey, true);
    }

    public static boolean isFirstLive(Context ctx) {
        return getValue(ctx, firstLiveKey, true);
    }

    public static int getIndexOfActivityInvite(Context context) {
        return getValue(context, indexOfActivityInviteKey, 0);
    }
}
