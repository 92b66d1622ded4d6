/*
 * Gives typed access to eight views inside the layout_chat_message_input_new layout, whose root is
 * a LinearLayout. They include a container of buttons, four image buttons, a frame, a FuncLayout
 * from the sj.keyboard library and an EmojiEditText from the app's widget package. Both inflate
 * methods inflate the layout unattached, optionally add it to the parent, and then call bind. bind
 * looks up the ids in a fixed order and builds the binding only when all eight are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.EmojiEditText;

import sj.keyboard.widget.FuncLayout;

public final class LayoutChatMessageInputNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout nested inside the LinearLayout root, and it is bound separately from
   * getRoot.
   */
  @NonNull
  public final LinearLayout chatInputBtns;

  @NonNull
  public final ImageView chatInputCameraBtn;

  @NonNull
  public final RelativeLayout chatInputFr;

  /**
   * The view under chat_input_func must be an instance of the sj.keyboard FuncLayout class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FuncLayout chatInputFunc;

  @NonNull
  public final ImageView chatInputHiBtn;

  @NonNull
  public final ImageView chatInputLocBtn;

  /**
   * This is typed as the app's EmojiEditText rather than a plain EditText, so the layout must
   * declare that class under chat_input_text.
   */
  @NonNull
  public final EmojiEditText chatInputText;

  @NonNull
  public final ImageView chatInputVoiceBtn;

  /**
   * The constructor is private and only bind calls it, once all eight lookups are non-null, so no
   * field of a built instance is null.
   */
  private LayoutChatMessageInputNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatInputBtns, @NonNull ImageView chatInputCameraBtn,
      @NonNull RelativeLayout chatInputFr, @NonNull FuncLayout chatInputFunc,
      @NonNull ImageView chatInputHiBtn, @NonNull ImageView chatInputLocBtn,
      @NonNull EmojiEditText chatInputText, @NonNull ImageView chatInputVoiceBtn) {
    this.rootView = rootView;
    this.chatInputBtns = chatInputBtns;
    this.chatInputCameraBtn = chatInputCameraBtn;
    this.chatInputFr = chatInputFr;
    this.chatInputFunc = chatInputFunc;
    this.chatInputHiBtn = chatInputHiBtn;
    this.chatInputLocBtn = chatInputLocBtn;
    this.chatInputText = chatInputText;
    this.chatInputVoiceBtn = chatInputVoiceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageInputNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageInputNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.layout_chat_message_input_new, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageInputNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order buttons, camera, frame, func, hi, loc, text, voice. For example, if
    // chat_input_func and chat_input_voice_btn are both missing, the exception names
    // chat_input_func.
    missingId: {
      id = R.id.chat_input_btns;
      LinearLayout chatInputBtns = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBtns == null) {
        break missingId;
      }

      id = R.id.chat_input_camera_btn;
      ImageView chatInputCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputCameraBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_fr;
      RelativeLayout chatInputFr = ViewBindings.findChildViewById(rootView, id);
      if (chatInputFr == null) {
        break missingId;
      }

      id = R.id.chat_input_func;
      // findChildViewById searches only the descendants of rootView, so this view must sit below
      // the root and cannot be the root itself.
      FuncLayout chatInputFunc = ViewBindings.findChildViewById(rootView, id);
      if (chatInputFunc == null) {
        break missingId;
      }

      id = R.id.chat_input_hi_btn;
      ImageView chatInputHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputHiBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_loc_btn;
      ImageView chatInputLocBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLocBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_text;
      // A view with this id whose class is not EmojiEditText throws ClassCastException here,
      // before the missing-view check runs.
      EmojiEditText chatInputText = ViewBindings.findChildViewById(rootView, id);
      if (chatInputText == null) {
        break missingId;
      }

      id = R.id.chat_input_voice_btn;
      ImageView chatInputVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputVoiceBtn == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutChatMessageInputNewBinding((LinearLayout) rootView, chatInputBtns,
          chatInputCameraBtn, chatInputFr, chatInputFunc, chatInputHiBtn, chatInputLocBtn,
          chatInputText, chatInputVoiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the full resource name of the first missing id, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
