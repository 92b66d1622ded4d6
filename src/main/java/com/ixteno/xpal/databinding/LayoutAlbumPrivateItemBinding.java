/*
 * Binds the layout_album_private_item layout to six typed views under a RelativeLayout root: two
 * ImageViews and four TextViews. inflate produces the tree and hands it to bind. bind resolves the
 * ids in a fixed order and builds the binding through the private constructor only when all six
 * exist. Fields are final, so a binding keeps pointing at the same views for its whole life.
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

public final class LayoutAlbumPrivateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumPrivateLock;

  @NonNull
  public final TextView albumPrivateNum;

  @NonNull
  public final ImageView albumPrivatePhoto;

  @NonNull
  public final TextView albumPrivateRequestBut;

  @NonNull
  public final TextView albumPrivateRequestSent;

  @NonNull
  public final TextView albumPrivateTip;

  /**
   * Argument order matches the field order; bind passes the views in the same order it looks them
   * up.
   */
  private LayoutAlbumPrivateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumPrivateLock, @NonNull TextView albumPrivateNum,
      @NonNull ImageView albumPrivatePhoto, @NonNull TextView albumPrivateRequestBut,
      @NonNull TextView albumPrivateRequestSent, @NonNull TextView albumPrivateTip) {
    this.rootView = rootView;
    this.albumPrivateLock = albumPrivateLock;
    this.albumPrivateNum = albumPrivateNum;
    this.albumPrivatePhoto = albumPrivatePhoto;
    this.albumPrivateRequestBut = albumPrivateRequestBut;
    this.albumPrivateRequestSent = albumPrivateRequestSent;
    this.albumPrivateTip = albumPrivateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumPrivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumPrivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below so that bind always
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_album_private_item, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumPrivateItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in field order; only the first missing view is reported.
      id = R.id.album_private_lock;
      ImageView albumPrivateLock = ViewBindings.findChildViewById(rootView, id);
      if (albumPrivateLock == null) {
        break missingId;
      }

      id = R.id.album_private_num;
      TextView albumPrivateNum = ViewBindings.findChildViewById(rootView, id);
      if (albumPrivateNum == null) {
        break missingId;
      }

      id = R.id.album_private_photo;
      ImageView albumPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (albumPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.album_private_request_but;
      TextView albumPrivateRequestBut = ViewBindings.findChildViewById(rootView, id);
      if (albumPrivateRequestBut == null) {
        break missingId;
      }

      id = R.id.album_private_request_sent;
      TextView albumPrivateRequestSent = ViewBindings.findChildViewById(rootView, id);
      if (albumPrivateRequestSent == null) {
        break missingId;
      }

      id = R.id.album_private_tip;
      TextView albumPrivateTip = ViewBindings.findChildViewById(rootView, id);
      if (albumPrivateTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutAlbumPrivateItemBinding((RelativeLayout) rootView, albumPrivateLock,
          albumPrivateNum, albumPrivatePhoto, albumPrivateRequestBut, albumPrivateRequestSent,
          albumPrivateTip);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // album_private_request_sent leaves that id in id after four successful lookups, and the
    // exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
