/*
 * Shows toasts from any thread by posting each one to a Handler bound to the main looper, where
 * the toast is created and shown. Every toast uses the application context from XpalApp.
 */
package com.ixteno.xpal.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.ixteno.xpal.XpalApp;

/**
 * Toasts from any thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so it works even if first used from a
     * background thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void showShort(int resId) {
        showShort(XpalApp.getContext().getString(resId));
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    public static void showLong(int resId) {
        showLong(XpalApp.getContext().getString(resId));
    }

    public static void showInCenter(int resId) {
        show(XpalApp.getContext().getString(resId), Toast.LENGTH_SHORT, true);
    }

    public static void showInCenter(String text, int duration) {
        show(text, duration, true);
    }

    private static void show(String text, int duration, boolean center) {
        handler.post(() -> {
            // The resource overloads look up their string on the calling thread; only creating and
            // showing the toast happen here, after the post.
            Toast toast = Toast.makeText(XpalApp.getContext(), text, duration);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }
}
