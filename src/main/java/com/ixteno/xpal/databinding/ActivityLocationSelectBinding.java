/*
 * Binds the activity_location_select layout to typed references for its back ImageView and title
 * TextView under a RelativeLayout root. inflate builds the views and delegates to bind. bind looks
 * up both children by ID and throws naming the first one that is absent.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class ActivityLocationSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationSelectBack;

  @NonNull
  public final TextView locationSelectTitle;

  private ActivityLocationSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationSelectBack, @NonNull TextView locationSelectTitle) {
    this.rootView = rootView;
    this.locationSelectBack = locationSelectBack;
    this.locationSelectTitle = locationSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. addView then runs only
    // when attachToParent is true, and a null parent there would throw.
    View root = inflater.inflate(R.layout.activity_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup. If location_select_back exists but location_select_title does
    // not, the break leaves id as the title's ID and the message names it.
    missingId: {
      id = R.id.location_select_back;
      ImageView locationSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectBack == null) {
        break missingId;
      }

      id = R.id.location_select_title;
      TextView locationSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSelectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even though both
      // children were found.
      return new ActivityLocationSelectBinding((RelativeLayout) rootView, locationSelectBack,
          locationSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
