/*
 * Binds the fragment_block_list layout: a back button and title, a SmartRefreshLayout wrapping a
 * RecyclerView, and a ConstraintLayout empty-state group with its icon, all under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind checks the six children in a fixed
 * order and throws on the first missing one. The binding only stores references. Showing the list
 * or the empty state, and wiring refresh, is left to whatever code holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBlockListBinding implements ViewBinding {
    @NonNull
    public final ImageView blockListBack;

    /**
     * Comes from the SmartRefreshLayout library; the layout must declare this exact class under
     * block_list_layout, or the cast in bind fails.
     */
    @NonNull
    public final SmartRefreshLayout blockListLayout;

    @NonNull
    public final ConstraintLayout blockListNoData;

    @NonNull
    public final ImageView blockListNoDataIcon;

    @NonNull
    public final TextView blockListTitle;

    @NonNull
    public final RecyclerView blockListView;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each parameter has a distinct role, but the two ImageViews share a type. Swapping
     * blockListBack and blockListNoDataIcon in bind's call would compile while binding the wrong
     * views.
     */
    private FragmentBlockListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blockListBack,
                                     @NonNull SmartRefreshLayout blockListLayout,
                                     @NonNull ConstraintLayout blockListNoData,
                                     @NonNull ImageView blockListNoDataIcon, @NonNull TextView blockListTitle,
                                     @NonNull RecyclerView blockListView) {
        this.rootView = rootView;
        this.blockListBack = blockListBack;
        this.blockListLayout = blockListLayout;
        this.blockListNoData = blockListNoData;
        this.blockListNoDataIcon = blockListNoDataIcon;
        this.blockListTitle = blockListTitle;
        this.blockListView = blockListView;
    }

    @NonNull
    public static FragmentBlockListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBlockListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is done by hand below, so
        // attachToParent true with a null viewGroup throws a NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_block_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentBlockListBinding bind(@NonNull View view) {
        // Before each lookup, i is set to that lookup's ID, so the exception names the first ID
        // not found. For example, if block_list_no_data is missing, the back button and refresh
        // layout resolve, the message names block_list_no_data, and the last three lookups never
        // run.
        int i = R.id.block_list_back;
        ImageView blockListBack = (ImageView) ViewBindings.findChildViewById(view, R.id.block_list_back);
        if (blockListBack != null) {
            i = R.id.block_list_layout;
            // A view with this ID of another class produces a ClassCastException, not the
            // missing-view message.
            SmartRefreshLayout blockListLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.block_list_layout);
            if (blockListLayout != null) {
                i = R.id.block_list_no_data;
                ConstraintLayout blockListNoData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.block_list_no_data);
                if (blockListNoData != null) {
                    i = R.id.block_list_no_data_icon;
                    ImageView blockListNoDataIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.block_list_no_data_icon);
                    if (blockListNoDataIcon != null) {
                        i = R.id.block_list_title;
                        TextView blockListTitle = (TextView) ViewBindings.findChildViewById(view, R.id.block_list_title);
                        if (blockListTitle != null) {
                            i = R.id.block_list_view;
                            // Must be a RecyclerView; no adapter or layout manager is attached
                            // here, so a caller has to set both before the list shows anything.
                            RecyclerView blockListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.block_list_view);
                            if (blockListView != null) {
                                // The root cast requires a RelativeLayout top element, matching
                                // getRoot's return type.
                                return new FragmentBlockListBinding((RelativeLayout) view, blockListBack, blockListLayout,
                                        blockListNoData, blockListNoDataIcon, blockListTitle, blockListView);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup comes back null, since each success path returns first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
