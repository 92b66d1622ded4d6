/*
 * View binding for the activity_album_preview layout, with a RelativeLayout root, a close
 * ImageView and a SimpleViewPager. inflate builds the view tree, optionally adds it to the given
 * parent, then passes it to bind. bind looks up the two children in order, close button first and
 * pager second. The first one missing stops the lookup, and its resource name goes into a
 * NullPointerException.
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
import com.ixteno.xpal.ui.widget.SimpleViewPager;

public final class ActivityAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumClose;

  @NonNull
  public final SimpleViewPager albumPager;

  private ActivityAlbumPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumClose, @NonNull SimpleViewPager albumPager) {
    this.rootView = rootView;
    this.albumClose = albumClose;
    this.albumPager = albumPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is attached only through the explicit addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when the block is left early id names the view that
    // was not found.
    missingId: {
      id = R.id.album_close;
      ImageView albumClose = ViewBindings.findChildViewById(rootView, id);
      if (albumClose == null) {
        break missingId;
      }

      id = R.id.album_pager;
      // Reached only when the close button was found. If both views are absent, the error names
      // album_close.
      SimpleViewPager albumPager = ViewBindings.findChildViewById(rootView, id);
      if (albumPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityAlbumPreviewBinding((RelativeLayout) rootView, albumClose, albumPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
