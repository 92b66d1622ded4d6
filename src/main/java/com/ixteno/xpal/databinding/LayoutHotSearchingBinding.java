/*
 * Holds direct references to the root and two child views of one inflated layout_hot_searching
 * tree. Both inflate overloads inflate the layout and pass its root to bind, which looks up every
 * required child and builds the instance only when all are found; bind also works on a tree
 * inflated elsewhere.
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

/**
 * A view binding class for the layout file `layout_hot_searching.xml` in the `layout` directory
 */
public final class LayoutHotSearchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView quickMatchSearchingText;

  @NonNull
  public final ImageView squareSearchImage;

  private LayoutHotSearchingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView quickMatchSearchingText, @NonNull ImageView squareSearchImage) {
    this.rootView = rootView;
    this.quickMatchSearchingText = quickMatchSearchingText;
    this.squareSearchImage = squareSearchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done below, so
    // the method always binds the layout root itself.
    View root = inflater.inflate(R.layout.layout_hot_searching, parent, false);
    // Attaching needs a non-null parent; the one-argument overload passes null with false and
    // never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotSearchingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view, which breaks out of this block
    // to the error report below.
    missingId: {
      id = R.id.quick_match_searching_text;
      TextView quickMatchSearchingText = ViewBindings.findChildViewById(rootView, id);
      if (quickMatchSearchingText == null) {
        break missingId;
      }

      id = R.id.square_search_image;
      ImageView squareSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (squareSearchImage == null) {
        break missingId;
      }

      return new LayoutHotSearchingBinding((RelativeLayout) rootView, quickMatchSearchingText,
          squareSearchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
