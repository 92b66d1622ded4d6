/*
 * Binds the views of the fragment_setting_distance layout to typed fields, so callers reach them
 * without doing their own id lookups. A binding is made through one of the inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind on a tree that is already
 * inflated. bind looks up ten child views by id in a fixed order and builds the binding only when
 * it finds all of them; otherwise it throws and names the first id it missed. Every field is final
 * and set once, so a binding always refers to the one tree it was made from.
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

/**
 * Every public field is non-null once a binding exists, because bind calls the constructor only
 * after all ten lookups have found their view.
 */
public final class FragmentSettingDistanceBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, which returns it typed as the
   * RelativeLayout that bind cast the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final View settingDivider2;

  @NonNull
  public final View settingDivider3;

  @NonNull
  public final RelativeLayout settingKm;

  @NonNull
  public final ImageView settingKmCheckbox;

  @NonNull
  public final TextView settingKmTitle;

  @NonNull
  public final RelativeLayout settingMile;

  @NonNull
  public final ImageView settingMileCheckbox;

  @NonNull
  public final TextView settingMileTitle;

  @NonNull
  public final RelativeLayout settingTopBar;

  /**
   * Only bind calls this constructor, and it passes views that have already been checked.
   */
  private FragmentSettingDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingBack, @NonNull View settingDivider2, @NonNull View settingDivider3,
      @NonNull RelativeLayout settingKm, @NonNull ImageView settingKmCheckbox,
      @NonNull TextView settingKmTitle, @NonNull RelativeLayout settingMile,
      @NonNull ImageView settingMileCheckbox, @NonNull TextView settingMileTitle,
      @NonNull RelativeLayout settingTopBar) {
    this.rootView = rootView;
    this.settingBack = settingBack;
    this.settingDivider2 = settingDivider2;
    this.settingDivider3 = settingDivider3;
    this.settingKm = settingKm;
    this.settingKmCheckbox = settingKmCheckbox;
    this.settingKmTitle = settingKmTitle;
    this.settingMile = settingMile;
    this.settingMileCheckbox = settingMileCheckbox;
    this.settingMileTitle = settingMileTitle;
    this.settingTopBar = settingTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation resolves the root's layout parameters against no container, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only supplies layout
    // parameters. The view is added by hand below, which keeps root as the layout's own root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_setting_distance, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDistanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.setting_back;
      // findChildViewById is generic. If a view with this id exists but has another type, this
      // assignment throws ClassCastException instead of falling through to the missing-id message.
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_divider2;
      View settingDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider2 == null) {
        break missingId;
      }

      id = R.id.setting_divider3;
      View settingDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider3 == null) {
        break missingId;
      }

      id = R.id.setting_km;
      RelativeLayout settingKm = ViewBindings.findChildViewById(rootView, id);
      if (settingKm == null) {
        break missingId;
      }

      id = R.id.setting_km_checkbox;
      ImageView settingKmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingKmCheckbox == null) {
        break missingId;
      }

      id = R.id.setting_km_title;
      TextView settingKmTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingKmTitle == null) {
        break missingId;
      }

      id = R.id.setting_mile;
      RelativeLayout settingMile = ViewBindings.findChildViewById(rootView, id);
      if (settingMile == null) {
        break missingId;
      }

      id = R.id.setting_mile_checkbox;
      ImageView settingMileCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settingMileCheckbox == null) {
        break missingId;
      }

      id = R.id.setting_mile_title;
      TextView settingMileTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingMileTitle == null) {
        break missingId;
      }

      id = R.id.setting_top_bar;
      RelativeLayout settingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (settingTopBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // taken from some other layout.
      return new FragmentSettingDistanceBinding((RelativeLayout) rootView, settingBack,
          settingDivider2, settingDivider3, settingKm, settingKmCheckbox, settingKmTitle,
          settingMile, settingMileCheckbox, settingMileTitle, settingTopBar);
    }
    // The name has the form package:type/entry, e.g. "com.ixteno.xpal:id/setting_back", so the
    // message names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws here instead of returning null, so bind never hands back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
