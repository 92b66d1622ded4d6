/*
 * Inflates the private photos layout and keeps typed references to five of its views: a GridView,
 * a back ImageView, two TextViews and a RelativeLayout top bar. Callers reach bind through either
 * inflate method or with a root inflated elsewhere. bind looks the views up one by one and hands
 * them to the private constructor only once all five are present. The fields are final, so the
 * object stays tied to one view tree.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentPrivatePhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView privatePhotoGrid;

  @NonNull
  public final ImageView privatePhotosBack;

  @NonNull
  public final TextView privatePhotosSave;

  @NonNull
  public final RelativeLayout privatePhotosTopBar;

  @NonNull
  public final TextView textEditTitle;

  private FragmentPrivatePhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView privatePhotoGrid, @NonNull ImageView privatePhotosBack,
      @NonNull TextView privatePhotosSave, @NonNull RelativeLayout privatePhotosTopBar,
      @NonNull TextView textEditTitle) {
    this.rootView = rootView;
    this.privatePhotoGrid = privatePhotoGrid;
    this.privatePhotosBack = privatePhotosBack;
    this.privatePhotosSave = privatePhotosSave;
    this.privatePhotosTopBar = privatePhotosTopBar;
    this.textEditTitle = textEditTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than the parent; attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_private_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatePhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, grid first; if private_photos_save is missing, id holds that
    // value at the break and the two views already found are discarded.
    missingId: {
      id = R.id.private_photo_grid;
      // The typed lookup casts at this assignment, so a view under this id that is not a GridView
      // throws ClassCastException instead of the missing-view exception.
      GridView privatePhotoGrid = ViewBindings.findChildViewById(rootView, id);
      if (privatePhotoGrid == null) {
        break missingId;
      }

      id = R.id.private_photos_back;
      ImageView privatePhotosBack = ViewBindings.findChildViewById(rootView, id);
      if (privatePhotosBack == null) {
        break missingId;
      }

      id = R.id.private_photos_save;
      TextView privatePhotosSave = ViewBindings.findChildViewById(rootView, id);
      if (privatePhotosSave == null) {
        break missingId;
      }

      id = R.id.private_photos_top_bar;
      RelativeLayout privatePhotosTopBar = ViewBindings.findChildViewById(rootView, id);
      if (privatePhotosTopBar == null) {
        break missingId;
      }

      id = R.id.text_edit_title;
      TextView textEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditTitle == null) {
        break missingId;
      }

      return new FragmentPrivatePhotosBinding((RelativeLayout) rootView, privatePhotoGrid,
          privatePhotosBack, privatePhotosSave, privatePhotosTopBar, textEditTitle);
    }
    // getResourceName turns the raw id into its resource name, so the message carries a name
    // ending in id/text_edit_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
