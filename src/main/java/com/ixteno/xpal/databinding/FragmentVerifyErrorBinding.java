/*
 * Binds the fragment_verify_error layout to typed fields for its seven required children: three
 * TextViews, two ImageViews, a plain View and a RelativeLayout top bar. Both inflate overloads end
 * in bind, and bind can also be handed a view that was inflated elsewhere. bind finds every child
 * before the private constructor runs, so an instance exists only when all seven views were found.
 * The root view is kept only so that getRoot can return it.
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

public final class FragmentVerifyErrorBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the incoming view to RelativeLayout only after every child
     * lookup has succeeded, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView verifyBack;

    @NonNull
    public final View verifyDivider;

    @NonNull
    public final TextView verifyError;

    @NonNull
    public final TextView verifyErrorReason;

    @NonNull
    public final ImageView verifyPhoto;

    @NonNull
    public final TextView verifyRetake;

    @NonNull
    public final RelativeLayout verifyTopBar;

    private FragmentVerifyErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView verifyBack,
            @NonNull View verifyDivider, @NonNull TextView verifyError, @NonNull TextView verifyErrorReason,
            @NonNull ImageView verifyPhoto, @NonNull TextView verifyRetake,
            @NonNull RelativeLayout verifyTopBar) {
        this.rootView = rootView;
        this.verifyBack = verifyBack;
        this.verifyDivider = verifyDivider;
        this.verifyError = verifyError;
        this.verifyErrorReason = verifyErrorReason;
        this.verifyPhoto = verifyPhoto;
        this.verifyRetake = verifyRetake;
        this.verifyTopBar = verifyTopBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root from a container, and
        // the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from parent without adding the root; adding it, when asked, is a separate step
        // below.
        View root = inflater.inflate(R.layout.fragment_verify_error, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyErrorBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The lookups run in this fixed order, so when several views are missing only the
            // earliest one in this order is named. id is reassigned before each lookup, and the
            // throw after the block depends on that.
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

            id = R.id.verify_error;
            TextView verifyError = ViewBindings.findChildViewById(rootView, id);
            if (verifyError == null) {
                break missingId;
            }

            id = R.id.verify_error_reason;
            TextView verifyErrorReason = ViewBindings.findChildViewById(rootView, id);
            if (verifyErrorReason == null) {
                break missingId;
            }

            id = R.id.verify_photo;
            ImageView verifyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhoto == null) {
                break missingId;
            }

            id = R.id.verify_retake;
            TextView verifyRetake = ViewBindings.findChildViewById(rootView, id);
            if (verifyRetake == null) {
                break missingId;
            }

            id = R.id.verify_top_bar;
            RelativeLayout verifyTopBar = ViewBindings.findChildViewById(rootView, id);
            if (verifyTopBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new FragmentVerifyErrorBinding((RelativeLayout) rootView, verifyBack,
                    verifyDivider, verifyError, verifyErrorReason, verifyPhoto, verifyRetake,
                    verifyTopBar);
        }
        // Every break leaves id at the ID that failed. If verify_back is found but verify_divider
        // is not, id holds R.id.verify_divider and the message ends with that resource's full
        // name, of the form package:id/verify_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
