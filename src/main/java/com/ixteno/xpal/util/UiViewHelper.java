package com.ixteno.xpal.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * Window, screen and view helpers.
 */
public class UiViewHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in px.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Top margin in dp for a dialog shown at the top of the screen: just below the status bar.
     */
    public static int getUpperDialogTop(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(getStatusBarHeight(activity) / density) + 10;
    }

    /**
     * Lays the content out under a transparent status bar and navigation bar.
     */
    public static void showFullScreen(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * As showFullScreen, but the view rootId keeps clear of the navigation bar.
     */
    public static void setFullExcludeNavigationBar(Activity activity, int rootId) {
        showFullScreen(activity);
        View root = activity.findViewById(rootId);
        if (root == null) {
            return;
        }
        int bottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            int nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + nav);
            return insets;
        });
    }

    /**
     * light: dark status bar icons for a light background.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Shows child in the parent's container, adding it the first time.
     */
    public static void showSubFragment(Fragment parent, int containerId, Fragment child) {
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        if (child.isAdded()) {
            transaction.show(child);
        } else {
            transaction.add(containerId, child);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void hideSubFragment(Fragment parent, Fragment child) {
        if (child != null && child.isAdded()) {
            parent.getChildFragmentManager().beginTransaction().hide(child).commitAllowingStateLoss();
        }
    }

    /**
     * Limits the text view to width px; longer text is cut by its ellipsize setting.
     */
    public static void resetViewWidth(TextView view, int width) {
        view.setMaxWidth(Math.max(width, 0));
    }

    /**
     * Sets the drawable (the image of an ImageView, else the background) and starts it when it is
     * an animation.
     */
    public static void setAnimationResource(Context context, View view, int resId) {
        Drawable drawable;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
            drawable = ((ImageView) view).getDrawable();
        } else {
            view.setBackgroundResource(resId);
            drawable = view.getBackground();
        }
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public static void setTabLayoutClickable(TabLayout tabLayout, boolean clickable) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setClickable(clickable);
            }
        }
    }

    /**
     * The page view of the pager's current item, or null.
     */
    public static View getCurrentView(ViewPager pager) {
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                if (!lp.isDecor && position.getInt(lp) == pager.getCurrentItem()) {
                    return child;
                }
            }
        } catch (Exception e) {
            // not a standard pager layout
        }
        return null;
    }

    /**
     * Draws a view that is not on screen into a bitmap of its own measured size.
     */
    public static Bitmap createBitmapFromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1),
                Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
