/*
 * Binds the fragment_verify_submit layout to typed fields for eight required children: two
 * ImageViews, three TextViews, a plain View divider, a ConstraintLayout and a RelativeLayout top
 * bar. The inflate overloads build the view tree and hand it to bind, and bind can also wrap a
 * view inflated elsewhere. bind finds each child by ID in a fixed order and constructs the binding
 * only when all eight are present. Otherwise it throws with the first missing ID. getRoot returns
 * the layout's RelativeLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentVerifySubmitBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to RelativeLayout after all child lookups, so a root of
     * another type fails at that point.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView verifyBack;

    @NonNull
    public final View verifyDivider;

    @NonNull
    public final ImageView verifyPhoto;

    /**
     * bind assigns the found view to ConstraintLayout, so a view of another class under
     * verify_photo_compare fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ConstraintLayout verifyPhotoCompare;

    @NonNull
    public final TextView verifyRetake;

    @NonNull
    public final TextView verifySubmit;

    @NonNull
    public final TextView verifySubmitTip;

    @NonNull
    public final RelativeLayout verifyTopBar;

    private FragmentVerifySubmitBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView verifyBack, @NonNull View verifyDivider,
            @NonNull ImageView verifyPhoto, @NonNull ConstraintLayout verifyPhotoCompare,
            @NonNull TextView verifyRetake, @NonNull TextView verifySubmit,
            @NonNull TextView verifySubmitTip, @NonNull RelativeLayout verifyTopBar) {
        this.rootView = rootView;
        this.verifyBack = verifyBack;
        this.verifyDivider = verifyDivider;
        this.verifyPhoto = verifyPhoto;
        this.verifyPhotoCompare = verifyPhotoCompare;
        this.verifyRetake = verifyRetake;
        this.verifySubmit = verifySubmit;
        this.verifySubmitTip = verifySubmitTip;
        this.verifyTopBar = verifyTopBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params for the root and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifySubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only to create the root's layout params; attaching is done
        // by the addView below.
        View root = inflater.inflate(R.layout.fragment_verify_submit, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifySubmitBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Because the order is fixed, when several views are missing only the earliest one in
            // this order is named. id tracks the ID being searched for.
            id = R.id.verify_back;
            ImageView verifyBack = ViewBindings.findChildViewById(rootView, id);
            if (verifyBack == null) {
                break missingId;
            }

            id = R.id.verify_divider;
            View verifyDivider = ViewBindings.findChildViewById(rootView, id);
            if (verifyDivider == null) {
                break missingId;
            }

            id = R.id.verify_photo;
            ImageView verifyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhoto == null) {
                break missingId;
            }

            id = R.id.verify_photo_compare;
            ConstraintLayout verifyPhotoCompare = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhotoCompare == null) {
                break missingId;
            }

            id = R.id.verify_retake;
            TextView verifyRetake = ViewBindings.findChildViewById(rootView, id);
            if (verifyRetake == null) {
                break missingId;
            }

            id = R.id.verify_submit;
            TextView verifySubmit = ViewBindings.findChildViewById(rootView, id);
            if (verifySubmit == null) {
                break missingId;
            }

            id = R.id.verify_submit_tip;
            TextView verifySubmitTip = ViewBindings.findChildViewById(rootView, id);
            if (verifySubmitTip == null) {
                break missingId;
            }

            id = R.id.verify_top_bar;
            RelativeLayout verifyTopBar = ViewBindings.findChildViewById(rootView, id);
            if (verifyTopBar == null) {
                break missingId;
            }

            // Reached only when all eight views were found.
            return new FragmentVerifySubmitBinding((RelativeLayout) rootView, verifyBack,
                    verifyDivider, verifyPhoto, verifyPhotoCompare, verifyRetake, verifySubmit,
                    verifySubmitTip, verifyTopBar);
        }
        // id holds the failed ID at each break. If only verify_submit_tip is missing, id is
        // R.id.verify_submit_tip and the message ends with a name of the form
        // package:id/verify_submit_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
