/*
 * Wraps the FrameLayout root of layout_photo_capture and binds no child views. inflate builds and
 * optionally attaches the tree, and bind only checks for null and casts the root.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;

public final class LayoutPhotoCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutPhotoCaptureBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoCaptureBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView, and casting null would succeed, so
    // this check is what rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutPhotoCaptureBinding((FrameLayout) rootView);
  }
}
