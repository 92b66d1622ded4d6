/*
 * Binds the fragment_boost layout, a RelativeLayout root holding fifteen typed children, so a
 * screen can reach them directly. The children include a top bar with a filter icon, a boost
 * button with its text, a SmartRefreshLayout around a grid RecyclerView, and two ConstraintLayout
 * fallback panels, for no data and for no location, each with its own button, icon and tip.
 * inflate builds the tree and passes it to bind. bind resolves the fifteen IDs one by one in a
 * fixed order and returns a filled binding only if all are found. The binding holds both fallback
 * panels and the grid at once; it does not decide which is visible.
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

public final class FragmentBoostBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout boostButton;

    @NonNull
    public final TextView boostButtonText;

    @NonNull
    public final ImageView boostFilter;

    @NonNull
    public final RecyclerView boostGridView;

    @NonNull
    public final ImageView boostIcon;

    @NonNull
    public final SmartRefreshLayout boostLayout;

    /**
     * Shown or hidden by callers; the binding itself never changes its visibility. Its button,
     * icon and tip are separate fields, not reached through this container.
     */
    @NonNull
    public final ConstraintLayout boostNoData;

    @NonNull
    public final TextView boostNoDataButton;

    @NonNull
    public final ImageView boostNoDataIcon;

    @NonNull
    public final TextView boostNoDataTip;

    /**
     * Parallel to boostNoData with the same button, icon and tip structure. The two groups are
     * distinguished only by ID, so mixing up their fields would act on the wrong panel.
     */
    @NonNull
    public final ConstraintLayout boostNoLocation;

    @NonNull
    public final TextView boostNoLocationButton;

    @NonNull
    public final ImageView boostNoLocationIcon;

    @NonNull
    public final TextView boostNoLocationTip;

    @NonNull
    public final RelativeLayout boostTop;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * There are sixteen positional parameters, with five TextViews, four ImageViews and three
     * RelativeLayouts among them, so many swaps would compile. The call at the end of bind must
     * keep this exact order: root first, then the children in field order.
     */
    private FragmentBoostBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boostButton,
                                 @NonNull TextView boostButtonText, @NonNull ImageView boostFilter,
                                 @NonNull RecyclerView boostGridView, @NonNull ImageView boostIcon,
                                 @NonNull SmartRefreshLayout boostLayout,
                                 @NonNull ConstraintLayout boostNoData,
                                 @NonNull TextView boostNoDataButton, @NonNull ImageView boostNoDataIcon, @NonNull TextView boostNoDataTip,
                                 @NonNull ConstraintLayout boostNoLocation,
                                 @NonNull TextView boostNoLocationButton, @NonNull ImageView boostNoLocationIcon, @NonNull TextView boostNoLocationTip,
                                 @NonNull RelativeLayout boostTop) {
        this.rootView = rootView;
        this.boostButton = boostButton;
        this.boostButtonText = boostButtonText;
        this.boostFilter = boostFilter;
        this.boostGridView = boostGridView;
        this.boostIcon = boostIcon;
        this.boostLayout = boostLayout;
        this.boostNoData = boostNoData;
        this.boostNoDataButton = boostNoDataButton;
        this.boostNoDataIcon = boostNoDataIcon;
        this.boostNoDataTip = boostNoDataTip;
        this.boostNoLocation = boostNoLocation;
        this.boostNoLocationButton = boostNoLocationButton;
        this.boostNoLocationIcon = boostNoLocationIcon;
        this.boostNoLocationTip = boostNoLocationTip;
        this.boostTop = boostTop;
    }

    @NonNull
    public static FragmentBoostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attachment, so the caller owns placing the returned root and its
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBoostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only informs layout params; attachment is done below. With attachToParent
        // true, viewGroup must be non-null or addView throws a NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_boost, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentBoostBinding bind(@NonNull View view) {
        // i is overwritten with each ID just before its lookup, so the final exception names the
        // first missing child. For example, if boost_no_data_tip is absent, the first nine lookups
        // succeed, i holds boost_no_data_tip, and the five no-location and top-bar lookups are
        // never attempted.
        int i = R.id.boost_button;
        // If a view with this ID exists but is not a RelativeLayout, this throws
        // ClassCastException instead of reaching the missing-view exception.
        RelativeLayout boostButton = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.boost_button);
        if (boostButton != null) {
            i = R.id.boost_button_text;
            TextView boostButtonText = (TextView) ViewBindings.findChildViewById(view, R.id.boost_button_text);
            if (boostButtonText != null) {
                i = R.id.boost_filter;
                ImageView boostFilter = (ImageView) ViewBindings.findChildViewById(view, R.id.boost_filter);
                if (boostFilter != null) {
                    i = R.id.boost_grid_view;
                    // Only the type is checked here; no adapter or layout manager is set, so the
                    // grid stays empty until a caller configures it.
                    RecyclerView boostGridView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.boost_grid_view);
                    if (boostGridView != null) {
                        i = R.id.boost_icon;
                        ImageView boostIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.boost_icon);
                        if (boostIcon != null) {
                            i = R.id.boost_layout;
                            // Must be the refresh library's SmartRefreshLayout class; any other
                            // view under this ID fails the cast.
                            SmartRefreshLayout boostLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.boost_layout);
                            if (boostLayout != null) {
                                i = R.id.boost_no_data;
                                // The first of the two fallback groups. Its three children are
                                // looked up next, before the no-location group begins at
                                // boost_no_location.
                                ConstraintLayout boostNoData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.boost_no_data);
                                if (boostNoData != null) {
                                    i = R.id.boost_no_data_button;
                                    TextView boostNoDataButton = (TextView) ViewBindings.findChildViewById(view, R.id.boost_no_data_button);
                                    if (boostNoDataButton != null) {
                                        i = R.id.boost_no_data_icon;
                                        ImageView boostNoDataIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.boost_no_data_icon);
                                        if (boostNoDataIcon != null) {
                                            i = R.id.boost_no_data_tip;
                                            TextView boostNoDataTip = (TextView) ViewBindings.findChildViewById(view, R.id.boost_no_data_tip);
                                            if (boostNoDataTip != null) {
                                                i = R.id.boost_no_location;
                                                // The second fallback group starts here. Reaching
                                                // this line means every earlier child, including the
                                                // full no-data group, was found.
                                                ConstraintLayout boostNoLocation = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.boost_no_location);
                                                if (boostNoLocation != null) {
                                                    i = R.id.boost_no_location_button;
                                                    TextView boostNoLocationButton = (TextView) ViewBindings.findChildViewById(view, R.id.boost_no_location_button);
                                                    if (boostNoLocationButton != null) {
                                                        i = R.id.boost_no_location_icon;
                                                        ImageView boostNoLocationIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.boost_no_location_icon);
                                                        if (boostNoLocationIcon != null) {
                                                            i = R.id.boost_no_location_tip;
                                                            TextView boostNoLocationTip = (TextView) ViewBindings.findChildViewById(view, R.id.boost_no_location_tip);
                                                            if (boostNoLocationTip != null) {
                                                                i = R.id.boost_top;
                                                                // The last lookup. Finding boost_top means every one
                                                                // of the fifteen children resolved and construction
                                                                // can proceed.
                                                                RelativeLayout boostTop = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.boost_top);
                                                                if (boostTop != null) {
                                                                    // The root is cast to RelativeLayout, so a layout
                                                                    // with a different top element fails here with
                                                                    // ClassCastException. The arguments follow the
                                                                    // constructor's parameter order.
                                                                    return new FragmentBoostBinding((RelativeLayout) view, boostButton, boostButtonText, boostFilter,
                                                                            boostGridView, boostIcon, boostLayout, boostNoData, boostNoDataButton,
                                                                            boostNoDataIcon, boostNoDataTip, boostNoLocation, boostNoLocationButton, boostNoLocationIcon, boostNoLocationTip,
                                                                            boostTop);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the fifteen lookups returns null; the resource name of i identifies
        // which one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the root stored by bind, which is the same view bind was given.
        return this.rootView;
    }
}
