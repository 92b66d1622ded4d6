/*
 * Small replacement for AutoLayout's AutoLayoutHelper. Sizes a layout gives in px
 * (layout_width, layout_height, textSize) are read as px of the design screen whose width the
 * app's manifest gives as <meta-data android:name="design_width">, and scaled to this screen's
 * width. Without that meta-data the sizes stay as given.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoLayoutHelper {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String[] ATTRS = {"layout_width", "layout_height", "textSize"};
    private static int designWidth = -1;
    private final ViewGroup host;

    /** Layout params that carry the design-px sizes of ATTRS (-1 where not given in px). */
    public interface AutoLayoutParams {
        int[] getDesignPx();
    }

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public static int[] readDesignPx(AttributeSet attrs) {
        int[] px = {-1, -1, -1};
        for (int i = 0; attrs != null && i < ATTRS.length; i++) {
            String value = attrs.getAttributeValue(ANDROID, ATTRS[i]);
            if (value != null && value.endsWith("px")) {
                px[i] = Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
            }
        }
        return px;
    }

    private static synchronized int designWidth(Context context) {
        if (designWidth < 0) {
            designWidth = 0;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidth = info.metaData.getInt("design_width");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return designWidth;
    }

    public void adjustChildren() {
        int design = designWidth(host.getContext());
        if (design <= 0) {
            return;
        }
        float scale = host.getResources().getDisplayMetrics().widthPixels / (float) design;
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (!(child.getLayoutParams() instanceof AutoLayoutParams)) {
                continue;
            }
            int[] px = ((AutoLayoutParams) child.getLayoutParams()).getDesignPx();
            if (px[0] >= 0) {
                child.getLayoutParams().width = Math.round(px[0] * scale);
            }
            if (px[1] >= 0) {
                child.getLayoutParams().height = Math.round(px[1] * scale);
            }
            if (px[2] >= 0 && child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(px[2] * scale));
            }
        }
    }
}
