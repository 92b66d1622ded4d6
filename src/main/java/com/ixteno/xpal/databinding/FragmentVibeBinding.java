/*
 * Binds the fragment_vibe layout to typed fields for five required children: four ImageViews and
 * one TextView. The inflate overloads create the view tree and pass it to bind, and bind can also
 * wrap an existing view. bind looks up each child by ID in a fixed order and builds the binding
 * only when all five are present; otherwise it throws naming the first missing ID.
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

public final class FragmentVibeBinding implements ViewBinding {
    /**
     * Root of the layout, cast to RelativeLayout by bind only after all five children are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView vibeBtn;

    @NonNull
    public final TextView vibeCountDown;

    @NonNull
    public final ImageView vibeInfo;

    @NonNull
    public final ImageView vibeMyLoc;

    @NonNull
    public final ImageView vibeRefresh;

    private FragmentVibeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vibeBtn,
            @NonNull TextView vibeCountDown, @NonNull ImageView vibeInfo,
            @NonNull ImageView vibeMyLoc, @NonNull ImageView vibeRefresh) {
        this.rootView = rootView;
        this.vibeBtn = vibeBtn;
        this.vibeCountDown = vibeCountDown;
        this.vibeInfo = vibeInfo;
        this.vibeMyLoc = vibeMyLoc;
        this.vibeRefresh = vibeRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVibeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVibeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to build the root's layout params; attaching follows
        // separately.
        View root = inflater.inflate(R.layout.fragment_vibe, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVibeBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break leaves it at the missing view's ID.
            // Only the first absent view in this order is reported.
            id = R.id.vibe_btn;
            ImageView vibeBtn = ViewBindings.findChildViewById(rootView, id);
            if (vibeBtn == null) {
                break missingId;
            }

            id = R.id.vibe_count_down;
            TextView vibeCountDown = ViewBindings.findChildViewById(rootView, id);
            if (vibeCountDown == null) {
                break missingId;
            }

            id = R.id.vibe_info;
            ImageView vibeInfo = ViewBindings.findChildViewById(rootView, id);
            if (vibeInfo == null) {
                break missingId;
            }

            id = R.id.vibe_my_loc;
            ImageView vibeMyLoc = ViewBindings.findChildViewById(rootView, id);
            if (vibeMyLoc == null) {
                break missingId;
            }

            id = R.id.vibe_refresh;
            ImageView vibeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (vibeRefresh == null) {
                break missingId;
            }

            // Reached only when all five views were found.
            return new FragmentVibeBinding((RelativeLayout) rootView, vibeBtn, vibeCountDown,
                    vibeInfo, vibeMyLoc, vibeRefresh);
        }
        // If vibe_btn and vibe_count_down exist but vibe_info does not, id is R.id.vibe_info and
        // the message ends with a name of the form package:id/vibe_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
