/*
 * Flow layout that places its children in rows from left to right, wrapping when a row is full,
 * and can fill itself with tappable text labels. onMeasure measures every child first. Unless the
 * height is exact, it then sizes itself with getDesiredHeight, which runs the same wrapping sums
 * as layoutHorizontal. setLabels builds one inflated item per string and tracks selection as a set
 * of label indices, in single-choice or multi-choice mode, notifying OnSelectedListener after each
 * tap. Child layout params come from AutoRelativeLayout, and AutoLayoutHelper adjusts the children
 * before each measure.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.util.Common;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

import java.util.HashSet;

public class WrappedLabelLayout extends ViewGroup {
    private boolean radioMode = false;
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);
    /**
     * Holds label indices, which match child positions because setLabels adds one child per label,
     * in order.
     */
    private HashSet<Integer> selectedList = new HashSet<>();
    private OnSelectedListener selectedListener;
    private int unselectedStyle;
    private int selectedStyle;
    private int unselectedLayout;
    private int selectedLayout;
    private int labelTextColor;
    private int selectedLabelTextColor;

    public WrappedLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With no AttributeSet, the style, layout and color fields stay 0, so setLabels and
        // setStaticLabels then have no layout resource to inflate.
        if (attrs != null) {
            // Read by styleable index: 0 text color, 1 selected text color, 2 selected layout, 3
            // selected background, 4 unselected layout, 5 unselected background.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WrappedLabelLayout, 0, 0);

            unselectedStyle = a.getResourceId(5, R.drawable.layout_bg_gray_c10);
            selectedStyle = a.getResourceId(3, R.drawable.layout_bg_main_c10);
            unselectedLayout = a.getResourceId(4, R.layout.layout_button_grid_item);
            selectedLayout = a.getResourceId(2, R.layout.layout_button_grid_selected_item);
            labelTextColor = a.getColor(0, getResources().getColor(R.color.white));
            selectedLabelTextColor = a.getColor(1, getResources().getColor(R.color.main_color));
            a.recycle();
        }
    }

    public WrappedLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrappedLabelLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    // Places visible children left to right, wrapping to a new row when the remaining width is too small
    private void layoutHorizontal() {
        final int count = getChildCount();
        final int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int row_top = getPaddingTop();
        int itemLeft = getPaddingLeft();
        int row_height = 0;
        int left_width = maxWidth;

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            if (view == null || view.getVisibility() == View.GONE) {
                continue;
            }
            final int w = view.getMeasuredWidth();
            final int h = view.getMeasuredHeight();

            // Example: with 300 px to fill and items 120 px wide, the third item finds 60 px left
            // and moves to a new row, whose top is the old top plus the tallest item so far. A
            // single item wider than the whole row gets a row to itself and overflows the right
            // edge.
            if (left_width < w) {
                row_top += row_height;
                row_height = 0;
                left_width = maxWidth;
                itemLeft = getPaddingLeft();
            }

            setChildFrame(view, itemLeft, row_top, w, h);

            left_width -= w;
            row_height = Math.max(row_height, h);
            itemLeft += w;

        }
    }

    private void setChildFrame(final View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            autoLayoutHelper.adjustChildren();
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // measureChild applies this view's padding and each child's layout params to the
            // parent's specs.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // For UNSPECIFIED and AT_MOST, the height is forced to the sum of the wrapped rows.
        // Children are measured first because that sum reads their measured sizes.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            int realWidth = wSize;
            // The width spec's size is used as the row width, even in AT_MOST mode.
            int realHeight = getDesiredHeight(realWidth);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int getDesiredHeight(int maxWidth) {
        int itemWidth;
        int itemHeight;

        // Follows the same wrapping rule as layoutHorizontal. For example, 300 px of width and
        // children of 120x40, 120x50 and 120x40 give rows of 50 and 40, so the height is 90 plus
        // the top and bottom padding.
        final int width = maxWidth - getPaddingLeft() - getPaddingRight();
        int leftWidth = width;

        int height = 0;
        height += getPaddingTop() + getPaddingBottom();

        final int count = getChildCount();
        int rowHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            itemWidth = child.getMeasuredWidth();
            itemHeight = child.getMeasuredHeight();

            if (leftWidth < itemWidth) {
                leftWidth = width;
                height += rowHeight;
                rowHeight = 0;
            }
            leftWidth -= itemWidth;

            rowHeight = Math.max(itemHeight, rowHeight);
        }

        // The last row is added only here, because the loop adds a row's height only when the next
        // row starts.
        height += rowHeight;
        return height;
    }

    public void setLabels(String[] labels) {
        // If Common.empty reports the array empty, the current children and selection are left as
        // they are.
        if (Common.empty(labels)) {
            return;
        }

        // Indices in selectedList carry over, so a set given to setSelectedList before this call
        // marks those labels as selected when they are built.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            final int index = i;

            View convertView = inflater.inflate(unselectedLayout, null);
            final TextView labelText = convertView.findViewById(R.id.wrap_labels_item_text);

            labelText.setText(label);

            if (selectedList.contains(i)) {
                labelText.setSelected(true);
                setLabelSelected(labelText);
            } else {
                labelText.setSelected(false);
                setLabelUnselected(labelText);
            }

            labelText.setOnClickListener(v -> {
                if (radioMode) {
                    // Radio mode reads the previous choice only when exactly one index is held;
                    // otherwise selected stays -1 and no earlier label is restyled.
                    int selected = -1;
                    if (selectedList.size() == 1) {
                        for (int item : selectedList) {
                            selected = item;
                        }
                    }
                    // Tapping the label that is already chosen changes nothing, yet the listener
                    // below still fires.
                    if (selected != index) {
                        if (selected >= 0) {
                            // The index doubles as the child position, since all children come
                            // from this method.
                            View selectedView = getChildAt(selected);
                            if (selectedView != null) {
                                TextView selectedLabel = selectedView.findViewById(R.id.wrap_labels_item_text);
                                setLabelUnselected(selectedLabel);
                            }
                        }
                        selectedList.clear();
                        selectedList.add(index);
                        setLabelSelected(labelText);
                    }
                } else {
                    // Multi-choice mode uses the TextView's own selected state as the toggle;
                    // radio mode changes only the set and the colors.
                    labelText.setSelected(!labelText.isSelected());
                    if (labelText.isSelected()) {
                        setLabelSelected(labelText);
                        selectedList.add(index);
                    } else {
                        setLabelUnselected(labelText);
                        selectedList.remove(index);
                    }
                }

                if (selectedListener != null) {
                    selectedListener.onSelected();
                }
            });
            addView(convertView);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    public void setRadioMode(boolean mode) {
        radioMode = mode;
    }

    /**
     * Display-only variant: every label uses the selected layout as inflated, with no click
     * handling, and selectedList is not touched.
     */
    public void setStaticLabels(String[] labels) {
        if (Common.empty(labels)) {
            return;
        }
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String label : labels) {
            View convertView = inflater.inflate(selectedLayout, null);
            TextView labelText = convertView.findViewById(R.id.wrap_labels_item_text);
            labelText.setText(label);
            addView(convertView);
        }
    }

    /**
     * Only replaces the stored indices; existing labels keep their look until setLabels rebuilds
     * them.
     */
    public void setSelectedList(HashSet<Integer> set) {
        selectedList.clear();
        selectedList.addAll(set);
    }

    /**
     * Returns the internal set itself, so changes made by the caller alter the widget's selection.
     */
    public HashSet<Integer> getSelectedList() {
        return selectedList;
    }

    private void setLabelSelected(TextView label) {
        label.setTextColor(selectedLabelTextColor);
        label.setBackgroundResource(selectedStyle);
    }

    private void setLabelUnselected(TextView label) {
        label.setTextColor(labelTextColor);
        label.setBackgroundResource(unselectedStyle);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning AutoRelativeLayout params gives AutoLayoutHelper.adjustChildren the children's
        // XML attributes in the form it works with.
        return new AutoRelativeLayout.LayoutParams(getContext(), attrs);
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
