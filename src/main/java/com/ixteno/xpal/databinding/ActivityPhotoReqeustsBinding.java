/*
 * Binds or inflates a layout that has no child views to look up and exposes only its
 * RelativeLayout root through getRoot.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

public final class ActivityPhotoReqeustsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActivityPhotoReqeustsBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPhotoReqeustsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view afterwards, so parent must be non-null when
     * attachToParent is true.
     */
    public static ActivityPhotoReqeustsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_reqeusts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPhotoReqeustsBinding bind(View rootView) {
        // There are no child lookups that could fail, so the only check is for a null view,
        // reported with the argument name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a RelativeLayout.
        return new ActivityPhotoReqeustsBinding((RelativeLayout) rootView);
    }
}
