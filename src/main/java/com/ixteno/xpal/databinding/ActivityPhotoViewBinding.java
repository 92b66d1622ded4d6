/*
 * Inflates or binds a photo-viewer layout with a RelativeLayout root and exposes a close
 * ImageView, a CircleIndicator and a SimpleViewPager, with the root itself as photoViewMain. bind
 * looks up the three children in order, with the root cast placed between the second and third. It
 * throws a NullPointerException naming the first missing id.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

public final class ActivityPhotoViewBinding implements ViewBinding {
    public final ImageView photoViewClose;
    public final CircleIndicator photoViewIndicator;
    /**
     * Same object as rootView. bind passes the cast root for both constructor arguments.
     */
    public final RelativeLayout photoViewMain;
    public final SimpleViewPager photoViewVp;
    private final RelativeLayout rootView;

    private ActivityPhotoViewBinding(RelativeLayout rootView, ImageView photoViewClose, CircleIndicator photoViewIndicator, RelativeLayout photoViewMain, SimpleViewPager photoViewVp) {
        this.rootView = rootView;
        this.photoViewClose = photoViewClose;
        this.photoViewIndicator = photoViewIndicator;
        this.photoViewMain = photoViewMain;
        this.photoViewVp = photoViewVp;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind gets the layout root. parent must be non-null when
     * attachToParent is true.
     */
    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPhotoViewBinding bind(View rootView) {
        // id is reassigned before each lookup. For example, if photo_view_close and
        // photo_view_indicator are found but photo_view_vp is not, id ends as R.id.photo_view_vp
        // and the exception names it.
        int id = R.id.photo_view_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photo_view_close);
        if (imageView != null) {
            id = R.id.photo_view_indicator;
            CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, R.id.photo_view_indicator);
            if (circleIndicator != null) {
                // The root cast happens before the pager lookup. A non-RelativeLayout root
                // therefore throws ClassCastException even if photo_view_vp is also missing.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                id = R.id.photo_view_vp;
                SimpleViewPager simpleViewPager = (SimpleViewPager) ViewBindings.findChildViewById(rootView, R.id.photo_view_vp);
                if (simpleViewPager != null) {
                    return new ActivityPhotoViewBinding(relativeLayout, imageView, circleIndicator, relativeLayout, simpleViewPager);
                }
            }
        }
        // Reached on the first failed lookup. The message carries the full resource name of the id
        // left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
