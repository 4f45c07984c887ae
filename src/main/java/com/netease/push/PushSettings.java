/*
 * Static source of the values the push client needs: notification state, account key, device and
 * platform fields, and a cached hashed Wi-Fi MAC. The device id, app version and MAC getters take
 * their Context from PushManagerService.getInstance. They return null while no service instance
 * exists, so they depend on the service having been created. Several fields are fixed strings.
 */
package com.netease.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import app.util.AppEnvironment;
import com.netease.push.client.PacketBuilder;
import com.netease.util.EnctryUtil;
import com.netease.util.PlatformUtil;
import com.netease.xone.guess.share.AppUtils;

/**
 * 推送配置参数<br>
 * 保存并提供在消息配置中用的各种参数常量
 * 
 */
public final class PushSettings {
	
	public static String hashedMac;
	
	private static String protocolVersion = "1";
	
	private static final boolean debugFlag = false;

	public static String getProtocolVersion() {
		return protocolVersion;
	}

	public static void setProtocolVersion(String protocolVersion) {
		PushSettings.protocolVersion = protocolVersion;
	}
	
	/**客户端是否已登录*/
	public static boolean isLoggedIn(Context context) {
		// Here "logged in" means some notification setting is switched on, as reported by
		// SettingsStore.
		return SettingsStore.isAnyNotificationOn(context);
	}

	/**读取当前账号保存的长整型值，没有时返回-1*/
	public static long getStoredLong(Context context) {
		// The preference key is the last logged-in account, and the stored value must be a decimal
		// string. For example, "1700" yields 1700, while an empty or non-numeric value leaves -1.
		String ursRawkey = SettingsStore.getPreferenceString(context, UserAccountManager.getLastLoginAccount());
		long begin = -1;
		if (!TextUtils.isEmpty(ursRawkey)) {
			try {
				begin = Long.parseLong(ursRawkey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return begin;
	}

	public static boolean isServiceRunning() {
		return PushManagerService.getInstance() != null;
	}

	public static String getPlatformVersion() {
		PushManagerService service = PushManagerService.getInstance();
		return (service != null) ? AppUtils.getAppVersion(service) : null;
	}

	public static String getPlatformName() {
		return "android";
	}

	public static String getAccountKey() {
		UserAccountManager accountManager =  UserAccountManager.getInstance();
		String urs =accountManager.getLastLoginAccount();
		if (TextUtils.isEmpty(urs)) {
			// With no logged-in account the key becomes PacketBuilder.K, the same value
			// isDefaultAccount compares against.
			urs = PacketBuilder.K;
		}
		Logger.info("PushSetting","urs:"+urs);
		return urs;
	}

	public static String getChannel() {
		return "";
	}

	public static boolean isDefaultAccount() {
		return getAccountKey().equals(PacketBuilder.K);
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getCarrier() {
		return "";
	}

	public static String getSubChannel() {
		return "";
	}

	public static String getDeviceId() {
		PushManagerService service = PushManagerService.getInstance();
		return (service != null) ? AppEnvironment.getDeviceId(service) : null;
	}

	public static String getClientType() {
		return "android";
	}

	public static String getVendor() {
		return "netease";
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}
	
	/**
	 * @return 拼接消息头格式化参数
	 */
	public static String buildMessageHeader(){
		StringBuilder sb = new StringBuilder();
		// Always returns the same fixed text, so callers such as resetClientFeature never see an
		// empty header.
		sb.append("message,");
		Logger.print(sb.toString());
		return sb.toString();
	}	
	
	/**
	 *  获取经MD5处理的Wifi Mac地址
	 */
	public static Object getHashedMacAddress() {
		// Computed once and kept in the static field. While the service is absent it stays null
		// and is retried on the next call. A missing MAC is hashed as an empty string.
		if (hashedMac == null){
			PushManagerService service = PushManagerService.getInstance();
			if (service != null) {
				hashedMac = PlatformUtil.getWifiMacAddress(service);
				hashedMac = (hashedMac == null) ? "" : hashedMac;
				hashedMac = EnctryUtil.getMd5Hash(hashedMac);
			}
		}
		return hashedMac;
	}
	
}
