/*
 * Gives typed access to the views of the activity_user_info layout, whose outermost view is a
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind finds
 * forty required descendants by id, takes the root itself as the forty-first field, and hands all
 * of them to the private constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException carrying the resource name of the missing id, so no binding with an absent
 * view is ever returned.
 */
package com.ixteno.xpal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;
import com.ixteno.xpal.ui.widget.SimpleViewPager;

/**
 * Holds one final field per required view, each set once in the constructor. Since only bind
 * constructs it, every field refers to a view that was found under the given root.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; it is the same object stored in userInfoRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userInfoAboutMeText;

  @NonNull
  public final TextView userInfoAboutMeTitle;

  @NonNull
  public final LinearLayout userInfoActionFrame;

  @NonNull
  public final TextView userInfoAge;

  /**
   * CircleIndicator and SimpleViewPager are the app's own widget classes. The layout must declare
   * these ids with those exact classes, or bind fails on the cast.
   */
  @NonNull
  public final CircleIndicator userInfoAlbumIndicator;

  @NonNull
  public final SimpleViewPager userInfoAlbumPv;

  @NonNull
  public final RecyclerView userInfoAlbumThumb;

  /**
   * A Lottie animation view from the Lottie library. Like every other field it is required, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final LottieAnimationView userInfoAnim;

  @NonNull
  public final RelativeLayout userInfoAnimFr;

  @NonNull
  public final ImageView userInfoAvatar;

  @NonNull
  public final TextView userInfoBlock;

  @NonNull
  public final LinearLayout userInfoBlockFr;

  @NonNull
  public final ImageView userInfoClose;

  @NonNull
  public final ImageView userInfoDislikeBtn;

  @NonNull
  public final ImageView userInfoFlirtButton;

  @NonNull
  public final RelativeLayout userInfoGenderAge;

  @NonNull
  public final ImageView userInfoGenderIcon;

  @NonNull
  public final ImageView userInfoLikeBtn;

  @NonNull
  public final TextView userInfoLocation;

  @NonNull
  public final RelativeLayout userInfoLocationFr;

  @NonNull
  public final ImageView userInfoLocationIcon;

  @NonNull
  public final ImageView userInfoMore;

  @NonNull
  public final RelativeLayout userInfoMsgButton;

  @NonNull
  public final TextView userInfoNick;

  @NonNull
  public final RelativeLayout userInfoNickFr;

  /**
   * A RelativeLayout container. The three PpReq fields below are separate lookups, each found by
   * searching from the root, not just inside this container.
   */
  @NonNull
  public final RelativeLayout userInfoPpReq;

  @NonNull
  public final TextView userInfoPpReqBtn;

  @NonNull
  public final ImageView userInfoPpReqIcon;

  @NonNull
  public final TextView userInfoPpReqTip;

  @NonNull
  public final RecyclerView userInfoProfileGrid;

  @NonNull
  public final TextView userInfoProfileTitle;

  @NonNull
  public final TextView userInfoReportAbuse;

  /**
   * Not found by id: bind fills it by casting the root, so it and getRoot refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout userInfoRoot;

  /**
   * NestedScrollView and CoordinatorLayout come from androidx. Their ids are looked up like any
   * other descendant, not assumed to be the root.
   */
  @NonNull
  public final NestedScrollView userInfoSubFrame;

  @NonNull
  public final CoordinatorLayout userInfoSubLayout;

  @NonNull
  public final ImageView userInfoSuperLikeButton;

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
   * Takes the root plus forty-one views in field-name order. Being private, it is reached only
   * after bind has checked each looked-up view for null.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userInfoAboutMeText, @NonNull TextView userInfoAboutMeTitle,
      @NonNull LinearLayout userInfoActionFrame, @NonNull TextView userInfoAge,
      @NonNull CircleIndicator userInfoAlbumIndicator, @NonNull SimpleViewPager userInfoAlbumPv,
      @NonNull RecyclerView userInfoAlbumThumb, @NonNull LottieAnimationView userInfoAnim,
      @NonNull RelativeLayout userInfoAnimFr, @NonNull ImageView userInfoAvatar,
      @NonNull TextView userInfoBlock, @NonNull LinearLayout userInfoBlockFr,
      @NonNull ImageView userInfoClose, @NonNull ImageView userInfoDislikeBtn,
      @NonNull ImageView userInfoFlirtButton, @NonNull RelativeLayout userInfoGenderAge,
      @NonNull ImageView userInfoGenderIcon, @NonNull ImageView userInfoLikeBtn,
      @NonNull TextView userInfoLocation, @NonNull RelativeLayout userInfoLocationFr,
      @NonNull ImageView userInfoLocationIcon, @NonNull ImageView userInfoMore,
      @NonNull RelativeLayout userInfoMsgButton, @NonNull TextView userInfoNick,
      @NonNull RelativeLayout userInfoNickFr, @NonNull RelativeLayout userInfoPpReq,
      @NonNull TextView userInfoPpReqBtn, @NonNull ImageView userInfoPpReqIcon,
      @NonNull TextView userInfoPpReqTip, @NonNull RecyclerView userInfoProfileGrid,
      @NonNull TextView userInfoProfileTitle, @NonNull TextView userInfoReportAbuse,
      @NonNull RelativeLayout userInfoRoot, @NonNull NestedScrollView userInfoSubFrame,
      @NonNull CoordinatorLayout userInfoSubLayout, @NonNull ImageView userInfoSuperLikeButton,
      @NonNull ImageView userInfoVerifyIcon, @NonNull ImageView userInfoVipIcon,
      @NonNull RelativeLayout userInfoVoice, @NonNull ImageView userInfoVoiceIcon,
      @NonNull TextView userInfoVoiceLength) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.userInfoAboutMeText = userInfoAboutMeText;
    this.userInfoAboutMeTitle = userInfoAboutMeTitle;
    this.userInfoActionFrame = userInfoActionFrame;
    this.userInfoAge = userInfoAge;
    this.userInfoAlbumIndicator = userInfoAlbumIndicator;
    this.userInfoAlbumPv = userInfoAlbumPv;
    this.userInfoAlbumThumb = userInfoAlbumThumb;
    this.userInfoAnim = userInfoAnim;
    this.userInfoAnimFr = userInfoAnimFr;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoBlock = userInfoBlock;
    this.userInfoBlockFr = userInfoBlockFr;
    this.userInfoClose = userInfoClose;
    this.userInfoDislikeBtn = userInfoDislikeBtn;
    this.userInfoFlirtButton = userInfoFlirtButton;
    this.userInfoGenderAge = userInfoGenderAge;
    this.userInfoGenderIcon = userInfoGenderIcon;
    this.userInfoLikeBtn = userInfoLikeBtn;
    this.userInfoLocation = userInfoLocation;
    this.userInfoLocationFr = userInfoLocationFr;
    this.userInfoLocationIcon = userInfoLocationIcon;
    this.userInfoMore = userInfoMore;
    this.userInfoMsgButton = userInfoMsgButton;
    this.userInfoNick = userInfoNick;
    this.userInfoNickFr = userInfoNickFr;
    this.userInfoPpReq = userInfoPpReq;
    this.userInfoPpReqBtn = userInfoPpReqBtn;
    this.userInfoPpReqIcon = userInfoPpReqIcon;
    this.userInfoPpReqTip = userInfoPpReqTip;
    this.userInfoProfileGrid = userInfoProfileGrid;
    this.userInfoProfileTitle = userInfoProfileTitle;
    this.userInfoReportAbuse = userInfoReportAbuse;
    this.userInfoRoot = userInfoRoot;
    this.userInfoSubFrame = userInfoSubFrame;
    this.userInfoSubLayout = userInfoSubLayout;
    this.userInfoSuperLikeButton = userInfoSuperLikeButton;
    this.userInfoVerifyIcon = userInfoVerifyIcon;
    this.userInfoVipIcon = userInfoVipIcon;
    this.userInfoVoice = userInfoVoice;
    this.userInfoVoiceIcon = userInfoVoiceIcon;
    this.userInfoVoiceLength = userInfoVoiceLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind. The override narrows ViewBinding's View return
    // type to RelativeLayout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no container layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. parent only supplies layout parameters
    // here, and the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a root handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block ends in the constructor call. Code after it runs only when a lookup breaks
    // out, with id still holding the id just searched.
    missingId: {
      id = R.id.user_info_about_me_text;
      // The type is inferred from the variable and the cast happens on assignment. A view of a
      // different class under this id therefore throws ClassCastException, not the missing-view
      // error.
      TextView userInfoAboutMeText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMeText == null) {
        break missingId;
      }

      id = R.id.user_info_about_me_title;
      TextView userInfoAboutMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMeTitle == null) {
        break missingId;
      }

      id = R.id.user_info_action_frame;
      LinearLayout userInfoActionFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoActionFrame == null) {
        break missingId;
      }

      id = R.id.user_info_age;
      TextView userInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAge == null) {
        break missingId;
      }

      id = R.id.user_info_album_indicator;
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

      id = R.id.user_info_anim;
      // Lookup order follows field names, not layout position. If user_info_anim and
      // user_info_voice are both missing, only user_info_anim is reported, because bind stops at
      // the first null.
      LottieAnimationView userInfoAnim = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAnim == null) {
        break missingId;
      }

      id = R.id.user_info_anim_fr;
      RelativeLayout userInfoAnimFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAnimFr == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      ImageView userInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_block;
      TextView userInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlock == null) {
        break missingId;
      }

      id = R.id.user_info_block_fr;
      LinearLayout userInfoBlockFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlockFr == null) {
        break missingId;
      }

      id = R.id.user_info_close;
      ImageView userInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (userInfoClose == null) {
        break missingId;
      }

      id = R.id.user_info_dislike_btn;
      ImageView userInfoDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDislikeBtn == null) {
        break missingId;
      }

      id = R.id.user_info_flirt_button;
      ImageView userInfoFlirtButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFlirtButton == null) {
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

      id = R.id.user_info_like_btn;
      ImageView userInfoLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeBtn == null) {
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

      id = R.id.user_info_more;
      ImageView userInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMore == null) {
        break missingId;
      }

      id = R.id.user_info_msg_button;
      RelativeLayout userInfoMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMsgButton == null) {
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

      id = R.id.user_info_pp_req;
      RelativeLayout userInfoPpReq = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPpReq == null) {
        break missingId;
      }

      id = R.id.user_info_pp_req_btn;
      TextView userInfoPpReqBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPpReqBtn == null) {
        break missingId;
      }

      id = R.id.user_info_pp_req_icon;
      ImageView userInfoPpReqIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPpReqIcon == null) {
        break missingId;
      }

      id = R.id.user_info_pp_req_tip;
      TextView userInfoPpReqTip = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPpReqTip == null) {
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

      id = R.id.user_info_report_abuse;
      TextView userInfoReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (userInfoReportAbuse == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child search only covers descendants.
      // It comes after thirty-two lookups, so a root of another class throws ClassCastException
      // here only if all of those were found; otherwise the missing-view error comes first.
      RelativeLayout userInfoRoot = (RelativeLayout) rootView;

      id = R.id.user_info_sub_frame;
      // Searched from the root like every other view, so this id is matched anywhere in the tree.
      // If an id appears more than once, the first match the search reaches is taken.
      NestedScrollView userInfoSubFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSubFrame == null) {
        break missingId;
      }

      id = R.id.user_info_sub_layout;
      CoordinatorLayout userInfoSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSubLayout == null) {
        break missingId;
      }

      id = R.id.user_info_super_like_button;
      ImageView userInfoSuperLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSuperLikeButton == null) {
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
      // Last lookup; once it passes, all forty searched views and the root are in hand.
      TextView userInfoVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoiceLength == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // a declared type such as ImageView or TextView, so swapping two of them would still compile
      // and bind the wrong views.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, userInfoAboutMeText,
          userInfoAboutMeTitle, userInfoActionFrame, userInfoAge, userInfoAlbumIndicator,
          userInfoAlbumPv, userInfoAlbumThumb, userInfoAnim, userInfoAnimFr, userInfoAvatar,
          userInfoBlock, userInfoBlockFr, userInfoClose, userInfoDislikeBtn, userInfoFlirtButton,
          userInfoGenderAge, userInfoGenderIcon, userInfoLikeBtn, userInfoLocation,
          userInfoLocationFr, userInfoLocationIcon, userInfoMore, userInfoMsgButton, userInfoNick,
          userInfoNickFr, userInfoPpReq, userInfoPpReqBtn, userInfoPpReqIcon, userInfoPpReqTip,
          userInfoProfileGrid, userInfoProfileTitle, userInfoReportAbuse, userInfoRoot,
          userInfoSubFrame, userInfoSubLayout, userInfoSuperLikeButton, userInfoVerifyIcon,
          userInfoVipIcon, userInfoVoice, userInfoVoiceIcon, userInfoVoiceLength);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name of the
    // id that failed, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
