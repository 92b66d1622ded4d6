/*
 * Gives typed access to the views of the dialog_card_20 layout, with a ConstraintLayout root, by
 * inflating it or by wrapping an existing tree. The inflate overloads funnel into bind, which
 * looks up thirteen children by id in a fixed order and throws NullPointerException naming the
 * first one missing. The root is exposed both through getRoot and as dlgBg. Once built, the
 * binding holds only final references that callers read directly.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogCard20Binding implements ViewBinding {
  /**
   * Root of the bound tree; dlgBg refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout discountFr;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountPriceTip;

  /**
   * Filled from the root view itself rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout dlgBg;

  @NonNull
  public final TextView dlgButton;

  @NonNull
  public final RelativeLayout dlgTip1;

  @NonNull
  public final RelativeLayout dlgTip2;

  @NonNull
  public final RelativeLayout dlgTip3;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final RelativeLayout mainFr;

  @NonNull
  public final TextView orgPrice;

  @NonNull
  public final RelativeLayout timingFr;

  @NonNull
  public final TextView timingText;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private DialogCard20Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout discountFr, @NonNull TextView discountPrice,
      @NonNull TextView discountPriceTip, @NonNull ConstraintLayout dlgBg,
      @NonNull TextView dlgButton, @NonNull RelativeLayout dlgTip1, @NonNull RelativeLayout dlgTip2,
      @NonNull RelativeLayout dlgTip3, @NonNull TextView dlgTitle, @NonNull RelativeLayout mainFr,
      @NonNull TextView orgPrice, @NonNull RelativeLayout timingFr, @NonNull TextView timingText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.discountFr = discountFr;
    this.discountPrice = discountPrice;
    this.discountPriceTip = discountPriceTip;
    this.dlgBg = dlgBg;
    this.dlgButton = dlgButton;
    this.dlgTip1 = dlgTip1;
    this.dlgTip2 = dlgTip2;
    this.dlgTip3 = dlgTip3;
    this.dlgTitle = dlgTitle;
    this.mainFr = mainFr;
    this.orgPrice = orgPrice;
    this.timingFr = timingFr;
    this.timingText = timingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogCard20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogCard20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching is done
    // below by hand when asked.
    View root = inflater.inflate(R.layout.dialog_card_20, parent, false);
    // attachToParent set to true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogCard20Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the value left in id after a break is the one
      // that failed.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.discount_fr;
      RelativeLayout discountFr = ViewBindings.findChildViewById(rootView, id);
      if (discountFr == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_tip;
      TextView discountPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; this
      // happens after the four lookups above have succeeded.
      ConstraintLayout dlgBg = (ConstraintLayout) rootView;

      id = R.id.dlg_button;
      TextView dlgButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgButton == null) {
        break missingId;
      }

      id = R.id.dlg_tip_1;
      RelativeLayout dlgTip1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip1 == null) {
        break missingId;
      }

      id = R.id.dlg_tip_2;
      RelativeLayout dlgTip2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip2 == null) {
        break missingId;
      }

      id = R.id.dlg_tip_3;
      RelativeLayout dlgTip3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip3 == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      // Lookups run in this order, so if both main_fr and timing_text are missing, only main_fr is
      // reported, because the block is left at the first failure.
      id = R.id.main_fr;
      RelativeLayout mainFr = ViewBindings.findChildViewById(rootView, id);
      if (mainFr == null) {
        break missingId;
      }

      id = R.id.org_price;
      TextView orgPrice = ViewBindings.findChildViewById(rootView, id);
      if (orgPrice == null) {
        break missingId;
      }

      id = R.id.timing_fr;
      RelativeLayout timingFr = ViewBindings.findChildViewById(rootView, id);
      if (timingFr == null) {
        break missingId;
      }

      id = R.id.timing_text;
      TextView timingText = ViewBindings.findChildViewById(rootView, id);
      if (timingText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail here, since the same cast for dlgBg has already
      // passed.
      return new DialogCard20Binding((ConstraintLayout) rootView, closeBtn, discountFr,
          discountPrice, discountPriceTip, dlgBg, dlgButton, dlgTip1, dlgTip2, dlgTip3, dlgTitle,
          mainFr, orgPrice, timingFr, timingText);
    }
    // The resource name of the failed id, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
