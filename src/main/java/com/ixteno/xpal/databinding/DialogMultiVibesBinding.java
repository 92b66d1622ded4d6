/*
 * Gives typed access to the views of the dialog_multi_vibes layout: a RelativeLayout root with a
 * RelativeLayout, a RecyclerView, two TextView children and one plain View. inflate builds the
 * tree and hands it to bind. bind looks up all five IDs and returns a binding only when every one
 * is found.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogMultiVibesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so whatever view class the layout puts under m_vibes_divider is
     * accepted.
     */
    @NonNull
    public final View mVibesDivider;

    @NonNull
    public final RecyclerView mVibesList;

    @NonNull
    public final TextView mVibesLocation;

    @NonNull
    public final TextView mVibesTitle;

    @NonNull
    public final RelativeLayout mVibesTop;

    private DialogMultiVibesBinding(@NonNull RelativeLayout rootView, @NonNull View mVibesDivider,
            @NonNull RecyclerView mVibesList, @NonNull TextView mVibesLocation,
            @NonNull TextView mVibesTitle, @NonNull RelativeLayout mVibesTop) {
        this.rootView = rootView;
        this.mVibesDivider = mVibesDivider;
        this.mVibesList = mVibesList;
        this.mVibesLocation = mVibesLocation;
        this.mVibesTitle = mVibesTitle;
        this.mVibesTop = mVibesTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiVibesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiVibesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater and done by addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_multi_vibes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiVibesBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Any break lands on the throw with id at the failed lookup: with m_vibes_divider and
        // m_vibes_list present but m_vibes_location absent, the message names m_vibes_location.
        missingId: {
            id = R.id.m_vibes_divider;
            View mVibesDivider = ViewBindings.findChildViewById(rootView, id);
            if (mVibesDivider == null) {
                break missingId;
            }

            id = R.id.m_vibes_list;
            // The assignment to RecyclerView casts the found view, so a view of another class
            // under m_vibes_list throws ClassCastException here.
            RecyclerView mVibesList = ViewBindings.findChildViewById(rootView, id);
            if (mVibesList == null) {
                break missingId;
            }

            id = R.id.m_vibes_location;
            TextView mVibesLocation = ViewBindings.findChildViewById(rootView, id);
            if (mVibesLocation == null) {
                break missingId;
            }

            id = R.id.m_vibes_title;
            TextView mVibesTitle = ViewBindings.findChildViewById(rootView, id);
            if (mVibesTitle == null) {
                break missingId;
            }

            id = R.id.m_vibes_top;
            RelativeLayout mVibesTop = ViewBindings.findChildViewById(rootView, id);
            if (mVibesTop == null) {
                break missingId;
            }

            // Requires the root passed to bind to be a RelativeLayout, or the cast throws.
            return new DialogMultiVibesBinding((RelativeLayout) rootView, mVibesDivider, mVibesList,
                    mVibesLocation, mVibesTitle, mVibesTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
