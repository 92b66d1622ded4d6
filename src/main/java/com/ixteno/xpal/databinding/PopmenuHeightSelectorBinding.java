/*
 * Binds the height selector popup layout: a LinearLayout root holding two PickerView columns
 * (foot_pv and inch_pv), an ImageView with id tv_cancle and three TextViews for tv_ratio,
 * tv_select and tv_title. Both inflate overloads end in bind, which resolves the six ids in order
 * and either returns a binding with all of them or throws naming the first one absent. The date
 * selector binding uses the same ids tv_cancle, tv_select and tv_title. Each bind searches only
 * beneath its own root, so these shared ids do not collide.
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

public final class PopmenuHeightSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView footPv;

  @NonNull
  public final PickerView inchPv;

  /**
   * This field is an ImageView in spite of the tv prefix, matching the element registered under
   * tv_cancle.
   */
  @NonNull
  public final ImageView tvCancle;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private PopmenuHeightSelectorBinding(@NonNull LinearLayout rootView, @NonNull PickerView footPv,
      @NonNull PickerView inchPv, @NonNull ImageView tvCancle, @NonNull TextView tvRatio,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.footPv = footPv;
    this.inchPv = inchPv;
    this.tvCancle = tvCancle;
    this.tvRatio = tvRatio;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuHeightSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuHeightSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popmenu_height_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuHeightSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup stores its id and breaks out of the labeled block. For instance, an
      // absent tv_ratio leaves footPv, inchPv and tvCancle found but unused, and the exception
      // names tv_ratio.
      PickerView footPv = ViewBindings.findChildViewById(rootView, R.id.foot_pv);
      if (footPv == null) {
        id = R.id.foot_pv;
        break missingId;
      }

      PickerView inchPv = ViewBindings.findChildViewById(rootView, R.id.inch_pv);
      if (inchPv == null) {
        id = R.id.inch_pv;
        break missingId;
      }

      ImageView tvCancle = ViewBindings.findChildViewById(rootView, R.id.tv_cancle);
      if (tvCancle == null) {
        id = R.id.tv_cancle;
        break missingId;
      }

      TextView tvRatio = ViewBindings.findChildViewById(rootView, R.id.tv_ratio);
      if (tvRatio == null) {
        id = R.id.tv_ratio;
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

      return new PopmenuHeightSelectorBinding((LinearLayout) rootView, footPv, inchPv, tvCancle,
          tvRatio, tvSelect, tvTitle);
    }
    // Only the break path reaches this line, so id is always set, and its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
