/*
 * Holds direct references to the views of the search filter screen so callers can reach each
 * control without repeated id lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_search_filter and hands the tree to bind, or from bind on a view tree they
 * already have. bind looks up each of the 39 required child views by id in a fixed order and
 * builds the binding only when every one is found. The first absent id aborts with a
 * NullPointerException naming that id. The root must be a RelativeLayout, and all fields are
 * final, so the references stay fixed for the binding's lifetime.
 */
package com.ixteno.xpal.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AutoVScrollTextView;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;

/**
 * Xpal 过滤搜索页面
 */
public final class ActivitySearchFilterBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the same object passed to bind,
     * narrowed to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from the matching lookup in
     * bind. bind never calls the constructor with a null view, so callers can use these fields
     * without null checks.
     */
    @NonNull
    public final TextView filterAdvanceTitle;
    @NonNull
    public final TextView filterBasicTitle;
    @NonNull
    public final RelativeLayout filterTopTitle;
    @NonNull
    public final AutoVScrollTextView filterVipIntro;
    @NonNull
    public final RelativeLayout filterVipUpgrade;
    @NonNull
    public final TextView filterVipUpgradeTitle;
    @NonNull
    public final ImageView myCenterVipUpgradeIcon;
    @NonNull
    public final DoubleSeekBar searchFilterAgeSeekbar;
    @NonNull
    public final RelativeLayout searchFilterAgeSeekbarFr;
    @NonNull
    public final TextView searchFilterAgeText;
    @NonNull
    public final RelativeLayout searchFilterAgeTitle;
    @NonNull
    public final ImageView searchFilterClose;
    @NonNull
    public final AppCompatSeekBar searchFilterDistanceBar;
    @NonNull
    public final RelativeLayout searchFilterDistanceTitle;
    @NonNull
    public final TextView searchFilterDistanceTitleT;
    @NonNull
    public final TextView searchFilterDistanceTitleText;
    /**
     * Declared as a plain View, so any widget class placed at search_filter_divider satisfies the
     * lookup.
     */
    @NonNull
    public final View searchFilterDivider;
    @NonNull
    public final TextView searchFilterGenderFemale;
    @NonNull
    public final TextView searchFilterGenderMale;
    @NonNull
    public final LinearLayout searchFilterGenderSelector;
    @NonNull
    public final TextView searchFilterLocation;
    @NonNull
    public final RelativeLayout searchFilterLocationFr;
    @NonNull
    public final ImageView searchFilterLocationIcon;
    @NonNull
    public final RelativeLayout searchFilterLocationTitle;
    @NonNull
    public final TextView searchFilterLocationTitleT;
    /**
     * Typed as the framework android.widget.Switch, so the element at search_filter_online must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final Switch searchFilterOnline;
    @NonNull
    public final RelativeLayout searchFilterOnlineFr;
    @NonNull
    public final TextView searchFilterOnlineTitle;
    @NonNull
    public final TextView searchFilterOrientationBisexual;
    @NonNull
    public final TextView searchFilterOrientationGay;
    @NonNull
    public final LinearLayout searchFilterOrientationSelector;
    @NonNull
    public final TextView searchFilterOrientationStraight;
    @NonNull
    public final TextView searchFilterOrientationTitle;
    @NonNull
    public final TextView searchFilterSave;
    @NonNull
    public final TextView searchFilterShowMe;
    @NonNull
    public final TextView searchFilterTitle;
    @NonNull
    public final Switch searchFilterVerify;
    @NonNull
    public final RelativeLayout searchFilterVerifyFr;
    @NonNull
    public final TextView searchFilterVerifyTitle;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     * Parameters follow the field order, and the call in bind must keep that same order.
     */
    private ActivitySearchFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView filterAdvanceTitle,
                                        @NonNull TextView filterBasicTitle, @NonNull RelativeLayout filterTopTitle,
                                        @NonNull AutoVScrollTextView filterVipIntro,
                                        @NonNull RelativeLayout filterVipUpgrade,
                                        @NonNull TextView filterVipUpgradeTitle,
                                        @NonNull ImageView myCenterVipUpgradeIcon,
                                        @NonNull DoubleSeekBar searchFilterAgeSeekbar,
                                        @NonNull RelativeLayout searchFilterAgeSeekbarFr,
                                        @NonNull TextView searchFilterAgeText,
                                        @NonNull RelativeLayout searchFilterAgeTitle,
                                        @NonNull ImageView searchFilterClose,
                                        @NonNull AppCompatSeekBar searchFilterDistanceBar,
                                        @NonNull RelativeLayout searchFilterDistanceTitle,
                                        @NonNull TextView searchFilterDistanceTitleT,
                                        @NonNull TextView searchFilterDistanceTitleText,
                                        @NonNull View searchFilterDivider,
                                        @NonNull TextView searchFilterGenderFemale,
                                        @NonNull TextView searchFilterGenderMale,
                                        @NonNull LinearLayout searchFilterGenderSelector,
                                        @NonNull TextView searchFilterLocation,
                                        @NonNull RelativeLayout searchFilterLocationFr,
                                        @NonNull ImageView searchFilterLocationIcon,
                                        @NonNull RelativeLayout searchFilterLocationTitle,
                                        @NonNull TextView searchFilterLocationTitleT,
                                        @NonNull Switch searchFilterOnline,
                                        @NonNull RelativeLayout searchFilterOnlineFr,
                                        @NonNull TextView searchFilterOnlineTitle,
                                        @NonNull TextView searchFilterOrientationBisexual,
                                        @NonNull TextView searchFilterOrientationGay,
                                        @NonNull LinearLayout searchFilterOrientationSelector,
                                        @NonNull TextView searchFilterOrientationStraight,
                                        @NonNull TextView searchFilterOrientationTitle,
                                        @NonNull TextView searchFilterSave, @NonNull TextView searchFilterShowMe,
                                        @NonNull TextView searchFilterTitle, @NonNull Switch searchFilterVerify,
                                        @NonNull RelativeLayout searchFilterVerifyFr,
                                        @NonNull TextView searchFilterVerifyTitle) {
        // Plain assignments with no checks of their own; their validity rests entirely on bind
        // having found each view first.
        this.rootView = rootView;
        this.filterAdvanceTitle = filterAdvanceTitle;
        this.filterBasicTitle = filterBasicTitle;
        this.filterTopTitle = filterTopTitle;
        this.filterVipIntro = filterVipIntro;
        this.filterVipUpgrade = filterVipUpgrade;
        this.filterVipUpgradeTitle = filterVipUpgradeTitle;
        this.myCenterVipUpgradeIcon = myCenterVipUpgradeIcon;
        this.searchFilterAgeSeekbar = searchFilterAgeSeekbar;
        this.searchFilterAgeSeekbarFr = searchFilterAgeSeekbarFr;
        this.searchFilterAgeText = searchFilterAgeText;
        this.searchFilterAgeTitle = searchFilterAgeTitle;
        this.searchFilterClose = searchFilterClose;
        this.searchFilterDistanceBar = searchFilterDistanceBar;
        this.searchFilterDistanceTitle = searchFilterDistanceTitle;
        this.searchFilterDistanceTitleT = searchFilterDistanceTitleT;
        this.searchFilterDistanceTitleText = searchFilterDistanceTitleText;
        this.searchFilterDivider = searchFilterDivider;
        this.searchFilterGenderFemale = searchFilterGenderFemale;
        this.searchFilterGenderMale = searchFilterGenderMale;
        this.searchFilterGenderSelector = searchFilterGenderSelector;
        this.searchFilterLocation = searchFilterLocation;
        this.searchFilterLocationFr = searchFilterLocationFr;
        this.searchFilterLocationIcon = searchFilterLocationIcon;
        this.searchFilterLocationTitle = searchFilterLocationTitle;
        this.searchFilterLocationTitleT = searchFilterLocationTitleT;
        this.searchFilterOnline = searchFilterOnline;
        this.searchFilterOnlineFr = searchFilterOnlineFr;
        this.searchFilterOnlineTitle = searchFilterOnlineTitle;
        this.searchFilterOrientationBisexual = searchFilterOrientationBisexual;
        this.searchFilterOrientationGay = searchFilterOrientationGay;
        this.searchFilterOrientationSelector = searchFilterOrientationSelector;
        this.searchFilterOrientationStraight = searchFilterOrientationStraight;
        this.searchFilterOrientationTitle = searchFilterOrientationTitle;
        this.searchFilterSave = searchFilterSave;
        this.searchFilterShowMe = searchFilterShowMe;
        this.searchFilterTitle = searchFilterTitle;
        this.searchFilterVerify = searchFilterVerify;
        this.searchFilterVerifyFr = searchFilterVerifyFr;
        this.searchFilterVerifyTitle = searchFilterVerifyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. Because the inflater gets a null root, layout_ attributes
     * on the layout's top element are not turned into layout params, and the view is not attached
     * anywhere.
     */
    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. parent may be null only when attachToParent is false,
     * because attaching calls parent.addView.
     */
    @NonNull
    public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. Passing parent
        // still lets the inflater build fitting layout params, and the returned view is the
        // layout's own root rather than parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
        if (attachToParent) {
            // The view keeps the layout params created during inflation when it is added.
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only after the root has already
        // been placed inside parent.
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is assigned before each lookup, so after a
        // break it still names the view that was not found.
        int id;
        // Labeled block used as a single failure exit: any break jumps past the return to the code
        // after the block. For example, if filter_vip_upgrade is absent, id equals
        // R.id.filter_vip_upgrade at the break, the remaining lookups are skipped, and the
        // exception message ends with id/filter_vip_upgrade.
        missingId:
        {
            // Lookups run in this order, alphabetical by id, and stop at the first miss. Only one
            // missing id is ever reported, even when several are absent.
            id = R.id.filter_advance_title;
            // findChildViewById searches below rootView for this id and returns null when no view
            // carries it. A null result takes the break instead of being stored.
            TextView filterAdvanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterAdvanceTitle == null) {
                break missingId;
            }
            id = R.id.filter_basic_title;
            TextView filterBasicTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterBasicTitle == null) {
                break missingId;
            }
            id = R.id.filter_top_title;
            // Containers such as this one are looked up from rootView on their own, not through
            // each other, so nesting in the layout can change without affecting these lookups.
            RelativeLayout filterTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTopTitle == null) {
                break missingId;
            }
            id = R.id.filter_vip_intro;
            // The lookup's result type is inferred from the variable. A view of another class at
            // filter_vip_intro therefore throws ClassCastException here instead of taking the
            // break, and the same holds for the custom DoubleSeekBar below.
            AutoVScrollTextView filterVipIntro = ViewBindings.findChildViewById(rootView, id);
            if (filterVipIntro == null) {
                break missingId;
            }
            id = R.id.filter_vip_upgrade;
            RelativeLayout filterVipUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (filterVipUpgrade == null) {
                break missingId;
            }
            id = R.id.filter_vip_upgrade_title;
            TextView filterVipUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterVipUpgradeTitle == null) {
                break missingId;
            }
            id = R.id.my_center_vip_upgrade_icon;
            ImageView myCenterVipUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
            if (myCenterVipUpgradeIcon == null) {
                break missingId;
            }
            id = R.id.search_filter_age_seekbar;
            DoubleSeekBar searchFilterAgeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterAgeSeekbar == null) {
                break missingId;
            }
            id = R.id.search_filter_age_seekbar_fr;
            RelativeLayout searchFilterAgeSeekbarFr = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterAgeSeekbarFr == null) {
                break missingId;
            }
            id = R.id.search_filter_age_text;
            TextView searchFilterAgeText = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterAgeText == null) {
                break missingId;
            }
            id = R.id.search_filter_age_title;
            RelativeLayout searchFilterAgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterAgeTitle == null) {
                break missingId;
            }
            id = R.id.search_filter_close;
            ImageView searchFilterClose = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterClose == null) {
                break missingId;
            }
            id = R.id.search_filter_distance_bar;
            AppCompatSeekBar searchFilterDistanceBar = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterDistanceBar == null) {
                break missingId;
            }
            id = R.id.search_filter_distance_title;
            RelativeLayout searchFilterDistanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterDistanceTitle == null) {
                break missingId;
            }
            id = R.id.search_filter_distance_title_t;
            TextView searchFilterDistanceTitleT = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterDistanceTitleT == null) {
                break missingId;
            }
            id = R.id.search_filter_distance_title_text;
            TextView searchFilterDistanceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterDistanceTitleText == null) {
                break missingId;
            }
            id = R.id.search_filter_divider;
            View searchFilterDivider = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterDivider == null) {
                break missingId;
            }
            id = R.id.search_filter_gender_female;
            TextView searchFilterGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterGenderFemale == null) {
                break missingId;
            }
            id = R.id.search_filter_gender_male;
            TextView searchFilterGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterGenderMale == null) {
                break missingId;
            }
            id = R.id.search_filter_gender_selector;
            // The selector containers are LinearLayouts, while the title and frame containers are
            // RelativeLayouts. Changing a container's class in the layout must be mirrored both in
            // its field and in its lookup here.
            LinearLayout searchFilterGenderSelector = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterGenderSelector == null) {
                break missingId;
            }
            id = R.id.search_filter_location;
            TextView searchFilterLocation = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLocation == null) {
                break missingId;
            }
            id = R.id.search_filter_location_fr;
            RelativeLayout searchFilterLocationFr = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLocationFr == null) {
                break missingId;
            }
            id = R.id.search_filter_location_icon;
            ImageView searchFilterLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLocationIcon == null) {
                break missingId;
            }
            id = R.id.search_filter_location_title;
            RelativeLayout searchFilterLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLocationTitle == null) {
                break missingId;
            }
            id = R.id.search_filter_location_title_t;
            TextView searchFilterLocationTitleT = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLocationTitleT == null) {
                break missingId;
            }
            id = R.id.search_filter_online;
            // Both switches use the framework Switch type, so replacing them in the layout with a
            // class outside that hierarchy breaks this line with a ClassCastException.
            Switch searchFilterOnline = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOnline == null) {
                break missingId;
            }
            id = R.id.search_filter_online_fr;
            RelativeLayout searchFilterOnlineFr = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOnlineFr == null) {
                break missingId;
            }
            id = R.id.search_filter_online_title;
            TextView searchFilterOnlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOnlineTitle == null) {
                break missingId;
            }
            id = R.id.search_filter_orientation_bisexual;
            TextView searchFilterOrientationBisexual = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOrientationBisexual == null) {
                break missingId;
            }
            id = R.id.search_filter_orientation_gay;
            TextView searchFilterOrientationGay = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOrientationGay == null) {
                break missingId;
            }
            id = R.id.search_filter_orientation_selector;
            LinearLayout searchFilterOrientationSelector = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOrientationSelector == null) {
                break missingId;
            }
            id = R.id.search_filter_orientation_straight;
            TextView searchFilterOrientationStraight = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOrientationStraight == null) {
                break missingId;
            }
            id = R.id.search_filter_orientation_title;
            TextView searchFilterOrientationTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterOrientationTitle == null) {
                break missingId;
            }
            id = R.id.search_filter_save;
            TextView searchFilterSave = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterSave == null) {
                break missingId;
            }
            id = R.id.search_filter_show_me;
            TextView searchFilterShowMe = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterShowMe == null) {
                break missingId;
            }
            id = R.id.search_filter_title;
            TextView searchFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterTitle == null) {
                break missingId;
            }
            id = R.id.search_filter_verify;
            Switch searchFilterVerify = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterVerify == null) {
                break missingId;
            }
            id = R.id.search_filter_verify_fr;
            RelativeLayout searchFilterVerifyFr = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterVerifyFr == null) {
                break missingId;
            }
            id = R.id.search_filter_verify_title;
            // This is the last lookup; once it passes, every local above is known to be non-null.
            TextView searchFilterVerifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterVerifyTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The cast narrows rootView to RelativeLayout
            // and throws ClassCastException for any other root type. Arguments must match the
            // constructor's parameter order exactly, because many share the type TextView or
            // RelativeLayout and a swap would still compile.
            return new ActivitySearchFilterBinding((RelativeLayout) rootView, filterAdvanceTitle, filterBasicTitle,
                    filterTopTitle, filterVipIntro, filterVipUpgrade, filterVipUpgradeTitle, myCenterVipUpgradeIcon,
                    searchFilterAgeSeekbar,searchFilterAgeSeekbarFr,searchFilterAgeText,searchFilterAgeTitle,
                    searchFilterClose, searchFilterDistanceBar, searchFilterDistanceTitle,searchFilterDistanceTitleT,
                    searchFilterDistanceTitleText,searchFilterDivider,searchFilterGenderFemale,searchFilterGenderMale,
                    searchFilterGenderSelector,searchFilterLocation,searchFilterLocationFr,searchFilterLocationIcon,
                    searchFilterLocationTitle,searchFilterLocationTitleT, searchFilterOnline,searchFilterOnlineFr,
                    searchFilterOnlineTitle, searchFilterOrientationBisexual, searchFilterOrientationGay,
                    searchFilterOrientationSelector, searchFilterOrientationStraight,searchFilterOrientationTitle,
                    searchFilterSave, searchFilterShowMe, searchFilterTitle,searchFilterVerify, searchFilterVerifyFr,
                    searchFilterVerifyTitle);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // turns it into the full resource name, of the form package:id/entry, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partially built binding; the exception type
        // is NullPointerException, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
