/*
 * Binds the service-unavailable layout, whose root is a LinearLayout, and exposes its one required
 * child, the contact button. inflate builds the tree from R.layout.activity_service_unavailable
 * and passes it to bind, which fails fast if that child is absent.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityServiceUnavailableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView serviceContactBtn;

    private ActivityServiceUnavailableBinding(@NonNull LinearLayout rootView,
            @NonNull TextView serviceContactBtn) {
        this.rootView = rootView;
        this.serviceContactBtn = serviceContactBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so the layout's own root is returned for
        // bind; addView attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.activity_service_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceUnavailableBinding bind(@NonNull View rootView) {
        @SuppressWarnings("ResourceType")
        TextView serviceContactBtn = ViewBindings.findChildViewById(rootView, R.id.service_contact_btn);
        // On a missing button, the full resource name of service_contact_btn goes into a
        // NullPointerException, so a binding with a null field is never built.
        if (serviceContactBtn == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.service_contact_btn);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ActivityServiceUnavailableBinding((LinearLayout) rootView,
                serviceContactBtn);
    }
}
