/*
 * Gives typed access to the dialog_rating_app layout: a RelativeLayout root holding two nested
 * RelativeLayouts, five star ImageViews, an icon and two TextViews. inflate produces the view
 * tree, and bind resolves all ten children by ID, in the order the fields are declared, before any
 * binding object exists. As a result, a half-filled binding never reaches the caller.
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

public final class DialogRatingAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgRateIcon;

  @NonNull
  public final RelativeLayout dlgRateMain;

  @NonNull
  public final TextView dlgRateSend;

  /**
   * Stars 1 to 5 are distinct fields, each bound to its own ID from dlg_rate_star_1 to
   * dlg_rate_star_5.
   */
  @NonNull
  public final ImageView dlgRateStar1;

  @NonNull
  public final ImageView dlgRateStar2;

  @NonNull
  public final ImageView dlgRateStar3;

  @NonNull
  public final ImageView dlgRateStar4;

  @NonNull
  public final ImageView dlgRateStar5;

  @NonNull
  public final RelativeLayout dlgRateStars;

  @NonNull
  public final TextView dlgRateTip;

  private DialogRatingAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgRateIcon,
      @NonNull RelativeLayout dlgRateMain, @NonNull TextView dlgRateSend,
      @NonNull ImageView dlgRateStar1, @NonNull ImageView dlgRateStar2,
      @NonNull ImageView dlgRateStar3, @NonNull ImageView dlgRateStar4,
      @NonNull ImageView dlgRateStar5, @NonNull RelativeLayout dlgRateStars,
      @NonNull TextView dlgRateTip) {
    this.rootView = rootView;
    this.dlgRateIcon = dlgRateIcon;
    this.dlgRateMain = dlgRateMain;
    this.dlgRateSend = dlgRateSend;
    this.dlgRateStar1 = dlgRateStar1;
    this.dlgRateStar2 = dlgRateStar2;
    this.dlgRateStar3 = dlgRateStar3;
    this.dlgRateStar4 = dlgRateStar4;
    this.dlgRateStar5 = dlgRateStar5;
    this.dlgRateStars = dlgRateStars;
    this.dlgRateTip = dlgRateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until some caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the error path knows which one failed. For example, if
    // dlg_rate_star_3 is absent, icon, main, send and stars 1 and 2 are found and then dropped. id
    // equals R.id.dlg_rate_star_3 when the block breaks, the thrown message names that ID, and
    // later views such as dlg_rate_tip are not checked.
    missingId: {
      id = R.id.dlg_rate_icon;
      ImageView dlgRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateIcon == null) {
        break missingId;
      }

      id = R.id.dlg_rate_main;
      RelativeLayout dlgRateMain = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateMain == null) {
        break missingId;
      }

      id = R.id.dlg_rate_send;
      TextView dlgRateSend = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateSend == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_1;
      ImageView dlgRateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar1 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_2;
      ImageView dlgRateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar2 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_3;
      ImageView dlgRateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar3 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_4;
      ImageView dlgRateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar4 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_5;
      ImageView dlgRateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar5 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_stars;
      RelativeLayout dlgRateStars = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStars == null) {
        break missingId;
      }

      id = R.id.dlg_rate_tip;
      TextView dlgRateTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateTip == null) {
        break missingId;
      }

      // The nested containers dlgRateMain and dlgRateStars are checked like leaf views; the lookup
      // searches the whole subtree, so the stars can sit inside either container and still be
      // found.
      return new DialogRatingAppBinding((RelativeLayout) rootView, dlgRateIcon, dlgRateMain,
          dlgRateSend, dlgRateStar1, dlgRateStar2, dlgRateStar3, dlgRateStar4, dlgRateStar5,
          dlgRateStars, dlgRateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
