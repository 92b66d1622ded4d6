/*
 * Holds typed references to the views of the activity_discount layout, so callers can use them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind, or
 * a caller passes an already inflated tree straight to bind. bind finds ten required children by
 * ID and only then runs the private constructor, so every public field of a built instance is
 * non-null. The object keeps references only and does no further lookups, so it stays tied to the
 * one tree it was bound to.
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

public final class ActivityDiscountBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot. bind gets it by casting the view it was given, so a
   * layout whose root is not a RelativeLayout fails with a ClassCastException at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountBottomTip;

  @NonNull
  public final TextView discountButton;

  @NonNull
  public final ImageView discountClose;

  @NonNull
  public final TextView discountIntro;

  @NonNull
  public final TextView discountMonth;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final RelativeLayout discountPriceFr;

  @NonNull
  public final TextView discountTip;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final RelativeLayout mainDlg;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountBottomTip, @NonNull TextView discountButton,
      @NonNull ImageView discountClose, @NonNull TextView discountIntro,
      @NonNull TextView discountMonth, @NonNull TextView discountPrice,
      @NonNull RelativeLayout discountPriceFr, @NonNull TextView discountTip,
      @NonNull TextView discountTitle, @NonNull RelativeLayout mainDlg) {
    this.rootView = rootView;
    this.discountBottomTip = discountBottomTip;
    this.discountButton = discountButton;
    this.discountClose = discountClose;
    this.discountIntro = discountIntro;
    this.discountMonth = discountMonth;
    this.discountPrice = discountPrice;
    this.discountPriceFr = discountPriceFr;
    this.discountTip = discountTip;
    this.discountTitle = discountTitle;
    this.mainDlg = mainDlg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root has no parent and its layout params are not
    // resolved against any container; the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Attaching is left to the check below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit: any lookup that comes back null breaks out
    // with id still holding the ID that failed.
    missingId: {
      // Setting id before each lookup lets the error below name the exact view. Lookups run in
      // this order, so if discount_button and discount_tip were both absent, only discount_button
      // would be reported.
      id = R.id.discount_bottom_tip;
      TextView discountBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (discountBottomTip == null) {
        break missingId;
      }

      id = R.id.discount_button;
      TextView discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.discount_close;
      ImageView discountClose = ViewBindings.findChildViewById(rootView, id);
      if (discountClose == null) {
        break missingId;
      }

      id = R.id.discount_intro;
      TextView discountIntro = ViewBindings.findChildViewById(rootView, id);
      if (discountIntro == null) {
        break missingId;
      }

      id = R.id.discount_month;
      TextView discountMonth = ViewBindings.findChildViewById(rootView, id);
      if (discountMonth == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_fr;
      RelativeLayout discountPriceFr = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceFr == null) {
        break missingId;
      }

      id = R.id.discount_tip;
      TextView discountTip = ViewBindings.findChildViewById(rootView, id);
      if (discountTip == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.main_dlg;
      RelativeLayout mainDlg = ViewBindings.findChildViewById(rootView, id);
      if (mainDlg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityDiscountBinding((RelativeLayout) rootView, discountBottomTip,
          discountButton, discountClose, discountIntro, discountMonth, discountPrice,
          discountPriceFr, discountTip, discountTitle, mainDlg);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
