/* Part of the small Curtain replacement: the shape of the hole cut around a highlighted view. */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface Shape {
    /** Draws the hole for a view whose bounds (in the overlay's pixels) are given. */
    void drawShape(Canvas canvas, Paint paint, RectF viewBounds);
}
