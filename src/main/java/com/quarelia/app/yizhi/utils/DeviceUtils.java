package com.quarelia.app.yizhi.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evrivik.tools.common.text.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.accessibility.AutoSettingAccessibilityService;

import java.io.Closeable;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * App-wide static helpers: list and JSON checks, text tests, screen and keyboard, network, build
 * flavor, scene and classify resources, and the device identifiers (read by the user library's
 * DeviceUtils).
 */
public class DeviceUtils {

    /**
     * Build flavor of this app; the Gezhi build ("gezhi") orders the home tabs and layout modes
     * differently.
     */
    private static final String FLAVOR = "yizhi";

    /**
     * True for a release build. Debug builds skip the clipboard float and clean the records list
     * before adding to it.
     */
    private static final boolean RELEASE = true;

    private static final Gson GSON = new Gson();

    private static final Random RANDOM = new Random();

    /**
     * GB2312 codes where the level-1 characters of each pinyin initial start (A to Z; no syllable
     * starts with I, U or V), then the end of level 1; the initials in the same order.
     */
    private static final int[] GB_INITIAL_CODES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W',
            'X', 'Y', 'Z'};

    // ---- lists ----

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> list) {
        return CommonUtils.isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    // ---- JSON ----

    /**
     * A JSON array of the strings, "[]" for null.
     */
    public static String listToJson(List<String> list) {
        return GSON.toJson(list == null ? new ArrayList<String>() : list);
    }

    /**
     * The strings of a JSON array; an empty list for null, empty or unreadable text.
     */
    public static List<String> jsonToStringList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<String> list = GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
            return list == null ? new ArrayList<String>() : list;
        } catch (RuntimeException e) {
            Logger.error(e);
            return new ArrayList<>();
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    // ---- text ----

    /**
     * True for a CJK unified ideograph (the Chinese characters).
     */
    public static boolean isCjk(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean containsCjk(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (isCjk(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The index letter of the text: its first letter upper-cased, the pinyin initial of a leading
     * Chinese character, or '#' for anything else (digits, symbols, empty text).
     */
    public static char getInitial(String text) {
        if (TextUtils.isEmpty(text)) {
            return '#';
        }
        char c = text.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        if (isCjk(c)) {
            try {
                byte[] bytes = String.valueOf(c).getBytes("GB2312");
                if (bytes.length == 2) {
                    int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
                    for (int i = GB_INITIALS.length - 1; i >= 0; i--) {
                        if (code >= GB_INITIAL_CODES[i] && code < GB_INITIAL_CODES[i + 1]) {
                            return GB_INITIALS[i];
                        }
                    }
                }
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return '#';
    }

    /**
     * The words of the text, split at white space and punctuation (Chinese and Western).
     */
    public static Observable<String> splitWords(String text) {
        if (text == null) {
            return Observable.empty();
        }
        return Observable.from(Arrays.asList(text.split("[\\s\\p{Punct}，。！？；：、“”‘’（）【】《》…—]+")));
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Every run of five or more digits in the text (service numbers, phone numbers, codes), in
     * order.
     */
    public static Observable<String> extractNumbers(String text) {
        List<String> numbers = new ArrayList<>();
        if (text != null) {
            Matcher matcher = Pattern.compile("\\d{5,}").matcher(text);
            while (matcher.find()) {
                numbers.add(matcher.group());
            }
        }
        return Observable.from(numbers);
    }

    public static boolean isApkFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.US).endsWith(".apk");
    }

    // ---- misc ----

    public static void closeQuietly(Closeable closeable) {
        CommonUtils.closeQuietly(closeable);
    }

    /**
     * True with the given chance, e.g. 0.2 for about one call in five; null never hits.
     */
    public static boolean isProbabilityHit(Double probability) {
        return probability != null && RANDOM.nextDouble() < probability;
    }

    /**
     * True when the current time lies between start and end (both inclusive, in ms).
     */
    public static boolean isInTimeRange(long start, long end) {
        long now = System.currentTimeMillis();
        return now >= start && now <= end;
    }

    public static boolean isGezhiChannel() {
        return "gezhi".equals(FLAVOR);
    }

    public static boolean isRelease() {
        return RELEASE;
    }

    public static boolean isJellyBeanMr2OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    // ---- screen and keyboard ----

    public static int getStatusBarHeight(Context context) {
        return CommonUtils.getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True when the real screen is larger than the area apps get, i.e. on-screen navigation keys
     * take part of it.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- network, packages, settings ----

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getChannelName(Context context) {
        return com.evrivik.tools.user.device.DeviceUtils.getChannel(context);
    }

    /**
     * True when the package is not installed (any more).
     */
    public static boolean isAppUninstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * When this app was last installed or updated (ms), 0 if unknown.
     */
    public static long getLastUpdateTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * MD5 (lower-case hex) of this app's signing certificate, "" if it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] hash = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when this app's accessibility service is switched on in the system settings.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) != 1) {
                return false;
            }
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        String service = context.getPackageName() + "/" + AutoSettingAccessibilityService.class.getName();
        String shortService = context.getPackageName() + "/" + AutoSettingAccessibilityService.class.getName()
                .replaceFirst("^" + Pattern.quote(context.getPackageName()), "");
        for (String s : services.split(":")) {
            if (s.equalsIgnoreCase(service) || s.equalsIgnoreCase(shortService)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system installer for the APK; from Android 7 through this app's FileProvider
     * (authority "&lt;package&gt;.fileprovider").
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Opens QQ's "join group" page for the group key; does nothing when QQ is not installed.
     */
    public static void startQqQrCode(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("QQ is not installed");
        }
    }

    public static void callPhone(Context context, String number) {
        CommonUtils.call(context, number);
    }

    // ---- resources ----

    /**
     * The drawable of personal icon number index (R.array.personal_data_setting_icon_id), 0 when
     * there is none.
     */
    public static int getPersonalDataIcon(Context context, int index) {
        TypedArray icons = context.getResources().obtainTypedArray(R.array.personal_data_setting_icon_id);
        try {
            return index >= 0 && index < icons.length() ? icons.getResourceId(index, 0) : 0;
        } finally {
            icons.recycle();
        }
    }

    /**
     * The card colour of a scene: color smart_card_scene_&lt;scene&gt;_colorPrimary when selected,
     * smart_card_scene_&lt;scene&gt;_colorUnselected otherwise; smart_card_indicator_unselected for a
     * scene without its own colour.
     */
    public static int getCardSceneColor(Context context, String sceneName, boolean selected) {
        int colorId = findSceneResource(context, "smart_card_scene_", sceneName,
                selected ? "_colorPrimary" : "_colorUnselected", "color");
        if (colorId == 0) {
            colorId = R.color.smart_card_indicator_unselected;
        }
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * The tab icon of a scene (drawable icon_card_scene_&lt;scene&gt;_selected / _normal), -1 when the
     * scene has none.
     */
    public static int getCardSceneIcon(Context context, String sceneName, boolean selected) {
        int iconId = findSceneResource(context, "icon_card_scene_", sceneName,
                selected ? "_selected" : "_normal", "drawable");
        return iconId == 0 ? -1 : iconId;
    }

    /**
     * The icon of a scene in the scene settings list (drawable icon_card_scene_&lt;scene&gt;_setting),
     * 0 when the scene has none.
     */
    public static int getCardSceneSetIcon(Context context, String sceneName) {
        return findSceneResource(context, "icon_card_scene_", sceneName, "_setting", "drawable");
    }

    private static int findSceneResource(Context context, String prefix, String sceneName, String suffix,
                                         String type) {
        if (TextUtils.isEmpty(sceneName)) {
            return 0;
        }
        String name = prefix + sceneName.toLowerCase(Locale.US) + suffix;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Classify tab position to record status: tab 0 lists the passed notifications (status 1),
     * tab 1 the intercepted ones (status 0).
     */
    public static int invertClassify(int position) {
        return position == 0 ? 1 : 0;
    }

    /**
     * Name of a record status: status 1 is "passed", any other "intercepted".
     */
    public static int getClassifyStringRes(int status) {
        return status == 1 ? R.string.classify_pass : R.string.classify_intercept;
    }

    /**
     * Prefix of the tracking events sent from a classify page: "pass_" for status 1,
     * "intercept_" otherwise.
     */
    public static String getClassifyPrefix(int status) {
        return status == 1 ? "pass_" : "intercept_";
    }

    // ---- device identifiers (read by the user library) ----

    public static String getImei(Context context) {
        return com.evrivik.tools.user.device.DeviceUtils.getImei(context);
    }

    public static String getSubscriberId2(Context context) {
        return com.evrivik.tools.user.device.DeviceUtils.getSubscriberId(context);
    }

    public static String getMacAddress(Context context) {
        return com.evrivik.tools.user.device.DeviceUtils.getMacAddress(context);
    }

    public static String getAndroidId(Context context) {
        return com.evrivik.tools.user.device.DeviceUtils.getAndroidId(context);
    }
}
