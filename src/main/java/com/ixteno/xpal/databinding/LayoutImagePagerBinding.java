/*
 * Binds one inflated layout_image_pager tree, keeping its FrameLayout root and the pfImage image
 * view. Both inflate overloads create the tree and hand the root to bind, which builds the
 * instance only if pfImage is found beneath it.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

/**
 * A view binding class for the layout file `layout_image_pager.xml` in the `layout` directory
 */
public final class LayoutImagePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pfImage;

  private LayoutImagePagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView pfImage) {
    this.rootView = rootView;
    this.pfImage = pfImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is always the inflated FrameLayout;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.layout_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With one lookup, the labeled block exits only when pfImage is absent, and id then names it
    // for the message.
    missingId: {
      id = R.id.pf_image;
      ImageView pfImage = ViewBindings.findChildViewById(rootView, id);
      if (pfImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new LayoutImagePagerBinding((FrameLayout) rootView, pfImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
