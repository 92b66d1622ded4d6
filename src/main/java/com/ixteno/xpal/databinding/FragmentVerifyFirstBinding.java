/*
 * Binds the fragment_verify_first layout to typed fields for nine required children: two
 * ImageViews, two TextViews, a HighlightRelativeLayout from the imported highlight library and
 * four RelativeLayouts, three tip containers plus the top bar. The two inflate overloads create
 * the view tree and pass it to bind; bind can also take an existing view. bind looks up each child
 * by ID, stops at the first one that is absent, and builds an instance through the private
 * constructor only when all nine are present. getRoot returns the layout's RelativeLayout root.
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

import com.flyjingfish.highlightviewlib.HighlightRelativeLayout;
import com.ixteno.xpal.R;

public final class FragmentVerifyFirstBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to RelativeLayout as its last step, so a root of another
     * class fails there even when every child is present.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView verifyAvatar;

    @NonNull
    public final ImageView verifyBack;

    /**
     * The lookup in bind assigns the found view to this library type. A view of some other class
     * under verify_example_fr therefore fails with a ClassCastException instead of being reported
     * as missing.
     */
    @NonNull
    public final HighlightRelativeLayout verifyExampleFr;

    @NonNull
    public final TextView verifyTakePhoto;

    @NonNull
    public final TextView verifyTip;

    @NonNull
    public final RelativeLayout verifyTip1;

    @NonNull
    public final RelativeLayout verifyTip2;

    @NonNull
    public final RelativeLayout verifyTip3;

    @NonNull
    public final RelativeLayout verifyTopBar;

    private FragmentVerifyFirstBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView verifyAvatar, @NonNull ImageView verifyBack,
            @NonNull HighlightRelativeLayout verifyExampleFr, @NonNull TextView verifyTakePhoto,
            @NonNull TextView verifyTip, @NonNull RelativeLayout verifyTip1,
            @NonNull RelativeLayout verifyTip2, @NonNull RelativeLayout verifyTip3,
            @NonNull RelativeLayout verifyTopBar) {
        this.rootView = rootView;
        this.verifyAvatar = verifyAvatar;
        this.verifyBack = verifyBack;
        this.verifyExampleFr = verifyExampleFr;
        this.verifyTakePhoto = verifyTakePhoto;
        this.verifyTip = verifyTip;
        this.verifyTip1 = verifyTip1;
        this.verifyTip2 = verifyTip2;
        this.verifyTip3 = verifyTip3;
        this.verifyTopBar = verifyTopBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container-derived layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted here for layout params; attachment is decided by the flag
        // below.
        View root = inflater.inflate(R.layout.fragment_verify_first, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyFirstBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The order of these lookups decides which ID is reported when more than one view is
            // missing. id always holds the ID currently being searched for.
            id = R.id.verify_avatar;
            ImageView verifyAvatar = ViewBindings.findChildViewById(rootView, id);
            if (verifyAvatar == null) {
                break missingId;
            }

            id = R.id.verify_back;
            ImageView verifyBack = ViewBindings.findChildViewById(rootView, id);
            if (verifyBack == null) {
                break missingId;
            }

            id = R.id.verify_example_fr;
            HighlightRelativeLayout verifyExampleFr = ViewBindings.findChildViewById(rootView, id);
            if (verifyExampleFr == null) {
                break missingId;
            }

            id = R.id.verify_take_photo;
            TextView verifyTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (verifyTakePhoto == null) {
                break missingId;
            }

            id = R.id.verify_tip;
            TextView verifyTip = ViewBindings.findChildViewById(rootView, id);
            if (verifyTip == null) {
                break missingId;
            }

            // verify_tip_1, verify_tip_2 and verify_tip_3 are looked up separately under their own
            // IDs, and each one is required.
            id = R.id.verify_tip_1;
            RelativeLayout verifyTip1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyTip1 == null) {
                break missingId;
            }

            id = R.id.verify_tip_2;
            RelativeLayout verifyTip2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyTip2 == null) {
                break missingId;
            }

            id = R.id.verify_tip_3;
            RelativeLayout verifyTip3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyTip3 == null) {
                break missingId;
            }

            id = R.id.verify_top_bar;
            RelativeLayout verifyTopBar = ViewBindings.findChildViewById(rootView, id);
            if (verifyTopBar == null) {
                break missingId;
            }

            // Reached only when none of the nine lookups broke out of the block.
            return new FragmentVerifyFirstBinding((RelativeLayout) rootView, verifyAvatar,
                    verifyBack, verifyExampleFr, verifyTakePhoto, verifyTip, verifyTip1, verifyTip2,
                    verifyTip3, verifyTopBar);
        }
        // id still holds the ID whose lookup failed. If the first six views are found but
        // verify_tip_2 is missing, id is R.id.verify_tip_2, and the message ends with a name of
        // the form package:id/verify_tip_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
