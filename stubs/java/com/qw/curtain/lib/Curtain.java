/*
 * Small replacement for the Curtain guide library: describes a guide overlay (the views to
 * highlight with their hole shapes and offsets, the layout shown on top, click listeners on views
 * of that layout) and shows it as a GuideDialogFragment over the activity.
 */
package com.qw.curtain.lib;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qw.curtain.lib.shape.Shape;

import java.util.LinkedHashMap;
import java.util.Map;

public class Curtain {
    /** withOffset direction flag for a vertical shift (0x20000000); any other value shifts sideways. */
    public static final int VERTICAL = 0x20000000;

    /** A highlighted view: its hole shape and its offset in pixels. */
    static final class Hollow {
        Shape shape;
        int offsetX;
        int offsetY;
    }

    final FragmentActivity activity;
    final Map<View, Hollow> hollows = new LinkedHashMap<>();
    final SparseArray<OnViewInTopClickListener> topViewClickListeners = new SparseArray<>();
    int topLayoutRes;

    public Curtain(FragmentActivity activity) {
        this.activity = activity;
    }

    private Hollow hollow(View which) {
        Hollow hollow = hollows.get(which);
        if (hollow == null) {
            hollow = new Hollow();
            hollows.put(which, hollow);
        }
        return hollow;
    }

    public Curtain withShape(View which, Shape shape) {
        hollow(which).shape = shape;
        return this;
    }

    public Curtain withOffset(View which, int offset, int direction) {
        if (direction == VERTICAL) {
            hollow(which).offsetY = offset;
        } else {
            hollow(which).offsetX = offset;
        }
        return this;
    }

    public Curtain setTopView(int layoutId) {
        topLayoutRes = layoutId;
        return this;
    }

    public Curtain addOnTopViewClickListener(int viewId, OnViewInTopClickListener listener) {
        topViewClickListeners.put(viewId, listener);
        return this;
    }

    public void show() {
        GuideDialogFragment guide = new GuideDialogFragment();
        guide.setCurtain(this);
        guide.show(activity.getSupportFragmentManager(), GuideDialogFragment.class.getName());
    }

    public interface OnViewInTopClickListener {
        void onClick(View current, IGuide currentHost);
    }
}
