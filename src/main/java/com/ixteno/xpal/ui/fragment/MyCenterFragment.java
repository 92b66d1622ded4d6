/*
 * Drives the "my center" profile screen: it shows the signed-in user's avatar, badges,
 * verification state and unread counts, and opens the matching activity for each entry. Profile
 * and badge data arrive from an activity-scoped ViewModel once the activity exists, and EventBus
 * events re-render the profile, restart the discount countdown or open a link list. The view
 * binding is shared by every renderer and is nulled in onDestroyView, so each delayed callback
 * checks it first. A non-VIP discount banner counts down 30 minutes from a start time kept in
 * preferences, and a VIP intro pager advances itself every 2.5 seconds.
 */
package com.ixteno.xpal.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.Badge;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.databinding.FragmentMyCenterBinding;
import com.ixteno.xpal.event.DiscountTimingEvent;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.event.ShowLinkEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.modal.ProfileViewModel;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.FeedbackActivity;
import com.ixteno.xpal.ui.activity.LayoutActivity;
import com.ixteno.xpal.ui.activity.LinkLikeActivity;
import com.ixteno.xpal.ui.activity.PrivacySettingActivity;
import com.ixteno.xpal.ui.activity.ProfileActivity;
import com.ixteno.xpal.ui.activity.ProfileEditActivity;
import com.ixteno.xpal.ui.activity.SettingActivity;
import com.ixteno.xpal.ui.activity.VerificationActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.ui.widget.SimplePagerAdapter;
import com.ixteno.xpal.ui.widget.dialog.CardDiscountDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.NewFeatureIntroDialog;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCenterFragment extends Fragment {
    /**
     * Index of the intro page currently shown; the auto-advance task reads and bumps it, so it
     * must follow manual swipes through onPageSelected.
     */
    private int vipIntroIndex;
    /**
     * Live countdown for the discount banner; at most one runs, since every start, VIP render and
     * view teardown cancels the old one first.
     */
    private CountDownTimer discountTimer;
    private FragmentMyCenterBinding binding;
    private ProfileViewModel mProfileViewModel;

    /**
     * Registration happens here and is undone in onDestroyView, so a view that is rebuilt
     * registers again; the isRegistered check matters because EventBus throws if the same
     * subscriber registers twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentMyCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVipIntroView();
        initNewFeatureIntro();
        showVideoIntro();
        renderDiscountTimingView();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != discountTimer) {
            discountTimer.cancel();
            discountTimer = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity means the same ProfileViewModel is shared with anything else
        // that asks for it from this activity.
        mProfileViewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
        syncProfileValues();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLink(ShowLinkEvent event) {
        switch (event.type) {
            case 1:
                onLikeLinkClick();
                break;
            case 3:
                onMatchLinkClick();
                break;
            case 4:
                onVisitorLinkClick();
                break;
            case 5:
                onFlirtLinkClick();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(ProfileUpdateEvent event) {
        renderProfile(UserInfoHolder.getInstance().getProfile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscountTimingEvent(DiscountTimingEvent event) {
        renderDiscountTimingView();
    }

    private void initEvents() {
        binding.myCenterEdit.setOnClickListener(v -> onEdit());
        binding.myCenterProfileEdit.setOnClickListener(v -> onProfileEdit());
        binding.myCenterPhotoAccess.setOnClickListener(v -> onPhotoAccessClick());
        binding.myCenterVerification.setOnClickListener(v -> onVerificationClick());
        binding.myCenterVipUpgrade.setOnClickListener(v -> onVipUpgradeClick());
        binding.myCenterFeedback.setOnClickListener(v -> onFeedbackClick());
        binding.myCenterPrivacy.setOnClickListener(v -> onPrivacySettingClick());
        binding.myCenterSetting.setOnClickListener(v -> onSettingClick());
        binding.myCenterConnectionMatch.setOnClickListener(v -> onMatchLinkClick());
        binding.myCenterConnectionVisitor.setOnClickListener(v -> onVisitorLinkClick());
        binding.myCenterConnectionFlirt.setOnClickListener(v -> onFlirtLinkClick());
        binding.myCenterConnectionLike.setOnClickListener(v -> onLikeLinkClick());
        binding.myCenterNewFeatureIntro.setOnClickListener(v -> onNewFeatureIntroClick());
        binding.myCenterDiscountTimingFr.setOnClickListener(v -> onDiscountTimingClick());
    }

    void onProfileEdit() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), ProfileActivity.class);
    }

    void onEdit() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), ProfileEditActivity.class);
    }

    void onPhotoAccessClick() {
        Intent intent = new Intent(getActivity(), LayoutActivity.class);
        // LayoutActivity gets the layout to inflate as an int extra under "layout"; the match,
        // visitor and flirt links use the same pattern.
        intent.putExtra("layout", R.layout.activity_photo_reqeusts);
        ((BaseActivity) getActivity()).startNextActivity(intent);
    }

    void onVerificationClick() {
        Profile profile = UserInfoHolder.getInstance().getProfile();
        // The pending check comes before isVerified, so a pending status shows the pending tip
        // even if isVerified were also true; only an unverified, non-pending user reaches the
        // verification screen.
        if (profile.getVerifyStatus() == Profile.VERIFY_PENDING) {
            showVerifyPendingTip(); //being verifying
        } else if (profile.isVerified()) {
            showVerifiedTip();
        } else {
            ((BaseActivity) getActivity()).startNextActivity(getActivity(), VerificationActivity.class);
        }
    }

    void onVipUpgradeClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), VipPurchaseActivity.class);
    }

    void onFeedbackClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), FeedbackActivity.class);
    }

    void onPrivacySettingClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), PrivacySettingActivity.class);
        // Hides the "new" marker for this view only; whether it stays hidden next time depends on
        // the "my_center_privacy_new" flag read in initNewFeatureIntro.
        binding.myCenterPrivcayNew.setVisibility(View.GONE);
    }

    void onSettingClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), SettingActivity.class);
    }

    void onMatchLinkClick() {
        Intent intent = new Intent(getActivity(), LayoutActivity.class);
        intent.putExtra("layout", R.layout.activity_link_match);
        ((BaseActivity) getActivity()).startNextActivity(intent);
    }

    void onVisitorLinkClick() {
        Intent intent = new Intent(getActivity(), LayoutActivity.class);
        intent.putExtra("layout", R.layout.activity_link_visitors);
        ((BaseActivity) getActivity()).startNextActivity(intent);
    }

    void onFlirtLinkClick() {
        Intent intent = new Intent(getActivity(), LayoutActivity.class);
        intent.putExtra("layout", R.layout.activity_link_flirts);
        ((BaseActivity) getActivity()).startNextActivity(intent);
    }

    void onLikeLinkClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), LinkLikeActivity.class);
    }

    void onNewFeatureIntroClick() {
        NewFeatureIntroDialog newFeatureIntroDialog = new NewFeatureIntroDialog(getActivity());
        newFeatureIntroDialog.show();
        // Storing 1 is what initNewFeatureIntro checks, so the "new" marker stays hidden on later
        // visits.
        SharedPreferenceUtils.updatePreference("sp_flag", "show_new_feature", 1);
        binding.myCenterNewFeatureNew.setVisibility(View.GONE);
    }

    void onDiscountTimingClick() {
        // The stored value is the countdown start time in milliseconds; remaining time is start +
        // 1,800,000 ms (30 minutes) minus now, e.g. started 10 minutes ago gives 1,200,000 ms.
        long discountTimeValue = SharedPreferenceUtils.getLongData("sp_flag", "discount_count_down_time");
        CardDiscountDialog discountDialog = new CardDiscountDialog(getActivity());
        discountDialog.show(1800000L + discountTimeValue - System.currentTimeMillis());
    }

    private void syncProfileValues() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // starts again with the next view.
        mProfileViewModel.getProfileLiveData().observe(getViewLifecycleOwner(), this::renderProfile);
        mProfileViewModel.getBadgeLiveData().observe(getViewLifecycleOwner(), this::renderIndicators);
    }

    /**
     * Also reached from ProfileUpdateEvent, so it must tolerate repeated calls; besides filling
     * views it hides the discount banner and stops its timer once the user is VIP.
     */
    private void renderProfile(Profile profile) {
        Glide.with(this).load(MediaUtils.getMediaUrl(profile.getWrappedHeadImage(), 1, profile.getId()))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .error(R.drawable.empty_avatar)
                .into(binding.myCenterAvatar);
        binding.myCenterVipIcon.setVisibility(profile.isVip() ? View.VISIBLE : View.GONE);
        binding.myCenterVerifyIcon.setVisibility(profile.isVerified() ? View.VISIBLE : View.GONE);
        binding.myCenterVipUpgrade.setVisibility(profile.isVip() ? View.GONE : View.VISIBLE);
        binding.myCenterVipBgFaker1.setVisibility(profile.isVip() ? View.GONE : View.VISIBLE);
        binding.myCenterVipBgFaker2.setVisibility(profile.isVip() ? View.GONE : View.VISIBLE);
        binding.myCenterNick.setText(profile.getNickname());
        String simpleLocation = ProfileHelper.getSimpleLocation(profile);
        // An empty location hides the whole location row instead of showing a blank label.
        binding.myCenterLocationFr.setVisibility(Common.empty(simpleLocation) ? View.GONE : View.VISIBLE);
        binding.myCenterLocation.setText(simpleLocation);
        renderVerifyStatus(profile);
        // Posted so the width is set after layout; the null check covers a view destroyed before
        // the runnable runs.
        binding.myCenterNick.post(() -> {
            if (null == binding) {
                return;
            }
            // leave room for the icons beside the nickname
            int screenWidth = UiViewHelper.getScreenWidth(getActivity());
            // Reserves 120 dp plus 29 dp for the VIP icon and 35 dp for the verify icon; a VIP,
            // verified user gets 184 dp converted to pixels and subtracted from the screen width.
            int reducedWidth = 120 + (profile.isVip() ? 29 : 0) + (profile.isVerified() ? 35 : 0);
            reducedWidth = Common.dip2px(reducedWidth);
            UiViewHelper.resetViewWidth(binding.myCenterNick, screenWidth - reducedWidth);
        });
        // Checks visibility first so the timer is only touched when the banner was actually
        // showing.
        if (profile.isVip() && binding.myCenterDiscountTimingFr.getVisibility() == View.VISIBLE) {
            binding.myCenterDiscountTimingFr.setVisibility(View.GONE);
            if (null != discountTimer) {
                discountTimer.cancel();
                discountTimer = null;
            }
        }
    }

    private void renderIndicators(Badge badge) {
        renderIndicator(binding.myCenterConnectionLikeIndicator, badge.getNewLikeMeCount());
        renderIndicator(binding.myCenterConnectionFlirtIndicator, badge.getNewFlirtMeCount());
        renderIndicator(binding.myCenterConnectionMatchIndicator, badge.getNewMatchCount());
        renderIndicator(binding.myCenterConnectionVisitorIndicator, badge.getNewViewedMeCount());
        renderIndicator(binding.myCenterPhotoAccessIndicator, badge.getNewAlbumRequestCount());
    }

    private void renderIndicator(TextView indicatorView, int value) {
        // Zero or negative counts hide the badge; text is set only for positive counts, so a
        // hidden badge keeps its old text.
        indicatorView.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        if (value > 0) {
            indicatorView.setText(Common.formatCount(value));
        }
    }

    private void renderVerifyStatus(Profile profile) {
        // Statuses 2, 3 and 4 get their own label and color; every other value, including unset,
        // falls back to the "verify now" prompt.
        switch (profile.getVerifyStatus()) {
            case 2:
                binding.myCenterVerificationText.setText(R.string.pending);
                binding.myCenterVerificationText.setTextColor(Color.parseColor("#FFBB01"));
                break;
            case 3:
                binding.myCenterVerificationText.setText(R.string.verify_failed);
                binding.myCenterVerificationText.setTextColor(getResources().getColor(R.color.circular_red));
                break;
            case 4:
                binding.myCenterVerificationText.setText(R.string.verified);
                binding.myCenterVerificationText.setTextColor(Color.parseColor("#33C9A7"));
                break;
            default:
                binding.myCenterVerificationText.setText(R.string.verify_now);
                binding.myCenterVerificationText.setTextColor(Color.parseColor("#D101FF"));
        }
        // The arrow is hidden for pending and successful verification because tapping then shows a
        // tip rather than opening the verification screen.
        binding.myCenterVerificationArrow.setVisibility(
                profile.getVerifyStatus() == Profile.VERIFY_PENDING || profile.getVerifyStatus() == Profile.VERIFY_SUCCESS ? View.GONE : View.VISIBLE);
    }

    private void initVipIntroView() {
        UiViewHelper.setAnimationResource(getActivity(), binding.myCenterVipIcon, R.drawable.vip_mov);
        List<View> viewList = new ArrayList<>();
        // One TextView is built per string in the vip_intro array, and each page opens the VIP
        // purchase screen when tapped.
        String[] vipIntros = XpalApp.getContext().getResources().getStringArray(R.array.vip_intro);
        for (int i = 0; i < vipIntros.length; i++) {
            TextView introView = new TextView(getActivity());
            introView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            introView.setGravity(Gravity.CENTER_VERTICAL);
            introView.setTextSize(13f);
            // Auto-sizing shrinks text from 13 down to 10 dp in 2 dp steps so longer intros fit
            // the page.
            introView.setAutoSizeTextTypeUniformWithConfiguration(10, 13, 2, TypedValue.COMPLEX_UNIT_DIP);
            introView.setTextColor(Color.parseColor("#E3C377"));
            introView.setText(vipIntros[i]);
            introView.setOnClickListener(v -> onVipUpgradeClick());
            viewList.add(introView);
        }
        binding.myCenterVipIntroVp.setAdapter(new SimplePagerAdapter(viewList));
        // Page-change callbacks are passed through the indicator, which is then bound to the
        // pager; together they form the auto-advance loop.
        binding.myCenterVipIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private Runnable turnAroundTask;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Syncing the index here lets a manual swipe restart the cycle from the page the
                // user picked.
                vipIntroIndex = position;
                // auto-advance to the next intro page
                turnAroundTask = () -> {
                    // Wraps around at the end: with 3 pages, page 2 advances to 0; selecting the
                    // new page posts the next task, which keeps the loop going.
                    vipIntroIndex = (vipIntroIndex + 1) % viewList.size();
                    if (null != binding) {
                        binding.myCenterVipIntroVp.setCurrentItem(vipIntroIndex, true);
                    }
                };
                binding.myCenterVipIntroVp.postDelayed(turnAroundTask, 2500L);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag cancels the pending advance so it cannot fight the user's swipe; the next
                // onPageSelected schedules a new one.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (null != turnAroundTask) {
                        binding.myCenterVipIntroVp.removeCallbacks(turnAroundTask);
                        turnAroundTask = null;
                    }
                }
            }
        });
        binding.myCenterVipIndicator.setViewPager(binding.myCenterVipIntroVp);
        binding.myCenterVipIntroVp.setCurrentItem(0);
    }

    private void initNewFeatureIntro() {
        // A stored 1 means the marker was already dismissed; any other value, including unset,
        // shows it.
        binding.myCenterNewFeatureNew.setVisibility((1 == SharedPreferenceUtils.getIntData("sp_flag", "show_new_feature")) ? View.GONE : View.VISIBLE);
        binding.myCenterPrivcayNew.setVisibility((1 == SharedPreferenceUtils.getIntData("sp_flag", "my_center_privacy_new")) ? View.GONE : View.VISIBLE);
    }

    private void showVideoIntro() {
        // The "upload_video_tip" flag makes the tip appear once: after 500 ms it shows, after
        // another 2000 ms it fades out over 500 ms and is hidden, and the flag is set to 1 when it
        // appears; only female profiles see it.
        if (1 != SharedPreferenceUtils.getIntData("sp_flag", "upload_video_tip")) {
            Profile profile = UserInfoHolder.getInstance().getProfile();
            if (profile.isFemale()) {
                binding.myCenterVideoTip.postDelayed(() -> {
                    if (null != binding) {
                        binding.myCenterVideoTip.setVisibility(View.VISIBLE);
                        binding.myCenterVideoTip.postDelayed(() -> {
                            if (null != binding) {
                                binding.myCenterVideoTip.animate().alpha(0f).setDuration(500L).setListener(new EndAnimatorListener() {
                                    @Override
                                    public void doEndAction() {
                                        if (null != binding) {
                                            binding.myCenterVideoTip.setVisibility(View.GONE);
                                        }
                                    }
                                }).start();
                            }
                        }, 2000);
                        SharedPreferenceUtils.updatePreference("sp_flag", "upload_video_tip", 1);
                    }
                }, 500);
            }
        }
    }

    private void showVerifyPendingTip() {
        DialogPlus dialogPlus = DialogFactory.showVerifyPendingTip(getActivity());
        // The dialog is closed after 3 seconds unless the user already dismissed it; posting on a
        // view ties the delay to the main thread.
        binding.myCenterNick.postDelayed(() -> {
            if (dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            }
        }, 3000);
    }

    private void showVerifiedTip() {
        DialogPlus dialogPlus = DialogFactory.showVerifiedTip(getActivity());
        binding.myCenterNick.postDelayed(() -> {
            if (dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            }
        }, 3000);
    }

    private void renderDiscountTimingView() {
        // VIP users never see the banner; a non-VIP user sees it only while 0 <= now - start <
        // 1,800,000 ms.
        if (!UserInfoHolder.isVip()) {
            long discountTimeValue = SharedPreferenceUtils.getLongData("sp_flag", "discount_count_down_time");
            // A start time in the future makes this negative and keeps the banner hidden.
            long duration = System.currentTimeMillis() - discountTimeValue;
            if ((duration >= 0) && (duration < 1800000L)) { //not expire yet.
                binding.myCenterDiscountTimingFr.setVisibility(View.VISIBLE);
                if (null != discountTimer) {
                    discountTimer.cancel();
                    discountTimer = null;
                }
                // Counts down only the time left, e.g. 600,000 ms elapsed gives a 1,200,000 ms
                // timer that updates the label every second.
                discountTimer = new CountDownTimer(1800000L - duration, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.myCenterDiscountTime.setText(getString(R.string.ends_in_t, DateUtils.formatDuration(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        binding.myCenterDiscountTimingFr.setVisibility(View.GONE);
                    }
                };
                discountTimer.start();
            }
        }
    }
}
