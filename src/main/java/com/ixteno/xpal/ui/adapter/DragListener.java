package com.ixteno.xpal.ui.adapter;

import android.view.View;

/**
 * Told when a photo drag starts and where it was dropped.
 */
public interface DragListener {
    void onDragStart(View dragView);

    /**
     * x and y are the drop point on screen; orgX and orgY the view's position before the drag.
     * Returns true when the drop was taken (the caller then moves the views itself); on false the
     * view slides back.
     */
    boolean onDragDone(View dragView, float x, float y, float orgX, float orgY);
}
