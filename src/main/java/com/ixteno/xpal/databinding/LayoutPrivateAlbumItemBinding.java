/*
 * Wraps the layout_private_album_item layout, binding its two ImageViews under a RelativeLayout
 * root. The inflate overloads pass the inflated root to bind. bind looks up private_album_image
 * and then private_album_play, and it throws, naming whichever was absent first, before it
 * constructs anything.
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

public final class LayoutPrivateAlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and privateAlbumPlay are never null on a built instance, because bind rejects any
   * root that lacks either view.
   */
  @NonNull
  public final ImageView privateAlbumImage;

  @NonNull
  public final ImageView privateAlbumPlay;

  private LayoutPrivateAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView privateAlbumImage, @NonNull ImageView privateAlbumPlay) {
    this.rootView = rootView;
    this.privateAlbumImage = privateAlbumImage;
    this.privateAlbumPlay = privateAlbumPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return the item root, not the parent, which bind
    // requires. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_private_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateAlbumItemBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is in progress. If private_album_image is absent, the block exits
    // at once and private_album_play is not searched.
    int id;
    missingId: {
      id = R.id.private_album_image;
      ImageView privateAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumImage == null) {
        break missingId;
      }

      id = R.id.private_album_play;
      ImageView privateAlbumPlay = ViewBindings.findChildViewById(rootView, id);
      if (privateAlbumPlay == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a missing child is reported before a wrong root
      // type.
      return new LayoutPrivateAlbumItemBinding((RelativeLayout) rootView, privateAlbumImage,
          privateAlbumPlay);
    }
    // The numeric id is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
