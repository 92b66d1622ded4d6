/*
 * Wraps an inflated item layout and exposes its nine child views as final fields, so callers avoid
 * repeated lookups. Both inflate overloads end in bind, and a caller that already holds an
 * inflated root can call bind directly. bind resolves every child by ID in a fixed order. It
 * either returns a fully populated binding or throws before any instance exists, so a constructed
 * binding never holds a null view.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;

public final class LayoutVibeHistoryItemBinding implements ViewBinding {
  // rootView is RelativeLayout
  private final RelativeLayout rootView;

  public final RelativeLayout vibeContent;

  public final TextView vibeCurLogo;

  public final View vibeLeftLine;

  public final TextView vibeLocation;

  public final ImageView vibePhoto;

  public final ImageView vibePoint;

  public final TextView vibeText;

  public final TextView vibeTime;

  public final RelativeLayout vibeTopInfo;

  /**
   * Private so that bind is the only way to build an instance; the views are stored without checks
   * because bind has already rejected nulls.
   */
  private LayoutVibeHistoryItemBinding(RelativeLayout rootView, RelativeLayout vibeContent,
      TextView vibeCurLogo, View vibeLeftLine, TextView vibeLocation, ImageView vibePhoto,
      ImageView vibePoint, TextView vibeText, TextView vibeTime, RelativeLayout vibeTopInfo) {
    this.rootView = rootView;
    this.vibeContent = vibeContent;
    this.vibeCurLogo = vibeCurLogo;
    this.vibeLeftLine = vibeLeftLine;
    this.vibeLocation = vibeLocation;
    this.vibePhoto = vibePhoto;
    this.vibePoint = vibePoint;
    this.vibeText = vibeText;
    this.vibeTime = vibeTime;
    this.vibeTopInfo = vibeTopInfo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutVibeHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutVibeHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is left to addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vibe_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVibeHistoryItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order and id always holds the current one. If vibe_content is
    // found but vibe_cur_logo is not, the break leaves id at R.id.vibe_cur_logo and the seven
    // later lookups never run.
    missingId: {
      id = R.id.vibe_content;
      RelativeLayout vibeContent = ViewBindings.findChildViewById(rootView, id);
      if (vibeContent == null) {
        break missingId;
      }

      id = R.id.vibe_cur_logo;
      TextView vibeCurLogo = ViewBindings.findChildViewById(rootView, id);
      if (vibeCurLogo == null) {
        break missingId;
      }

      id = R.id.vibe_left_line;
      View vibeLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vibeLeftLine == null) {
        break missingId;
      }

      id = R.id.vibe_location;
      TextView vibeLocation = ViewBindings.findChildViewById(rootView, id);
      if (vibeLocation == null) {
        break missingId;
      }

      id = R.id.vibe_photo;
      ImageView vibePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vibePhoto == null) {
        break missingId;
      }

      id = R.id.vibe_point;
      ImageView vibePoint = ViewBindings.findChildViewById(rootView, id);
      if (vibePoint == null) {
        break missingId;
      }

      id = R.id.vibe_text;
      TextView vibeText = ViewBindings.findChildViewById(rootView, id);
      if (vibeText == null) {
        break missingId;
      }

      id = R.id.vibe_time;
      TextView vibeTime = ViewBindings.findChildViewById(rootView, id);
      if (vibeTime == null) {
        break missingId;
      }

      id = R.id.vibe_top_info;
      RelativeLayout vibeTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vibeTopInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutVibeHistoryItemBinding((RelativeLayout) rootView, vibeContent, vibeCurLogo,
          vibeLeftLine, vibeLocation, vibePhoto, vibePoint, vibeText, vibeTime, vibeTopInfo);
    }
    // The failing ID's resource name goes into the message, so the missing view is identified by
    // name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
