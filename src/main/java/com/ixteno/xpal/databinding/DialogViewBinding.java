/*
 * Wraps the dialog_view layout so its containers can be reached without repeated findViewById
 * calls. Either inflate method builds the view tree and passes it to bind. bind looks up the
 * footer, header and view containers by ID and stores them, together with the root, in final
 * fields. bind only succeeds when the root is a LinearLayout and all three containers are present
 * under it. outmostContainer and getRoot return the same LinearLayout object.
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

public final class DialogViewBinding implements ViewBinding {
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

    private DialogViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout footerContainer,
                              @NonNull FrameLayout headerContainer, @NonNull LinearLayout outmostContainer,
                              @NonNull FrameLayout viewContainer) {
        this.rootView = rootView;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.outmostContainer = outmostContainer;
        this.viewContainer = viewContainer;
    }

    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attachment, the root gets no layout params from a container,
        // so the caller must place the returned root view itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true with a null viewGroup fails with
        // a NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.dialog_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogViewBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress, so the exception names the first missing
        // container. For example, if the footer is found but the header is absent, the message
        // names header_container and view_container is never searched.
        int i = R.id.footer_container;
        FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.footer_container);
        if (footerContainer != null) {
            i = R.id.header_container;
            FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.header_container);
            if (headerContainer != null) {
                // This is the root itself, not a child lookup, so it cannot be missing. A root
                // that is not a LinearLayout throws ClassCastException here instead of the
                // NullPointerException below.
                LinearLayout outmostContainer = (LinearLayout) view;
                i = R.id.view_container;
                FrameLayout viewContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_container);
                if (viewContainer != null) {
                    return new DialogViewBinding((LinearLayout) view, footerContainer, headerContainer, outmostContainer, viewContainer);
                }
            }
        }
        // Reached whenever any lookup returns null; the message is built from the resource name of
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
