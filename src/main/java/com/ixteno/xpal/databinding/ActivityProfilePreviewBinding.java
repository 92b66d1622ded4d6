/*
 * Binds the profile-preview layout, whose RelativeLayout root carries twenty-four required child
 * views. These include text fields, icons, two RecyclerViews, an album pager with its
 * CircleIndicator, a NestedScrollView and a CoordinatorLayout. inflate builds the tree from
 * R.layout.activity_profile_preview and passes it to bind, which casts the root, looks up each
 * child id in a fixed order and stops at the first one missing. A successful bind yields an object
 * whose final fields all point into that single tree. A failed one throws, naming the missing id,
 * and returns no binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

public final class ActivityProfilePreviewBinding implements ViewBinding {
  /**
   * Root passed to bind; profileRoot refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so profileRoot and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout profileRoot;

  @NonNull
  public final TextView userInfoAboutMeText;

  @NonNull
  public final TextView userInfoAboutMeTitle;

  @NonNull
  public final TextView userInfoAge;

  @NonNull
  public final CircleIndicator userInfoAlbumIndicator;

  @NonNull
  public final SimpleViewPager userInfoAlbumPv;

  @NonNull
  public final RecyclerView userInfoAlbumThumb;

  @NonNull
  public final ImageView userInfoBack;

  @NonNull
  public final TextView userInfoEditBtn;

  @NonNull
  public final RelativeLayout userInfoGenderAge;

  @NonNull
  public final ImageView userInfoGenderIcon;

  @NonNull
  public final TextView userInfoLocation;

  @NonNull
  public final RelativeLayout userInfoLocationFr;

  @NonNull
  public final ImageView userInfoLocationIcon;

  @NonNull
  public final TextView userInfoNick;

  @NonNull
  public final RelativeLayout userInfoNickFr;

  @NonNull
  public final RecyclerView userInfoProfileGrid;

  @NonNull
  public final TextView userInfoProfileTitle;

  @NonNull
  public final NestedScrollView userInfoSubFrame;

  @NonNull
  public final CoordinatorLayout userInfoSubLayout;

  @NonNull
  public final ImageView userInfoVerifyIcon;

  @NonNull
  public final ImageView userInfoVipIcon;

  @NonNull
  public final RelativeLayout userInfoVoice;

  @NonNull
  public final ImageView userInfoVoiceIcon;

  @NonNull
  public final TextView userInfoVoiceLength;

  /**
   * Takes twenty-six parameters in field order: the root twice, as rootView and profileRoot,
   * followed by the twenty-four children. bind must keep its argument order aligned with this
   * list, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityProfilePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileRoot, @NonNull TextView userInfoAboutMeText,
      @NonNull TextView userInfoAboutMeTitle, @NonNull TextView userInfoAge,
      @NonNull CircleIndicator userInfoAlbumIndicator, @NonNull SimpleViewPager userInfoAlbumPv,
      @NonNull RecyclerView userInfoAlbumThumb, @NonNull ImageView userInfoBack,
      @NonNull TextView userInfoEditBtn, @NonNull RelativeLayout userInfoGenderAge,
      @NonNull ImageView userInfoGenderIcon, @NonNull TextView userInfoLocation,
      @NonNull RelativeLayout userInfoLocationFr, @NonNull ImageView userInfoLocationIcon,
      @NonNull TextView userInfoNick, @NonNull RelativeLayout userInfoNickFr,
      @NonNull RecyclerView userInfoProfileGrid, @NonNull TextView userInfoProfileTitle,
      @NonNull NestedScrollView userInfoSubFrame, @NonNull CoordinatorLayout userInfoSubLayout,
      @NonNull ImageView userInfoVerifyIcon, @NonNull ImageView userInfoVipIcon,
      @NonNull RelativeLayout userInfoVoice, @NonNull ImageView userInfoVoiceIcon,
      @NonNull TextView userInfoVoiceLength) {
    this.rootView = rootView;
    this.profileRoot = profileRoot;
    this.userInfoAboutMeText = userInfoAboutMeText;
    this.userInfoAboutMeTitle = userInfoAboutMeTitle;
    this.userInfoAge = userInfoAge;
    this.userInfoAlbumIndicator = userInfoAlbumIndicator;
    this.userInfoAlbumPv = userInfoAlbumPv;
    this.userInfoAlbumThumb = userInfoAlbumThumb;
    this.userInfoBack = userInfoBack;
    this.userInfoEditBtn = userInfoEditBtn;
    this.userInfoGenderAge = userInfoGenderAge;
    this.userInfoGenderIcon = userInfoGenderIcon;
    this.userInfoLocation = userInfoLocation;
    this.userInfoLocationFr = userInfoLocationFr;
    this.userInfoLocationIcon = userInfoLocationIcon;
    this.userInfoNick = userInfoNick;
    this.userInfoNickFr = userInfoNickFr;
    this.userInfoProfileGrid = userInfoProfileGrid;
    this.userInfoProfileTitle = userInfoProfileTitle;
    this.userInfoSubFrame = userInfoSubFrame;
    this.userInfoSubLayout = userInfoSubLayout;
    this.userInfoVerifyIcon = userInfoVerifyIcon;
    this.userInfoVipIcon = userInfoVipIcon;
    this.userInfoVoice = userInfoVoice;
    this.userInfoVoiceIcon = userInfoVoiceIcon;
    this.userInfoVoiceLength = userInfoVoiceLength;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes cannot be resolved against a container
    // and the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_profile_preview, parent, false);
    // A true flag with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed check jump past the constructor call to the error path below, with
    // id holding the id that was being searched.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing child could be reported.
      RelativeLayout profileRoot = (RelativeLayout) rootView;

      // From here each lookup assigns id first; the order matters only for which id is reported
      // when several are absent. Example: if both user_info_age and user_info_voice are missing,
      // the age check runs first and breaks, and the message names user_info_age.
      id = R.id.user_info_about_me_text;
      TextView userInfoAboutMeText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMeText == null) {
        break missingId;
      }

      id = R.id.user_info_about_me_title;
      TextView userInfoAboutMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMeTitle == null) {
        break missingId;
      }

      id = R.id.user_info_age;
      TextView userInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAge == null) {
        break missingId;
      }

      id = R.id.user_info_album_indicator;
      // CircleIndicator and SimpleViewPager are this app's own widget classes; a view with this id
      // of another class throws ClassCastException here instead of failing the null check.
      CircleIndicator userInfoAlbumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAlbumIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_album_pv;
      SimpleViewPager userInfoAlbumPv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAlbumPv == null) {
        break missingId;
      }

      id = R.id.user_info_album_thumb;
      RecyclerView userInfoAlbumThumb = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAlbumThumb == null) {
        break missingId;
      }

      id = R.id.user_info_back;
      ImageView userInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBack == null) {
        break missingId;
      }

      id = R.id.user_info_edit_btn;
      TextView userInfoEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEditBtn == null) {
        break missingId;
      }

      id = R.id.user_info_gender_age;
      RelativeLayout userInfoGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGenderAge == null) {
        break missingId;
      }

      id = R.id.user_info_gender_icon;
      ImageView userInfoGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGenderIcon == null) {
        break missingId;
      }

      id = R.id.user_info_location;
      TextView userInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLocation == null) {
        break missingId;
      }

      id = R.id.user_info_location_fr;
      RelativeLayout userInfoLocationFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLocationFr == null) {
        break missingId;
      }

      id = R.id.user_info_location_icon;
      ImageView userInfoLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLocationIcon == null) {
        break missingId;
      }

      id = R.id.user_info_nick;
      TextView userInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNick == null) {
        break missingId;
      }

      id = R.id.user_info_nick_fr;
      RelativeLayout userInfoNickFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickFr == null) {
        break missingId;
      }

      id = R.id.user_info_profile_grid;
      RecyclerView userInfoProfileGrid = ViewBindings.findChildViewById(rootView, id);
      if (userInfoProfileGrid == null) {
        break missingId;
      }

      id = R.id.user_info_profile_title;
      TextView userInfoProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoProfileTitle == null) {
        break missingId;
      }

      id = R.id.user_info_sub_frame;
      // findChildViewById searches each child of the root and that child's subtree, so a view need
      // not sit directly under the root; the root itself is never matched.
      NestedScrollView userInfoSubFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSubFrame == null) {
        break missingId;
      }

      id = R.id.user_info_sub_layout;
      CoordinatorLayout userInfoSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSubLayout == null) {
        break missingId;
      }

      id = R.id.user_info_verify_icon;
      ImageView userInfoVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVerifyIcon == null) {
        break missingId;
      }

      id = R.id.user_info_vip_icon;
      ImageView userInfoVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVipIcon == null) {
        break missingId;
      }

      id = R.id.user_info_voice;
      RelativeLayout userInfoVoice = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoice == null) {
        break missingId;
      }

      id = R.id.user_info_voice_icon;
      ImageView userInfoVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoiceIcon == null) {
        break missingId;
      }

      id = R.id.user_info_voice_length;
      TextView userInfoVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoiceLength == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; rootView is passed both as the root and
      // as profileRoot.
      return new ActivityProfilePreviewBinding((RelativeLayout) rootView, profileRoot,
          userInfoAboutMeText, userInfoAboutMeTitle, userInfoAge, userInfoAlbumIndicator,
          userInfoAlbumPv, userInfoAlbumThumb, userInfoBack, userInfoEditBtn, userInfoGenderAge,
          userInfoGenderIcon, userInfoLocation, userInfoLocationFr, userInfoLocationIcon,
          userInfoNick, userInfoNickFr, userInfoProfileGrid, userInfoProfileTitle, userInfoSubFrame,
          userInfoSubLayout, userInfoVerifyIcon, userInfoVipIcon, userInfoVoice, userInfoVoiceIcon,
          userInfoVoiceLength);
    }
    // getResourceName yields the full name of the failed id, so the message shows which view is
    // missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view path ends here, and no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
