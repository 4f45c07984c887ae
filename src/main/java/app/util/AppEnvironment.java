/*
 * Static helpers that all reach the application through app(), so they work only once
 * BaseApplication exists. Build facts come from the package name, the raw channel file (read once
 * and cached in channel) and a system property. Screen facts are read fresh from the current
 * configuration and display metrics on every call. The rest are text, file path and intent
 * helpers, plus saveLetters, which fills LetterDao.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.netease.xone.xym.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import app.BaseApplication;
import app.data.account.LetterDao;
import app.data.account.UserAccountManager;
import com.netease.xone.dataMgr.LetterDataManager;
import protocol.meta.LetterVO;

/**
 * Facts about this build, device and screen, and small helpers the screens share. The build's
 * channel is the text of res/raw/channel; a channel ending in "_hs" makes the HS edition.
 */
public class AppEnvironment {

    /**
     * The setting that chooses the home screen, read as the run goes: the system property "xone.home",
     * "main" for ActivityMain (the main tabs), "x2" or unset for ActivityX2Home (tools first).
     */
    public static final String HOME_SETTING = "xone.home";

    /** Whether this build is the reduced edition (no subscribing, sharing or third-party login). */
    private static final boolean LITE_MODE = false;

    /**
     * Set by the first getChannel call; null means the file hasn't been read yet.
     */
    private static String channel;

    private static Context app() {
        return BaseApplication.getInstance();
    }

    /** A value for a tracking event: the value as text, or "" for null. */
    public static String toTrackValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A string read from JSON: null when it is missing ("") or JSON null ("null"). */
    public static String clean(String value) {
        return value == null || value.length() == 0 || "null".equals(value) ? null : value;
    }

    /** The distribution channel named in res/raw/channel, "" when it is empty. */
    public static synchronized String getChannel(Context context) {
        // synchronized so that two first callers don't both read the file; a read error caches ""
        // and is never retried.
        if (channel == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.channel)) {
                // Only the first line counts, trimmed, so "store_hs" followed by a newline gives
                // "store_hs" and an empty file gives "".
                String line = new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine();
                channel = line == null ? "" : line.trim();
            } catch (IOException e) {
                channel = "";
            }
        }
        return channel;
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The HS edition: its channels end in "_hs". */
    public static boolean isHsVersion() {
        return getChannel(app()).endsWith("_hs");
    }

    /** The xym edition: the package ends in ".xym". */
    public static boolean isXymBuild() {
        return app().getPackageName().endsWith(".xym");
    }

    public static boolean isX2Home() {
        return !"main".equals(System.getProperty(HOME_SETTING));
    }

    public static boolean isLiteMode() {
        return LITE_MODE;
    }

    /** Whether the start must go to login before anything else; this build never demands it. */
    public static boolean isLoginNeeded() {
        return false;
    }

    /** Whether the start must go to an upgrade before anything else; this build never demands it. */
    public static boolean isUpgradeNeeded() {
        return false;
    }

    /** Whether the custom (downloaded) skin is in use; this build has only its own. */
    public static boolean isCustomSkin() {
        return false;
    }

    /** Whether the compact skin is in use; this build has only its own. */
    public static boolean isCompactSkin() {
        return false;
    }

    /** Whether a video without a cover still shows its frame and play icon. */
    public static boolean isVideoPlaceholderEnabled() {
        return true;
    }

    /** Whether a screen of this app is in front of the user. */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // Only the process named after the package is checked, and its importance decides
                // the answer.
                if (p.processName.equals(context.getPackageName())) {
                    return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** Length in display units: a Chinese or other wide character counts 2, any other 1. */
    public static int getTextLength(String text) {
        if (text == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            // Any char above 0xff counts 2, so "ab中" gives 4; a character outside the basic plane
            // is two chars and counts 4.
            n += text.charAt(i) > 0xff ? 2 : 1;
        }
        return n;
    }

    /** Whether text holds anything but letters, digits, Chinese characters, '_' and '-'. */
    public static boolean containsSpecialChar(String text) {
        return text != null && !text.matches("[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]*");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** How many 60 dp avatars fit across the screen: the page size of the friend row. */
    public static int getListSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width in dp divided by 60, at least 1: 1080 px at density 3 is 360 dp, which gives 6.
        return Math.max(1, (int) (dm.widthPixels / (60 * dm.density)));
    }

    private static int screenSize() {
        // The mask keeps only the size bits of screenLayout, so at most one of the size tests
        // below is true.
        return app().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    private static int densityDpi() {
        return app().getResources().getDisplayMetrics().densityDpi;
    }

    /** An xlarge screen: a tablet. */
    public static boolean isXLargeScreen() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isLargeScreen() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNormalPhone() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static boolean isSmallPhone() {
        return screenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /** A long (wide) screen whose size class is none of the above. */
    public static boolean isWideScreen() {
        // Tests the long bit apart from the size class, so it can be true together with any of the
        // size tests.
        return (app().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_LONG_MASK) == Configuration.SCREENLAYOUT_LONG_YES;
    }

    public static boolean isLowDensity() {
        return densityDpi() <= DisplayMetrics.DENSITY_LOW;
    }

    public static boolean isHighDensity() {
        int d = densityDpi();
        // Each density test is a half-open range, so 240 dpi is high and 320 is xhigh, while 121
        // to 160 dpi matches none of the four.
        return d > DisplayMetrics.DENSITY_MEDIUM && d <= DisplayMetrics.DENSITY_HIGH;
    }

    public static boolean isXHighDensity() {
        int d = densityDpi();
        return d > DisplayMetrics.DENSITY_HIGH && d <= DisplayMetrics.DENSITY_XHIGH;
    }

    public static boolean isXXHighDensity() {
        return densityDpi() > DisplayMetrics.DENSITY_XHIGH;
    }

    /**
     * The private file of one media item: type 0 picture, 1 camera photo, 2 voice record; key
     * names the item (a session or record key). The folder is created when missing.
     */
    public static String getFilePath(int type, String key) {
        // Files sit flat in files/media and are named key.type, so key "abc" with type 2 gives
        // files/media/abc.2.
        File dir = new File(app().getFilesDir(), "media");
        dir.mkdirs();
        return new File(dir, key + "." + type).getPath();
    }

    /** The key in a URL or path: its last segment without the extension. */
    public static String getUrlKey(String url) {
        if (url == null) {
            return null;
        }
        // Takes the text after the last '/', cuts off a query, then drops the last extension, so
        // "a/b/img.small.jpg?x=1" gives "img.small"; a name that starts with its only dot keeps
        // it, since dot must be above 0.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The sign of the zodiac for a birthday; month 1 to 12. */
    public static String getConstellation(int month, int day) {
        // the day each sign ends in month 1..12; the sign of month m starts after it
        int[] lastDay = { 19, 18, 20, 19, 20, 21, 22, 22, 22, 23, 22, 21 };
        String[] signs = app().getResources().getStringArray(R.array.constellations);
        // (month + 11) % 12 is the month counted from zero; a day up to that month's end day keeps
        // that index and a later day moves to the next, so month 1 day 25 gives 1 and month 12 day
        // 25 wraps to 0. The array must list twelve signs in that order.
        int index = day <= lastDay[(month + 11) % 12] ? (month + 11) % 12 : month % 12;
        return signs[index];
    }

    /** Degrees the picture must turn to stand upright, from its EXIF orientation; 0 when unknown. */
    public static int getImageRotation(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            // ORIENTATION_NORMAL is the default, so a missing tag gives 0, and flipped
            // orientations fall to default and give 0 as well.
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** The display name of a tool: the string "tool_<slug>" when the app has one, else the slug. */
    public static String getToolName(String slug) {
        Context c = app();
        // getIdentifier returns 0 when no such string exists, so slug "scan" shows "scan" unless
        // tool_scan is defined; a null slug returns null.
        int id = slug == null ? 0 : c.getResources().getIdentifier("tool_" + slug, "string", c.getPackageName());
        return id != 0 ? c.getString(id) : slug;
    }

    /** The name of a login type: 0 account, 1 Tencent, 2 Sina, 3 Renren, 4 phone; "" for others. */
    public static String getAccountTypeName(Context context, int type) {
        int[] names = { R.string.acc_type_usr, R.string.acc_type_tencent, R.string.acc_type_sina,
                R.string.acc_type_renren, R.string.acc_type_phone };
        // Any type outside 0 to 4, negative ones included, gives "".
        return type >= 0 && type < names.length ? context.getString(names[type]) : "";
    }

    /** Starts the installed app of the package; false when there is none to start. */
    public static boolean openApp(Context context, String packageName) {
        // A null package and a package with no launchable activity both end in false.
        Intent intent = packageName == null ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets this start from a context that isn't an activity, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens the SMS app with the text, to the number when one is given. */
    public static void sendSms(Context context, String text, String number) {
        // An empty number leaves the recipient for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        intent.putExtra("sms_body", text);
        start(context, intent);
    }

    /** Opens a mail app with the HTML body and subject, to the address when one is given. */
    public static void sendMail(Context context, String html, String subject, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address == null ? "" : address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, android.text.Html.fromHtml(html));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on this device handles it
        }
    }

    /**
     * Caches the letters of one conversation in LetterDao, each once, under the other user: the
     * sender of any letter that is not mine. A list without such a letter stores nothing.
     */
    public static void saveLetters(List<LetterVO> letters) {
        String partner = null;
        // The loop stops at the first letter not from me; its sender's id becomes the partner for
        // every letter, mine included.
        for (int i = 0; letters != null && i < letters.size() && partner == null; i++) {
            if (!letters.get(i).isMine()) {
                partner = String.valueOf(letters.get(i).getUserId());
            }
        }
        // A null list also ends here, since the loop above never runs.
        if (partner == null) {
            return;
        }
        for (LetterVO vo : letters) {
            LetterDataManager item = new LetterDataManager();
            item.account = UserAccountManager.getInstance().getCurrentAccount();
            item.userId = partner;
            item.letter = LetterVO.toJsonString(vo);
            item.letterId = String.valueOf(vo.getId());
            // A null type is stored as 0.
            item.type = vo.getType() == null ? 0 : vo.getType();
            item.record = vo.getAudio();
            item.duration = (int) vo.getDuration();
            item.image = vo.getPicture();
            // An earlier copy with the same id under this partner is deleted first, so saving a
            // page again doesn't duplicate it; a letter without an id is only inserted.
            if (vo.getId() != null) {
                LetterDao.deleteLetter(vo.getId(), partner);
            }
            LetterDao.insertLetter(item);
        }
    }
}
