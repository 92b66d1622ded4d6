/*
 * Binds layout_photo_approve_msg, a RelativeLayout holding a GridView, a LinearLayout and a title
 * TextView, to typed fields. The inflate overloads inflate the layout, optionally attach it, and
 * call bind. bind resolves the three IDs in a fixed order and throws NullPointerException naming
 * the first one that is not found. It casts the root only after all lookups succeed.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutPhotoApproveMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView msgReqApproveGrid;

  @NonNull
  public final LinearLayout msgReqApproveGridFr;

  @NonNull
  public final TextView msgReqApproveTitle;

  /**
   * Only bind constructs this, after each view has passed its null check.
   */
  private LayoutPhotoApproveMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView msgReqApproveGrid, @NonNull LinearLayout msgReqApproveGridFr,
      @NonNull TextView msgReqApproveTitle) {
    this.rootView = rootView;
    this.msgReqApproveGrid = msgReqApproveGrid;
    this.msgReqApproveGridFr = msgReqApproveGridFr;
    this.msgReqApproveTitle = msgReqApproveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoApproveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoApproveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only lends layout params; addView attaches when
    // attachToParent is true, and a null parent fails there.
    View root = inflater.inflate(R.layout.layout_photo_approve_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoApproveMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_req_approve_grid;
      // The generic result takes its type from the variable, so a view with this ID that is not a
      // GridView throws ClassCastException on assignment, not the missing-ID error.
      GridView msgReqApproveGrid = ViewBindings.findChildViewById(rootView, id);
      if (msgReqApproveGrid == null) {
        break missingId;
      }

      id = R.id.msg_req_approve_grid_fr;
      // A separate view from the grid above, looked up by its own ID.
      LinearLayout msgReqApproveGridFr = ViewBindings.findChildViewById(rootView, id);
      if (msgReqApproveGridFr == null) {
        break missingId;
      }

      // Example: if both grid views exist but msg_req_approve_title does not, the break leaves id
      // equal to msg_req_approve_title, and the message names it.
      id = R.id.msg_req_approve_title;
      TextView msgReqApproveTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgReqApproveTitle == null) {
        break missingId;
      }

      return new LayoutPhotoApproveMsgBinding((RelativeLayout) rootView, msgReqApproveGrid,
          msgReqApproveGridFr, msgReqApproveTitle);
    }
    // Reports the failing ID by resource name, not by its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
