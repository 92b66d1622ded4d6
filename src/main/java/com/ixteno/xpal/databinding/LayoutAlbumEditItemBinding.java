/*
 * Binds the layout_album_edit_item layout to its RelativeLayout root and three ImageView
 * references: add_icon, album_view and pic_icon. inflate creates the tree and passes it to bind.
 * bind resolves each id in turn and builds the binding through the private constructor only when
 * none is missing.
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

public final class LayoutAlbumEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView albumView;

  @NonNull
  public final ImageView picIcon;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private LayoutAlbumEditItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView albumView, @NonNull ImageView picIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.albumView = albumView;
    this.picIcon = picIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.layout_album_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumEditItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.album_view;
      ImageView albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.pic_icon;
      ImageView picIcon = ViewBindings.findChildViewById(rootView, id);
      if (picIcon == null) {
        break missingId;
      }

      return new LayoutAlbumEditItemBinding((RelativeLayout) rootView, addIcon, albumView, picIcon);
    }
    // Reached only through a break. id then holds the first missing id, for example pic_icon when
    // the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
