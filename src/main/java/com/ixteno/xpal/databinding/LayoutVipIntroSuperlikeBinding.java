/*
 * Binds the superlike intro layout, a RelativeLayout root with five required descendants: a nested
 * RelativeLayout, two ImageViews and two TextViews. Both inflate overloads route into bind, which
 * looks each view up by id and hands them all to the private constructor. Because that constructor
 * is reached only after every null check passes, a returned binding never holds a null field.
 * Callers reach the root through getRoot and the children through the public final fields, which
 * stay fixed for the binding's lifetime.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVipIntroSuperlikeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout superlikeImages;

    @NonNull
    public final ImageView superlikeMe;

    @NonNull
    public final TextView superlikeTip;

    @NonNull
    public final TextView superlikeTitle;

    @NonNull
    public final ImageView superlikeUser;

    private LayoutVipIntroSuperlikeBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout superlikeImages, @NonNull ImageView superlikeMe,
                                           @NonNull TextView superlikeTip, @NonNull TextView superlikeTitle,
                                           @NonNull ImageView superlikeUser) {
        this.rootView = rootView;
        this.superlikeImages = superlikeImages;
        this.superlikeMe = superlikeMe;
        this.superlikeTip = superlikeTip;
        this.superlikeTitle = superlikeTitle;
        this.superlikeUser = superlikeUser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipIntroSuperlikeBinding inflate(@NonNull LayoutInflater inflater) {
        // This form passes no parent, so the inflated root gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipIntroSuperlikeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_vip_intro_superlike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipIntroSuperlikeBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block acts as an early exit: each lookup that returns null stores its id
        // and breaks out to the throw below. Lookups therefore run in declaration order and only
        // the first absent view is reported; for example, if superlike_images is absent, the later
        // four ids are never searched.
        missingId: {
            RelativeLayout superlikeImages = ViewBindings.findChildViewById(rootView, R.id.superlike_images);
            if (superlikeImages == null) {
                id = R.id.superlike_images;
                break missingId;
            }

            ImageView superlikeMe = ViewBindings.findChildViewById(rootView, R.id.superlike_me);
            if (superlikeMe == null) {
                id = R.id.superlike_me;
                break missingId;
            }

            TextView superlikeTip = ViewBindings.findChildViewById(rootView, R.id.superlike_tip);
            if (superlikeTip == null) {
                id = R.id.superlike_tip;
                break missingId;
            }

            TextView superlikeTitle = ViewBindings.findChildViewById(rootView, R.id.superlike_title);
            if (superlikeTitle == null) {
                id = R.id.superlike_title;
                break missingId;
            }

            ImageView superlikeUser = ViewBindings.findChildViewById(rootView, R.id.superlike_user);
            if (superlikeUser == null) {
                id = R.id.superlike_user;
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout. Any other view
            // type passed to bind fails here with ClassCastException, after all five lookups have
            // succeeded.
            return new LayoutVipIntroSuperlikeBinding((RelativeLayout) rootView, superlikeImages,
                    superlikeMe, superlikeTip, superlikeTitle, superlikeUser);
        }

        // Turns the numeric id into its full resource name, in the package:type/entry form ending
        // in for example id/superlike_tip, so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
