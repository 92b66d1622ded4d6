/*
 * Binds the activity_link_like layout, whose only named view is the root itself; inflate creates
 * the tree and bind checks it for null and wraps it.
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

public final class ActivityLinkLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout linkLikeRoot;

  private ActivityLinkLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linkLikeRoot) {
    this.rootView = rootView;
    this.linkLikeRoot = linkLikeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_link_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkLikeBinding bind(@NonNull View rootView) {
    // Without child lookups, a null root is the only failure reported as NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast twice, here and in the constructor call, yielding one object in both fields. A root
    // that is not a RelativeLayout throws ClassCastException.
    RelativeLayout linkLikeRoot = (RelativeLayout) rootView;

    return new ActivityLinkLikeBinding((RelativeLayout) rootView, linkLikeRoot);
  }
}
