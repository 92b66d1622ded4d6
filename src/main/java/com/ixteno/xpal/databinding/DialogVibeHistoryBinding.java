/*
 * Wraps the dialog_vibe_history layout and exposes its ten child views, including a list widget
 * and a divider, as typed final fields. The inflate overloads create the view tree and delegate to
 * bind. bind looks each ID up in a fixed order, leaves at the first miss, and throws with that
 * ID's resource name. When every lookup succeeds, bind passes the views to the private
 * constructor, and getRoot later returns the root it was given.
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
import com.ixteno.xpal.ui.widget.AutoHeightRecyclerView;

public final class DialogVibeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popHi;

  @NonNull
  public final ImageView vibeHistoryAvatar;

  @NonNull
  public final ImageView vibeHistoryClose;

  /**
   * Held as a plain View, so bind accepts a view of any class under vibe_history_divider.
   */
  @NonNull
  public final View vibeHistoryDivider;

  /**
   * bind assigns the lookup result straight to AutoHeightRecyclerView, so a view of another class
   * under this ID fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final AutoHeightRecyclerView vibeHistoryList;

  @NonNull
  public final TextView vibeHistoryLoc;

  @NonNull
  public final ImageView vibeHistoryLocIcon;

  @NonNull
  public final TextView vibeHistoryNickAge;

  @NonNull
  public final TextView vibeHistoryTitle;

  @NonNull
  public final RelativeLayout vibeMessageBtn;

  /**
   * Private, so instances come only from bind, and only after all ten lookups returned non-null.
   */
  private DialogVibeHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView popHi,
      @NonNull ImageView vibeHistoryAvatar, @NonNull ImageView vibeHistoryClose,
      @NonNull View vibeHistoryDivider, @NonNull AutoHeightRecyclerView vibeHistoryList,
      @NonNull TextView vibeHistoryLoc, @NonNull ImageView vibeHistoryLocIcon,
      @NonNull TextView vibeHistoryNickAge, @NonNull TextView vibeHistoryTitle,
      @NonNull RelativeLayout vibeMessageBtn) {
    this.rootView = rootView;
    this.popHi = popHi;
    this.vibeHistoryAvatar = vibeHistoryAvatar;
    this.vibeHistoryClose = vibeHistoryClose;
    this.vibeHistoryDivider = vibeHistoryDivider;
    this.vibeHistoryList = vibeHistoryList;
    this.vibeHistoryLoc = vibeHistoryLoc;
    this.vibeHistoryLocIcon = vibeHistoryLocIcon;
    this.vibeHistoryNickAge = vibeHistoryNickAge;
    this.vibeHistoryTitle = vibeHistoryTitle;
    this.vibeMessageBtn = vibeMessageBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVibeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVibeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root itself; adding it to parent
    // afterwards keeps bind working on that root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vibe_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVibeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break carries out the ID of the first view not
    // found. If vibe_history_list is missing, popHi through vibeHistoryDivider are found and
    // discarded, and the error reports vibe_history_list even when later IDs are missing too.
    missingId: {
      id = R.id.pop_hi;
      ImageView popHi = ViewBindings.findChildViewById(rootView, id);
      if (popHi == null) {
        break missingId;
      }

      id = R.id.vibe_history_avatar;
      ImageView vibeHistoryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryAvatar == null) {
        break missingId;
      }

      id = R.id.vibe_history_close;
      ImageView vibeHistoryClose = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryClose == null) {
        break missingId;
      }

      id = R.id.vibe_history_divider;
      View vibeHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryDivider == null) {
        break missingId;
      }

      id = R.id.vibe_history_list;
      AutoHeightRecyclerView vibeHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryList == null) {
        break missingId;
      }

      id = R.id.vibe_history_loc;
      TextView vibeHistoryLoc = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryLoc == null) {
        break missingId;
      }

      id = R.id.vibe_history_loc_icon;
      ImageView vibeHistoryLocIcon = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryLocIcon == null) {
        break missingId;
      }

      id = R.id.vibe_history_nick_age;
      TextView vibeHistoryNickAge = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryNickAge == null) {
        break missingId;
      }

      id = R.id.vibe_history_title;
      TextView vibeHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (vibeHistoryTitle == null) {
        break missingId;
      }

      id = R.id.vibe_message_btn;
      RelativeLayout vibeMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (vibeMessageBtn == null) {
        break missingId;
      }

      return new DialogVibeHistoryBinding((RelativeLayout) rootView, popHi, vibeHistoryAvatar,
          vibeHistoryClose, vibeHistoryDivider, vibeHistoryList, vibeHistoryLoc, vibeHistoryLocIcon,
          vibeHistoryNickAge, vibeHistoryTitle, vibeMessageBtn);
    }
    // The integer ID becomes a package:id/entry name here, so the message identifies the absent
    // view without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
