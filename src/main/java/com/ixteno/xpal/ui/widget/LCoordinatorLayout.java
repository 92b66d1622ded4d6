/*
 * Behaves as a stock CoordinatorLayout but logs each nested-scroll start and acceptance, with the
 * axes bitmask and input type, under the tag LCoordinator before delegating to the parent
 * unchanged.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LCoordinatorLayout extends CoordinatorLayout {
    public LCoordinatorLayout(Context context) {
        super(context);
    }

    public LCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The log line comes before super, so a scroll that the parent then refuses is still logged.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        Log.i("LCoordinator", "Start nested scroll: axes=" + nestedScrollAxes + " type=" + type);
        return super.onStartNestedScroll(child, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        Log.i("LCoordinator", "On nested scroll accept: axes=" + axes + " type=" + type);
        super.onNestedScrollAccepted(child, target, axes, type);
    }
}
