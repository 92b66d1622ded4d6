/*
 * Runs a one-off version check off the main thread. doInBackground downloads the app's Play Store
 * page and pulls the first version-like string from it. onPostExecute, back on the main thread,
 * compares that string with the installed version name. When a version was found, XpalApp is
 * marked as checked, and when it is newer an AppNeedUpgradeEvent with the store URL is posted on
 * the default EventBus. Any network or parse failure ends with a log line and no event.
 */
package com.ixteno.xpal.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.event.AppNeedUpgradeEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The fallback new-version check: reads the app's current version from its Play Store page and
 * posts AppNeedUpgradeEvent when it is newer than this one.
 */
public class CheckVersionTask extends AsyncTask<Void, Void, String> {

    /**
     * Captures dotted digits wrapped as [["..."]] inside an opening bracket, e.g. [[["2.4.1"]]
     * gives 2.4.1. A bare number with no dot does not match.
     */
    private static final Pattern VERSION = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]");

    private final Context context;
    private final String storeUrl;

    public CheckVersionTask(Context context) {
        // Only the application context is kept, so a task that outlives an activity does not hold
        // that activity.
        this.context = context.getApplicationContext();
        this.storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(storeUrl + "&hl=en").openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                Matcher matcher = VERSION.matcher(out.toString("UTF-8"));
                return matcher.find() ? matcher.group(1) : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("CheckVersion", "Store version check failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String version) {
        // Null means the fetch or the match failed, so the checked flag stays unset.
        if (version == null) {
            return;
        }
        XpalApp.setNewVersionChecked(true);
        if (Version.compareVersion(version, Common.getAppVersionName(context))) {
            EventBus.getDefault().post(new AppNeedUpgradeEvent(version, storeUrl, "", false));
        }
    }
}
