/*
 * Binds the popmenu_single_selector layout: a LinearLayout root holding a PickerView, an ImageView
 * and three TextViews, all required. inflate creates the tree and bind looks up each child by id,
 * returning a binding only when all five are present; the public fields then give callers direct
 * handles to each view.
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

public final class PopmenuSingleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickerView listPv;

  /**
   * tvCancle holds an ImageView, not a TextView, despite its prefix.
   */
  @NonNull
  public final ImageView tvCancle;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private PopmenuSingleSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull PickerView listPv, @NonNull ImageView tvCancle, @NonNull TextView tvRatio,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listPv = listPv;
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
  public static PopmenuSingleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuSingleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent says, the inflater is told false, and attachment happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.popmenu_single_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuSingleSelectorBinding.bind(root);
  }

  @NonNull
  public static PopmenuSingleSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups run in order list_pv, tv_cancle, tv_ratio, tv_select, tv_title and stop at
      // the first miss; if only tv_select is absent, the first three succeed and the error names
      // tv_select.
      id = R.id.list_pv;
      PickerView listPv = ViewBindings.findChildViewById(rootView, id);
      if (listPv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      // findChildViewById returns the type the variable declares, so an id bound to a different
      // view class fails here with ClassCastException, not with the missing-view error.
      ImageView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopmenuSingleSelectorBinding((LinearLayout) rootView, listPv, tvCancle, tvRatio,
          tvSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
