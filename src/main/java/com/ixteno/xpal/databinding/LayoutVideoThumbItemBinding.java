/*
 * Binds a layout whose RelativeLayout root contains one required ImageView, thumb. Either inflate
 * overload creates the tree and hands it to bind, which returns a binding only when thumb is
 * found.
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

public final class LayoutVideoThumbItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView thumb;

  private LayoutVideoThumbItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, not by the inflater, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoThumbItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only lookup is R.id.thumb, so any failure reports that name in the NullPointerException
    // message.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutVideoThumbItemBinding((RelativeLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
