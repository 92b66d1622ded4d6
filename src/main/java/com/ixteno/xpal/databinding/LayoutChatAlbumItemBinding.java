/*
 * Gives typed access to the single image view, with id chat_album_img, inside the
 * layout_chat_album_item layout, whose root is a RelativeLayout. Both inflate methods end in bind,
 * which returns a binding only when that image view exists under the root and otherwise throws.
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

public final class LayoutChatAlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatAlbumImg;

  private LayoutChatAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatAlbumImg) {
    this.rootView = rootView;
    this.chatAlbumImg = chatAlbumImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes the layout parameters. addView
    // below attaches the view, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatAlbumItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left, with id equal to chat_album_img, only when no view with that id is found
    // below rootView.
    missingId: {
      id = R.id.chat_album_img;
      ImageView chatAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (chatAlbumImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutChatAlbumItemBinding((RelativeLayout) rootView, chatAlbumImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, whose message includes the full resource name of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
