package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" crash RecyclerView throws when
 * the data changed without a matching notify. The layout is skipped and the caller's recovery
 * callback runs once the current layout pass is over.
 */
public class SafeLinearLayoutManager extends LinearLayoutManager {
    private final Runnable onException;

    public SafeLinearLayoutManager(Context context, Runnable onException) {
        super(context);
        this.onException = onException;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("SafeLayoutManager", "Layout failed, refreshing", e);
            if (onException != null) {
                new Handler(Looper.getMainLooper()).post(onException);
            }
        }
    }
}
