/*
 * Wraps a layout whose root is itself a MediaGrid and which declares no child views to bind, so
 * the binding holds only that root.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.MediaGrid;

public final class LayoutMediaGridItemBinding implements ViewBinding {
  @NonNull
  private final MediaGrid rootView;

  private LayoutMediaGridItemBinding(@NonNull MediaGrid rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaGrid getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching stays under the caller's flag; true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaGridItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; the only checks are this null test and
    // the MediaGrid cast, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMediaGridItemBinding((MediaGrid) rootView);
  }
}
