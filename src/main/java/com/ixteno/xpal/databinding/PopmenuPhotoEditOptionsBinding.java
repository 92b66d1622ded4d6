/*
 * Binds the popmenu_photo_edit_options layout: inflate builds its view tree and passes the root to
 * bind, which finds three required TextViews by id and keeps them with the root in one immutable
 * object. Callers reach each view through the public fields and show the whole layout through
 * getRoot.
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

public final class PopmenuPhotoEditOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not null on any built instance, because bind constructs only after finding every view.
   */
  @NonNull
  public final TextView photoOptionsDelete;

  @NonNull
  public final TextView photoOptionsMove;

  @NonNull
  public final TextView photoOptionsView;

  private PopmenuPhotoEditOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoOptionsDelete, @NonNull TextView photoOptionsMove,
      @NonNull TextView photoOptionsView) {
    this.rootView = rootView;
    this.photoOptionsDelete = photoOptionsDelete;
    this.photoOptionsMove = photoOptionsMove;
    this.photoOptionsView = photoOptionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuPhotoEditOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuPhotoEditOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params size the root; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.popmenu_photo_edit_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuPhotoEditOptionsBinding.bind(root);
  }

  @NonNull
  public static PopmenuPhotoEditOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; if delete is
    // found but move is not, the exception names photo_options_move.
    missingId: {
      id = R.id.photo_options_delete;
      TextView photoOptionsDelete = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsDelete == null) {
        break missingId;
      }

      id = R.id.photo_options_move;
      TextView photoOptionsMove = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsMove == null) {
        break missingId;
      }

      id = R.id.photo_options_view;
      TextView photoOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsView == null) {
        break missingId;
      }

      return new PopmenuPhotoEditOptionsBinding((LinearLayout) rootView, photoOptionsDelete,
          photoOptionsMove, photoOptionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
