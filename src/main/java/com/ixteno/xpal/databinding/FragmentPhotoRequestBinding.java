/*
 * Binds the fragment_photo_request layout, keeping its RelativeLayout root, a SmartRefreshLayout
 * and a RecyclerView. The inflate overloads inflate R.layout.fragment_photo_request and delegate
 * to bind. bind looks up both children by ID and builds the instance only when both are present,
 * throwing otherwise.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPhotoRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout photoRequestLayout;

  @NonNull
  public final RecyclerView photoRequestList;

  /**
   * Only bind calls this, once both children have been found.
   */
  private FragmentPhotoRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout photoRequestLayout, @NonNull RecyclerView photoRequestList) {
    this.rootView = rootView;
    this.photoRequestLayout = photoRequestLayout;
    this.photoRequestList = photoRequestList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // photo_request_layout is checked before photo_request_list, so if both are absent only
      // photo_request_layout is reported.
      id = R.id.photo_request_layout;
      // The generic lookup is cast to SmartRefreshLayout here; a view of another class with this
      // ID throws ClassCastException.
      SmartRefreshLayout photoRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoRequestLayout == null) {
        break missingId;
      }

      id = R.id.photo_request_list;
      RecyclerView photoRequestList = ViewBindings.findChildViewById(rootView, id);
      if (photoRequestList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException.
      return new FragmentPhotoRequestBinding((RelativeLayout) rootView, photoRequestLayout,
          photoRequestList);
    }
    // id still holds the ID of the child that was not found, given to getResourceName to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
