/*
 * Small replacement for XhsEmoticonsKeyboard's EmoticonsFuncView: the pager that holds the pages
 * of the emoji panel (layout_func_emoji); its owner gives it the pages through a PagerAdapter.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class EmoticonsFuncView extends ViewPager {
    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
