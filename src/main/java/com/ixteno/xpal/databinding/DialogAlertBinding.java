/*
 * Binds the dialog_alert layout, whose root is a LinearLayout, to typed fields. inflate builds the
 * tree from that layout and passes the root to bind. bind finds six child views by id in field
 * order and throws naming the first id it could not find. Otherwise it casts the root and builds
 * the instance through the private constructor.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as is alertDialogIndicator, so bind accepts any view class under that id
   * and callers get only View methods unless they cast.
   */
  @NonNull
  public final View alertButtonDivider;

  @NonNull
  public final TextView alertDialogCancel;

  @NonNull
  public final View alertDialogIndicator;

  @NonNull
  public final TextView alertDialogOk;

  @NonNull
  public final TextView alertDialogTip;

  @NonNull
  public final TextView alertDialogTitle;

  /**
   * Reached only from bind, so each argument has already passed a null check.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull View alertButtonDivider,
      @NonNull TextView alertDialogCancel, @NonNull View alertDialogIndicator,
      @NonNull TextView alertDialogOk, @NonNull TextView alertDialogTip,
      @NonNull TextView alertDialogTitle) {
    this.rootView = rootView;
    this.alertButtonDivider = alertButtonDivider;
    this.alertDialogCancel = alertDialogCancel;
    this.alertDialogIndicator = alertDialogIndicator;
    this.alertDialogOk = alertDialogOk;
    this.alertDialogTip = alertDialogTip;
    this.alertDialogTitle = alertDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // True needs a non-null parent; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the failed lookup, so falling out of the block always means a
    // missing view.
    missingId: {
      id = R.id.alert_button_divider;
      View alertButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonDivider == null) {
        break missingId;
      }

      id = R.id.alert_dialog_cancel;
      TextView alertDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogCancel == null) {
        break missingId;
      }

      id = R.id.alert_dialog_indicator;
      View alertDialogIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogIndicator == null) {
        break missingId;
      }

      id = R.id.alert_dialog_ok;
      TextView alertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogOk == null) {
        break missingId;
      }

      id = R.id.alert_dialog_tip;
      TextView alertDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTip == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      // Cast after all lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogAlertBinding((LinearLayout) rootView, alertButtonDivider, alertDialogCancel,
          alertDialogIndicator, alertDialogOk, alertDialogTip, alertDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
