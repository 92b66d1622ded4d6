/*
 * Holds the RelativeLayout root of layout_new_feature_map and its single ImageView, feature_pic.
 * inflate creates the tree and passes it to bind, which finds the image or throws
 * NullPointerException naming the ID.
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

public final class LayoutNewFeatureMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView featurePic;

  /**
   * Reached only from bind, with a featurePic that has already been checked for null.
   */
  private LayoutNewFeatureMapBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutNewFeatureMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeatureMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent give layout params without attaching; addView attaches, and a
    // null parent fails there.
    View root = inflater.inflate(R.layout.layout_new_feature_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeatureMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_pic;
      // The lookup is scoped to this root, so feature_pic here means this layout's image even
      // where other layouts reuse the ID.
      ImageView featurePic = ViewBindings.findChildViewById(rootView, id);
      if (featurePic == null) {
        break missingId;
      }

      return new LayoutNewFeatureMapBinding((RelativeLayout) rootView, featurePic);
    }
    // Runs only when feature_pic is absent, and turns that ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
