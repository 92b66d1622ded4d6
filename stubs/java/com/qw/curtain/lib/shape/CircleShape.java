/* Part of the small Curtain replacement: a round hole, centred on the view, as wide as its longer side. */
package com.qw.curtain.lib.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CircleShape implements Shape {
    @Override
    public void drawShape(Canvas canvas, Paint paint, RectF viewBounds) {
        canvas.drawCircle(viewBounds.centerX(), viewBounds.centerY(),
                Math.max(viewBounds.width(), viewBounds.height()) / 2, paint);
    }
}
