/*
 * Binds the dialog_report_abuse layout, whose LinearLayout root doubles as the outmostContainer
 * field, alongside a ShowAllListView found by the reason_list ID.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.ShowAllListView;

public final class DialogReportAbuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout outmostContainer;

  @NonNull
  public final ShowAllListView reasonList;

  private DialogReportAbuseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout outmostContainer, @NonNull ShowAllListView reasonList) {
    this.rootView = rootView;
    this.outmostContainer = outmostContainer;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAbuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAbuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_abuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportAbuseBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup that can fail is reason_list, so that is the only ID the error message can
    // name.
    missingId: {
      id = R.id.reason_list;
      ShowAllListView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which skips the view it is called on,
      // so the outmost container is taken by casting rootView; this throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      return new DialogReportAbuseBinding((LinearLayout) rootView, outmostContainer, reasonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
