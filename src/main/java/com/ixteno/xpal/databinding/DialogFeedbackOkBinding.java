/*
 * Gives typed access to the views of the dialog_feedback_ok layout: one image view and two text
 * views under a LinearLayout root. Both inflate overloads finish in bind, which looks each child
 * up by id and throws NullPointerException with the name of the first one missing. bind can also
 * be used on a tree inflated elsewhere.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class DialogFeedbackOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertDialogTitle;

  @NonNull
  public final TextView dlgFeedbackTip;

  @NonNull
  public final TextView feedbackDialogOk;

  /**
   * Private; bind calls it only once all three lookups have produced views.
   */
  private DialogFeedbackOkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertDialogTitle, @NonNull TextView dlgFeedbackTip,
      @NonNull TextView feedbackDialogOk) {
    this.rootView = rootView;
    this.alertDialogTitle = alertDialogTitle;
    this.dlgFeedbackTip = dlgFeedbackTip;
    this.feedbackDialogOk = feedbackDialogOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static DialogFeedbackOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static DialogFeedbackOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root that bind needs
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_feedback_ok, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static DialogFeedbackOkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first; if it is missing, the exception names alert_dialog_title whatever the state
      // of the two later views.
      id = R.id.alert_dialog_title;
      ImageView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.dlg_feedback_tip;
      TextView dlgFeedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgFeedbackTip == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_ok;
      TextView feedbackDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogOk == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogFeedbackOkBinding((LinearLayout) rootView, alertDialogTitle, dlgFeedbackTip,
          feedbackDialogOk);
    }
    // The id from the failed lookup becomes its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
