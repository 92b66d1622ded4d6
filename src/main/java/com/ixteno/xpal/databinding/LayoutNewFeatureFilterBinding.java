/*
 * Holds a RelativeLayout root and its single ImageView, feature_pic. inflate builds
 * layout_new_feature_filter and calls bind, which finds the image below the root or throws with
 * its resource name.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutNewFeatureFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView featurePic;

  /**
   * Only bind calls this, and only after featurePic is found.
   */
  private LayoutNewFeatureFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView featurePic) {
    this.rootView = rootView;
    this.featurePic = featurePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewFeatureFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeatureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_new_feature_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeatureFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_pic;
      // The search covers only this root's tree, so the feature_pic ID can be used in other
      // layouts without clashing.
      ImageView featurePic = ViewBindings.findChildViewById(rootView, id);
      if (featurePic == null) {
        break missingId;
      }

      return new LayoutNewFeatureFilterBinding((RelativeLayout) rootView, featurePic);
    }
    // id can only be feature_pic here, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
