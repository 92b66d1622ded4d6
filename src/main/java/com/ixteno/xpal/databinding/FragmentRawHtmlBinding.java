/*
 * Inflates the raw HTML layout and keeps typed references to its back ImageView, title TextView,
 * top bar RelativeLayout and WebView, plus htmlRoot; bind checks the four child ids in order and
 * calls the private constructor only when all are found.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class FragmentRawHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htmlBack;

  /**
   * htmlRoot and getRoot return the same object, because bind takes htmlRoot from the root view
   * itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout htmlRoot;

  @NonNull
  public final TextView htmlTitle;

  @NonNull
  public final RelativeLayout htmlTopBar;

  @NonNull
  public final WebView htmlWebView;

  private FragmentRawHtmlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htmlBack,
      @NonNull RelativeLayout htmlRoot, @NonNull TextView htmlTitle,
      @NonNull RelativeLayout htmlTopBar, @NonNull WebView htmlWebView) {
    this.rootView = rootView;
    this.htmlBack = htmlBack;
    this.htmlRoot = htmlRoot;
    this.htmlTitle = htmlTitle;
    this.htmlTopBar = htmlTopBar;
    this.htmlWebView = htmlWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRawHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRawHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives bind the layout root; attachToParent true needs a non-null parent
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_raw_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRawHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.html_back;
      ImageView htmlBack = ViewBindings.findChildViewById(rootView, id);
      if (htmlBack == null) {
        break missingId;
      }

      // The root is cast here, between the first and second lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before html_title is searched for, and no id
      // check applies to it.
      RelativeLayout htmlRoot = (RelativeLayout) rootView;

      id = R.id.html_title;
      TextView htmlTitle = ViewBindings.findChildViewById(rootView, id);
      if (htmlTitle == null) {
        break missingId;
      }

      id = R.id.html_top_bar;
      RelativeLayout htmlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (htmlTopBar == null) {
        break missingId;
      }

      id = R.id.html_web_view;
      WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      return new FragmentRawHtmlBinding((RelativeLayout) rootView, htmlBack, htmlRoot, htmlTitle,
          htmlTopBar, htmlWebView);
    }
    // Example: with html_top_bar and html_web_view both absent, only html_top_bar is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
