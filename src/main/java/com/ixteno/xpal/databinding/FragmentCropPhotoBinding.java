/*
 * Holds typed references to the RelativeLayout root of the fragment_crop_photo layout and four of
 * its child views. The inflate methods inflate that layout and pass its root to bind. bind looks
 * up crop_back, crop_button, crop_title and crop_view in that order and throws a
 * NullPointerException naming the first one it cannot find. Only when all four are present does it
 * call the private constructor.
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
import com.linchaolong.android.imagepicker.cropper.CropImageView;

public final class FragmentCropPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cropBack;

  @NonNull
  public final TextView cropButton;

  @NonNull
  public final TextView cropTitle;

  /**
   * A CropImageView from the imagepicker cropper library; bind only checks that a view with
   * crop_view exists and can be assigned to this type.
   */
  @NonNull
  public final CropImageView cropView;

  private FragmentCropPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cropBack,
      @NonNull TextView cropButton, @NonNull TextView cropTitle, @NonNull CropImageView cropView) {
    this.rootView = rootView;
    this.cropBack = cropBack;
    this.cropButton = cropButton;
    this.cropTitle = cropTitle;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_crop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crop_back;
      ImageView cropBack = ViewBindings.findChildViewById(rootView, id);
      if (cropBack == null) {
        break missingId;
      }

      id = R.id.crop_button;
      TextView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.crop_title;
      TextView cropTitle = ViewBindings.findChildViewById(rootView, id);
      if (cropTitle == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views; the cast fails with ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new FragmentCropPhotoBinding((RelativeLayout) rootView, cropBack, cropButton,
          cropTitle, cropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
