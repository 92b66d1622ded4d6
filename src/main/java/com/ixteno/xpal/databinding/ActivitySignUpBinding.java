/*
 * Binds the sign-up layout and exposes only its root ConstraintLayout, under both getRoot and
 * signUpRoot. inflate builds R.layout.activity_sign_up unattached, optionally adds it to the
 * parent, then calls bind, which needs no child lookups.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

public final class ActivitySignUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout signUpRoot;

    private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout signUpRoot) {
        this.rootView = rootView;
        this.signUpRoot = signUpRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View rootView) {
        // The explicit check is needed because casting null does not throw. Without it, a null
        // root would produce a binding with null fields; the exception message names the rejected
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root serves as its own named view here, so a layout whose top element is not a
        // ConstraintLayout fails with ClassCastException at this cast.
        ConstraintLayout signUpRoot = (ConstraintLayout) rootView;
        return new ActivitySignUpBinding((ConstraintLayout) rootView, signUpRoot);
    }
}
