/*
 * Gives typed access to an icon and a text view inside the layout_chat_func_item layout, whose
 * root is a LinearLayout. Both inflate methods inflate the layout unattached, optionally add it to
 * the parent, and then call bind. bind looks up the icon first and then the text, returns a
 * binding only if both exist, and otherwise throws naming the first missing id.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutChatFuncItemBinding implements ViewBinding {
  /**
   * getRoot exposes this root as a LinearLayout, and bind casts the given view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatFuncItemIcon;

  @NonNull
  public final TextView chatFuncItemText;

  private LayoutChatFuncItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatFuncItemIcon, @NonNull TextView chatFuncItemText) {
    this.rootView = rootView;
    this.chatFuncItemIcon = chatFuncItemIcon;
    this.chatFuncItemText = chatFuncItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatFuncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatFuncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, a non-null
    // parent is required for the addView below.
    View root = inflater.inflate(R.layout.layout_chat_func_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatFuncItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, only chat_func_item_icon is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.chat_func_item_icon;
      ImageView chatFuncItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatFuncItemIcon == null) {
        break missingId;
      }

      id = R.id.chat_func_item_text;
      TextView chatFuncItemText = ViewBindings.findChildViewById(rootView, id);
      if (chatFuncItemText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a LinearLayout, even if both
      // child views were found.
      return new LayoutChatFuncItemBinding((LinearLayout) rootView, chatFuncItemIcon,
          chatFuncItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
