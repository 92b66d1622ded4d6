/*
 * Gives typed access to thirteen views inside the layout_boost_item layout, whose root is a
 * RelativeLayout, so callers use fields instead of repeated findViewById calls. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view to bind. bind looks up each id in a fixed order and builds an instance
 * only when every view is found. Otherwise it throws, naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircularProgressTimerView;

public final class LayoutBoostItemBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field. It is typed RelativeLayout because bind casts the root to
   * that class before building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boostAge;

  @NonNull
  public final ImageView boostAvatar;

  @NonNull
  public final RelativeLayout boostGenderAge;

  @NonNull
  public final ImageView boostGenderIcon;

  /**
   * This is one of three separate Lottie animation views, each with its own id. bind requires all
   * three, so removing any of them from the layout makes binding fail.
   */
  @NonNull
  public final LottieAnimationView boostHot1;

  @NonNull
  public final LottieAnimationView boostHot2;

  @NonNull
  public final LottieAnimationView boostHot3;

  @NonNull
  public final TextView boostLocation;

  @NonNull
  public final TextView boostNick;

  @NonNull
  public final RelativeLayout boostProfile;

  /**
   * bind fetches this view as the app's own timer widget class. If the layout puts a different
   * view class under boost_progress, the assignment in bind throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final CircularProgressTimerView boostProgress;

  @NonNull
  public final ImageView boostVerifyIcon;

  @NonNull
  public final ImageView boostVipIcon;

  /**
   * The constructor is private and only bind calls it, and only after all lookups succeed, so
   * every field of a built instance refers to a real view.
   */
  private LayoutBoostItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView boostAge,
      @NonNull ImageView boostAvatar, @NonNull RelativeLayout boostGenderAge,
      @NonNull ImageView boostGenderIcon, @NonNull LottieAnimationView boostHot1,
      @NonNull LottieAnimationView boostHot2, @NonNull LottieAnimationView boostHot3,
      @NonNull TextView boostLocation, @NonNull TextView boostNick,
      @NonNull RelativeLayout boostProfile, @NonNull CircularProgressTimerView boostProgress,
      @NonNull ImageView boostVerifyIcon, @NonNull ImageView boostVipIcon) {
    this.rootView = rootView;
    this.boostAge = boostAge;
    this.boostAvatar = boostAvatar;
    this.boostGenderAge = boostGenderAge;
    this.boostGenderIcon = boostGenderIcon;
    this.boostHot1 = boostHot1;
    this.boostHot2 = boostHot2;
    this.boostHot3 = boostHot3;
    this.boostLocation = boostLocation;
    this.boostNick = boostNick;
    this.boostProfile = boostProfile;
    this.boostProgress = boostProgress;
    this.boostVerifyIcon = boostVerifyIcon;
    this.boostVipIcon = boostVipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false. The parent is passed only so LayoutInflater can
    // create matching layout parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_boost_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, and it searches only below root, so the same views are found
    // whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutBoostItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves this block with id still holding the id that failed. Reaching the
    // return statement means all thirteen views were found.
    missingId: {
      id = R.id.boost_age;
      // findChildViewById searches only the descendants of rootView. Assigning its result to a
      // TextView inserts a cast that throws ClassCastException if the view under this id has
      // another type.
      TextView boostAge = ViewBindings.findChildViewById(rootView, id);
      if (boostAge == null) {
        break missingId;
      }

      id = R.id.boost_avatar;
      ImageView boostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (boostAvatar == null) {
        break missingId;
      }

      id = R.id.boost_gender_age;
      RelativeLayout boostGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (boostGenderAge == null) {
        break missingId;
      }

      id = R.id.boost_gender_icon;
      ImageView boostGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostGenderIcon == null) {
        break missingId;
      }

      // Lookup order decides the error message. For example, if both boost_hot_2 and
      // boost_vip_icon are missing, the exception names boost_hot_2, because that lookup comes
      // first and ends the block.
      id = R.id.boost_hot_1;
      LottieAnimationView boostHot1 = ViewBindings.findChildViewById(rootView, id);
      if (boostHot1 == null) {
        break missingId;
      }

      id = R.id.boost_hot_2;
      LottieAnimationView boostHot2 = ViewBindings.findChildViewById(rootView, id);
      if (boostHot2 == null) {
        break missingId;
      }

      id = R.id.boost_hot_3;
      LottieAnimationView boostHot3 = ViewBindings.findChildViewById(rootView, id);
      if (boostHot3 == null) {
        break missingId;
      }

      id = R.id.boost_location;
      TextView boostLocation = ViewBindings.findChildViewById(rootView, id);
      if (boostLocation == null) {
        break missingId;
      }

      id = R.id.boost_nick;
      TextView boostNick = ViewBindings.findChildViewById(rootView, id);
      if (boostNick == null) {
        break missingId;
      }

      id = R.id.boost_profile;
      RelativeLayout boostProfile = ViewBindings.findChildViewById(rootView, id);
      if (boostProfile == null) {
        break missingId;
      }

      id = R.id.boost_progress;
      CircularProgressTimerView boostProgress = ViewBindings.findChildViewById(rootView, id);
      if (boostProgress == null) {
        break missingId;
      }

      id = R.id.boost_verify_icon;
      ImageView boostVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostVerifyIcon == null) {
        break missingId;
      }

      id = R.id.boost_vip_icon;
      ImageView boostVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostVipIcon == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. If rootView is not a RelativeLayout,
      // it throws ClassCastException.
      return new LayoutBoostItemBinding((RelativeLayout) rootView, boostAge, boostAvatar,
          boostGenderAge, boostGenderIcon, boostHot1, boostHot2, boostHot3, boostLocation, boostNick,
          boostProfile, boostProgress, boostVerifyIcon, boostVipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Its message carries
    // the full resource name from getResourceName, in the form package:id/entry, for example
    // ending in id/boost_age.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
