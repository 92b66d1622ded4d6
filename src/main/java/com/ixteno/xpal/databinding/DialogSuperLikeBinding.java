/*
 * Gives typed, non-null access to the views of the dialog_super_like layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks up six children by id. Only when all six are found
 * does it cast the root to RelativeLayout and construct the binding, whose fields then stay fixed.
 * A missing child ends the call with a NullPointerException that names the id.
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

public final class DialogSuperLikeBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it keeps pointing at
   * the view found when bind ran.
   */
  @NonNull
  public final TextView superLikeCancel;

  @NonNull
  public final ImageView superLikeClose;

  @NonNull
  public final TextView superLikeLikeBack;

  @NonNull
  public final ImageView superLikeOwnerAvatar;

  @NonNull
  public final ImageView superLikeSenderAvatar;

  @NonNull
  public final TextView superLikeSenderMsg;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogSuperLikeBinding(@NonNull RelativeLayout rootView, @NonNull TextView superLikeCancel,
      @NonNull ImageView superLikeClose, @NonNull TextView superLikeLikeBack,
      @NonNull ImageView superLikeOwnerAvatar, @NonNull ImageView superLikeSenderAvatar,
      @NonNull TextView superLikeSenderMsg) {
    this.rootView = rootView;
    this.superLikeCancel = superLikeCancel;
    this.superLikeClose = superLikeClose;
    this.superLikeLikeBack = superLikeLikeBack;
    this.superLikeOwnerAvatar = superLikeOwnerAvatar;
    this.superLikeSenderAvatar = superLikeSenderAvatar;
    this.superLikeSenderMsg = superLikeSenderMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build the root's layout params
    // from it without adding it. Setting attachToParent to true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_super_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperLikeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.super_like_cancel;
      TextView superLikeCancel = ViewBindings.findChildViewById(rootView, id);
      if (superLikeCancel == null) {
        break missingId;
      }

      // For example, if super_like_cancel is found but this lookup returns null, the break leaves
      // id at R.id.super_like_close, and the message ends in id/super_like_close.
      id = R.id.super_like_close;
      ImageView superLikeClose = ViewBindings.findChildViewById(rootView, id);
      if (superLikeClose == null) {
        break missingId;
      }

      id = R.id.super_like_like_back;
      TextView superLikeLikeBack = ViewBindings.findChildViewById(rootView, id);
      if (superLikeLikeBack == null) {
        break missingId;
      }

      id = R.id.super_like_owner_avatar;
      ImageView superLikeOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (superLikeOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.super_like_sender_avatar;
      ImageView superLikeSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (superLikeSenderAvatar == null) {
        break missingId;
      }

      id = R.id.super_like_sender_msg;
      TextView superLikeSenderMsg = ViewBindings.findChildViewById(rootView, id);
      if (superLikeSenderMsg == null) {
        break missingId;
      }

      return new DialogSuperLikeBinding((RelativeLayout) rootView, superLikeCancel, superLikeClose,
          superLikeLikeBack, superLikeOwnerAvatar, superLikeSenderAvatar, superLikeSenderMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
