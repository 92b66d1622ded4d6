/*
 * Binds the date selector popup layout, a LinearLayout root holding three PickerView columns for
 * day, month and year. It also holds an ImageView with id tv_cancle and TextViews for tv_select
 * and tv_title. Both inflate overloads feed bind, which resolves each id in turn and throws a
 * NullPointerException naming the first absent one. The picker fields use the project's own
 * PickerView widget, so a view under one of those ids with another type fails with
 * ClassCastException at assignment.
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
import com.ixteno.xpal.ui.widget.PickerView;

public final class PopmenuDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView dayPv;

  @NonNull
  public final PickerView monthPv;

  /**
   * Despite its tv prefix this field is an ImageView, matching the element bound under tv_cancle.
   */
  @NonNull
  public final ImageView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PickerView yearPv;

  private PopmenuDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull PickerView dayPv,
      @NonNull PickerView monthPv, @NonNull ImageView tvCancle, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle, @NonNull PickerView yearPv) {
    this.rootView = rootView;
    this.dayPv = dayPv;
    this.monthPv = monthPv;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.yearPv = yearPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params. addView then
    // attaches it when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popmenu_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run day_pv, month_pv, tv_cancle, tv_select, tv_title, then year_pv, so year_pv is
      // checked last even though it is one of the pickers. A missing year picker surfaces only if
      // all five earlier views exist.
      PickerView dayPv = ViewBindings.findChildViewById(rootView, R.id.day_pv);
      if (dayPv == null) {
        id = R.id.day_pv;
        break missingId;
      }

      PickerView monthPv = ViewBindings.findChildViewById(rootView, R.id.month_pv);
      if (monthPv == null) {
        id = R.id.month_pv;
        break missingId;
      }

      ImageView tvCancle = ViewBindings.findChildViewById(rootView, R.id.tv_cancle);
      if (tvCancle == null) {
        id = R.id.tv_cancle;
        break missingId;
      }

      TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tv_select);
      if (tvSelect == null) {
        id = R.id.tv_select;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      PickerView yearPv = ViewBindings.findChildViewById(rootView, R.id.year_pv);
      if (yearPv == null) {
        id = R.id.year_pv;
        break missingId;
      }

      return new PopmenuDateSelectorBinding((LinearLayout) rootView, dayPv, monthPv, tvCancle,
          tvSelect, tvTitle, yearPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
