/*
 * Holds typed references to the views of the activity_boost_filter layout, so callers reach each
 * child through a field instead of looking up its id. Either inflate overload builds the view tree
 * from R.layout.activity_boost_filter and hands it to bind. bind finds every required child id
 * under the root and only then calls the private constructor. bind can also be called on a tree
 * inflated elsewhere, as long as it has the same ids. All references are final and fixed once, and
 * a tree lacking any required id makes bind throw rather than return a partly filled object.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * Instances come only from bind, because the constructor is private, so every field holds the
 * child found for its id with the type declared here.
 */
public final class ActivityBoostFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to RelativeLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boostFilterClose;

  @NonNull
  public final AppCompatSeekBar boostFilterDistanceBar;

  @NonNull
  public final RelativeLayout boostFilterDistanceTitle;

  @NonNull
  public final TextView boostFilterDistanceTitleT;

  @NonNull
  public final TextView boostFilterDistanceTitleText;

  @NonNull
  public final View boostFilterDivider;

  @NonNull
  public final TextView boostFilterGenderAll;

  @NonNull
  public final TextView boostFilterGenderFemale;

  @NonNull
  public final TextView boostFilterGenderMale;

  @NonNull
  public final LinearLayout boostFilterGenderSelector;

  @NonNull
  public final TextView boostFilterSave;

  @NonNull
  public final TextView boostFilterShowMe;

  @NonNull
  public final TextView boostFilterTitle;

  @NonNull
  public final TextView filterAdvanceTitle;

  @NonNull
  public final TextView filterBasicTitle;

  @NonNull
  public final RelativeLayout filterTopTitle;

  @NonNull
  public final ImageView myCenterVipUpgradeIcon;

  /**
   * Stores the references without checking them; the only caller, bind, passes each one only after
   * its lookup returned non-null.
   */
  private ActivityBoostFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boostFilterClose, @NonNull AppCompatSeekBar boostFilterDistanceBar,
      @NonNull RelativeLayout boostFilterDistanceTitle,
      @NonNull TextView boostFilterDistanceTitleT,
      @NonNull TextView boostFilterDistanceTitleText, @NonNull View boostFilterDivider,
      @NonNull TextView boostFilterGenderAll, @NonNull TextView boostFilterGenderFemale,
      @NonNull TextView boostFilterGenderMale, @NonNull LinearLayout boostFilterGenderSelector,
      @NonNull TextView boostFilterSave, @NonNull TextView boostFilterShowMe,
      @NonNull TextView boostFilterTitle, @NonNull TextView filterAdvanceTitle,
      @NonNull TextView filterBasicTitle, @NonNull RelativeLayout filterTopTitle,
      @NonNull ImageView myCenterVipUpgradeIcon) {
    this.rootView = rootView;
    this.boostFilterClose = boostFilterClose;
    this.boostFilterDistanceBar = boostFilterDistanceBar;
    this.boostFilterDistanceTitle = boostFilterDistanceTitle;
    this.boostFilterDistanceTitleT = boostFilterDistanceTitleT;
    this.boostFilterDistanceTitleText = boostFilterDistanceTitleText;
    this.boostFilterDivider = boostFilterDivider;
    this.boostFilterGenderAll = boostFilterGenderAll;
    this.boostFilterGenderFemale = boostFilterGenderFemale;
    this.boostFilterGenderMale = boostFilterGenderMale;
    this.boostFilterGenderSelector = boostFilterGenderSelector;
    this.boostFilterSave = boostFilterSave;
    this.boostFilterShowMe = boostFilterShowMe;
    this.boostFilterTitle = boostFilterTitle;
    this.filterAdvanceTitle = filterAdvanceTitle;
    this.filterBasicTitle = filterBasicTitle;
    this.filterTopTitle = filterTopTitle;
    this.myCenterVipUpgradeIcon = myCenterVipUpgradeIcon;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the top of the inflated tree
   * rather than any container it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params for, so the
   * root's layout_* attributes from the XML are not applied; use the three-argument form when the
   * parent is known.
   */
  @NonNull
  public static ActivityBoostFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // inflater still returns the layout's own root; attaching here would instead return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_boost_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order and stop at the first absent id, so when several ids are
   * missing only the first is reported. A child found with a different class than declared fails
   * with ClassCastException at its assignment, not with the NullPointerException below.
   */
  @NonNull
  public static ActivityBoostFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.boost_filter_close;
      ImageView boostFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterClose == null) {
        break missingId;
      }

      id = R.id.boost_filter_distance_bar;
      AppCompatSeekBar boostFilterDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterDistanceBar == null) {
        break missingId;
      }

      id = R.id.boost_filter_distance_title;
      RelativeLayout boostFilterDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterDistanceTitle == null) {
        break missingId;
      }

      id = R.id.boost_filter_distance_title_t;
      TextView boostFilterDistanceTitleT = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterDistanceTitleT == null) {
        break missingId;
      }

      id = R.id.boost_filter_distance_title_text;
      TextView boostFilterDistanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterDistanceTitleText == null) {
        break missingId;
      }

      id = R.id.boost_filter_divider;
      View boostFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterDivider == null) {
        break missingId;
      }

      id = R.id.boost_filter_gender_all;
      TextView boostFilterGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterGenderAll == null) {
        break missingId;
      }

      id = R.id.boost_filter_gender_female;
      TextView boostFilterGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterGenderFemale == null) {
        break missingId;
      }

      id = R.id.boost_filter_gender_male;
      TextView boostFilterGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterGenderMale == null) {
        break missingId;
      }

      id = R.id.boost_filter_gender_selector;
      LinearLayout boostFilterGenderSelector = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterGenderSelector == null) {
        break missingId;
      }

      id = R.id.boost_filter_save;
      TextView boostFilterSave = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterSave == null) {
        break missingId;
      }

      id = R.id.boost_filter_show_me;
      TextView boostFilterShowMe = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterShowMe == null) {
        break missingId;
      }

      id = R.id.boost_filter_title;
      TextView boostFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (boostFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter_advance_title;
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
      RelativeLayout filterTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTopTitle == null) {
        break missingId;
      }

      id = R.id.my_center_vip_upgrade_icon;
      ImageView myCenterVipUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipUpgradeIcon == null) {
        break missingId;
      }

      // The root is cast only after all seventeen child lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityBoostFilterBinding((RelativeLayout) rootView, boostFilterClose,
          boostFilterDistanceBar, boostFilterDistanceTitle, boostFilterDistanceTitleT,
          boostFilterDistanceTitleText, boostFilterDivider, boostFilterGenderAll,
          boostFilterGenderFemale, boostFilterGenderMale, boostFilterGenderSelector,
          boostFilterSave, boostFilterShowMe, boostFilterTitle, filterAdvanceTitle,
          filterBasicTitle, filterTopTitle, myCenterVipUpgradeIcon);
    }
    // For example, if boost_filter_distance_bar is the first id not found, id still holds
    // R.id.boost_filter_distance_bar. getResourceName turns it into a
    // package:id/boost_filter_distance_bar style name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
