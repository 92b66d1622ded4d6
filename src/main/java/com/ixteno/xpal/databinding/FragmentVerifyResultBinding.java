/*
 * Binds the fragment_verify_result layout to typed fields for eleven required children: six
 * TextViews, including three error-reason labels, three ImageViews, a plain View divider and a
 * RelativeLayout top bar. Unlike its sibling bindings, the root is a ConstraintLayout. Both
 * inflate overloads pass the new view tree to bind, and bind can also be called on its own with an
 * existing view. bind looks up the children in a fixed order and returns an instance only when all
 * eleven are present. If any child is absent, bind throws and names the first missing ID.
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

public final class FragmentVerifyResultBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the incoming view to ConstraintLayout only after all eleven
     * children are found, so a root of another type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView verifyBack;

    @NonNull
    public final TextView verifyButton;

    @NonNull
    public final View verifyDivider;

    @NonNull
    public final TextView verifyErrReason1;

    @NonNull
    public final TextView verifyErrReason2;

    @NonNull
    public final TextView verifyErrReason3;

    @NonNull
    public final ImageView verifyIcon;

    @NonNull
    public final ImageView verifyImage;

    @NonNull
    public final TextView verifyResultTip;

    @NonNull
    public final TextView verifyResultTitle;

    @NonNull
    public final RelativeLayout verifyTopBar;

    private FragmentVerifyResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView verifyBack, @NonNull TextView verifyButton,
            @NonNull View verifyDivider, @NonNull TextView verifyErrReason1,
            @NonNull TextView verifyErrReason2, @NonNull TextView verifyErrReason3,
            @NonNull ImageView verifyIcon, @NonNull ImageView verifyImage,
            @NonNull TextView verifyResultTip, @NonNull TextView verifyResultTitle,
            @NonNull RelativeLayout verifyTopBar) {
        this.rootView = rootView;
        this.verifyBack = verifyBack;
        this.verifyButton = verifyButton;
        this.verifyDivider = verifyDivider;
        this.verifyErrReason1 = verifyErrReason1;
        this.verifyErrReason2 = verifyErrReason2;
        this.verifyErrReason3 = verifyErrReason3;
        this.verifyIcon = verifyIcon;
        this.verifyImage = verifyImage;
        this.verifyResultTip = verifyResultTip;
        this.verifyResultTitle = verifyResultTitle;
        this.verifyTopBar = verifyTopBar;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
     * constraint-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params; the flag is
        // false here so that attaching is handled by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_verify_result, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, because addView is invoked on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyResultBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // id is set before each lookup, so at any break it holds the ID that was not found.
            // Only the first absent view in this order is ever reported.
            id = R.id.verify_back;
            ImageView verifyBack = ViewBindings.findChildViewById(rootView, id);
            if (verifyBack == null) {
                break missingId;
            }

            id = R.id.verify_button;
            TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = R.id.verify_divider;
            View verifyDivider = ViewBindings.findChildViewById(rootView, id);
            if (verifyDivider == null) {
                break missingId;
            }

            // The three reason labels have separate IDs, verify_err_reason_1 to
            // verify_err_reason_3, and each is required on its own.
            id = R.id.verify_err_reason_1;
            TextView verifyErrReason1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyErrReason1 == null) {
                break missingId;
            }

            id = R.id.verify_err_reason_2;
            TextView verifyErrReason2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyErrReason2 == null) {
                break missingId;
            }

            id = R.id.verify_err_reason_3;
            TextView verifyErrReason3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyErrReason3 == null) {
                break missingId;
            }

            id = R.id.verify_icon;
            ImageView verifyIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifyIcon == null) {
                break missingId;
            }

            id = R.id.verify_image;
            ImageView verifyImage = ViewBindings.findChildViewById(rootView, id);
            if (verifyImage == null) {
                break missingId;
            }

            id = R.id.verify_result_tip;
            TextView verifyResultTip = ViewBindings.findChildViewById(rootView, id);
            if (verifyResultTip == null) {
                break missingId;
            }

            id = R.id.verify_result_title;
            TextView verifyResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (verifyResultTitle == null) {
                break missingId;
            }

            // The top bar is looked up last, so it is reported only if every earlier view was
            // found.
            id = R.id.verify_top_bar;
            RelativeLayout verifyTopBar = ViewBindings.findChildViewById(rootView, id);
            if (verifyTopBar == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded.
            return new FragmentVerifyResultBinding((ConstraintLayout) rootView, verifyBack,
                    verifyButton, verifyDivider, verifyErrReason1, verifyErrReason2, verifyErrReason3,
                    verifyIcon, verifyImage, verifyResultTip, verifyResultTitle, verifyTopBar);
        }
        // A break lands here with id at the failed lookup. If verify_icon is missing but all
        // earlier views exist, id is R.id.verify_icon and the message ends with a name of the form
        // package:id/verify_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
