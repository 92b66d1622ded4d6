/*
 * Holds the RelativeLayout root of layout_new_feature_hot and its single ImageView, feature_pic.
 * Both inflate overloads end in bind, which finds the image or throws with the missing ID's name.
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

public final class LayoutNewFeatureHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView featurePic;

  /**
   * Private, so holders come only from bind, after featurePic has been checked for null.
   */
  private LayoutNewFeatureHotBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutNewFeatureHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewFeatureHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_new_feature_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewFeatureHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_pic;
      // Searches only below this root, so the shared feature_pic ID resolves to this layout's
      // image.
      ImageView featurePic = ViewBindings.findChildViewById(rootView, id);
      if (featurePic == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutNewFeatureHotBinding((RelativeLayout) rootView, featurePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
