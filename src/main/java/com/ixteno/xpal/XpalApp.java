/*
 * Builds the app-wide services once in onCreate and hands them out through static getters, which
 * return null until onCreate has run. It also records which activity was resumed last, through
 * lifecycle callbacks and a weak reference, and keeps a version-check flag in memory for the life
 * of the process.
 */
package com.ixteno.xpal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ixteno.xpal.message.MessageService;
import com.ixteno.xpal.pay.PaymentClient;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * The application: holds the app-wide singletons and tracks the activity in front.
 */
public class XpalApp extends Application {

    private static XpalApp instance;
    /**
     * In memory only, so the flag is false again in every new process.
     */
    private static boolean newVersionChecked = false;
    /**
     * A weak reference, so the tracked activity can still be garbage-collected; it starts out
     * empty.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private static PaymentClient paymentClient;
    private static AuthenManager authenManager;
    private static MessageService messageService;
    private static DeviceUUIDFactory deviceUUIDFactory;
    private static HttpProxyCacheServer proxyCacheServer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the services are built, so getContext already returns the app while they are
        // constructed.
        instance = this;
        // Registered first, so the tracker sees every activity resume from the start.
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        deviceUUIDFactory = new DeviceUUIDFactory();
        authenManager = new AuthenManager();
        messageService = new MessageService();
        paymentClient = new PaymentClient(this);
        proxyCacheServer = new HttpProxyCacheServer(this);
        // The lists' layouts declare no footer, and load more needs one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static XpalApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The activity last resumed, or null once it is destroyed.
     */
    public static Activity getTopActivity() {
        // Null until some activity resumes, after the tracked one is destroyed, or once it has
        // been garbage-collected.
        return topActivity.get();
    }

    public static PaymentClient getPaymentClient() {
        return paymentClient;
    }

    public static AuthenManager getAuthenManager() {
        return authenManager;
    }

    public static MessageService getMessageService() {
        return messageService;
    }

    public static DeviceUUIDFactory getDeviceUUIDFactory() {
        return deviceUUIDFactory;
    }

    /**
     * Local proxy that caches the videos it streams.
     */
    public static HttpProxyCacheServer getProxyCacheServer() {
        return proxyCacheServer;
    }

    public static boolean isNewVersionChecked() {
        return newVersionChecked;
    }

    public static void setNewVersionChecked(boolean checked) {
        newVersionChecked = checked;
    }

    /**
     * A random id made once per installation and kept in preferences.
     */
    public static class DeviceUUIDFactory {
        private String deviceId;

        /**
         * Synchronized so that two first calls cannot create two different ids. The stored id is
         * read once; an empty one is replaced by a new random UUID, which is saved, and the value
         * is then cached in the field.
         */
        public synchronized String getDeviceID() {
            if (deviceId == null) {
                deviceId = SharedPreferenceUtils.getStringData("device", "uuid");
                if (Common.empty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    SharedPreferenceUtils.updatePreference("device", "uuid", deviceId);
                }
            }
            return deviceId;
        }
    }

    private static class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the reference, so the activity resumed last wins even after it
            // is paused or stopped.
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the one being tracked; destroying an
            // activity in the background leaves the reference as it is.
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
