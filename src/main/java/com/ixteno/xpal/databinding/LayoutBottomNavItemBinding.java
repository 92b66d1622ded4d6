/*
 * Gives typed access to four views inside the layout_bottom_nav_item layout, whose root is a
 * RelativeLayout. Both inflate methods inflate the layout without attaching it, optionally add it
 * to the parent, and then call bind. bind looks up the icon, icon container, indicator and label
 * ids in that order, and builds the binding only if all four are found. Otherwise it throws,
 * naming the first missing id.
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

public final class LayoutBottomNavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomNavItemIcon;

  @NonNull
  public final RelativeLayout bottomNavItemIconFr;

  /**
   * This field is declared as a plain View, so any view class under bottom_nav_item_indicator
   * passes the lookup. The other three fields require their exact declared types.
   */
  @NonNull
  public final View bottomNavItemIndicator;

  @NonNull
  public final TextView bottomNavItemLabel;

  private LayoutBottomNavItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomNavItemIcon, @NonNull RelativeLayout bottomNavItemIconFr,
      @NonNull View bottomNavItemIndicator, @NonNull TextView bottomNavItemLabel) {
    this.rootView = rootView;
    this.bottomNavItemIcon = bottomNavItemIcon;
    this.bottomNavItemIconFr = bottomNavItemIconFr;
    this.bottomNavItemIndicator = bottomNavItemIndicator;
    this.bottomNavItemLabel = bottomNavItemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and attaching
    // happens in the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_bottom_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup leaves this block with id set to that view's id. For example, a layout
    // without bottom_nav_item_label fails only at the fourth and last check.
    missingId: {
      id = R.id.bottom_nav_item_icon;
      ImageView bottomNavItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemIcon == null) {
        break missingId;
      }

      id = R.id.bottom_nav_item_icon_fr;
      RelativeLayout bottomNavItemIconFr = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemIconFr == null) {
        break missingId;
      }

      id = R.id.bottom_nav_item_indicator;
      View bottomNavItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_nav_item_label;
      TextView bottomNavItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemLabel == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new LayoutBottomNavItemBinding((RelativeLayout) rootView, bottomNavItemIcon,
          bottomNavItemIconFr, bottomNavItemIndicator, bottomNavItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the missing id, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
