/*
 * Binds the wink message layout: a RelativeLayout root that must contain one TextView with id
 * wink_text. The inflate overloads inflate the layout and pass the result to bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming the absent id.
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

import com.ixteno.xpal.R;

public final class LayoutWinkMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView winkText;

    private LayoutWinkMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView winkText) {
        this.rootView = rootView;
        this.winkText = winkText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWinkMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null for the parent means the root is inflated without parent-derived layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWinkMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_wink_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWinkMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView winkText = ViewBindings.findChildViewById(rootView, R.id.wink_text);
            if (winkText == null) {
                id = R.id.wink_text;
                break missingId;
            }

            return new LayoutWinkMessageBinding((RelativeLayout) rootView, winkText);
        }

        // This line is reached only through the break above, so id is always assigned here. The
        // resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
