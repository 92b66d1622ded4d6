/*
 * Wraps the activity_link_match layout, which binds no child views, so an instance holds just the
 * root view produced by inflate or handed to bind.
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

public final class ActivityLinkMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLinkMatchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens next and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_link_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkMatchBinding bind(@NonNull View rootView) {
    // Only the root is checked, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new ActivityLinkMatchBinding((RelativeLayout) rootView);
  }
}
