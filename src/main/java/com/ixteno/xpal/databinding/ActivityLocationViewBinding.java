/*
 * Binds the activity_location_view layout, exposing its RelativeLayout root a second time as
 * locRoot together with the map_close ImageView. inflate creates the view tree and passes it to
 * bind, which performs the single ID lookup and throws if it fails.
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

public final class ActivityLocationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout locRoot;

  @NonNull
  public final ImageView mapClose;

  private ActivityLocationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locRoot, @NonNull ImageView mapClose) {
    this.rootView = rootView;
    this.locRoot = locRoot;
    this.mapClose = mapClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before id is assigned.
      RelativeLayout locRoot = (RelativeLayout) rootView;

      id = R.id.map_close;
      ImageView mapClose = ViewBindings.findChildViewById(rootView, id);
      if (mapClose == null) {
        break missingId;
      }

      return new ActivityLocationViewBinding((RelativeLayout) rootView, locRoot, mapClose);
    }
    // Only the map_close lookup can break out of the block, so this message always names
    // map_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
