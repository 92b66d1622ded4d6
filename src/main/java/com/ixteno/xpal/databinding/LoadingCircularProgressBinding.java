/*
 * Binds the circular loading layout, a RelativeLayout root holding a LottieAnimationView and a
 * TextView, both required. The inflate overloads route into bind, which looks the two views up by
 * id in that order. bind then either builds the binding or throws naming the first absent id. The
 * animation and caption are exposed as public final fields, with the root reachable through
 * getRoot.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;

public final class LoadingCircularProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView loadingDialogCpv;

    @NonNull
    public final TextView loadingDialogText;

    private LoadingCircularProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView loadingDialogCpv, @NonNull TextView loadingDialogText) {
        this.rootView = rootView;
        this.loadingDialogCpv = loadingDialogCpv;
        this.loadingDialogText = loadingDialogText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_circular_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingCircularProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById is generic, so its result is assigned without an
            // explicit cast. A view with this id but another type therefore fails with
            // ClassCastException at this assignment rather than reaching the null check.
            LottieAnimationView loadingDialogCpv = ViewBindings.findChildViewById(rootView, R.id.loading_dialog_cpv);
            if (loadingDialogCpv == null) {
                id = R.id.loading_dialog_cpv;
                break missingId;
            }

            TextView loadingDialogText = ViewBindings.findChildViewById(rootView, R.id.loading_dialog_text);
            if (loadingDialogText == null) {
                id = R.id.loading_dialog_text;
                break missingId;
            }

            // rootView is cast only here, so a root that is not a RelativeLayout passes both
            // lookups and fails only at construction.
            return new LoadingCircularProgressBinding((RelativeLayout) rootView, loadingDialogCpv,
                    loadingDialogText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
