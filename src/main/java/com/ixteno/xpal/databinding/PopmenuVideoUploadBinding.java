/*
 * Binds the popmenu_video_upload layout, a LinearLayout root with three required TextViews, into
 * one object whose view fields are final and non-null. inflate and bind share one checking path:
 * inflation creates the tree, and bind resolves each id beneath the root and either returns the
 * full binding or throws naming the first absent id.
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

public final class PopmenuVideoUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoClose;

  @NonNull
  public final TextView videoDelete;

  @NonNull
  public final TextView videoReupload;

  private PopmenuVideoUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView videoClose,
      @NonNull TextView videoDelete, @NonNull TextView videoReupload) {
    this.rootView = rootView;
    this.videoClose = videoClose;
    this.videoDelete = videoDelete;
    this.videoReupload = videoReupload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popmenu_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PopmenuVideoUploadBinding.bind(root);
  }

  @NonNull
  public static PopmenuVideoUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: video_close, then video_delete, then video_reupload;
      // with both delete and reupload missing, the message names video_delete.
      id = R.id.video_close;
      TextView videoClose = ViewBindings.findChildViewById(rootView, id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.video_delete;
      TextView videoDelete = ViewBindings.findChildViewById(rootView, id);
      if (videoDelete == null) {
        break missingId;
      }

      id = R.id.video_reupload;
      TextView videoReupload = ViewBindings.findChildViewById(rootView, id);
      if (videoReupload == null) {
        break missingId;
      }

      return new PopmenuVideoUploadBinding((LinearLayout) rootView, videoClose, videoDelete,
          videoReupload);
    }
    // id keeps the value set just before the failed lookup, which is why it is declared outside
    // the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
