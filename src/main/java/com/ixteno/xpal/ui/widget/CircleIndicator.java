/*
 * Keeps a row of dots in step with a ViewPager. setViewPager hooks up a page listener and an
 * adapter observer, then builds the dots. The page listener fills the selected dot and forwards
 * all three page events to the listener set through setOnPageChangeListener. The observer rebuilds
 * the dots whenever the adapter reports a data change. Calling setViewPager again, or with null,
 * first unhooks the previous pager and adapter.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixteno.xpal.util.Common;

/**
 * Row of dots under a ViewPager, one per page, the current page's dot filled. A page change
 * listener set here is told of the pager's page events as well.
 */
public class CircleIndicator extends LinearLayout {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener userListener;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (userListener != null) {
                userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectDot(position);
            if (userListener != null) {
                userListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (userListener != null) {
                userListener.onPageScrollStateChanged(state);
            }
        }
    };
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };
    /**
     * This is the adapter the observer was registered with, kept so it can be unregistered even if
     * the pager's adapter has been replaced since.
     */
    private PagerAdapter observedAdapter;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.userListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        if (pager == null) {
            removeAllViews();
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        // Only the adapter present at this moment is observed. A pager without an adapter gets no
        // dots.
        observedAdapter = pager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(dataObserver);
        }
        createDots();
    }

    private void createDots() {
        // The dots are rebuilt from scratch, so any change in the page count, up or down, leaves
        // exactly one dot per page.
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Each dot is 6dp across with a 3dp margin on each side, so the dots sit 12dp apart,
        // centre to centre.
        int size = Common.dip2px(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = Common.dip2px(3);
            addView(dot, lp);
        }
        // The dots are plain views; their look comes only from selectDot.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each call gives every dot a fresh drawable: the selected one opaque white, the
            // others white at about half alpha (0x80). With 3 pages on page 1, dots 0 and 2 are
            // dim and dot 1 is bright. A position outside the range fills no dot.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(d);
        }
    }
}
