/*
 * Drives a swipe-card matching screen: it checks location permission, fetches batches of profiles
 * from the "match/play" endpoint into a ViewPager whose pages each have four card slots, and
 * reacts to card decisions posted on EventBus. Each decision plays an overlay animation, updates
 * the adapter, sends the like or dislike to the server and, for non-VIP users, counts likes per
 * day. One info panel, quarterPlayInfo, is reused for the searching animation and for error tips,
 * and its tag records which error is showing so onResume and onUndo can act on it. Reaching the
 * last page starts an appending search, and the next-match button dislikes every undecided card on
 * the current page before advancing. The binding is nulled in onDestroyView, so callbacks that can
 * arrive later check it first.
 */
package com.ixteno.xpal.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.databinding.FragmentQuarterPlayBinding;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.event.DiscountTimingEvent;
import com.ixteno.xpal.event.SuperLikeVipEvent;
import com.ixteno.xpal.event.UnblockEvent;
import com.ixteno.xpal.event.UserSettingChangeEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.HomeActivity;
import com.ixteno.xpal.ui.adapter.CardPlayAdapter;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.ui.widget.SearchingAnimView;
import com.ixteno.xpal.ui.widget.card.CardLayout;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.ui.widget.card.PlayCardView;
import com.ixteno.xpal.ui.widget.dialog.CardDiscountDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.RookieIntroDialog;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.GuideDialogFragment;
import com.qw.curtain.lib.shape.CircleShape;
import com.tson.text.seekbar.event.Move;
import com.tson.text.seekbar.event.Up;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QuarterPlayFragment extends ShowableFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Sent as the "num" request parameter in doSearch, as a string because the request params map
     * holds strings.
     */
    private final static String PLAY_NUM = "16";
    /**
     * Tags stored on quarterPlayInfo by showError; onResume and onUndo read the tag to tell the
     * location error from the no-data errors.
     */
    private final static int ERROR_NO_DATA = -1;
    private final static int ERROR_LOCATION = -2;
    /**
     * True while onMoreMatch's card-by-card dislike pass is running, so a second tap cannot start
     * an overlapping pass; cleared by goNextPage or by processCardData's early exit.
     */
    private boolean isProccessingUndoData = false;
    private FragmentQuarterPlayBinding binding;
    private CardPlayAdapter cardAdapter;
    /**
     * Host callback that opens the filter screen and shows or hides the undo button.
     */
    private HotPlayListener playListener;
    /**
     * Last undo state sent to the listener, re-sent in onShow so the host's button matches this
     * fragment.
     */
    private boolean isShowUndo;

    /**
     * Set once the grant has been handled so BusiLogic.uploadGPS runs only once from
     * onRequestPermissionsResult.
     */
    private boolean hasLocationPermission;
    /**
     * True between onResume and onPause; showVideoIntro checks it so the guide is not shown over a
     * paused screen.
     */
    public boolean isHot;
    private boolean canShowVideoIntro = false;

    /**
     * Describes one error panel for showError; iconRes 0 means the owner's avatar is loaded in
     * place of a drawable, and tag is written onto quarterPlayInfo.
     */
    public static class ErrorTipInfo {
        int iconRes;
        int tipRes;
        int buttonTextRes;
        int tag;
        View.OnClickListener listener;

        ErrorTipInfo(int iconRes, int tipRes, int buttonTextRes, int tag, View.OnClickListener listener) {
            this.iconRes = iconRes;
            this.tipRes = tipRes;
            this.buttonTextRes = buttonTextRes;
            this.tag = tag;
            this.listener = listener;
        }
    }

    /**
     * Shown when a search returns nothing; the button opens the match filter so the user can widen
     * it.
     */
    private final ErrorTipInfo noDataTipInfo = new ErrorTipInfo(0, R.string.square_no_data_empty_tip, R.string.widen_filter, ERROR_NO_DATA, view -> {
        if(null != playListener) {
            playListener.onFilter("match_Filter", 0);
        }
    });

    /**
     * Offered by showNoDataError as a second stage; the button calls the reset endpoint and
     * searches again, and it shares ERROR_NO_DATA so onUndo treats it like the plain no-data
     * panel.
     */
    private final ErrorTipInfo resetPlayInfo = new ErrorTipInfo(R.drawable.pic_love, R.string.square_no_data_reset_tip, R.string.reset_profiles, ERROR_NO_DATA, view -> resetProfileAndRefreshData());

    /**
     * Shown when location is missing or refused; the button opens system location settings, and
     * onResume retries once permission is present.
     */
    private final ErrorTipInfo noLocTipInfo = new ErrorTipInfo(R.drawable.no_location, R.string.square_no_data_location_tip, R.string.go_settings, ERROR_LOCATION, view -> {
        Common.goSystemLocationSetting(getActivity());
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is guarded because onCreateView can run again for the same fragment
        // instance after onDestroyView.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentQuarterPlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopDistanceView();
        initCardPager();
        initActionAnimation();
        initEvents();
        checkLocationPermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets late network, animation and posted callbacks detect a destroyed
        // view and skip UI work.
        binding = null;
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isHot = true;

        // Location updates run only while resumed and are stopped again in onPause.
        LocalLocationManager.getInstance().registerLocationUpdate();

        // Covers the return from system settings: if the location error is showing and both
        // permissions are now held, the GPS is uploaded and the search restarts.
        if(null != binding && binding.quarterPlayInfo.getVisibility() == View.VISIBLE
                && null != binding.quarterPlayInfo.getTag()
                && (int)(binding.quarterPlayInfo.getTag()) == ERROR_LOCATION
                && EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            hasLocationPermission = true;
            BusiLogic.uploadGPS(getActivity());
            showSearch();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isHot = false;
        LocalLocationManager.getInstance().unregisterLocationUpdate();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        // Re-sends the saved undo state because the host's undo button may have been changed while
        // this page was hidden.
        playListener.setUndo(isShowUndo);
        if(!UserInfoHolder.isVip() && null != binding) {
            // Non-VIP users cannot pick a distance, so the slider is pinned to full with the
            // ">100" label every time the page shows.
            binding.distanceSeekbar.setPercent(1f, ">100" + BusiLogic.getDistanceUnit(100), true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to onPermissionsGranted/Denied and to the
        // @AfterPermissionGranted(6002) method, so a grant for request 6002 runs showSearch.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) && !hasLocationPermission) {
            hasLocationPermission = true;
            BusiLogic.uploadGPS(getActivity());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the location request issued in checkLocationPermission uses 6002; a denial swaps
        // the panel to the location tip.
        if(requestCode == 6002) {
            showError(noLocTipInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Quarter", "onActivityResult");
        if (requestCode == 5001) {
            if (resultCode == Activity.RESULT_OK) {
                // Only VIP users have a custom distance, so only they get the slider redrawn from
                // the saved filter; for example, distance 50 gives percent 0.5 and label "50" plus
                // unit, while 100 gives ">100" plus unit.
                if(UserInfoHolder.isVip()) {
                    SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("match_Filter");
                    binding.distanceSeekbar.setPercent(filter.distance/100.0F, (filter.distance >= 100 ? ">" : "") + filter.distance + BusiLogic.getDistanceUnit(filter.distance), true);
                }
                // Any accepted result from request 5001 re-runs the search so the new settings
                // take effect.
                showSearch();
            }
        }
    }

    public void onUndo() {
        if (UserInfoHolder.isVip()) {
            // With a no-data panel showing, undo hides it and resets the current page's card in
            // place in place of paging back, since there is no later page to leave.
            if (binding.quarterPlayInfo.getVisibility() == View.VISIBLE && null != binding.quarterPlayInfo.getTag() && (int)binding.quarterPlayInfo.getTag() == ERROR_NO_DATA) {
                binding.quarterPlayInfo.setVisibility(View.GONE);
                cardAdapter.resetCardStatus(binding.quarterPlayPv.getCurrentItem());
                cardAdapter.notifyDataSetChanged();
                if (null != playListener) {
                    playListener.setUndo(false);
                    isShowUndo = false;
                }
                return;
            }

            // Otherwise undo steps back one page, resets that page's card status and redraws after
            // 200 ms, giving the pager time to settle first.
            int pageNo = binding.quarterPlayPv.getCurrentItem();
            if (pageNo > 0) {
                cardAdapter.resetCardStatus(pageNo - 1);
                binding.quarterPlayPv.setCurrentItem(pageNo - 1);
                binding.quarterPlayPv.postDelayed(() -> cardAdapter.notifyDataSetChanged(), 200);
                if (null != playListener) {
                    playListener.setUndo(false);
                    isShowUndo = false;
                }
            }
        } else {
            cardAdapter.getPeopleInCard(binding.quarterPlayPv.getCurrentItem() - 1);
            // Non-VIP users get a rewind prompt built from the previous page's card whose action
            // leads to the VIP upgrade flow.
            DialogFactory.showRewindTipDialog(getActivity(), cardAdapter.getPeopleInCard(binding.quarterPlayPv.getCurrentItem() - 1), () -> BusiLogic.upgradeVip((BaseActivity) getActivity(), 5));
        }
    }

    void onPlayNextTipClick() {
        binding.playNextTipFr.setVisibility(View.GONE);
        // When checkFlag returns false, the intro flow is marked as able to continue to the video
        // guide.
        if (!BusiLogic.checkFlag("show_swipe_intro_anim", () ->
                binding.quarterPlayPv.postDelayed(QuarterPlayFragment.this::showSwipeIntroAnim, 1000)
        )) {
            canShowVideoIntro = true;
        }

    }

    void onMoreMatch() {
        // Ignored while a previous pass is still animating cards off the page.
        if (isProccessingUndoData) return;
        if (BusiLogic.isMatchPlayDayLimit()) {
            DialogFactory.showPlayTipDialog((BaseActivity) getActivity());
        } else {
            // Set before the pass starts; the flag is cleared by goNextPage at the end or by
            // processCardData if the adapter is empty.
            isProccessingUndoData = true;
            processCardData(0);
        }
    }

    boolean onAnimFrameTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch-down on the overlay cancels the action animation and hides the overlay at
            // once.
            binding.quarterPlayAnim.cancelAnimation();
            binding.quarterPlayAnimFr.setVisibility(View.GONE);
        }

        // Returning true consumes every touch on the overlay so the cards underneath receive none
        // while it is visible.
        return true;
    }

    private void initEvents() {
        binding.playNextTipFr.setOnClickListener((v) -> {
            onPlayNextTipClick();
        });

        binding.playNextButton.setOnClickListener((v) -> {
            onMoreMatch();
        });

        binding.quarterPlayAnimFr.setOnTouchListener(this::onAnimFrameTouch);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperLikeVipEvent(SuperLikeVipEvent event) {
        DialogFactory.showSuperLikeVipDialog(getActivity(), event.people.getId(), event.people.getHeadImage(), event.people.getGender());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistanceSettingChange(UserSettingChangeEvent event) {
        // Only the distance label is redrawn; the slider position is kept and a missing filter
        // falls back to 100, shown as ">100".
        if("distance".equals(event.changedSettingName)) {
            if(null != binding) {
                SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("match_Filter");
                int distance = null != filter ? filter.distance : 100;
                binding.distanceSeekbar.setPercent(binding.distanceSeekbar.getPercent(), (distance >= 100 ? ">" : "") + distance + BusiLogic.getDistanceUnit(distance), true);
            }

            if(null != cardAdapter) {
                cardAdapter.notifyAllDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnblock(UnblockEvent event) {
        // resetCardStatus returns -1 when no card belongs to that user, and only a match triggers
        // a redraw.
        if(cardAdapter.resetCardStatus(event.userId) != -1) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardStatusChange(CardStatusChangeEvent event) {
        if (event.needAnim) {
            playActionAnimation(event.data.status);
        }
        // updateCard returns the page holding the card or -1; once every card on that page is
        // decided, onMoreMatch runs, finds no undecided card and moves to the next page.
        int page = cardAdapter.updateCard(event.data);
        Log.i("QuarterPlay", "receive card status to " + event.data.status + " page=" + page);
        if(page != -1) {
            cardAdapter.notifyDataSetChanged();
            if(cardAdapter.isAllPlayed(page)) {
                onMoreMatch();
            }
        }

        BusiLogic.doLikeAction(getActivity(), event.data.people, event.data.status, response -> {
            // A "match" value of 1 in the server reply means both sides liked; otherwise non-VIP
            // likes are counted for the daily prompts.
            if(response.optInt("match", 0) == 1) {
                DialogFactory.showMatchSuccessDialog(getActivity(), event.data.people);
            } else if(!UserInfoHolder.isVip()) {
                checkCardStatus(event.data.status);
            }
        });
    }

    private void checkCardStatus(CardStatus status) {
        // Only likes and super likes are counted; the counter lives in "like_stat" with the date
        // it belongs to.
        if(status == CardStatus.LIKED || status == CardStatus.SUPER_LIKED) {
            String today = DateUtils.getFormatTime(new Date(), DateUtils.stdSimple);
            // A stored date other than today starts a new day's count at 1, so counts never carry
            // over midnight.
            if(Common.isObjectEquals(today, SharedPreferenceUtils.getStringData("like_stat", "date"))) {
                SharedPreferenceUtils.increaseIntValue("like_stat", "count");
            } else {
                SharedPreferenceUtils.updatePreference("like_stat", "date", today);
                SharedPreferenceUtils.updatePreference("like_stat", "count", 1);
            }

            int likeCount = SharedPreferenceUtils.getIntData("like_stat", "count");
            // Prompts fire only at exactly 10 and 20, so for example the 11th like shows nothing
            // and the 21st shows nothing.
            if(likeCount == 10) {
                DialogFactory.showCardTenDialog((BaseActivity) getActivity());
            } else if(likeCount == 20) {
                // The 20th like stores the countdown start time before posting the event, so
                // subscribers read the fresh time.
                SharedPreferenceUtils.updatePreference("sp_flag", "discount_count_down_time", System.currentTimeMillis());
                EventBus.getDefault().post(new DiscountTimingEvent());
                new CardDiscountDialog(getActivity()).show(0L);
            }
        }
    }

    public void setPlayListener(HotPlayListener listener) {
        this.playListener = listener;
    }

    private void checkLocationPermission() {
        String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
        if (EasyPermissions.hasPermissions(getContext(), locationPermissions)) {
            showSearch();
        } else {
            // Both rationale checks true means the user has refused before, so the location tip
            // with its settings button is shown in place of asking again.
            if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                showError(noLocTipInfo);
            } else {
                hasLocationPermission = false;
                // Request code 6002 links the answer to onPermissionsDenied and the
                // @AfterPermissionGranted(6002) on showSearch.
                EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip), 6002, locationPermissions);
            }
        }
    }

    /**
     * Runs from setup, from the permission grant, after a distance change, after a profile reset
     * and after request 5001; each run clears the pager with a fresh first search.
     */
    @AfterPermissionGranted(6002)
    private void showSearch() {
        showSearching();
        doSearch(false);
    }

    private void showSearching() {
        binding.quarterPlayInfo.setVisibility(View.VISIBLE);
        // The panel holds one child at a time, so old content is removed before the spinner or
        // error view is added.
        binding.quarterPlayInfo.removeAllViews();
        binding.quarterPlayInfo.addView(new SearchingAnimView(getActivity()));
    }

    private void showError(ErrorTipInfo info) {
        // Needed because showError is reached from network callbacks that may fire after the view
        // is destroyed.
        if(null == binding) return;
        binding.quarterPlayInfo.setVisibility(View.VISIBLE);
        binding.quarterPlayInfo.removeAllViews();
        // The tag lets onResume and onUndo later tell which error is on screen.
        binding.quarterPlayInfo.setTag(info.tag);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_no_data_empty, null);
        ImageView icon = view.findViewById(R.id.no_data_icon);
        if (info.iconRes == 0) {
            Glide.with(getActivity()).load(MediaUtils.getOwnerAvatar()).circleCrop().placeholder(R.drawable.empty_avatar).into(icon);
        } else {
            icon.setImageResource(info.iconRes);
        }

        TextView tipTextView = view.findViewById(R.id.no_data_tip);
        tipTextView.setText(info.tipRes);

        TextView retryButton = view.findViewById(R.id.square_no_data_retry_button);
        retryButton.setText(info.buttonTextRes);
        retryButton.setOnClickListener(info.listener);

        binding.quarterPlayInfo.addView(view);
    }

    private void initCardPager() {
        // Keeps two pages on each side of the current one built, so neighbouring card layouts stay
        // available to the code that looks them up.
        binding.quarterPlayPv.setOffscreenPageLimit(2);
        cardAdapter = new CardPlayAdapter(getActivity(), binding.quarterPlayPv);
        binding.quarterPlayPv.setAdapter(cardAdapter);
        binding.quarterPlayPv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("QPlay", "Go page #" + position);
                // True only on the last page; for example, with 4 pages, selecting page 3 (3 > 2)
                // fetches more cards to append.
                if(position > cardAdapter.getCount() - 2) {
                    doSearch(true);
                }
                // The delay lets the new page lay out before showVideoIntro searches it for a
                // video button.
                binding.quarterPlayPv.postDelayed(QuarterPlayFragment.this::showVideoIntro, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setCardPagerData() {
        // Hides the searching or error panel so the cards underneath are visible.
        binding.quarterPlayInfo.setVisibility(View.GONE);
        cardAdapter.notifyDataSetChanged();
        showPlayNextTipIfNeed();
        renderNextButtonBg();
    }

    private void initActionAnimation() {
        binding.quarterPlayAnim.addAnimatorListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                // The animation can end after the view is destroyed, so the binding is checked
                // before hiding the overlay.
                if(null != binding) {
                    binding.quarterPlayAnimFr.setVisibility(View.GONE);
                }
            }
        });
    }

    private void playActionAnimation(CardStatus cardStatus) {
        int animRes = cardStatus.getAnimRes();
        // Statuses whose getAnimRes is 0 have no overlay, so the frame stays hidden for them.
        if (animRes != 0) {
            binding.quarterPlayAnimFr.setVisibility(View.VISIBLE);
            binding.quarterPlayAnim.setAnimation(animRes);
            binding.quarterPlayAnim.playAnimation();
        }
    }

    private void initTopDistanceView() {
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("match_Filter");
        // Posted so the slider has been laid out before its percent and label are set.
        binding.distanceSeekbar.post(() -> {
            binding.distanceSeekbar.setPercent(filter.distance/100.0F, (filter.distance >= 100 ? ">" : "") + filter.distance + BusiLogic.getDistanceUnit(filter.distance), true);
        });

        binding.distanceSeekbar.addOnChangeListener((percent, event) -> {
            // Maps 0..1 to a whole distance with a floor of 1; for example, percent 0.004 gives 0,
            // raised to 1, and percent 0.73 gives 73.
            int distance = (int)(percent * 100.0F);
            distance = Math.max(1, distance);
            if(event instanceof Up) {
                // Non-VIP users may drag, but on release the slider snaps back to full and the
                // upgrade flow opens, so their filter is never changed.
                if(!UserInfoHolder.getInstance().getProfile().isVip()) {
                    binding.distanceSeekbar.setPercent(1f, ">100" + BusiLogic.getDistanceUnit(100), true);
                    BusiLogic.upgradeVip((BaseActivity) getActivity(), 0);
                    return;
                }

                // A release on the same value does nothing; a new value updates the label, the
                // in-memory filter, the holder and the stored preference before searching again.
                if(distance != filter.distance) {
                    binding.distanceSeekbar.setPercent(percent, (distance < 100 ? "" : ">") + distance + BusiLogic.getDistanceUnit(distance), true);
                    filter.distance = distance;
                    UserInfoHolder.getInstance().setSearchDistance("match_Filter", distance);
                    SharedPreferenceUtils.updatePreference("match_Filter", "distance", distance);
                    showSearch();
                }
            } else if(event instanceof Move) {
                // While dragging, only the label follows the finger; nothing is saved until
                // release.
                binding.distanceSeekbar.setPercent(percent, (distance < 100 ? "" : ">") + distance + BusiLogic.getDistanceUnit(distance), true);
            }
        });
    }

    private void renderNextButtonBg() {
        Animation bigAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.heart_beat_2);
        binding.playNextButtonBg.startAnimation(bigAnim);
    }

    private void showNoDataError() {
        long now = System.currentTimeMillis();
        // 259200000 ms is three days: users registered more recently always get the widen-filter
        // tip.
        if (now - UserInfoHolder.getInstance().getRegTime() < 259200000L) {
            showError(noDataTipInfo);
            return;
        }

        long lastResetTime = SharedPreferenceUtils.getLongData("sp_flag", "last_reset_profile_time");
        // A stored value of 1 is the marker written below: this empty result offers the reset, and
        // the current time is stored so the reset is not offered again right away.
        if (lastResetTime == 1) {
            showError(resetPlayInfo);
            SharedPreferenceUtils.updatePreference("sp_flag", "last_reset_profile_time", now);
        } else {
            // For example, reset offered at time T: an empty result at T plus one day shows the
            // widen tip only; at T plus three days the widen tip shows and the marker 1 is stored,
            // so the next empty result offers the reset again.
            if (now - lastResetTime > 172800000L) { // 超过两天，启动重置流程
                showError(noDataTipInfo);
                SharedPreferenceUtils.updatePreference("sp_flag", "last_reset_profile_time", 1L);
            } else {
                showError(noDataTipInfo);
            }
        }
    }

    private void doSearch(final boolean moreSearching) {
        HashMap<String, String> params = new HashMap<>();
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("match_Filter");
        params.put("type", "1");
        params.put("num", PLAY_NUM);
        // Device coordinates are sent when the filter has no saved point (both 0.0) or the user is
        // not VIP; lx carries longitude and ly latitude.
        if((filter.latitude == 0.0 && filter.longitude == 0.0) || !UserInfoHolder.isVip()) {
            Location location = LocalLocationManager.getInstance().getLocation();
            if (location != null) {
                params.put("lx", ((Double)(location.getLongitude())).toString());
                params.put("ly", ((Double)(location.getLatitude())).toString());
            } else if(!moreSearching){
                showError(noLocTipInfo);
                return;
            }
        }

        SearchFilter.fillRequestParams(filter, params);

        NetworkService.getInstance().submitRequest(getActivity(), "match/play", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject errorJson) {
                // A failed appending search leaves the current cards showing; only a first search
                // swaps in the error panel.
                if (!moreSearching) {
                    showError(noDataTipInfo);
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                JSONArray cardsJson = response.optJSONArray("match");
                // An empty first search shows the staged no-data tip; an empty appending search
                // adds nothing and just refreshes the pager.
                if (Common.empty(cardsJson) && !moreSearching) {
                    showNoDataError();
                    return;
                }

                if(!moreSearching) {
                    // A first search replaces the cards, while an appending search keeps them and
                    // adds to the end.
                    cardAdapter.clearData();
                }
                for (int i = 0; null != cardsJson && i < cardsJson.length(); i++) {
                    JSONObject j = cardsJson.optJSONObject(i);
                    People p = People.fromJSON(j);
                    p.lastLoginTime = j.optLong("last_login_time");
                    cardAdapter.addCard(new CardData(p, CardStatus.NONE));
                }

                // The reply may arrive after the fragment is detached or its view destroyed; cards
                // are still added to the adapter but the UI is left alone.
                if(isAdded() && null != binding) {
                    setCardPagerData();
                    // After a fresh batch the pager goes back to the first page so the user starts
                    // at the top of the new list.
                    if(!moreSearching && binding.quarterPlayPv.getCurrentItem() != 0) {
                        binding.quarterPlayPv.setCurrentItem(0);
                    }
                }
            }
        }, false);
    }

    private void showPlayNextTipIfNeed() {
        // When checkFlag returns false, the rookie dialog check runs and the video guide is tried
        // after a second.
        if (!BusiLogic.checkFlag("show_play_tip", () -> binding.playNextTipFr.setVisibility(View.VISIBLE))) {
            showRookieIntroDialog();
            binding.quarterPlayPv.postDelayed(this::showVideoIntro, 1000);
        }
    }

    private void showVideoIntro() {
        if(null == binding) return;
        // A stored 1 means the guide was already shown once, and isHot false means the fragment is
        // paused.
        if(SharedPreferenceUtils.getIntData("sp_flag", "show_video_tip") == 1 || !isHot) return;

        View currentView = UiViewHelper.getCurrentView(binding.quarterPlayPv);
        if(currentView instanceof CardLayout) {
            CardLayout cardLayout = (CardLayout) currentView;
            // Scans the four slots in order and guides to the first card whose video button is
            // visible; the flag is then stored so this happens only once.
            for(int i = 0; i < 4; i++) {
                ViewGroup cardWrapper = cardLayout.getCardView(i);
                if(null != cardWrapper && cardWrapper.getChildCount() > 0) {//第i个位置有卡片
                    PlayCardView cardView = (PlayCardView) cardWrapper.getChildAt(0);

                    View playBtn = cardView.findViewById(R.id.card_video);
                    if(null != playBtn && playBtn.getVisibility() == View.VISIBLE) {
                        showVideoGuide(playBtn, cardView.getContent().isFemale());
                        SharedPreferenceUtils.updatePreference("sp_flag", "show_video_tip", 1);
                        return;
                    }
                }
            }
        }
    }

    private void showVideoGuide(View focusView, boolean isFemale) {
        BaseActivity activity = (BaseActivity) requireActivity();
        Curtain curtain = new Curtain(activity).withShape(focusView, new CircleShape());
        // On API 35 and later the highlight is shifted by the activity's navigation height less 5
        // dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            curtain = curtain.withOffset(focusView, activity.navHeight - Common.dip2px(5), 536870912);
        }
        curtain.setTopView(R.layout.layout_video_intro)
                .addOnTopViewClickListener(R.id.video_intro_fr, (v, guide) -> guide.dismissGuide())
                .show();

        // Posted so the guide dialog fragment exists in the fragment manager before its tip view
        // is looked up.
        focusView.post(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                Log.i("MainPage", "Fragment: " + f);
                if (f instanceof GuideDialogFragment) {
                    TextView tip = (TextView) ((GuideDialogFragment) f).findViewByIdInTopView(R.id.video_tip);
                    int[] focusViewPosition = new int[2];
                    focusView.getLocationOnScreen(focusViewPosition);
                    int screenWidth = UiViewHelper.getScreenWidth(getActivity());
                    int screenHeight = UiViewHelper.getScreenHeight(getActivity());
                    // Left-half buttons get the tip starting 20 dp left of the button; right-half
                    // buttons get it placed so a 220 dp span ends at the button's right edge.
                    if (focusViewPosition[0] < screenWidth / 2) {
                        tip.setTranslationX(focusViewPosition[0] - Common.dip2px(20));
                    } else {
                        tip.setTranslationX(focusViewPosition[0] - Common.dip2px(220) + focusView.getWidth());
                    }
                    // Buttons in the upper half get the tip 15 dp below the button's top,
                    // lower-half ones 80 dp above it, plus the navigation height on API 35 and
                    // later.
                    if (focusViewPosition[1] < screenHeight / 2) {
                        tip.setTranslationY(focusViewPosition[1] + Common.dip2px(15) + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? activity.navHeight : 0));
                    } else {
                        tip.setTranslationY(focusViewPosition[1] - Common.dip2px(80) + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? activity.navHeight : 0));
                    }
                    tip.setText(getString(isFemale ? R.string.she_got_video : R.string.he_got_video));
                }
            }
        });
    }

    private void showSwipeIntroAnim() {
        // With no view or fewer than two pages there is no demo, and the flow goes straight to the
        // rookie dialog.
        if(null == binding || cardAdapter.getCount() < 2) {
            showRookieIntroDialog();
            return;
        }

        // Takes the pager's first child view; an empty first slot ends the demo without the rookie
        // dialog.
        CardLayout firstCardLayout = (CardLayout) binding.quarterPlayPv.getChildAt(0);
        if(null == firstCardLayout) return;

        ViewGroup card1 = firstCardLayout.getCardView(0);
        if(card1.getChildCount() <= 0) return;

        PlayCardView bottomCard = (PlayCardView) card1.getChildAt(0);
        bottomCard.setSwipeIntroText(R.string.hot_like_tip);
        bottomCard.showOrHideSwipeIntro(true);
        card1.setTranslationZ(10); // 显示在前面
        // The demo swipes slot 0 right with the like text, then in its end listener swipes slot 1
        // left with the dislike text, each after a 500 ms delay.
        Animator rightAnim = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_right);
        rightAnim.addListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                bottomCard.showOrHideSwipeIntro(false);
                card1.setTranslationZ(0);

                ViewGroup card2 = firstCardLayout.getCardView(1);
                // The second half is skipped if slot 1 is empty or the fragment has left its
                // activity, since loadAnimator needs a context.
                if(card2.getChildCount() <= 0 || getActivity() == null) return;

                PlayCardView cardView = (PlayCardView) card2.getChildAt(0);
                cardView.setSwipeIntroText(R.string.hot_dislike_tip);
                card2.setTranslationZ(10); // 显示在前面
                cardView.showOrHideSwipeIntro(true);
                Animator leftAnim = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_left);
                leftAnim.addListener(new EndAnimatorListener() {
                    @Override
                    public void doEndAction() {
                        card2.setTranslationZ(0);
                        cardView.showOrHideSwipeIntro(false);
                        // The rookie dialog comes only after both swipe demos have finished.
                        showRookieIntroDialog();
                    }
                });
                leftAnim.setStartDelay(500);
                leftAnim.setTarget(cardView);
                leftAnim.start();
            }
        });
        rightAnim.setStartDelay(500);
        rightAnim.setTarget(bottomCard);
        rightAnim.start();
    }

    private void showRookieIntroDialog() {
        // Only users who are not female and whom the host marks as rookies see it; the host must
        // be a HomeActivity for the cast to hold.
        if(!UserInfoHolder.getMyProfile().isFemale() && ((HomeActivity) getActivity()).isRookie()) {
            BusiLogic.checkFlag("show_rookie_intro", () -> {
                binding.quarterPlayPv.postDelayed(() -> new RookieIntroDialog(getActivity()).show(), 600);
            });
        }
    }

    private void resetProfileAndRefreshData() {
        // The reset call sends no parameters; success restarts the search with the spinner,
        // failure shows a short toast and leaves the reset panel up.
        NetworkService.getInstance().submitRequest(getActivity(), "reset_play", (HashMap<String, String>) null, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject response) {
                ToastUtil.showShort(R.string.failed);
            }

            @Override
            public void onSuccess(JSONObject response) {
                showSearch();
            }
        }, true);
    }

    /**
     * Walks the current page's slots from cardIndex to 3, dislikes each undecided card with a
     * fly-out animation and then moves on with goNextPage.
     */
    private void processCardData(final int cardIndex) {
        // An empty adapter means nothing to walk, so the guard flag is cleared here because
        // goNextPage will not run.
        if(null == binding || null == cardAdapter || cardAdapter.getCount() <= 0) {
            isProccessingUndoData = false;
            return;
        }

        int page = binding.quarterPlayPv.getCurrentItem();
        CardData data = cardAdapter.getCardData(page, cardIndex);
        // A missing card at this slot means the page has no more cards, so the pass ends and moves
        // to the next page.
        if(null == data) {
            goNextPage();
            return;
        }

        if (data.status == CardStatus.NONE) {
            // Only a NONE card with a built view is animated; the next step waits for the
            // animation to end, giving one card at a time.
            CardLayout cardLayout = binding.quarterPlayPv.findViewWithTag("cardLayout_" + page);
            if(null != cardLayout) {
                ViewGroup cardWrapper = cardLayout.getCardView(cardIndex);
                if (cardWrapper.getChildCount() > 0) {
                    PlayCardView cardView = (PlayCardView) cardWrapper.getChildAt(0);
                    cardView.setTranslationZ(10); // 显示在前面
                    Animator animator = AnimatorInflater.loadAnimator(getActivity(), R.animator.card_out);
                    animator.addListener(new EndAnimatorListener() {
                        @Override
                        public void doEndAction() {
                            cardView.setTranslationZ(0);
                            // The status is set after the animation so the adapter redraw does not
                            // remove the card while it is still flying out.
                            data.status = CardStatus.DISLIKED;
                            if(cardAdapter.updateCard(data) != -1) {
                                cardAdapter.notifyDataSetChanged();
                                // 此处无需触发onCardStatusChange，直接调用拒绝接口通知服务器
                                BusiLogic.doLikeAction(getActivity(), data.people, CardStatus.DISLIKED, null);
                            }
                            // If the view was destroyed during the animation the pass stops and
                            // clears the guard flag.
                            if(null == binding) {
                                isProccessingUndoData = false;
                                return;
                            }
                            // A 200 ms gap separates cards so each fly-out is seen before the next
                            // starts.
                            binding.playNextTipFr.postDelayed(() -> {
                                if (cardIndex < 3) { // 不是最后一个卡片
                                    processCardData(cardIndex + 1);
                                } else { // 最后一个卡片，处理下一页
                                    goNextPage();
                                }
                            }, 200);
                        }
                    });
                    animator.setTarget(cardView);
                    animator.start();
                    return;
                }
            }
        }
        // Already acted on, or no view to animate: on to the page's next slot.
        if (cardIndex < 3) { // 不是最后一个卡片
            processCardData(cardIndex + 1);
        } else { // 最后一个卡片，处理下一页
            goNextPage();
        }
    }

    /**
     * Ends a pass or a page: advances one page if another exists, otherwise shows the no-data tip,
     * and then enables undo.
     */
    private void goNextPage() {
        int currentPage = binding.quarterPlayPv.getCurrentItem();
        if (currentPage < cardAdapter.getCount() - 1) { // 还有下一页
            binding.quarterPlayPv.setCurrentItem(currentPage + 1);
            // Each page left by a non-VIP user adds to the round count that onMoreMatch checks
            // against the daily limit.
            if (!UserInfoHolder.isVip()) {
                BusiLogic.addMatchPlayRoundCount();
            }
        } else {
            showNoDataError();
        }
        if(null != playListener) {
            playListener.setUndo(true);
            isShowUndo = true;
        }
        // The batch guard is cleared here at the end of a pass, or by processCardData when there
        // is nothing to pass.
        isProccessingUndoData = false;
    }
}
