/*
 * Clips a SurfaceView's drawing to a circle that fits the shorter canvas side, and paints a circle
 * in the border colour beneath the content. The constructor reads the border width and colour from
 * styled attributes. dispatchDraw records the canvas size, and onMeasure reuses it when the parent
 * sets no size limit.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import com.ixteno.xpal.R;

public class CircleSurfaceView extends SurfaceView{

	private int canvasSize;
	private int borderWidth;

	private Paint paintBorder = new Paint();

	private Path path;

	public CircleSurfaceView(final Context context) {
		this(context, null);
	}

	public CircleSurfaceView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.CircularSurfaceViewStyle);
	}

	public CircleSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paintBorder.setAntiAlias(true);
		path = new Path();

		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleSurfaceView, defStyle, 0);
		// Index 2 holds the border width; the 4dp fallback is converted to pixels and rounded,
		// e.g. 4 * 2.0 density + 0.5 gives 8.
		setBorderWidth(attributes.getDimensionPixelOffset(2, (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f)));
		setBorderColor(attributes.getColor(1, Color.WHITE));
		attributes.recycle();
	}


	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		requestLayout();
		invalidate();
	}

	public void setBorderColor(int borderColor) {
		if (paintBorder != null)
			paintBorder.setColor(borderColor);

		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		Log.d("view", "canvas");

		// canvasSize becomes the shorter canvas side, and measurement later reads it.
		canvasSize = canvas.getWidth();
		if(canvas.getHeight()<canvasSize) canvasSize=canvas.getHeight();

		// With canvasSize 200 and borderWidth 8, centre is 92, so both circles are centred at 100.
		// The painted circle has radius 92 - 8 - 4 = 80 and the clip has radius 88. The circle is
		// drawn before clipPath, so the clip does not cut it.
		final int centre = (canvasSize - (borderWidth * 2)) / 2;
		canvas.drawCircle(centre + borderWidth, centre + borderWidth, ((canvasSize - (borderWidth * 2)) / 2) - borderWidth - 4.0f, paintBorder);
		path.reset();
		path.addCircle(centre + borderWidth, centre + borderWidth, ((canvasSize - (borderWidth * 2)) / 2) - 4.0f, Path.Direction.CW);
		canvas.clipPath(path);
		super.dispatchDraw(canvas);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = measureWidth(widthMeasureSpec);
		final int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// EXACTLY and AT_MOST both take the offered size. UNSPECIFIED falls back to canvasSize,
		// which stays 0 until the first dispatchDraw.
		if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else {
			result = canvasSize;
		}
		return result;
	}

	private int measureHeight(int measureSpecHeight) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpecHeight);
		int specSize = MeasureSpec.getSize(measureSpecHeight);

		if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else {
			result = canvasSize;
		}
		// Two pixels are added to whichever height is chosen, e.g. EXACTLY 300 measures 302.
		return result + 2;
	}
}
