/*
 * Gives typed access to the root RelativeLayout of the activity_link_visitors layout. Both inflate
 * overloads build the view and pass it to bind, which checks for null and casts. The binding keeps
 * no child views, so getRoot is its only accessor.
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

public final class ActivityLinkVisitorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLinkVisitorsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent supply layout params.
    // When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_link_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkVisitorsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLinkVisitorsBinding((RelativeLayout) rootView);
  }
}
