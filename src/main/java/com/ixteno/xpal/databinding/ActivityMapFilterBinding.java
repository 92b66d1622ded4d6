/*
 * Turns the activity_map_filter layout into one object that holds a typed, final reference to each
 * of its views, so callers use fields instead of searching the tree. Control runs inflate, then
 * bind, then the private constructor. inflate builds the view tree. bind casts the root, looks up
 * all 24 child IDs below it, and then either hands them to the constructor or throws with the
 * first absent ID. Nothing is reassigned after construction, and getRoot returns the same top view
 * that is also held as mainPage.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.AutoHeightEventLayout;
import com.ixteno.xpal.ui.widget.DoubleSeekBar;

/**
 * Holds the views of activity_map_filter, whose root is the AutoHeightEventLayout main_page.
 * The map itself is the SupportMapFragment @id/map_filter_map, which a view binding does not hold.
 */
public final class ActivityMapFilterBinding implements ViewBinding {
  /**
   * Same object as mainPage, because bind passes the one inflated root into both slots, so
   * getRoot() == mainPage.
   */
  @NonNull
  private final AutoHeightEventLayout rootView;

  /**
   * Not a separate lookup: bind gets this field by casting the root itself, since the layout's top
   * element is main_page.
   */
  @NonNull
  public final AutoHeightEventLayout mainPage;

  @NonNull
  public final ImageView mapFilterAdvanceVip;

  /**
   * bind only checks that a view with this ID exists and casts it. If the layout element is
   * changed to another class, the failure is a ClassCastException in bind, not the missing-view
   * exception.
   */
  @NonNull
  public final DoubleSeekBar mapFilterAgeSeekbar;

  @NonNull
  public final TextView mapFilterAgeText;

  @NonNull
  public final ImageView mapFilterBack;

  @NonNull
  public final TextView mapFilterClear;

  @NonNull
  public final ImageView mapFilterCurLoc;

  @NonNull
  public final SeekBar mapFilterDistanceBar;

  @NonNull
  public final RelativeLayout mapFilterDistanceTitle;

  @NonNull
  public final TextView mapFilterDistanceTitleText;

  @NonNull
  public final TextView mapFilterDone;

  @NonNull
  public final TextView mapFilterGenderFemale;

  @NonNull
  public final TextView mapFilterGenderMale;

  @NonNull
  public final RecyclerView mapFilterLocList;

  /**
   * This is android.widget.Switch, so the layout element must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Switch mapFilterOnline;

  @NonNull
  public final TextView mapFilterOrientationBisexual;

  @NonNull
  public final TextView mapFilterOrientationGay;

  @NonNull
  public final TextView mapFilterOrientationStraight;

  @NonNull
  public final RelativeLayout mapFilterResult;

  @NonNull
  public final EditText mapFilterSearchInput;

  @NonNull
  public final ImageView mapFilterSearchLoading;

  @NonNull
  public final Switch mapFilterVerify;

  @NonNull
  public final RelativeLayout mapFilterVerifyFr;

  @NonNull
  public final ScrollView mapScrollView;

  @NonNull
  public final TextView mapSearchCancel;

  private ActivityMapFilterBinding(@NonNull AutoHeightEventLayout rootView,
      @NonNull AutoHeightEventLayout mainPage,
      @NonNull ImageView mapFilterAdvanceVip,
      @NonNull DoubleSeekBar mapFilterAgeSeekbar,
      @NonNull TextView mapFilterAgeText,
      @NonNull ImageView mapFilterBack,
      @NonNull TextView mapFilterClear,
      @NonNull ImageView mapFilterCurLoc,
      @NonNull SeekBar mapFilterDistanceBar,
      @NonNull RelativeLayout mapFilterDistanceTitle,
      @NonNull TextView mapFilterDistanceTitleText,
      @NonNull TextView mapFilterDone,
      @NonNull TextView mapFilterGenderFemale,
      @NonNull TextView mapFilterGenderMale,
      @NonNull RecyclerView mapFilterLocList,
      @NonNull Switch mapFilterOnline,
      @NonNull TextView mapFilterOrientationBisexual,
      @NonNull TextView mapFilterOrientationGay,
      @NonNull TextView mapFilterOrientationStraight,
      @NonNull RelativeLayout mapFilterResult,
      @NonNull EditText mapFilterSearchInput,
      @NonNull ImageView mapFilterSearchLoading,
      @NonNull Switch mapFilterVerify,
      @NonNull RelativeLayout mapFilterVerifyFr,
      @NonNull ScrollView mapScrollView,
      @NonNull TextView mapSearchCancel) {
    this.rootView = rootView;
    this.mainPage = mainPage;
    this.mapFilterAdvanceVip = mapFilterAdvanceVip;
    this.mapFilterAgeSeekbar = mapFilterAgeSeekbar;
    this.mapFilterAgeText = mapFilterAgeText;
    this.mapFilterBack = mapFilterBack;
    this.mapFilterClear = mapFilterClear;
    this.mapFilterCurLoc = mapFilterCurLoc;
    this.mapFilterDistanceBar = mapFilterDistanceBar;
    this.mapFilterDistanceTitle = mapFilterDistanceTitle;
    this.mapFilterDistanceTitleText = mapFilterDistanceTitleText;
    this.mapFilterDone = mapFilterDone;
    this.mapFilterGenderFemale = mapFilterGenderFemale;
    this.mapFilterGenderMale = mapFilterGenderMale;
    this.mapFilterLocList = mapFilterLocList;
    this.mapFilterOnline = mapFilterOnline;
    this.mapFilterOrientationBisexual = mapFilterOrientationBisexual;
    this.mapFilterOrientationGay = mapFilterOrientationGay;
    this.mapFilterOrientationStraight = mapFilterOrientationStraight;
    this.mapFilterResult = mapFilterResult;
    this.mapFilterSearchInput = mapFilterSearchInput;
    this.mapFilterSearchLoading = mapFilterSearchLoading;
    this.mapFilterVerify = mapFilterVerify;
    this.mapFilterVerifyFr = mapFilterVerifyFr;
    this.mapScrollView = mapScrollView;
    this.mapSearchCancel = mapSearchCancel;
  }

  /**
   * Returns the view that inflate or bind received. Calling it again does not inflate anything.
   */
  @Override
  @NonNull
  public AutoHeightEventLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the layout_ attributes on the layout's root
   * into LayoutParams. The tree stays detached until someone adds it to a parent.
   */
  @NonNull
  public static ActivityMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs. A non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_map_filter, parent, false);
    // Attaching is done by hand afterwards. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so adding the root to parent first does not change which
    // views it finds.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is this layout's
   * AutoHeightEventLayout.
   */
  @NonNull
  public static ActivityMapFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A labeled block: any break jumps past the return straight to the throw below. id is declared
    // outside the block so the throw can read the last ID tried. Every break comes right after an
    // assignment to id, so Java treats it as definitely assigned there.
    missingId: {
      // This cast runs before any lookup. A root of another class therefore fails with
      // ClassCastException before any child is checked.
      AutoHeightEventLayout mainPage = (AutoHeightEventLayout) rootView;

      // Each step sets id, then searches the views below rootView, never rootView itself. Example:
      // if the layout lacks map_filter_clear, the first four lookups succeed, the fifth sets id to
      // R.id.map_filter_clear and gets null, and the break leads to an exception naming that ID.
      id = R.id.map_filter_advance_vip;
      ImageView mapFilterAdvanceVip = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterAdvanceVip == null) {
        break missingId;
      }

      id = R.id.map_filter_age_seekbar;
      DoubleSeekBar mapFilterAgeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterAgeSeekbar == null) {
        break missingId;
      }

      id = R.id.map_filter_age_text;
      TextView mapFilterAgeText = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterAgeText == null) {
        break missingId;
      }

      id = R.id.map_filter_back;
      ImageView mapFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterBack == null) {
        break missingId;
      }

      id = R.id.map_filter_clear;
      TextView mapFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterClear == null) {
        break missingId;
      }

      id = R.id.map_filter_cur_loc;
      ImageView mapFilterCurLoc = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterCurLoc == null) {
        break missingId;
      }

      id = R.id.map_filter_distance_bar;
      SeekBar mapFilterDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterDistanceBar == null) {
        break missingId;
      }

      id = R.id.map_filter_distance_title;
      RelativeLayout mapFilterDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterDistanceTitle == null) {
        break missingId;
      }

      id = R.id.map_filter_distance_title_text;
      TextView mapFilterDistanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterDistanceTitleText == null) {
        break missingId;
      }

      id = R.id.map_filter_done;
      TextView mapFilterDone = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterDone == null) {
        break missingId;
      }

      id = R.id.map_filter_gender_female;
      TextView mapFilterGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterGenderFemale == null) {
        break missingId;
      }

      id = R.id.map_filter_gender_male;
      TextView mapFilterGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterGenderMale == null) {
        break missingId;
      }

      // The RecyclerView is found like any other view. No adapter or layout manager is set here.
      id = R.id.map_filter_loc_list;
      RecyclerView mapFilterLocList = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterLocList == null) {
        break missingId;
      }

      id = R.id.map_filter_online;
      Switch mapFilterOnline = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterOnline == null) {
        break missingId;
      }

      id = R.id.map_filter_orientation_bisexual;
      TextView mapFilterOrientationBisexual = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterOrientationBisexual == null) {
        break missingId;
      }

      id = R.id.map_filter_orientation_gay;
      TextView mapFilterOrientationGay = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterOrientationGay == null) {
        break missingId;
      }

      id = R.id.map_filter_orientation_straight;
      TextView mapFilterOrientationStraight = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterOrientationStraight == null) {
        break missingId;
      }

      id = R.id.map_filter_result;
      RelativeLayout mapFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterResult == null) {
        break missingId;
      }

      id = R.id.map_filter_search_input;
      EditText mapFilterSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterSearchInput == null) {
        break missingId;
      }

      id = R.id.map_filter_search_loading;
      ImageView mapFilterSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterSearchLoading == null) {
        break missingId;
      }

      id = R.id.map_filter_verify;
      Switch mapFilterVerify = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterVerify == null) {
        break missingId;
      }

      id = R.id.map_filter_verify_fr;
      RelativeLayout mapFilterVerifyFr = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterVerifyFr == null) {
        break missingId;
      }

      id = R.id.map_scroll_view;
      ScrollView mapScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mapScrollView == null) {
        break missingId;
      }

      // Last of the 24 lookups. Only when it succeeds too does control reach the return.
      id = R.id.map_search_cancel;
      TextView mapSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchCancel == null) {
        break missingId;
      }

      // rootView is cast again for the root slot and also passed as mainPage. Many arguments share
      // the type TextView, so swapping two in this list would still compile but bind fields to the
      // wrong views.
      return new ActivityMapFilterBinding((AutoHeightEventLayout) rootView, mainPage,
          mapFilterAdvanceVip, mapFilterAgeSeekbar, mapFilterAgeText, mapFilterBack,
          mapFilterClear, mapFilterCurLoc, mapFilterDistanceBar, mapFilterDistanceTitle,
          mapFilterDistanceTitleText, mapFilterDone, mapFilterGenderFemale, mapFilterGenderMale,
          mapFilterLocList, mapFilterOnline, mapFilterOrientationBisexual, mapFilterOrientationGay,
          mapFilterOrientationStraight, mapFilterResult, mapFilterSearchInput,
          mapFilterSearchLoading, mapFilterVerify, mapFilterVerifyFr, mapScrollView,
          mapSearchCancel);
    }
    // Turns the numeric ID into its full resource name, such as <package>:id/map_filter_clear, so
    // the message names the absent layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are absent, each one shows up in a later run as the earlier ones are
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
