/*
 * Wraps the sign-up verification screen's layout so its views can be used as typed fields instead
 * of repeated lookups. The two inflate methods create the view tree from the layout and hand it to
 * bind. bind finds six required child views and builds the object, or throws if any is absent.
 * After that, every field and the root are fixed for the life of the object.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * View binding for {@code R.layout.fragment_sign_up_verify}.
 */
public final class FragmentSignUpVerifyBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind casts the given root to RelativeLayout, so a root of
     * another type fails with a ClassCastException before the constructor runs.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout signUp4Top;

    @NonNull
    public final ImageView signUpAvatar;

    @NonNull
    public final RelativeLayout signUpAvatarFr;

    @NonNull
    public final TextView signUpAvatarTitle;

    @NonNull
    public final TextView signUpVerify;

    @NonNull
    public final TextView signUpVerifyTip;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentSignUpVerifyBinding(@NonNull final RelativeLayout rootView,
            @NonNull final LinearLayout signUp4Top, @NonNull final ImageView signUpAvatar,
            @NonNull final RelativeLayout signUpAvatarFr,
            @NonNull final TextView signUpAvatarTitle, @NonNull final TextView signUpVerify,
            @NonNull final TextView signUpVerifyTip) {
        this.rootView = rootView;
        this.signUp4Top = signUp4Top;
        this.signUpAvatar = signUpAvatar;
        this.signUpAvatarFr = signUpAvatarFr;
        this.signUpAvatarTitle = signUpAvatarTitle;
        this.signUpVerify = signUpVerify;
        this.signUpVerifyTip = signUpVerifyTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpVerifyBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to derive layout params, so the
        // root's own layout_width and layout_height attributes are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpVerifyBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the inflater build layout params
        // suited to that parent without adding the view yet. Attaching is done by the explicit
        // addView below.
        final View root = inflater.inflate(R.layout.fragment_sign_up_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs in both cases, so a layout missing a required view fails here, at inflation
        // time.
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpVerifyBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first failed lookup breaks out of this block to the error path below, and the
        // remaining lookups are skipped. The lookups run in a fixed order, so if both
        // sign_up_avatar and sign_up_verify were missing, only sign_up_avatar would be reported.
        missingId: {
            id = R.id.sign_up_4_top;
            final LinearLayout signUp4Top = ViewBindings.findChildViewById(rootView, id);
            if (signUp4Top == null) {
                break missingId;
            }

            id = R.id.sign_up_avatar;
            final ImageView signUpAvatar = ViewBindings.findChildViewById(rootView, id);
            if (signUpAvatar == null) {
                break missingId;
            }

            id = R.id.sign_up_avatar_fr;
            final RelativeLayout signUpAvatarFr = ViewBindings.findChildViewById(rootView, id);
            if (signUpAvatarFr == null) {
                break missingId;
            }

            id = R.id.sign_up_avatar_title;
            final TextView signUpAvatarTitle = ViewBindings.findChildViewById(rootView, id);
            if (signUpAvatarTitle == null) {
                break missingId;
            }

            id = R.id.sign_up_verify;
            final TextView signUpVerify = ViewBindings.findChildViewById(rootView, id);
            if (signUpVerify == null) {
                break missingId;
            }

            id = R.id.sign_up_verify_tip;
            final TextView signUpVerifyTip = ViewBindings.findChildViewById(rootView, id);
            if (signUpVerifyTip == null) {
                break missingId;
            }

            // Reached only when all six lookups have found a view.
            return new FragmentSignUpVerifyBinding((RelativeLayout) rootView, signUp4Top, signUpAvatar,
                    signUpAvatarFr, signUpAvatarTitle, signUpVerify, signUpVerifyTip);
        }
        // id still holds the lookup that failed. getResourceName turns it into a readable name of
        // the form package:id/entry for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
