/*
 * Wraps layout_user_show_item, a RelativeLayout root with nine named children: three TextViews,
 * four ImageViews, a RelativeLayout and a LinearLayout. inflate builds the tree and hands its root
 * to bind. bind resolves every ID in a fixed order and throws on the first one missing. Otherwise
 * it passes all nine views to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutUserShowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userItemAge;

  @NonNull
  public final ImageView userItemAvatar;

  /**
   * Found among the root's descendants, so this RelativeLayout is a different view from the one
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout userItemBorder;

  @NonNull
  public final TextView userItemLocation;

  @NonNull
  public final LinearLayout userItemLocationFr;

  @NonNull
  public final TextView userItemNickname;

  @NonNull
  public final ImageView userItemSuperLike;

  @NonNull
  public final ImageView userItemVerifyIcon;

  @NonNull
  public final ImageView userItemVipIcon;

  private LayoutUserShowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userItemAge, @NonNull ImageView userItemAvatar,
      @NonNull RelativeLayout userItemBorder, @NonNull TextView userItemLocation,
      @NonNull LinearLayout userItemLocationFr, @NonNull TextView userItemNickname,
      @NonNull ImageView userItemSuperLike, @NonNull ImageView userItemVerifyIcon,
      @NonNull ImageView userItemVipIcon) {
    this.rootView = rootView;
    this.userItemAge = userItemAge;
    this.userItemAvatar = userItemAvatar;
    this.userItemBorder = userItemBorder;
    this.userItemLocation = userItemLocation;
    this.userItemLocationFr = userItemLocationFr;
    this.userItemNickname = userItemNickname;
    this.userItemSuperLike = userItemSuperLike;
    this.userItemVerifyIcon = userItemVerifyIcon;
    this.userItemVipIcon = userItemVipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to apply to
    // until the caller adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params here; the explicit addView below is the sole
    // attach step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserShowItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block, so the message names only
      // that ID.
      id = R.id.user_item_age;
      TextView userItemAge = ViewBindings.findChildViewById(rootView, id);
      if (userItemAge == null) {
        break missingId;
      }

      id = R.id.user_item_avatar;
      ImageView userItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userItemAvatar == null) {
        break missingId;
      }

      id = R.id.user_item_border;
      RelativeLayout userItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (userItemBorder == null) {
        break missingId;
      }

      // user_item_location and user_item_location_fr are looked up separately from the root, so
      // this succeeds whether or not the TextView sits inside the LinearLayout.
      id = R.id.user_item_location;
      TextView userItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (userItemLocation == null) {
        break missingId;
      }

      id = R.id.user_item_location_fr;
      LinearLayout userItemLocationFr = ViewBindings.findChildViewById(rootView, id);
      if (userItemLocationFr == null) {
        break missingId;
      }

      id = R.id.user_item_nickname;
      TextView userItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (userItemNickname == null) {
        break missingId;
      }

      id = R.id.user_item_super_like;
      ImageView userItemSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (userItemSuperLike == null) {
        break missingId;
      }

      id = R.id.user_item_verify_icon;
      ImageView userItemVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userItemVerifyIcon == null) {
        break missingId;
      }

      id = R.id.user_item_vip_icon;
      ImageView userItemVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userItemVipIcon == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new LayoutUserShowItemBinding((RelativeLayout) rootView, userItemAge, userItemAvatar,
          userItemBorder, userItemLocation, userItemLocationFr, userItemNickname, userItemSuperLike,
          userItemVerifyIcon, userItemVipIcon);
    }
    // For example, if user_item_nickname is absent, id was last set to R.id.user_item_nickname,
    // and the exception message ends with id/user_item_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
