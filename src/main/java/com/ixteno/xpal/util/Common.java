/*
 * Static helpers shared across the app: null and emptiness checks, string and address formatting,
 * conversions between centimetres, feet, inches, metres, miles and kilometres, random numbers, and
 * intents that open system settings, a maps app or the app's store page. Several methods read
 * app-wide state through XpalApp.getContext() or UserInfoHolder, so the application must be
 * initialized before they are called. Most intent helpers catch launch failures and show a toast
 * instead of throwing.
 */
package com.ixteno.xpal.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Common {
    private static final String MAPS_PACKAGE = "com.google.android.apps.maps";

    /**
     * Maps null to "", otherwise returns the argument.
     */
    public static String getStringSafe(String str) {
        return (str != null) ? str: "";
    }

    public static int getNumberSafe(Integer str) {
        return (str != null) ? str.intValue() : 0;
    }

    /**
     * Two nulls are equal; a null first argument with a non-null second is not, and otherwise the
     * first argument's equals decides.
     */
    public static boolean isObjectEquals(Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null)
            return true;
        return obj1 != null && obj1.equals(obj2);
    }

    /**
     * Treats null, "", the literal text "null", numeric zero, false, and empty collections, maps,
     * object arrays and JSONArray as empty; any other type is non-empty. The Number branch catches
     * every boxed numeric type and compares as double, so 0L and 0.0f both count as empty.
     */
    public static boolean empty(Object param) {
        if (param == null) {
            return true;

        } else if (param instanceof String) {
            return ((String) param).equals("") || ((String) param).equals("null");

        } else if (param instanceof Number) {
            return ((Number)param).doubleValue() == 0;

        } else if (param instanceof Integer) {
            return (Integer)param == 0;

        } else if (param instanceof Long) {
            return ((Long)param) == 0;

        } else if (param instanceof Float) {
            return ((Float)param) == 0;

        } else if (param instanceof Boolean) {
            return !(Boolean)param;

        } else if (param instanceof Collection<?>) {
            return ((Collection<?>)param).isEmpty();

        } else if (param instanceof Map<?,?>) {
            return ((Map<?,?>)param).isEmpty();

        } else if (param instanceof Object[]) {
            return ((Object[])param).length == 0;

        } else if (param instanceof JSONArray) {
            return ((JSONArray)param).length() == 0;

        } else {
            return false;
        }
    }

    /**
     * df rounds to whole numbers for distances; dfGPS keeps four decimals for coordinates.
     */
    public static DecimalFormat df = new DecimalFormat("#0");
    public static DecimalFormat dfGPS = new DecimalFormat("#0.0000");

    /**
     * Returns the decimal digits of c as text: 65 gives "65", not a character. Decimal digits are
     * ASCII, so the byte round trip leaves the string unchanged.
     */
    public static String toASCII(int c) {
        String str = Integer.toString(c);
        return new String(str.getBytes(), StandardCharsets.US_ASCII);
    }


    public static boolean isEmail(String strEmail) {
        String strPattern = "^[\\w\\-\\.]+@[\\w\\-\\.]+(\\.\\w+)+$";
        Pattern p = Pattern.compile(strPattern);
        return p.matcher(strEmail).matches();
    }

    public static int strlen(String str) {
        return strlen(str, "utf-8");
    }

    /**
     * Counts encoded bytes, not characters: "中" is 3 bytes in UTF-8. Null or empty gives 0, and an
     * unknown charset name prints the stack trace and gives 0.
     */
    public static int strlen(String str, String charsetName) {
        if (str == null || str.length() == 0) {
            return 0;
        }

        int len = 0;
        try {
            len = str.getBytes(charsetName).length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return len;
    }

    /**
     * Drops every part that empty() rejects, so ("Paris", null, 0, "France") gives "Paris,
     * France".
     */
    public static String joinStringArray(Object... parts) {
        List<String> strs = new ArrayList<String>();
        for (Object part : parts) {
            if (!empty(part)) {
                strs.add(part.toString());
            }
        }

        String str = StringUtils.toStringBuilder(strs, ", ").toString();
        return str;
    }

    /**
     * Appends city, state and country in that order when present, adding ", " only after existing
     * text: {"city":"Lyon","country":"France"} gives "Lyon, France".
     */
    public static String formatAddress(JSONObject json) {
        StringBuilder builder = new StringBuilder();

        if (json.has("city")) {
            builder.append(json.optString("city"));
        }

        if (json.has("state")) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(json.optString("state"));
        }

        if (json.has("country")) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(json.optString("country"));
        }

        return builder.toString();
    }

    /**
     * Falls back through county, city, state and country when key is missing, and to the localized
     * unknown string when json is null or has none of them.
     */
    public static String getAddressName(JSONObject json, String key) {
        if (json != null) {
            if (json.has(key)) {
                return json.optString(key);
            } else if (json.has("county")) {
                return json.optString("county");
            } else if (json.has("city")) {
                return json.optString("city");
            } else if (json.has("state")) {
                return json.optString("state");
            } else if (json.has("country")) {
                return json.optString("country");
            }
        }

        return XpalApp.getContext().getString(R.string.unknown);
    }

    /**
     * Get app version
     *
     * @return version name string.
     */
    public static String getAppVersionName(Context context) {
        // A null context falls back to the application context; any lookup failure or empty
        // versionName yields "".
        if (context == null) {
            context = XpalApp.getContext();
        }
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
            if (version == null || version.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            version = "";
        }

        return version;
    }


    /**
     * URL-encodes the operator name as UTF-8, so "My Carrier" becomes "My+Carrier"; returns ""
     * when the telephony service is unavailable.
     */
    public static String getCarrier() {
        String carrier = "";

        TelephonyManager telephonyManager = (TelephonyManager) XpalApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null) {
            try {
                carrier = URLEncoder.encode(telephonyManager.getNetworkOperatorName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // pass
            }
        }

        return carrier;
    }

    /**
     * Rounds to whole inches, then truncates: 180 cm is 70.87 in, which gives 71 in and 5 ft.
     */
    public static int cm2foot(int height) {
        return (int) (Math.round(height / 2.54) / 12);
    }

    public static int cm2inch(int height) {
        // Total inches are rounded first: 70.87 gives 71, and 71 % 12 = 11, so 180 cm displays as
        // 5' 11''.
        return (int) (Math.round(height / 2.54) % 12);
    }

    /**
     * Truncates rather than rounds: 5 ft 11 in is 71 * 2.54 = 180.34, giving 180, so 180 cm
     * survives a round trip through feet and inches.
     */
    public static int footInch2cm(int foot, int inch) {
        double temp = (double) (foot * 12 + inch) * 2.54;
        return (int) temp;
    }

    /**
     * Non-positive heights give ""; 180 gives "5' 11''".
     */
    public static String cm2InchFeet(int cm) {
        if (cm <= 0) {
            return "";
        }
        return new StringBuffer().append(cm2foot(cm)).append("' ").append(cm2inch(cm)).append("''").toString();
    }

    /**
     * Hashes the device ID with a fixed suffix through MD5Util, so the result depends only on the
     * device ID.
     */
    public static String getXCode() {
        return MD5Util.getMD5_32(XpalApp.getDeviceUUIDFactory().getDeviceID() + "gomatch");
    }

    /**
     * Uses 1609.344 m per mile and floors the value at 1, so 500 m shows "1" and 2500 m (1.55 mi)
     * rounds to "2".
     */
    public static String meter2mile(double meter) {
        double mile = Math.max(meter / 1609.344, 1);
        return df.format(mile);
    }


    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, so 28.
     */
    public static int dip2px(float dpValue) {
        final float scale = XpalApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inclusive at both ends: (3, 5) returns 3, 4 or 5. big below small makes the bound
     * non-positive, and nextInt throws.
     */
    public static int randomBetween(int small, int big) {
        return new Random().nextInt(big - small + 1) + small;
    }

    /**
     * Divides by 0.621 miles per km and rounds: 10 miles gives 16.1, so 16.
     */
    public static int mile2km(int mile) {
        return (int) Math.round(mile / 0.621);
    }

    /**
     * Only distances in (0, 200] km produce text; anything else returns "". km is the truncated
     * kilometre value passed to BusiLogic for the unit, while the printed number is the converted
     * distance floored at 1: 3.2 km with a non-"K" setting gives 1.99, shown as "2".
     */
    public static String formatDistance(double kmf) {
        StringBuilder builder = new StringBuilder();

        if (kmf > 0 && kmf <= 200) {
            int km = (int) kmf;
            double distance = kmf;
            String unit = UserInfoHolder.getInstance().getSettings().distanceUnit;
            if (!"K".equals(unit)) {
                // converts to miles
                distance = kmf * 0.621;
            }

            distance = Math.max(distance, 1);
            builder.append(df.format(distance)).append(BusiLogic.getDistanceUnit(km));
        }

        return builder.toString();
    }

    /**
     * 100 and above show "99+" while 99 shows "99"; negative counts pass through unchanged.
     */
    public static String formatCount(int count) {
        String result;

        if (count >= 100) {
            result = "99+";
        } else {
            result = Integer.valueOf(count).toString();
        }
        return result;
    }

    /**
     * Returns 0 to 9999.
     */
    public static int random() {
        return random(10000);
    }

    /**
     * Truncation gives a value in [0, limit).
     */
    public static int random(int limit) {
        return (int) (Math.random() * limit);
    }

    /**
     * Returns 0 to 99,999,999, at most eight digits.
     */
    public static long randomLong8() {
        return (long) (Math.random() * 100000000);
    }

    /**
     * Spans 0 up to just under Long.MAX_VALUE.
     */
    public static long randomLong() {
        return (long) (Math.random() * Long.MAX_VALUE);
    }

    /**
     * Opens location settings in a new task; an ActivityNotFoundException here propagates to the
     * caller.
     */
    public static void goSystemLocationSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * The package Uri points the given action at this app, and the result comes back to
     * onActivityResult with requestCode; when no activity handles it, the go_setting_error toast
     * is shown.
     */
    public static void goSystemSetting(Activity activity, String action, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(action);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(R.string.go_setting_error);
        }
    }


    /**
     * Opens the top-level settings screen, with the same toast on failure.
     */
    public static void goSystemSetting(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(R.string.go_setting_error);
        }
    }

    /**
     * Builds a geo Uri with a centre and a labelled query, e.g. geo:1.5,2.5?q=1.5,2.5(Cafe);
     * setPackage limits the intent to the maps app, so without it the launch fails and the
     * no_google_map_app toast is shown.
     */
    public static void openGoogleMapApp(Context context, LatLng loc, String name) {
        Uri uri = Uri.parse("geo:" + loc.latitude + "," + loc.longitude + "?q=" + loc.latitude + "," + loc.longitude + "(" + name + ")");
        try {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            mapIntent.setPackage(MAPS_PACKAGE);
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mapIntent);
        } catch (Exception e) {
            ToastUtil.showShort(R.string.no_google_map_app);
        }
    }

    /**
     * Tries the market scheme in the store app first and returns on success; if that throws, it
     * falls back to the web details page, and only when both fail is a toast shown.
     */
    public static void goToPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;

        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            ToastUtil.showShort("Can not open Google Play!");
        }
    }


    /**
     * GET_ACTIVITIES only changes what is returned; only NameNotFoundException means false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }


    /**
     * Joins the vip_intro array with newlines and no trailing newline; an empty array gives an
     * empty builder.
     */
    public static StringBuilder getVipIntro() {
        StringBuilder builder = new StringBuilder();
        Context context = XpalApp.getContext();
        String[] intros = context.getResources().getStringArray(R.array.vip_intro);
        for (int i = 0; i < intros.length; ++i) {
            if (i > 0) {
                builder.append("\n");
            }
            builder.append(intros[i]);
        }
        return builder;
    }

    /**
     * Produces "XFun/<version> (<brand> <model> ; Android ver <release>)"; an empty version name
     * leaves "XFun/ (".
     */
    public static String getClientAgent(Context context) {
        String agent = new StringBuffer("XFun/").append(getAppVersionName(context)).append(" (")
                .append(Build.BRAND).append(" ").append(Build.MODEL).append(" ; Android ver ")
                .append(Build.VERSION.RELEASE)
                .append(")").toString();
        return agent;
    }

    /**
     * Longitude comes first, then latitude, each to four decimals: (2.35222, 48.85661) gives
     * "[2.3522,48.8566]".
     */
    public static String formatLatLng(double longi, double lati) {
        return "[" + dfGPS.format(longi) + "," + dfGPS.format(lati) + "]";
    }
}
