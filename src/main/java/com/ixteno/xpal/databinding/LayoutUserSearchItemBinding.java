/*
 * Binds the fifteen child views of layout_user_search_item, a RelativeLayout row that mixes
 * TextViews, ImageViews, a GridView, nested RelativeLayouts, a plain View and a Lottie animation
 * view. Callers create it through inflate, or through bind on an existing root. bind looks up each
 * ID in a fixed order and fails fast on the first that is absent. The private constructor stores
 * exactly what bind found, so every public field refers to a view inside getRoot()'s tree.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;

public final class LayoutUserSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userItemAge;

  @NonNull
  public final GridView userItemAlbum;

  @NonNull
  public final ImageView userItemAvatar;

  @NonNull
  public final ImageView userItemChatBtn;

  /**
   * userItemGenderAge, userItemNickFr and userItemOnline are RelativeLayout containers, so setting
   * visibility on one of them affects its whole group of children.
   */
  @NonNull
  public final RelativeLayout userItemGenderAge;

  @NonNull
  public final ImageView userItemGenderIcon;

  @NonNull
  public final TextView userItemLocation;

  @NonNull
  public final TextView userItemNick;

  @NonNull
  public final RelativeLayout userItemNickFr;

  @NonNull
  public final RelativeLayout userItemOnline;

  @NonNull
  public final ImageView userItemPhoto1;

  /**
   * Typed as plain View, so listeners can be set on it but widget-specific methods need a cast.
   */
  @NonNull
  public final View userItemProfileBtn;

  @NonNull
  public final ImageView userItemVerifyIcon;

  @NonNull
  public final LottieAnimationView userItemVideoIcon;

  @NonNull
  public final ImageView userItemVipIcon;

  /**
   * The constructor does no checks of its own; bind has already rejected nulls, so bind must stay
   * its only caller.
   */
  private LayoutUserSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userItemAge, @NonNull GridView userItemAlbum,
      @NonNull ImageView userItemAvatar, @NonNull ImageView userItemChatBtn,
      @NonNull RelativeLayout userItemGenderAge, @NonNull ImageView userItemGenderIcon,
      @NonNull TextView userItemLocation, @NonNull TextView userItemNick,
      @NonNull RelativeLayout userItemNickFr, @NonNull RelativeLayout userItemOnline,
      @NonNull ImageView userItemPhoto1, @NonNull View userItemProfileBtn,
      @NonNull ImageView userItemVerifyIcon, @NonNull LottieAnimationView userItemVideoIcon,
      @NonNull ImageView userItemVipIcon) {
    this.rootView = rootView;
    this.userItemAge = userItemAge;
    this.userItemAlbum = userItemAlbum;
    this.userItemAvatar = userItemAvatar;
    this.userItemChatBtn = userItemChatBtn;
    this.userItemGenderAge = userItemGenderAge;
    this.userItemGenderIcon = userItemGenderIcon;
    this.userItemLocation = userItemLocation;
    this.userItemNick = userItemNick;
    this.userItemNickFr = userItemNickFr;
    this.userItemOnline = userItemOnline;
    this.userItemPhoto1 = userItemPhoto1;
    this.userItemProfileBtn = userItemProfileBtn;
    this.userItemVerifyIcon = userItemVerifyIcon;
    this.userItemVideoIcon = userItemVideoIcon;
    this.userItemVipIcon = userItemVipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root joins parent solely through the
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_user_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserSearchItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checks run in field order; a root missing both user_item_age and user_item_vip_icon
      // reports only user_item_age, because the first break skips the remaining fourteen lookups.
      id = R.id.user_item_age;
      TextView userItemAge = ViewBindings.findChildViewById(rootView, id);
      if (userItemAge == null) {
        break missingId;
      }

      id = R.id.user_item_album;
      // Each assignment casts the found view to the declared type, so a view with the right ID but
      // a different class throws ClassCastException instead of reaching the null check.
      GridView userItemAlbum = ViewBindings.findChildViewById(rootView, id);
      if (userItemAlbum == null) {
        break missingId;
      }

      id = R.id.user_item_avatar;
      ImageView userItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userItemAvatar == null) {
        break missingId;
      }

      id = R.id.user_item_chat_btn;
      ImageView userItemChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (userItemChatBtn == null) {
        break missingId;
      }

      id = R.id.user_item_gender_age;
      RelativeLayout userItemGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (userItemGenderAge == null) {
        break missingId;
      }

      id = R.id.user_item_gender_icon;
      ImageView userItemGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (userItemGenderIcon == null) {
        break missingId;
      }

      id = R.id.user_item_location;
      TextView userItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (userItemLocation == null) {
        break missingId;
      }

      id = R.id.user_item_nick;
      TextView userItemNick = ViewBindings.findChildViewById(rootView, id);
      if (userItemNick == null) {
        break missingId;
      }

      id = R.id.user_item_nick_fr;
      RelativeLayout userItemNickFr = ViewBindings.findChildViewById(rootView, id);
      if (userItemNickFr == null) {
        break missingId;
      }

      id = R.id.user_item_online;
      RelativeLayout userItemOnline = ViewBindings.findChildViewById(rootView, id);
      if (userItemOnline == null) {
        break missingId;
      }

      id = R.id.user_item_photo_1;
      ImageView userItemPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (userItemPhoto1 == null) {
        break missingId;
      }

      id = R.id.user_item_profile_btn;
      View userItemProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (userItemProfileBtn == null) {
        break missingId;
      }

      id = R.id.user_item_verify_icon;
      ImageView userItemVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userItemVerifyIcon == null) {
        break missingId;
      }

      id = R.id.user_item_video_icon;
      // The same type rule holds here: the view with this ID must be a LottieAnimationView or a
      // subclass of it.
      LottieAnimationView userItemVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (userItemVideoIcon == null) {
        break missingId;
      }

      id = R.id.user_item_vip_icon;
      ImageView userItemVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userItemVipIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; neighbours often share a
      // type, for example six ImageViews, so a swap would still compile.
      return new LayoutUserSearchItemBinding((RelativeLayout) rootView, userItemAge, userItemAlbum,
          userItemAvatar, userItemChatBtn, userItemGenderAge, userItemGenderIcon, userItemLocation,
          userItemNick, userItemNickFr, userItemOnline, userItemPhoto1, userItemProfileBtn,
          userItemVerifyIcon, userItemVideoIcon, userItemVipIcon);
    }
    // Reached only through a break, so id is the ID of the first failed lookup; for example, if
    // only user_item_photo_1 is absent, the message ends with id/user_item_photo_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
