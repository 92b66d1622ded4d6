/*
 * Connects UserInfoActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's field, and attaches debounced click listeners that forward to the
 * activity's handlers. Each clickable view is also kept in a private field of this binder, so
 * unbind can detach its listener later. unbind clears the activity's view fields and then removes
 * every listener. It works once per binder, and a second call throws. Construction must run on the
 * UI thread after the activity's layout is in place.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as cleared, and unbind uses that to reject a
   * second call.
   */
  private UserInfoActivity target;

  /**
   * Each ...ClickView field keeps the view whose listener this binder installed, so unbind can
   * remove it without looking the view up again. For close, chat and more this is the only
   * reference, because the activity has no field for them.
   */
  private View avatarClickView;

  private View requestAccessClickView;

  private View voiceFrameClickView;

  private View voiceLengthClickView;

  private View voiceIconClickView;

  private View flirtClickView;

  private View superLikeClickView;

  private View reportClickView;

  private View blockClickView;

  private View likeClickView;

  private View dislikeClickView;

  private View closeClickView;

  private View chatClickView;

  private View moreClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent. A layout missing the avatar therefore fails here at bind time rather than later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.user_info_avatar, "field 'avatarView' and method 'onMainAvatarClick'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout also requires changing the field type.
    target.avatarView = Utils.castView(view, R.id.user_info_avatar, "field 'avatarView'", ImageView.class);
    avatarClickView = view;
    // The debouncing listener disables itself for all debouncing listeners until the main thread
    // runs its re-enable post. A quick double tap, or a tap on another bound view in the same
    // moment, therefore reaches only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainAvatarClick();
      }
    });
    // Views that are fields without handlers use findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.albumPager = Utils.findRequiredViewAsType(source, R.id.user_info_album_pv, "field 'albumPager'", ViewPager.class);
    target.albumIndicator = Utils.findRequiredViewAsType(source, R.id.user_info_album_indicator, "field 'albumIndicator'", CircleIndicator.class);
    target.privateAlbumRequestView = Utils.findRequiredView(source, R.id.user_info_pp_req, "field 'privateAlbumRequestView'");
    view = Utils.findRequiredView(source, R.id.user_info_pp_req_btn, "field 'privateAlbumRequestButton' and method 'onRequestAccess'");
    target.privateAlbumRequestButton = Utils.castView(view, R.id.user_info_pp_req_btn, "field 'privateAlbumRequestButton'", TextView.class);
    requestAccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestAccess();
      }
    });
    target.albumBottomGridView = Utils.findRequiredViewAsType(source, R.id.user_info_album_thumb, "field 'albumBottomGridView'", RecyclerView.class);
    target.aboutMeTitleView = Utils.findRequiredView(source, R.id.user_info_about_me_title, "field 'aboutMeTitleView'");
    target.aboutMeTextView = Utils.findRequiredViewAsType(source, R.id.user_info_about_me_text, "field 'aboutMeTextView'", TextView.class);
    target.nickView = Utils.findRequiredViewAsType(source, R.id.user_info_nick, "field 'nickView'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.user_info_age, "field 'ageView'", TextView.class);
    target.genderIcon = Utils.findRequiredViewAsType(source, R.id.user_info_gender_icon, "field 'genderIcon'", ImageView.class);
    target.genderAgeView = Utils.findRequiredView(source, R.id.user_info_gender_age, "field 'genderAgeView'");
    target.verifyIcon = Utils.findRequiredView(source, R.id.user_info_verify_icon, "field 'verifyIcon'");
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.user_info_vip_icon, "field 'vipIcon'", ImageView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.user_info_location, "field 'locationView'", TextView.class);
    // voiceFrame, voiceLengthView and voiceIcon all call onPlayIntroVoice, so a tap anywhere on
    // the voice row reaches the same handler. Each still needs its own ...ClickView field because
    // unbind detaches them separately.
    view = Utils.findRequiredView(source, R.id.user_info_voice, "field 'voiceFrame' and method 'onPlayIntroVoice'");
    // The field is declared as a plain View, so no castView step is needed.
    target.voiceFrame = view;
    voiceFrameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayIntroVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_voice_length, "field 'voiceLengthView' and method 'onPlayIntroVoice'");
    target.voiceLengthView = Utils.castView(view, R.id.user_info_voice_length, "field 'voiceLengthView'", TextView.class);
    voiceLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayIntroVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_voice_icon, "field 'voiceIcon' and method 'onPlayIntroVoice'");
    target.voiceIcon = Utils.castView(view, R.id.user_info_voice_icon, "field 'voiceIcon'", ImageView.class);
    voiceIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayIntroVoice();
      }
    });
    target.profileGridView = Utils.findRequiredViewAsType(source, R.id.user_info_profile_grid, "field 'profileGridView'", RecyclerView.class);
    target.actionFrame = Utils.findRequiredView(source, R.id.user_info_action_frame, "field 'actionFrame'");
    target.reportBlockFrame = Utils.findRequiredView(source, R.id.user_info_block_fr, "field 'reportBlockFrame'");
    view = Utils.findRequiredView(source, R.id.user_info_flirt_button, "field 'flirtButton' and method 'onFlirt'");
    target.flirtButton = Utils.castView(view, R.id.user_info_flirt_button, "field 'flirtButton'", ImageView.class);
    flirtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlirt();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_super_like_button, "field 'superLikeButton' and method 'onSuperLike'");
    target.superLikeButton = Utils.castView(view, R.id.user_info_super_like_button, "field 'superLikeButton'", ImageView.class);
    superLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuperLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_report_abuse, "field 'reportButton' and method 'onReportAbuse'");
    // reportButton, likeButton and dislikeButton are plain View fields, so they too are assigned
    // without a cast.
    target.reportButton = view;
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportAbuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_block, "field 'blockButton' and method 'onBlock'");
    target.blockButton = Utils.castView(view, R.id.user_info_block, "field 'blockButton'", TextView.class);
    blockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_like_btn, "field 'likeButton' and method 'onLike'");
    target.likeButton = view;
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_dislike_btn, "field 'dislikeButton' and method 'onDislike'");
    target.dislikeButton = view;
    dislikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDislike();
      }
    });
    target.animFrame = Utils.findRequiredView(source, R.id.user_info_anim_fr, "field 'animFrame'");
    target.animView = Utils.findRequiredViewAsType(source, R.id.user_info_anim, "field 'animView'", LottieAnimationView.class);
    // Close, chat and more are bound only for their click handlers. The description names just the
    // method, and no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.user_info_close, "method 'onClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_msg_button, "method 'onChat'");
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_more, "method 'onMoreClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the activity's fields can still be
    // cleared below.
    UserInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any later access then fails with a
    // NullPointerException instead of touching a detached view.
    target.avatarView = null;
    target.albumPager = null;
    target.albumIndicator = null;
    target.privateAlbumRequestView = null;
    target.privateAlbumRequestButton = null;
    target.albumBottomGridView = null;
    target.aboutMeTitleView = null;
    target.aboutMeTextView = null;
    target.nickView = null;
    target.ageView = null;
    target.genderIcon = null;
    target.genderAgeView = null;
    target.verifyIcon = null;
    target.vipIcon = null;
    target.locationView = null;
    target.voiceFrame = null;
    target.voiceLengthView = null;
    target.voiceIcon = null;
    target.profileGridView = null;
    target.actionFrame = null;
    target.reportBlockFrame = null;
    target.flirtButton = null;
    target.superLikeButton = null;
    target.reportButton = null;
    target.blockButton = null;
    target.likeButton = null;
    target.dislikeButton = null;
    target.animFrame = null;
    target.animView = null;

    // Each anonymous listener captured target. Removing it stops the view from keeping the
    // activity reachable through the listener.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    requestAccessClickView.setOnClickListener(null);
    requestAccessClickView = null;
    voiceFrameClickView.setOnClickListener(null);
    voiceFrameClickView = null;
    voiceLengthClickView.setOnClickListener(null);
    voiceLengthClickView = null;
    voiceIconClickView.setOnClickListener(null);
    voiceIconClickView = null;
    flirtClickView.setOnClickListener(null);
    flirtClickView = null;
    superLikeClickView.setOnClickListener(null);
    superLikeClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    blockClickView.setOnClickListener(null);
    blockClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    dislikeClickView.setOnClickListener(null);
    dislikeClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
