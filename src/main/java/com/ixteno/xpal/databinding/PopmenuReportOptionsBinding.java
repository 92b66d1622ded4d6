/*
 * Binds the popmenu_report_options layout, a LinearLayout with two required TextViews, into one
 * object whose fields cannot be reassigned. The one-argument inflate passes a null parent, so the
 * root is built without a parent's layout params and is not attached.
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

public final class PopmenuReportOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportOptionsBlock;

  @NonNull
  public final TextView reportOptionsReport;

  private PopmenuReportOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOptionsBlock, @NonNull TextView reportOptionsReport) {
    this.rootView = rootView;
    this.reportOptionsBlock = reportOptionsBlock;
    this.reportOptionsReport = reportOptionsReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuReportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuReportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popmenu_report_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuReportOptionsBinding.bind(root);
  }

  @NonNull
  public static PopmenuReportOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, block then report; when both are absent the exception names
      // report_options_block, the first one checked.
      id = R.id.report_options_block;
      TextView reportOptionsBlock = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsBlock == null) {
        break missingId;
      }

      id = R.id.report_options_report;
      TextView reportOptionsReport = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsReport == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; a bound view of another type
      // throws ClassCastException here instead of NullPointerException.
      return new PopmenuReportOptionsBinding((LinearLayout) rootView, reportOptionsBlock,
          reportOptionsReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception, so callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
