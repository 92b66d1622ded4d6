/*
 * Wraps the activity_link_flirts layout, which exposes no child views; the binding keeps only the
 * root view, made by inflate or passed straight to bind.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

public final class ActivityLinkFlirtsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLinkFlirtsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkFlirtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkFlirtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent true is handled below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_link_flirts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkFlirtsBinding bind(@NonNull View rootView) {
    // The root is the only thing to verify, so bind checks it directly instead of doing ID
    // lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the root is not a RelativeLayout.
    return new ActivityLinkFlirtsBinding((RelativeLayout) rootView);
  }
}
