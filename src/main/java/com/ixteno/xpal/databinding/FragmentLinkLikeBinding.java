/*
 * Keeps references to four required children of the fragment_link_like layout beside its
 * RelativeLayout root. Both inflate overloads end in bind. bind searches the root for each child
 * by ID, throws on the first one it cannot find, and otherwise builds the instance, so no field of
 * a returned binding is null.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLinkLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView linkBack;

  @NonNull
  public final FrameLayout linkLikeFr;

  @NonNull
  public final TabLayout linkLikeTabs;

  @NonNull
  public final RelativeLayout linkTopBar;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private FragmentLinkLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView linkBack,
      @NonNull FrameLayout linkLikeFr, @NonNull TabLayout linkLikeTabs,
      @NonNull RelativeLayout linkTopBar) {
    this.rootView = rootView;
    this.linkBack = linkBack;
    this.linkLikeFr = linkLikeFr;
    this.linkLikeTabs = linkLikeTabs;
    this.linkTopBar = linkTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the value returned is the layout root even when a
    // parent is given. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_link_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkLikeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search is limited to the tree under rootView, so views with the link_back or
      // link_top_bar IDs in other layouts, such as fragment_links, do not interfere.
      id = R.id.link_back;
      ImageView linkBack = ViewBindings.findChildViewById(rootView, id);
      if (linkBack == null) {
        break missingId;
      }

      id = R.id.link_like_fr;
      FrameLayout linkLikeFr = ViewBindings.findChildViewById(rootView, id);
      if (linkLikeFr == null) {
        break missingId;
      }

      id = R.id.link_like_tabs;
      TabLayout linkLikeTabs = ViewBindings.findChildViewById(rootView, id);
      if (linkLikeTabs == null) {
        break missingId;
      }

      id = R.id.link_top_bar;
      RelativeLayout linkTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linkTopBar == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails here with ClassCastException.
      return new FragmentLinkLikeBinding((RelativeLayout) rootView, linkBack, linkLikeFr,
          linkLikeTabs, linkTopBar);
    }
    // id still holds the last ID tried, which is the absent one, and it is rendered as a resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
