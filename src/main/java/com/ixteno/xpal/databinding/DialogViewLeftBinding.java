/*
 * Wraps the dialog_view_left layout the same way DialogViewBinding wraps dialog_view, with
 * identical container IDs and types. inflate builds the tree from R.layout.dialog_view_left and
 * passes it to bind. bind checks the footer, header and view containers in that order and fails on
 * the first one it cannot find. The root LinearLayout is stored both as rootView and as
 * outmostContainer, so both refer to one object.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogViewLeftBinding implements ViewBinding {
    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final LinearLayout outmostContainer;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout viewContainer;

    private DialogViewLeftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout footerContainer,
                                  @NonNull FrameLayout headerContainer, @NonNull LinearLayout outmostContainer,
                                  @NonNull FrameLayout viewContainer) {
        this.rootView = rootView;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.outmostContainer = outmostContainer;
        this.viewContainer = viewContainer;
    }

    @NonNull
    public static DialogViewLeftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds a detached view with no parent layout params; adding it to a container is left to
        // the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogViewLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is deliberately not forwarded. The view is attached below only after
        // inflation, and attaching with a null viewGroup throws a NullPointerException.
        View view = layoutInflater.inflate(R.layout.dialog_view_left, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogViewLeftBinding bind(@NonNull View view) {
        // Each lookup first records its ID in i, so the message names the ID that was not found.
        // For example, if view_container is missing, the first two lookups succeed and the message
        // names view_container.
        int i = R.id.footer_container;
        FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.footer_container);
        if (footerContainer != null) {
            i = R.id.header_container;
            FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.header_container);
            if (headerContainer != null) {
                // Taken straight from the root rather than searched for. It succeeds only if the
                // layout's root element is a LinearLayout; otherwise a ClassCastException is
                // thrown.
                LinearLayout outmostContainer = (LinearLayout) view;
                i = R.id.view_container;
                FrameLayout viewContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_container);
                if (viewContainer != null) {
                    return new DialogViewLeftBinding((LinearLayout) view, footerContainer, headerContainer, outmostContainer, viewContainer);
                }
            }
        }
        // Any null lookup falls through here, since every success path returns early.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
