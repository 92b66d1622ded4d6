/*
 * Gives typed access to the views of the dialog_loc_permission layout: a RelativeLayout root with
 * two ImageView and three TextView children. Both inflate overloads build the view tree and pass
 * it to bind, which finds every child by ID and either returns a binding or throws if any child is
 * absent. bind can also take a tree inflated elsewhere. All references are final, so each field
 * keeps the view found at bind time.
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

public final class DialogLocPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView locPermBtn;

    @NonNull
    public final ImageView locPermClose;

    @NonNull
    public final ImageView locPermIcon;

    @NonNull
    public final TextView locPermSubtitle;

    @NonNull
    public final TextView locPermTitle;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument.
     */
    private DialogLocPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView locPermBtn,
            @NonNull ImageView locPermClose, @NonNull ImageView locPermIcon,
            @NonNull TextView locPermSubtitle, @NonNull TextView locPermTitle) {
        this.rootView = rootView;
        this.locPermBtn = locPermBtn;
        this.locPermClose = locPermClose;
        this.locPermIcon = locPermIcon;
        this.locPermSubtitle = locPermSubtitle;
        this.locPermTitle = locPermTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false here, so the parent, if any, only supplies layout params;
        // attaching is done by addView below, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_loc_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLocPermissionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break skips the return and falls to the throw, with id left at the lookup that failed:
        // if loc_perm_btn is found but loc_perm_close is not, the message names loc_perm_close and
        // the last three IDs are never searched.
        missingId: {
            id = R.id.loc_perm_btn;
            TextView locPermBtn = ViewBindings.findChildViewById(rootView, id);
            if (locPermBtn == null) {
                break missingId;
            }

            id = R.id.loc_perm_close;
            ImageView locPermClose = ViewBindings.findChildViewById(rootView, id);
            if (locPermClose == null) {
                break missingId;
            }

            id = R.id.loc_perm_icon;
            ImageView locPermIcon = ViewBindings.findChildViewById(rootView, id);
            if (locPermIcon == null) {
                break missingId;
            }

            id = R.id.loc_perm_subtitle;
            TextView locPermSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (locPermSubtitle == null) {
                break missingId;
            }

            id = R.id.loc_perm_title;
            TextView locPermTitle = ViewBindings.findChildViewById(rootView, id);
            if (locPermTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new DialogLocPermissionBinding((RelativeLayout) rootView, locPermBtn, locPermClose,
                    locPermIcon, locPermSubtitle, locPermTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
