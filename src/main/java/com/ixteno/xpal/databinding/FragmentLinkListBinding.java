/*
 * Binds the fragment_link_list layout: a RelativeLayout root and fourteen required children,
 * including a seek bar, a Switch, a SmartRefreshLayout, a RecyclerView and a ConstraintLayout.
 * Either inflate overload inflates R.layout.fragment_link_list and passes the root to bind. bind
 * looks up the fourteen children one by one in a fixed order and stops at the first absent or
 * wrongly typed one. Only a full set of found views reaches the private constructor, so callers
 * can use every public field without null checks.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLinkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar linkListDistanceBar;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted; every other field
   * requires its declared class or a subclass.
   */
  @NonNull
  public final View linkListDistanceOutline;

  @NonNull
  public final RelativeLayout linkListDistanceSelector;

  @NonNull
  public final RelativeLayout linkListFilter;

  @NonNull
  public final TextView linkListFilterDistance;

  @NonNull
  public final RelativeLayout linkListFilterDistanceFr;

  @NonNull
  public final TextView linkListFilterDistanceMax;

  /**
   * The framework android.widget.Switch: the view with this ID must be that class or a subclass,
   * or bind fails on the assignment.
   */
  @NonNull
  public final Switch linkListFilterLocalSw;

  @NonNull
  public final SmartRefreshLayout linkListLayout;

  @NonNull
  public final RecyclerView linkListView;

  @NonNull
  public final ConstraintLayout linkNoDataView;

  @NonNull
  public final TextView linkUnlockButton;

  @NonNull
  public final ImageView listNoDataIcon;

  @NonNull
  public final TextView listNoDataTip;

  /**
   * All fourteen children arrive already checked for null by bind; the constructor only stores
   * them.
   */
  private FragmentLinkListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar linkListDistanceBar, @NonNull View linkListDistanceOutline,
      @NonNull RelativeLayout linkListDistanceSelector, @NonNull RelativeLayout linkListFilter,
      @NonNull TextView linkListFilterDistance,
      @NonNull RelativeLayout linkListFilterDistanceFr,
      @NonNull TextView linkListFilterDistanceMax, @NonNull Switch linkListFilterLocalSw,
      @NonNull SmartRefreshLayout linkListLayout, @NonNull RecyclerView linkListView,
      @NonNull ConstraintLayout linkNoDataView, @NonNull TextView linkUnlockButton,
      @NonNull ImageView listNoDataIcon, @NonNull TextView listNoDataTip) {
    this.rootView = rootView;
    this.linkListDistanceBar = linkListDistanceBar;
    this.linkListDistanceOutline = linkListDistanceOutline;
    this.linkListDistanceSelector = linkListDistanceSelector;
    this.linkListFilter = linkListFilter;
    this.linkListFilterDistance = linkListFilterDistance;
    this.linkListFilterDistanceFr = linkListFilterDistanceFr;
    this.linkListFilterDistanceMax = linkListFilterDistanceMax;
    this.linkListFilterLocalSw = linkListFilterLocalSw;
    this.linkListLayout = linkListLayout;
    this.linkListView = linkListView;
    this.linkNoDataView = linkNoDataView;
    this.linkUnlockButton = linkUnlockButton;
    this.listNoDataIcon = listNoDataIcon;
    this.listNoDataTip = listNoDataTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only lends layout parameters here; attaching is deferred to the
    // check below so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_link_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before each of the fourteen lookups, so a break carries the ID that
      // failed. If the first seven are found and link_list_filter_local_sw is absent, the message
      // names that ID and the last six are never searched.
      id = R.id.link_list_distance_bar;
      // findChildViewById is generic, so the cast to AppCompatSeekBar happens at this assignment.
      // A view with this ID but another class throws ClassCastException instead of taking the
      // missing-view path.
      AppCompatSeekBar linkListDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (linkListDistanceBar == null) {
        break missingId;
      }

      id = R.id.link_list_distance_outline;
      // No cast is needed for a plain View, so this lookup fails only when the ID is absent.
      View linkListDistanceOutline = ViewBindings.findChildViewById(rootView, id);
      if (linkListDistanceOutline == null) {
        break missingId;
      }

      id = R.id.link_list_distance_selector;
      RelativeLayout linkListDistanceSelector = ViewBindings.findChildViewById(rootView, id);
      if (linkListDistanceSelector == null) {
        break missingId;
      }

      id = R.id.link_list_filter;
      RelativeLayout linkListFilter = ViewBindings.findChildViewById(rootView, id);
      if (linkListFilter == null) {
        break missingId;
      }

      id = R.id.link_list_filter_distance;
      TextView linkListFilterDistance = ViewBindings.findChildViewById(rootView, id);
      if (linkListFilterDistance == null) {
        break missingId;
      }

      id = R.id.link_list_filter_distance_fr;
      RelativeLayout linkListFilterDistanceFr = ViewBindings.findChildViewById(rootView, id);
      if (linkListFilterDistanceFr == null) {
        break missingId;
      }

      id = R.id.link_list_filter_distance_max;
      TextView linkListFilterDistanceMax = ViewBindings.findChildViewById(rootView, id);
      if (linkListFilterDistanceMax == null) {
        break missingId;
      }

      id = R.id.link_list_filter_local_sw;
      Switch linkListFilterLocalSw = ViewBindings.findChildViewById(rootView, id);
      if (linkListFilterLocalSw == null) {
        break missingId;
      }

      id = R.id.link_list_layout;
      SmartRefreshLayout linkListLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkListLayout == null) {
        break missingId;
      }

      id = R.id.link_list_view;
      RecyclerView linkListView = ViewBindings.findChildViewById(rootView, id);
      if (linkListView == null) {
        break missingId;
      }

      id = R.id.link_no_data_view;
      ConstraintLayout linkNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (linkNoDataView == null) {
        break missingId;
      }

      id = R.id.link_unlock_button;
      TextView linkUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (linkUnlockButton == null) {
        break missingId;
      }

      id = R.id.list_no_data_icon;
      ImageView listNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (listNoDataIcon == null) {
        break missingId;
      }

      id = R.id.list_no_data_tip;
      TextView listNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (listNoDataTip == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new FragmentLinkListBinding((RelativeLayout) rootView, linkListDistanceBar,
          linkListDistanceOutline, linkListDistanceSelector, linkListFilter, linkListFilterDistance,
          linkListFilterDistanceFr, linkListFilterDistanceMax, linkListFilterLocalSw,
          linkListLayout, linkListView, linkNoDataView, linkUnlockButton, listNoDataIcon,
          listNoDataTip);
    }
    // Only a break reaches this point, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a missing child from surfacing later as a null field in
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
