/*
 * Binds the layout_add_album_item layout to four typed view references. inflate builds the tree,
 * and bind resolves add_album_add, add_album_del, add_album_image and add_album_loading by id, in
 * that order. The private constructor then stores them with the root. A binding is produced only
 * when all four are found; otherwise bind throws.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;

public final class LayoutAddAlbumItemBinding implements ViewBinding {
  /**
   * Root is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAlbumAdd;

  @NonNull
  public final ImageView addAlbumDel;

  @NonNull
  public final ImageView addAlbumImage;

  @NonNull
  public final LottieAnimationView addAlbumLoading;

  private LayoutAddAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAlbumAdd, @NonNull ImageView addAlbumDel,
      @NonNull ImageView addAlbumImage, @NonNull LottieAnimationView addAlbumLoading) {
    this.rootView = rootView;
    this.addAlbumAdd = addAlbumAdd;
    this.addAlbumDel = addAlbumDel;
    this.addAlbumImage = addAlbumImage;
    this.addAlbumLoading = addAlbumLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than the parent;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_add_album_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAlbumItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.add_album_add;
      ImageView addAlbumAdd = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumAdd == null) {
        break missingId;
      }

      id = R.id.add_album_del;
      ImageView addAlbumDel = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumDel == null) {
        break missingId;
      }

      id = R.id.add_album_image;
      ImageView addAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumImage == null) {
        break missingId;
      }

      id = R.id.add_album_loading;
      LottieAnimationView addAlbumLoading = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumLoading == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast fails with ClassCastException if the layout root
      // is not a RelativeLayout.
      return new LayoutAddAlbumItemBinding((RelativeLayout) rootView, addAlbumAdd, addAlbumDel,
          addAlbumImage, addAlbumLoading);
    }
    // id names the failed lookup: if add_album_image is missing, the first two lookups succeed and
    // the message names add_album_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
