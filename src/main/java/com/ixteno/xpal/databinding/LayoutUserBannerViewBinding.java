/*
 * Maps layout_user_banner_view onto a holder with two ImageViews and two TextViews under a
 * RelativeLayout root. The field set matches LayoutUserBannerLikeBinding's plus bannerAvatar, and
 * both use the same IDs for icon, tip and upgrade text. Callers either inflate through this class
 * or bind an existing root. Either way, bind must find all four views or it throws.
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

public final class LayoutUserBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerAvatar;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerTip;

  @NonNull
  public final TextView bannerUpgradeText;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private LayoutUserBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerAvatar, @NonNull ImageView bannerIcon, @NonNull TextView bannerTip,
      @NonNull TextView bannerUpgradeText) {
    this.rootView = rootView;
    this.bannerAvatar = bannerAvatar;
    this.bannerIcon = bannerIcon;
    this.bannerTip = bannerTip;
    this.bannerUpgradeText = bannerUpgradeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBannerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // banner_avatar is checked first, so a root missing it fails here and the message names
      // banner_avatar even when the other three IDs are present.
      id = R.id.banner_avatar;
      ImageView bannerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bannerAvatar == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_tip;
      TextView bannerTip = ViewBindings.findChildViewById(rootView, id);
      if (bannerTip == null) {
        break missingId;
      }

      id = R.id.banner_upgrade_text;
      TextView bannerUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (bannerUpgradeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutUserBannerViewBinding((RelativeLayout) rootView, bannerAvatar, bannerIcon,
          bannerTip, bannerUpgradeText);
    }
    // Only the first absent ID is reported; for example, with banner_tip and banner_upgrade_text
    // both absent, id still holds R.id.banner_tip when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
