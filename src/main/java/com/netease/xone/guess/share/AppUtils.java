/*
 * Static helpers that read the app's version, hash a file with MD5, list and match installed
 * non-system packages, launch apps or open web pages, and open the system app-details screen.
 * Others read kernel, build and getprop values or compare dotted version strings. Package lookups
 * go through BaseApplication's singleton, so those helpers need it to exist. launchMatchingApps
 * and isAnyPackageMatching both filter getNonSystemPackages by substring. launchAppOrOpenUrl falls
 * back to openUrl only for a network URL when the package is missing, and verifyFileMd5 treats a
 * null from getFileMd5 as a mismatch.
 */
package com.netease.xone.guess.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import app.BaseApplication;

import com.netease.log.NTLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

	private static final String TAG = "SmartUpdatesUtils";

	/**
	 * value of Android Packages Intent.scheme
	 */
	private static final String PACKAGE_SCHEME = "package";

	/**
	 * extra for the package name in Settings.
	 */
	private static final String SETTINGS_PKG_EXTRA = "com.android.settings.ApplicationPkgName";

	/**
	 * old non-standard extra for the package name.
	 */
	private static final String OLD_SETTINGS_PKG_EXTRA = "pkg";

	/**
	 * Android application details settings package.
	 */
	private static final String SETTINGS_PACKAGE = "com.android.settings";

	/**
	 * Android application details settings activity.
	 */
	private static final String SETTINGS_DETAILS_ACTIVITY = "com.android.settings.InstalledAppDetails";

	/**
	 * Get Application version name.
	 * 
	 * @param ctx
	 * @return version.
	 */
	public static String getAppVersion(Context ctx) {
		// A null context yields an empty string, while a failed lookup yields "0.0.0", so callers
		// can tell the two cases apart.
		String ret = "";
		if (ctx != null) {
			try {
				ret = ctx.getPackageManager().getPackageInfo(
						ctx.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				NTLog.w("Util", "failed to get version");
				ret = "0.0.0";
			}

			// versionName can be null when the manifest sets none, so it is trimmed only when
			// present and otherwise returned as null.
			if (ret != null) {
				ret = ret.trim();
			}
		} else {
			NTLog.w("Util", "invalid input when calling getClientVersion()");
			ret = "";
		}

		return ret;
	}

	/**
	 * Computes the MD5 of a file as a hex string.
	 * 
	 * @param file
	 * @return the MD5 hex string, or null on failure
	 */
	public static String getFileMd5(File file) {
		String value = null;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			// Maps the whole file read-only and feeds the buffer to the digest in a single update,
			// so no read loop is needed.
			MappedByteBuffer byteBuffer = stream.getChannel().map(
					FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(byteBuffer);
			// Signum 1 keeps the number positive. The hex string is zero-padded to 32
			// characters, so a digest whose first byte is 0x0a keeps its leading zero.
			BigInteger bi = new BigInteger(1, md5.digest());
			value = String.format("%032x", bi);
		} catch (Exception e) {
			// Any failure, such as a missing file, ends as a null result instead of a thrown
			// exception.
			value = null;
			Log.e(TAG, "exception cause at:getMd5ByFile", e);
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {

				Log.e(TAG, "exception cause at:getMd5ByFile", e);
			}
		}
		return value;
	}

	/**
	 * 获得所有安装的第三方应用
	 * 
	 * @return List<PackageInfo> 已经安装的第三方应用包信息
	 */
	public static List<PackageInfo> getNonSystemPackages() {
		PackageManager manager = BaseApplication.getInstance().getPackageManager();
		List<PackageInfo> packs = manager.getInstalledPackages(0);
		List<PackageInfo> nonSstemPacks = new ArrayList<PackageInfo>();
		
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			// 根据安装目录判断是否属于系统应用
			if (!p.applicationInfo.sourceDir.startsWith("/system/app")) {
				// 第三方应用
				nonSstemPacks.add(p);
			}
		}
		
		return nonSstemPacks;
	}
	
	/**
	 * 打开网页
	 * 
	 * @param context
	 * @param url
	 */
	public static void openUrl(Context context, String url) {
		if (!TextUtils.isEmpty(url)) {
			if (!URLUtil.isNetworkUrl(url)) {
				url = "http://" + url;
			}
			try {
				Intent intentWeb = new Intent();
				intentWeb.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(url);
				// NEW_TASK is needed because the context may be the application rather than an
				// activity, as it is when launchAppOrOpenUrl calls this.
				intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentWeb.setData(uri);
				context.startActivity(intentWeb);
			} catch (Exception e) {
				// Any exception or error, such as no activity handling the URI, is printed and
				// swallowed, so callers never see a failure.
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}
		}
	}	
	
	/**
	 * 判断应用是否已经安装
	 * @param packageName
	 * @return
	 */
	public static boolean isPackageInstalled(String packageName) {
		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws for an unknown name. The empty catch leaves packageInfo null,
			// so the method reports false.
			packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (packageInfo != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断文件的MD5是否相等
	 * 
	 * @param filePath
	 *            文件路径
	 * @param md5
	 *            要判断的md5值
	 * @return 若文件is有效（存在并且md5相等）则返回true，否则返回false。
	 */
	public static boolean verifyFileMd5(String filePath, String md5) {
		File file = new File(filePath);
		if (file.exists()) {
			String fileMd5 = getFileMd5(file);
			// The check is case-sensitive against the lower-case hex from getFileMd5, so an
			// expected value written in upper case does not match.
			if (fileMd5 != null && fileMd5.equals(md5)) {
				return true;
			}
		}
		return false;
	}

	public static void openAppSettings(Context context,
			final String packageName) {
		Intent intent = new Intent();
		final int apiLevel = Build.VERSION.SDK_INT;
		// API 9 and above use ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI. Older
		// levels address the Settings details activity directly by class name.
		if (apiLevel >= 9) { // 2.3 and above
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", packageName, null);
			intent.setData(uri);
		} else { // below 2.3
			// API 8 reads the package name from the "pkg" extra, and earlier levels read it from
			// the Settings-specific extra.
			final String appPkgName = (apiLevel == 8 ? OLD_SETTINGS_PKG_EXTRA
					: SETTINGS_PKG_EXTRA);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClassName(SETTINGS_PACKAGE, SETTINGS_DETAILS_ACTIVITY);
			intent.putExtra(appPkgName, packageName);
		}
		context.startActivity(intent);
	}

	public static void launchMatchingApps(String part) {
		if (!TextUtils.isEmpty(part)) {
			List<PackageInfo> packList = getNonSystemPackages();
			for (PackageInfo pack : packList) {
				// A substring match, so every non-system package whose name contains part is
				// launched in turn, each with no fallback URL.
				if (pack.packageName.contains(part)) {
					launchAppOrOpenUrl(pack.packageName, null);
				}
			}
		}
	}

	public static void launchAppOrOpenUrl(String packageName, String url) {
		Context context = BaseApplication.getInstance();
		if (AppUtils.isPackageInstalled(packageName)) {
			// 已经安装了，直接运行
			try {
				// getLaunchIntentForPackage returns null for a package without a launcher
				// activity. The resulting exception is caught below and printed.
				Intent mainIntent = context.getPackageManager()
						.getLaunchIntentForPackage(packageName);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mainIntent);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}

		} else {
			// 未安装
			if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
				// Reached only when the package is absent and url is a non-empty http or https
				// URL. A null url, as launchMatchingApps passes, does nothing.
				openUrl(context, url);
			}
		}
	}
	
	public static String[] getSystemInfo() {
		// The slots hold the kernel version, Android release, device model and build display id.
		// The first keeps the literal "null" if /proc/version cannot be read.
		String[] info = { "null", "null", "null", "null" };
		try {
			FileReader fr = new FileReader("/proc/version");
			BufferedReader br = new BufferedReader(fr, 8192);
			// /proc/version begins "Linux version <release> ...", so the third
			// whitespace-separated token is the kernel release, e.g. "3.4.0".
			info[0] = br.readLine().split("\\s+")[2];
			br.close();
		} catch (IOException e) {
		}
		info[1] = Build.VERSION.RELEASE;
		info[2] = Build.MODEL;
		info[3] = Build.DISPLAY;

		return info;
	}
	
	/**
	 * Uses the same substring test as launchMatchingApps but stops at the first hit and launches
	 * nothing. Empty or null input gives false.
	 */
	public static boolean isAnyPackageMatching(String packageSubName) {
		boolean ret = false;
		
		if (!TextUtils.isEmpty(packageSubName)) {
			List<PackageInfo> packList = getNonSystemPackages();
			for (PackageInfo pack : packList) {
				if (pack.packageName.contains(packageSubName)) {
					ret = true;
					break;
				}
			}
		}
		
		return ret;
	}
	
	public static String getSystemProperty(String propName) {
	    String line;
	    BufferedReader input = null;
	    try
	    {
	            // Runs the getprop command and keeps only the first line of its output. An
	            // IOException is logged and gives null.
	            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
	            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
	            line = input.readLine();
	            input.close();
	            if (input == null)
	                    return line;
	    }
	    catch (IOException ex)
	    {
	            Log.e(TAG, "Unable to read sysprop " + propName, ex);
	            return null;
	    }
	    finally
	    {
	            if (input != null)
	            {
	                    try
	                    {
	                            input.close();
	                    }
	                    catch (IOException e)
	                    {
	                            Log.e(TAG, "Exception while closing InputStream", e);
	                    }
	            }
	    }
	    return line;
	}

	/**
	 * Compares dotted versions part by part, numeric parts as numbers, so "1.10" is above "1.9";
	 * a missing part counts as 0 and a part that is not a number compares as text.
	 */
	public static int compareVersions(String a, String b) {
		// split takes a regex, so the dot must be escaped. The loop runs to the larger of the two
		// part counts.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String x = i < pa.length ? pa[i].trim() : "0";
			String y = i < pb.length ? pb[i].trim() : "0";
			int c;
			try {
				// Numeric parts compare as long values. For "1.10" against "1.9", part one
				// compares 10 with 9 and returns a positive value.
				c = Long.valueOf(x).compareTo(Long.valueOf(y));
			} catch (NumberFormatException e) {
				// If either side is not a number, both sides compare as text ignoring case, so
				// "2a" against "2" is positive.
				c = x.compareToIgnoreCase(y);
			}
			// The first differing part decides the result. Only its sign should be relied on,
			// since the text comparison can return any magnitude.
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
