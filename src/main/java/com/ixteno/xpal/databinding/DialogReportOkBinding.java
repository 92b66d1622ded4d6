/*
 * Binds the dialog_report_ok layout: a LinearLayout root with two TextViews and one ImageView,
 * located by ID in bind after inflate has built the tree.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogReportOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogTip;

  /**
   * Typed as ImageView, so it takes a drawable rather than text.
   */
  @NonNull
  public final ImageView alertDialogTitle;

  @NonNull
  public final TextView reportDialogOk;

  private DialogReportOkBinding(@NonNull LinearLayout rootView, @NonNull TextView alertDialogTip,
      @NonNull ImageView alertDialogTitle, @NonNull TextView reportDialogOk) {
    this.rootView = rootView;
    this.alertDialogTip = alertDialogTip;
    this.alertDialogTitle = alertDialogTitle;
    this.reportDialogOk = reportDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_ok, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps the return value of
    // inflate equal to the new root, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportOkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (tip, title, ok), so when several are absent the message names
    // the earliest: with title and ok both missing, id is R.id.alert_dialog_title at the break.
    missingId: {
      id = R.id.alert_dialog_tip;
      TextView alertDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTip == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      ImageView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.report_dialog_ok;
      TextView reportDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogOk == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new DialogReportOkBinding((LinearLayout) rootView, alertDialogTip, alertDialogTitle,
          reportDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
