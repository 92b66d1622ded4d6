/*
 * Binds the fragment_links layout, keeping its RelativeLayout root and four required children. The
 * inflate overloads inflate R.layout.fragment_links and delegate to bind. bind checks each child
 * by ID in declaration order and throws at the first absence. Otherwise it passes the root and the
 * four views to the private constructor, so every public field is set.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentLinksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView linkBack;

  @NonNull
  public final FrameLayout linkSubList;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final RelativeLayout linkTopBar;

  /**
   * Called only by bind, after all four lookups have succeeded.
   */
  private FragmentLinksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView linkBack,
      @NonNull FrameLayout linkSubList, @NonNull TextView linkTitle,
      @NonNull RelativeLayout linkTopBar) {
    this.rootView = rootView;
    this.linkBack = linkBack;
    this.linkSubList = linkSubList;
    this.linkTitle = linkTitle;
    this.linkTopBar = linkTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching waits for the check below, so the
    // returned binding wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_links, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // link_back and link_top_bar are also used by FragmentLinkLikeBinding's layout. Lookups only
      // search under rootView, so each binding resolves the copies in its own tree.
      id = R.id.link_back;
      ImageView linkBack = ViewBindings.findChildViewById(rootView, id);
      if (linkBack == null) {
        break missingId;
      }

      id = R.id.link_sub_list;
      FrameLayout linkSubList = ViewBindings.findChildViewById(rootView, id);
      if (linkSubList == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.link_top_bar;
      RelativeLayout linkTopBar = ViewBindings.findChildViewById(rootView, id);
      if (linkTopBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new FragmentLinksBinding((RelativeLayout) rootView, linkBack, linkSubList, linkTitle,
          linkTopBar);
    }
    // id holds the ID whose lookup returned null, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
