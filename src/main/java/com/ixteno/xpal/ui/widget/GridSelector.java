/*
 * Shows each label as one vertical row and rebuilds every row whenever the labels or the choice
 * change. A tap stores the row's position, redraws so that row uses the selected layout, then
 * tells the listener. New labels clear the choice.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixteno.xpal.databinding.LayoutGridSelectorItemBinding;
import com.ixteno.xpal.databinding.LayoutGridSelectorItemSelBinding;

/**
 * Single-choice list of labels, one per row. The chosen row is drawn with the selected item
 * layout, and each tap reports the row's position.
 */
public class GridSelector extends LinearLayout {
    private String[] labels = new String[0];
    /**
     * -1 means no choice, since no row index matches it.
     */
    private int selected = -1;
    private OnItemSelectListener listener;

    public GridSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GridSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        // The old position may not fit the new labels, so the choice is cleared.
        selected = -1;
        render();
    }

    public void setItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private void render() {
        // Old rows are dropped first; without this, each call would add a second set.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < labels.length; i++) {
            View item;
            if (i == selected) {
                // The row is not attached here because addView below adds it.
                LayoutGridSelectorItemSelBinding b = LayoutGridSelectorItemSelBinding.inflate(inflater, this, false);
                b.wrapLabelsItemText.setText(labels[i]);
                item = b.getRoot();
            } else {
                LayoutGridSelectorItemBinding b = LayoutGridSelectorItemBinding.inflate(inflater, this, false);
                b.wrapLabelsItemText.setText(labels[i]);
                item = b.getRoot();
            }
            final int position = i;
            item.setOnClickListener(v -> {
                // With three labels, tapping row 2 sets selected to 2, so the rebuild inflates
                // only row 2 with the selected layout.
                selected = position;
                render();
                if (listener != null) {
                    listener.onItemSelect(position);
                }
            });
            addView(item);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
