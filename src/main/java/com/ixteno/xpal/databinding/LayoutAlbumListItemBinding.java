/*
 * Binds the layout_album_list_item layout to two ImageView and two TextView references plus the
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds album_cover,
 * album_media_count, album_media_select and album_name in that order and only then builds the
 * binding. The first id not found ends the lookups with an exception.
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

public final class LayoutAlbumListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView albumMediaCount;

  @NonNull
  public final ImageView albumMediaSelect;

  @NonNull
  public final TextView albumName;

  private LayoutAlbumListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumCover, @NonNull TextView albumMediaCount,
      @NonNull ImageView albumMediaSelect, @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumMediaSelect = albumMediaSelect;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the item's own root, which bind
    // must receive; the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.layout_album_list_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_media_count;
      TextView albumMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaCount == null) {
        break missingId;
      }

      id = R.id.album_media_select;
      ImageView albumMediaSelect = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaSelect == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      return new LayoutAlbumListItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
          albumMediaSelect, albumName);
    }
    // id holds the last id assigned before the break. If album_media_select is missing, the
    // message names it and album_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
