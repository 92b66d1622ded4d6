/*
 * Binds the fragment_media_selection layout, whose FrameLayout root must contain a RecyclerView
 * with the ID recyclerview. Both inflate overloads inflate the layout and pass its root to bind,
 * which either returns a complete binding or throws.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentMediaSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Reached only from bind, after the RecyclerView has been found.
   */
  private FragmentMediaSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only provides layout parameters, and attaching
    // happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSelectionBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment, because the generic result is cast here.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to FrameLayout; a root of another type throws
      // ClassCastException.
      return new FragmentMediaSelectionBinding((FrameLayout) rootView, recyclerview);
    }
    // The only way here is the break above, so id is R.id.recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
