/*
 * Holds typed references to a tab item layout with a label text and an image, under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * requires both children and otherwise throws NullPointerException naming the missing id.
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

public final class LayoutTabVipItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tabLabel;

    @NonNull
    public final ImageView tabVip;

    private LayoutTabVipItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabLabel,
            @NonNull ImageView tabVip) {
        this.rootView = rootView;
        this.tabLabel = tabLabel;
        this.tabVip = tabVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabVipItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabVipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the root, not the parent, is returned while the parent still
        // supplies layout params; a true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_tab_vip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabVipItemBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each lookup, so after a break it names the missing view; if
        // tab_label is absent, tab_vip is never searched.
        missingId: {
            id = R.id.tab_label;
            TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabLabel == null) {
                break missingId;
            }

            id = R.id.tab_vip;
            ImageView tabVip = ViewBindings.findChildViewById(rootView, id);
            if (tabVip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutTabVipItemBinding((RelativeLayout) rootView, tabLabel, tabVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
