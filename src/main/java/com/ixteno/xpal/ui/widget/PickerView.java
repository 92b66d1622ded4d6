package com.ixteno.xpal.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixteno.xpal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The centre row is the selection; dragging scrolls the rows, and on
 * release the wheel settles on the nearest row and reports it to the select listener. With loop
 * on, the ends wrap around.
 */
public class PickerView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = 0;
    /** Pixels the rows are shifted from their rest position; positive means moved down. */
    private float offset = 0;
    private float lastY;
    private boolean isLoop = true;
    private boolean canScroll = true;
    private ValueAnimator settleAnimator;
    private OnSelectListener selectListener;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the items. The selected position is kept when it is still inside the new list.
     */
    public void setData(ArrayList<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /**
     * Moves the wheel to the given position without telling the listener. Positions outside the
     * list are ignored.
     */
    public void setSelected(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty() || getHeight() == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float maxText = itemHeight * 0.5f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (isLoop) {
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // 0 at the centre, 1 at the edge of the view.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(maxText * (1f - 0.4f * distance));
            paint.setColor(ContextCompat.getColor(getContext(),
                    Math.abs(y - centerY) < itemHeight / 2 ? R.color.black_333333 : R.color.gray_999999));
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    /**
     * Shifts the rows by dy pixels, stepping the selection each time a row passes the centre.
     * Without loop the wheel stops at the first and last items.
     */
    private void scrollBy(float dy) {
        float itemHeight = itemHeight();
        offset += dy;
        while (offset > itemHeight / 2) {
            if (!isLoop && selected == 0) {
                offset = Math.min(offset, itemHeight / 2);
                break;
            }
            selected = isLoop ? (selected - 1 + data.size()) % data.size() : selected - 1;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            if (!isLoop && selected == data.size() - 1) {
                offset = Math.max(offset, -itemHeight / 2);
                break;
            }
            selected = isLoop ? (selected + 1) % data.size() : selected + 1;
            offset += itemHeight;
        }
        invalidate();
    }

    private void settle() {
        settleAnimator = ValueAnimator.ofFloat(offset, 0);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                offset = 0;
                if (selectListener != null && selected < data.size()) {
                    selectListener.onSelect(data.get(selected));
                }
            }
        });
        settleAnimator.start();
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }
}
