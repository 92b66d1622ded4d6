/*
 * Holds a RelativeLayout row and the VideoMessageView inside it, giving typed access to both. The
 * no-parent inflate delegates to the three-argument form, which inflates
 * layout_message_list_video_item and hands the root to bind. bind resolves message_list_item below
 * the root and either returns the holder or throws naming the absent ID.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.message.VideoMessageView;

public final class LayoutMessageListVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is not a separate child: bind fills it with the root cast to RelativeLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final VideoMessageView messageListItem;

  private LayoutMessageListVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull VideoMessageView messageListItem) {
    this.rootView = rootView;
    this.messageListFrame = messageListFrame;
    this.messageListItem = messageListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that attaching happens only through the explicit addView,
    // and only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_message_list_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a wrong root type throws ClassCastException before
      // message_list_item is even searched for.
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      VideoMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListVideoItemBinding((RelativeLayout) rootView, messageListFrame,
          messageListItem);
    }
    // id still holds message_list_item here, the only lookup, so the exception always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
