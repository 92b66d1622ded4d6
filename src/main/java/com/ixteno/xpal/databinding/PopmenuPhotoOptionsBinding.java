/*
 * Binds the popmenu_photo_options layout, whose root is a LinearLayout holding two required
 * TextViews. Both inflate overloads end in bind, so every entry point checks the same ids in the
 * same order before any object exists.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class PopmenuPhotoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoOptionsChoose;

  @NonNull
  public final TextView photoOptionsTake;

  private PopmenuPhotoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoOptionsChoose, @NonNull TextView photoOptionsTake) {
    this.rootView = rootView;
    this.photoOptionsChoose = photoOptionsChoose;
    this.photoOptionsTake = photoOptionsTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuPhotoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuPhotoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs, so a failed bind still leaves it attached.
    View root = inflater.inflate(R.layout.popmenu_photo_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuPhotoOptionsBinding.bind(root);
  }

  @NonNull
  public static PopmenuPhotoOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any missing view: breaking out skips the
    // constructor and reaches the throw with id still set to the view not found.
    missingId: {
      id = R.id.photo_options_choose;
      TextView photoOptionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsChoose == null) {
        break missingId;
      }

      id = R.id.photo_options_take;
      TextView photoOptionsTake = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsTake == null) {
        break missingId;
      }

      return new PopmenuPhotoOptionsBinding((LinearLayout) rootView, photoOptionsChoose,
          photoOptionsTake);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // local String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
