/*
 * Binds a RelativeLayout row and its VoiceMessageView child so callers can reach them as typed
 * fields. inflate builds the tree from layout_message_list_voice_item, optionally adds it to a
 * parent, then calls bind. bind checks that the child exists and otherwise throws
 * NullPointerException with the resource name of the missing ID.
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
import com.ixteno.xpal.ui.widget.message.VoiceMessageView;

public final class LayoutMessageListVoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout messageListFrame;

  @NonNull
  public final VoiceMessageView messageListItem;

  private LayoutMessageListVoiceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageListFrame, @NonNull VoiceMessageView messageListItem) {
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
  public static LayoutMessageListVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageListVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent set layout params without
    // attaching early; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_message_list_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageListVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RelativeLayout cast precedes the lookup, so a root of another type fails with
      // ClassCastException first.
      RelativeLayout messageListFrame = (RelativeLayout) rootView;

      id = R.id.message_list_item;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // VoiceMessageView fails with ClassCastException on assignment.
      VoiceMessageView messageListItem = ViewBindings.findChildViewById(rootView, id);
      if (messageListItem == null) {
        break missingId;
      }

      return new LayoutMessageListVoiceItemBinding((RelativeLayout) rootView, messageListFrame,
          messageListItem);
    }
    // Runs only after the break, and names message_list_item through getResources, so rootView
    // must still be attached to valid resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
