/*
 * Singleton store for user settings, backed by one shared preferences file, USER_CONFIG, opened in
 * multi-process mode. Each setter commits synchronously, and each getter supplies its own default
 * when the key is absent. Most methods use the preferences handle cached at construction, while
 * isToolboxEnabled and the open-info submit time accessors fetch the file again on every call.
 */
package com.netease.x3.gametutorials.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.BaseApplication;

public class UserConfig {
    private static UserConfig instance = null;

    /**
     * Read when the singleton is built, so the application must exist by then.
     */
    private SharedPreferences preferences = BaseApplication.getInstance()
        .getSharedPreferences("USER_CONFIG", Context.MODE_MULTI_PROCESS);

    private UserConfig() {
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * instance.
     */
    public static UserConfig getInstance() {
        if (null == instance) {
            synchronized (UserConfig.class) {
                if (null == instance) {
                    instance = new UserConfig();
                }
            }
        }

        return instance;
    }

    // 浮动box X坐标
    public void setToolboxX(int x) {
        // commit writes to disk before returning, and its boolean result is ignored here and in
        // the other setters.
        preferences.edit().putInt("toolbox_x", x).commit();
    }

    public int getToolboxX() {
        return preferences.getInt("toolbox_x", 0);
    }

    // 浮动box Y坐标
    public void setToolboxY(int y) {
        preferences.edit().putInt("toolbox_y", y).commit();
    }

    /**
     * Without stored values the box starts at x 0, y 20.
     */
    public int getToolboxY() {
        return preferences.getInt("toolbox_y", 20);
    }

    // 浮动box 是否可用
    public void setToolboxEnable(boolean enable) {
        preferences.edit().putBoolean("toolbox_enable", enable).commit();
    }

    public boolean isToolboxEnabled() {
        // Fetching the preferences again instead of using the cached handle lets multi-process
        // mode re-check the file for changes made by another process; the default is true.
        return BaseApplication
            .getInstance()
            .getSharedPreferences("USER_CONFIG",
                Context.MODE_MULTI_PROCESS)
            .getBoolean("toolbox_enable", true);
    }

    // 是否已通知过小米用户
    public void setXiaomiNoticed(boolean noticed) {
        preferences.edit().putBoolean("xiaomi_noticed", noticed).commit();
    }

    public boolean isXiaomiNoticed() {
        return preferences.getBoolean("xiaomi_noticed", false);
    }

    // 上次从服务器获取的版本信息
    public void setLastVersionFromRemote(String version) {
        preferences.edit().putString("last_version_from_remote", version).commit();
    }

    public String getLastVersionFromRemote() {
        return preferences.getString("last_version_from_remote", null);
    }

    // 上次版本提示的版本信息
    public void setLastVersionNotice(String version) {
        preferences.edit().putString("last_version_notice", version).commit();
    }

    public String getLastVersionNotice() {
        return preferences.getString("last_version_notice", null);
    }

    // 版本下载地址
    public void setVersionDownloadUrl(String url) {
        preferences.edit().putString("version_downloadurl", url).commit();
    }

    public String getVersionDownloadUrl() {
        return preferences.getString("version_downloadurl", null);
    }

    // 主页信息是否需要刷新
    public void setMainPageInfoDirty(boolean dirty) {
        preferences.edit().putBoolean("main_page_info_dirty", dirty).commit();
    }

    public boolean isMainPageInfoDirty() {
        return preferences.getBoolean("main_page_info_dirty", false);
    }

    // GameSheet更新时间
    public void setGameSheetUpdateTime(long time) {
        preferences.edit().putLong("game_sheet_update_time", time).commit();
    }

    public long getGameSheetUpdateTime() {
        // An unset time falls back to this fixed constant rather than to 0.
        return preferences.getLong("game_sheet_update_time", 1411848004000l);
    }

    // flag
    public void putFlag(String flag, boolean value) {
        // Flags share the file with every named key here, so a flag whose name equals one of those
        // keys overwrites that setting.
        preferences.edit().putBoolean(flag, value).commit();
    }

    // flag
    public boolean getFlag(String flag) {
        return preferences.getBoolean(flag, false);
    }

    //用户选择是否上传数据的状态(true为上传)
    public void setUploadDataState(boolean flag) {
        preferences.edit().putBoolean("upload_data_state", flag).commit();
    }

    public boolean isUploadDataState() {
        // Defaults to true, so uploading stays on until it is set to false.
        return preferences.getBoolean("upload_data_state", true);
    }

    //上次使用信息提交时间
    public long getAppOpenInfoSubmitTime() {
        SharedPreferences preferences = BaseApplication
            .getInstance()
            .getSharedPreferences("USER_CONFIG",
                Context.MODE_MULTI_PROCESS);
        // Both accessors use this same key, and an unset time reads as 0.
        return preferences.getLong("app_openinfo_sumbit_time", 0);
    }
    
    public void setAppOpenInfoSubmitTime(long time) {
        SharedPreferences preferences = BaseApplication
            .getInstance()
            .getSharedPreferences("USER_CONFIG",
                Context.MODE_MULTI_PROCESS);
        preferences.edit().putLong("app_openinfo_sumbit_time", time).commit();
    }
}
