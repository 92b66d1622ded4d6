/*
 * Attaches ProfileActivity to the views of its profile screen. The constructor looks up the album
 * pager and indicator, the thumbnail and profile grids, and the about-me, nick, age, gender,
 * verification, VIP and location views. It also finds the voice controls and assigns each view to
 * an activity field. Three views also get debounced click listeners forwarding to
 * onPlayIntroVoice, onBackPressed and onEdit. Those views are held privately so unbind can remove
 * the listeners after nulling every bound field.
 */
package com.ixteno.xpal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.CircleIndicator;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View view2131297050;

  private View view2131296357;

  private View view2131297077;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the constructor throws at the first absent id or mismatched view
   * class. The description string passed with each lookup names the field or method involved in
   * the error message.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.albumPager = Utils.findRequiredViewAsType(source, R.id.user_info_album_pv, "field 'albumPager'", ViewPager.class);
    target.aboutMeTitleView = Utils.findRequiredView(source, R.id.user_info_about_me_title, "field 'aboutMeTitleView'");
    target.aboutMeTextView = Utils.findRequiredViewAsType(source, R.id.user_info_about_me_text, "field 'aboutMeTextView'", TextView.class);
    target.nickView = Utils.findRequiredViewAsType(source, R.id.user_info_nick, "field 'nickView'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.user_info_age, "field 'ageView'", TextView.class);
    target.genderIcon = Utils.findRequiredViewAsType(source, R.id.user_info_gender_icon, "field 'genderIcon'", ImageView.class);
    target.genderAgeView = Utils.findRequiredView(source, R.id.user_info_gender_age, "field 'genderAgeView'");
    target.verifyIcon = Utils.findRequiredView(source, R.id.user_info_verify_icon, "field 'verifyIcon'");
    target.vipIcon = Utils.findRequiredView(source, R.id.user_info_vip_icon, "field 'vipIcon'");
    target.locationView = Utils.findRequiredViewAsType(source, R.id.user_info_location, "field 'locationView'", TextView.class);
    // The voice frame is both a field and a click target. The single lookup result is stored
    // twice: in the activity field and in the private field used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.user_info_voice, "field 'voiceFrame' and method 'onPlayIntroVoice'");
    target.voiceFrame = view;
    view2131297050 = view;
    // The debouncing listener guards against repeated taps delivered in quick succession, so a
    // burst of taps does not start several intro playbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayIntroVoice();
      }
    });
    target.voiceLengthView = Utils.findRequiredViewAsType(source, R.id.user_info_voice_length, "field 'voiceLengthView'", TextView.class);
    target.voiceIcon = Utils.findRequiredViewAsType(source, R.id.user_info_voice_icon, "field 'voiceIcon'", ImageView.class);
    target.profileGridView = Utils.findRequiredViewAsType(source, R.id.user_info_profile_grid, "field 'profileGridView'", RecyclerView.class);
    target.albumBottomGridView = Utils.findRequiredViewAsType(source, R.id.user_info_album_thumb, "field 'albumBottomGridView'", RecyclerView.class);
    target.albumIndicator = Utils.findRequiredViewAsType(source, R.id.user_info_album_indicator, "field 'albumIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.user_info_back, "method 'onBack'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_edit_btn, "method 'onEdit'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onEdit receives the clicked view, which here is the edit
        // button itself.
        target.onEdit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no view
    // references after unbind.
    target.albumPager = null;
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
    target.albumBottomGridView = null;
    target.albumIndicator = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity through the captured target.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
