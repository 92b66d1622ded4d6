/*
 * Wraps the vip_intro_6 layout, whose root is a LinearLayout holding one required ImageView found
 * by the id vip_icon. Callers can inflate the layout through either inflate overload, both of
 * which end in bind, or pass an already inflated view straight to bind. The binding then exposes
 * the root through getRoot and the image through vipIcon.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVipIntro6Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView vipIcon;

    private LayoutVipIntro6Binding(@NonNull LinearLayout rootView, @NonNull ImageView vipIcon) {
        this.rootView = rootView;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipIntro6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipIntro6Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done separately below, and a null parent with
        // attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.layout_vip_intro_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipIntro6Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, R.id.vip_icon);
            if (vipIcon == null) {
                id = R.id.vip_icon;
                break missingId;
            }

            return new LayoutVipIntro6Binding((LinearLayout) rootView, vipIcon);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
