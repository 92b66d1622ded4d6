/*
 * Holds the three views of layout_user_banner_like, an ImageView and two TextViews under a
 * RelativeLayout root. inflate creates the view tree, optionally adds it to a parent and hands the
 * root to bind. bind checks banner_icon, banner_tip and banner_upgrade_text in that order. It
 * returns a holder only when all three are found and otherwise throws a NullPointerException with
 * the first missing resource name.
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

public final class LayoutUserBannerLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerTip;

  @NonNull
  public final TextView bannerUpgradeText;

  private LayoutUserBannerLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull TextView bannerTip,
      @NonNull TextView bannerUpgradeText) {
    this.rootView = rootView;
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
  public static LayoutUserBannerLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBannerLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the explicit addView below, so
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_user_banner_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBannerLikeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      // Reached only after banner_icon was found; if this lookup fails, id now names banner_tip in
      // the message.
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

      return new LayoutUserBannerLikeBinding((RelativeLayout) rootView, bannerIcon, bannerTip,
          bannerUpgradeText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
