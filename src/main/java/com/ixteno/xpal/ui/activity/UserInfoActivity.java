/*
 * Shows one member's profile page. It reads a People object from the intent, checks its id, and
 * then either rebuilds it from the signed-in profile or loads it from PeopleCache and then the
 * "user/detail" request. updateView then renders the badges, texts, voice intro, album pager,
 * thumbnails and action buttons. Album entries come from getAlbumList: an optional video first,
 * then the avatar, public photos and private photos. Each entry becomes a prebuilt view in
 * albumViewList, and AlbumPagerAdapter serves those views. Like, dislike, super like and block
 * results go out as CardStatusChangeEvent posts on the default EventBus.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.bean.Media;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.bean.ProfileItem;
import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.databinding.ActivityUserInfoBinding;
import com.ixteno.xpal.event.AlbumSelectedEvent;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.event.UserActionEventService;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.media.SimpleAudioPlayer;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.ErrorCode;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.adapter.ProfileAlbumThumbAdapter;
import com.ixteno.xpal.ui.adapter.ProfileInfoAdapter;
import com.ixteno.xpal.ui.image.BlurTransformation;
import com.ixteno.xpal.ui.widget.CenterCropVideoView;
import com.ixteno.xpal.ui.widget.CircularProgressDrawable;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.PeopleCache;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    /**
     * Created in onCreate after the extras are read; delayed callbacks check it for null before
     * touching views.
     */
    private ActivityUserInfoBinding binding;
    /**
     * Replaced by the cached, server-parsed or own-profile copy once loaded, so callbacks read
     * this field instead of keeping the first object.
     */
    private People userInfo;
    /**
     * Taken from the "play" extra. It decides whether the like and dislike buttons show, how wide
     * the thumbnail strip margins are, and whether super like is handed back through an event.
     */
    private boolean isFromPlay;
    private boolean isVoicePlaying = false;
    /**
     * Seconds shown on the voice label while the intro plays, lowered once per countdown tick.
     */
    private int leftVoiceSec;
    /**
     * Position in the album list of the first private photo, or -1 while none has been added.
     */
    private int privatePhotoStartIndex = -1;
    /**
     * One page view per album entry, in getAlbumList order; AlbumPagerAdapter reads only this
     * list.
     */
    private final List<View> albumViewList = new ArrayList<>();
    private ProfileAlbumThumbAdapter albumThumbAdapter;
    private CenterCropVideoView videoView;
    private View videoLoading;
    private View videoPlayBtn;
    /**
     * Set only by the prepareAsync callback; every start or pause call checks it first.
     */
    private boolean isVideoPrepared = false;
    /**
     * Kept so the pending tick can be removed before a new one is posted, which leaves a single
     * countdown chain.
     */
    private VoicePlayCountDownTask voiceCountDownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        userInfo = (People) intent.getSerializableExtra("user");
        isFromPlay = intent.getBooleanExtra("play", false);
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UiViewHelper.setFullExcludeNavigationBar(this, R.id.user_info_root);
        UiViewHelper.setStatusBarLightMode(this, false);

        // An absent profile, an empty id or the id "0" shows the deleted-user dialog and returns
        // before any listener is wired.
        if (Common.empty(userInfo) || Common.empty(userInfo.getId()) || "0".equals(userInfo.getId())) {
            showErrorMessage();
            return;
        }
        initView();
        initEvents();

        // The viewer's own profile is rebuilt from the held profile with album access granted, so
        // private photos are listed unblurred and no fetch or open counter runs.
        if (BusiLogic.isOwner(userInfo.getId())) {
            userInfo = People.fromProfile(UserInfoHolder.getInstance().getProfile());
            userInfo.setAlbumAllow(true);
            updateView(userInfo);
        } else {
            // Other profiles go cache first, then server, and each open bumps the daily counter.
            loadUserData();
            recordTimes();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes the next countdown tick stop instead of rescheduling itself.
        isVoicePlaying = false;
        SimpleAudioPlayer.getInstance().release();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The video is always entry 0 when it exists, so playback resumes only for VIP viewers
        // while page 0 is showing.
        if (videoView != null && isVideoPrepared) {
            if (!videoView.isPlaying() && UserInfoHolder.isVip() && binding.userInfoAlbumPv.getCurrentItem() == 0) {
                videoView.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null && isVideoPrepared) {
            // Paused only when playing for VIP; non-VIP viewers never get automatic playback.
            if (videoView.isPlaying() && UserInfoHolder.isVip()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Before finishing, the action bar is hidden and, when there are album or private photos,
        // the pager is swapped back for the avatar view. The page then closes with a fade-out
        // transition.
        getWindow().setSharedElementsUseOverlay(true);
        if (binding != null) {
            binding.userInfoActionFrame.setVisibility(View.GONE);
        }
        if (userInfo != null && (!Common.empty(userInfo.getUserAlbumImageList().size()) || !Common.empty(userInfo.getPrivatePhotoList().size()))) {
            binding.userInfoAlbumPv.setVisibility(View.GONE);
            binding.userInfoAvatar.setVisibility(View.VISIBLE);
        }
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    void onRequestAccess() {
        // A request already sent is not repeated.
        if (userInfo.isAlbumRequested()) {
            return;
        }
        // On success the button switches to its pending look, a toast confirms the request, and a
        // chat message carrying the request text goes to the viewed member.
        BusiLogic.processAlbumRequest(this, userInfo.id, "add", () -> {
            userInfo.setAlbumRequested(true);
            renderPrivatePhotoRequestView();
            ToastUtil.showShort(R.string.request_sent);
            MessageUtils.sendPrivatePhotoRequestMessage(
                    new Contact(Long.parseLong(userInfo.id), userInfo.nickname, userInfo.getHeadImage(), userInfo.getGender(), -1),
                    getString(R.string.request_see_your_photo, UserInfoHolder.getInstance().getProfile().nickname),
                    100
            );
        }, true);
    }

    void onFlirt() {
        // A repeat flirt only shows a toast naming the member.
        if (userInfo.isFlirt()) {
            ToastUtil.showInCenter(getString(R.string.flirted_someone, userInfo.nickname), Toast.LENGTH_SHORT);
            return;
        }
        // The button is hidden and the flag is set right away, without waiting for the flirtUser
        // result.
        showFlirtAnimation();
        BusiLogic.flirtUser(this, userInfo.getId(), null, false);
        binding.userInfoFlirtButton.setVisibility(View.GONE);
        userInfo.setFlirt(true);
    }

    void onSuperLike() {
        boolean isVip = UserInfoHolder.getInstance().getProfile().isVip();
        // Non-VIP viewers get the upgrade dialog instead of a super like.
        if (!isVip) {
            DialogFactory.showSuperLikeVipDialog(this, userInfo.getId(), userInfo.getHeadImage(), userInfo.getGender());
            return;
        }
        if (userInfo.isSuperliked()) {
            return;
        }

        // When opened from play, the page closes and the event lets the card screen apply the
        // super like. Otherwise the action is sent from here.
        if (isFromPlay) {
            finishAndBack();
            EventBus.getDefault().post(new CardStatusChangeEvent(new CardData(userInfo, CardStatus.SUPER_LIKED)));
        } else {
            BusiLogic.doLikeAction(this, userInfo, CardStatus.SUPER_LIKED, object -> {
                // A response with match 1 opens the match dialog. Otherwise a toast is shown,
                // picking the "she" text for gender 2 and the "he" text for anything else.
                if (object.optInt("match", 0) == 1) {
                    DialogFactory.showMatchSuccessDialog(this, userInfo);
                } else {
                    ToastUtil.showInCenter(userInfo.getGender() == 2 ? R.string.she_is_superlike : R.string.he_is_superlike);
                }
            });
            // Hidden and marked at once, so a second tap hits the early return above.
            binding.userInfoSuperLikeButton.setVisibility(View.GONE);
            userInfo.setSuperliked(true);
        }
    }

    void onChat() {
        // The id string is parsed as a long both for the contact and for the contact-status
        // lookup, so a non-numeric id throws here.
        Contact contact = new Contact(Long.parseLong(userInfo.getId()), userInfo.getNickname(), userInfo.getHeadImage(),
                userInfo.getGender(), UserInfoHolder.getInstance().getContactStatus(Long.parseLong(userInfo.getId())));
        contact.vipStatus = userInfo.vipStatus;
        contact.verifyStatus = userInfo.verifyStatus;
        MessageUtils.showChatPage(this, contact);
    }

    void onPlayIntroVoice() {
        // Playing the intro requires VIP; other viewers go to the upgrade flow.
        if (!UserInfoHolder.isVip()) {
            BusiLogic.upgradeVip(this, 0);
            return;
        }
        SimpleAudioPlayer speakerInstance = SimpleAudioPlayer.getInstance();
        // A second tap while playing stops playback, and both the stop and the error callback
        // restore the play icon and full-length label.
        if (isVoicePlaying) {
            speakerInstance.stopVoicePlaying(new SimpleAudioPlayer.OnAudioPlayListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                    resetVoiceLength();
                }

                @Override
                public void onError() {
                    resetVoiceLength();
                }
            });
            return;
        }

        // A spinning drawable fills the icon until onStart swaps in the stop icon and starts the
        // countdown from the full voice length.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(Color.WHITE, Common.dip2px(2.0F));
        binding.userInfoVoiceIcon.setImageDrawable(progressDrawable);
        progressDrawable.start();
        speakerInstance.playVoice(userInfo.getVoiceIntro(), userInfo.getId(), 7, new SimpleAudioPlayer.OnAudioPlayListener() {
            @Override
            public void onStart() {
                isVoicePlaying = true;
                leftVoiceSec = userInfo.getVoiceLength();
                binding.userInfoVoiceIcon.setImageResource(R.drawable.ic_stop);

                setupVoiceCountDownTask();
            }

            @Override
            public void onStop() {
                resetVoiceLength();
            }

            @Override
            public void onError() {
                resetVoiceLength();
                ToastUtil.showLong(R.string.play_voice_intro_failed);
            }
        });
    }

    void onMoreClick() {
        PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_report_options, (plus, view) -> {
            plus.dismiss();
            if (view.getId() == R.id.report_options_report) {
                // Reporting waits 400 ms after the popup is dismissed before opening its dialog,
                // while blocking runs at once.
                binding.userInfoAvatar.postDelayed(this::onReportAbuse, 400);
            } else if (view.getId() == R.id.report_options_block) {
                onBlock();
            }
        }, true).show();
    }

    void onReportAbuse() {
        // When the report completes the page closes through onBackPressed.
        DialogFactory.openReportAbuse(this, userInfo.getId(), this::onBackPressed);
    }

    void onBlock() {
        // Blocking toggles. Unblocking restores the block label and the action bar and posts NONE,
        // so the card reverts to a plain state.
        if (userInfo.isBlocked()) {
            BusiLogic.unblockUser(this, userInfo.getId(), () -> {
                binding.userInfoBlock.setText(R.string.block_user);
                binding.userInfoActionFrame.setVisibility(View.VISIBLE);
                userInfo.setBlocked(false);
                EventBus.getDefault().post(new CardStatusChangeEvent(new CardData(userInfo, CardStatus.NONE)));
            }, false);
            return;
        }
        // Blocking asks for confirmation first; once the block call succeeds, BLOCKED is posted
        // and the page closes.
        DialogFactory.showAlertDialog(this,
                getString(R.string.add_to_blocklist, userInfo.getNickname()),
                getString(R.string.add_blocklist_tip, userInfo.getNickname()), false,
                R.string.add, () -> BusiLogic.blockUser(this, userInfo.getId(), () -> {
                    EventBus.getDefault().post(new CardStatusChangeEvent(new CardData(userInfo, CardStatus.BLOCKED)));
                    onBackPressed();
                }, false),
                R.string.cancel, () -> {});
    }

    void onMainAvatarClick() {
        // Opens the browser with the avatar only. The avatar stays visible only when
        // renderAlbumView did not replace it with the pager.
        BusiLogic.openPhotoBrowser(this, userInfo.id, userInfo.getHeadImage(), 1);
    }

    private void initEvents() {
        binding.userInfoDislikeBtn.setOnClickListener(view -> onDislike());
        binding.userInfoLikeBtn.setOnClickListener(view -> onLike());
        binding.userInfoClose.setOnClickListener(view -> onBackPressed());
        binding.userInfoPpReqBtn.setOnClickListener(view -> onRequestAccess());
        binding.userInfoFlirtButton.setOnClickListener(view -> onFlirt());
        binding.userInfoSuperLikeButton.setOnClickListener(view -> onSuperLike());
        binding.userInfoMsgButton.setOnClickListener(view -> onChat());
        // The voice row, its icon and its length label all share one toggle handler.
        binding.userInfoVoice.setOnClickListener(view -> onPlayIntroVoice());
        binding.userInfoVoiceIcon.setOnClickListener(view -> onPlayIntroVoice());
        binding.userInfoVoiceLength.setOnClickListener(view -> onPlayIntroVoice());
        binding.userInfoMore.setOnClickListener(view -> onMoreClick());
        binding.userInfoReportAbuse.setOnClickListener(view -> onReportAbuse());
        binding.userInfoBlock.setOnClickListener(view -> onBlock());
        binding.userInfoAvatar.setOnClickListener(view -> onMainAvatarClick());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumSelected(AlbumSelectedEvent event) {
        // Only events for this profile's id move the pager to the chosen index, which also fires
        // onPageSelected.
        if (Common.isObjectEquals(event.userId, userInfo.id)) {
            binding.userInfoAlbumPv.setCurrentItem(event.selectedIndex);
        }
    }

    /**
     * Countdown tick held through a weak reference, so a posted tick does not keep a closed page
     * alive. Each run updates the label and schedules the next tick, and it stops once the page is
     * gone or playback has ended.
     */
    private static class VoicePlayCountDownTask implements Runnable {
        private WeakReference<UserInfoActivity> activityRef;

        VoicePlayCountDownTask(UserInfoActivity instance) {
            activityRef = new WeakReference<>(instance);
        }

        @Override
        public void run() {
            UserInfoActivity instance = activityRef.get();
            if (instance != null && instance.isVoicePlaying) {
                instance.setVoiceCountDown();
                instance.setupVoiceCountDownTask();
            }
        }
    }

    /**
     * The count is lowered before each post, so a 5-second intro shows "4s" after one second, "3s"
     * after two, and so on; the previous tick is removed so only one chain runs.
     */
    public void setupVoiceCountDownTask() {
        if (binding != null && isVoicePlaying) {
            leftVoiceSec--;
            binding.userInfoVoiceIcon.removeCallbacks(voiceCountDownTask);
            voiceCountDownTask = new VoicePlayCountDownTask(this);
            binding.userInfoVoiceIcon.postDelayed(voiceCountDownTask, 1000);
        }
    }

    /**
     * Clearing the flag ends the tick chain; the label goes back to the full length, not the last
     * count.
     */
    private void resetVoiceLength() {
        isVoicePlaying = false;
        binding.userInfoVoiceIcon.setImageResource(R.drawable.ic_play);
        binding.userInfoVoiceLength.setText(userInfo.getVoiceLength() + "s");
    }

    private void setVoiceCountDown() {
        if (binding != null) {
            binding.userInfoVoiceLength.setText(leftVoiceSec + "s");
        }
    }

    private void initView() {
        // Fills the header straight from the intent's profile so something shows before the full
        // data arrives; age is set only when positive.
        Glide.with(this).load(MediaUtils.getMediaUrl(userInfo.getHeadImage(), 1, userInfo.getId())).centerCrop().into(binding.userInfoAvatar);
        binding.userInfoNick.setText(userInfo.getNickname());
        int age = ProfileHelper.getAge(userInfo);
        if (age > 0) {
            binding.userInfoAge.setText(Integer.valueOf(age).toString());
        }
        String location = ProfileHelper.getSimpleLocation(userInfo);
        binding.userInfoLocation.setText(location);

        // From play, the thumbnail strip gets margins of 7, 15 and 30 dp on its left, right and
        // bottom.
        if (isFromPlay) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.userInfoAlbumThumb.getLayoutParams();
            lp.setMargins(Common.dip2px(7.0F), 0, Common.dip2px(15.0F), Common.dip2px(30.0F));
            binding.userInfoAlbumThumb.setLayoutParams(lp);
        }
    }

    void onLike() {
        // The page closes first, then the event hands the like to the card screen; onDislike
        // follows the same order.
        onBackPressed();
        EventBus.getDefault().post(new CardStatusChangeEvent(new CardData(userInfo, CardStatus.LIKED), true));
    }

    void onDislike() {
        onBackPressed();
        EventBus.getDefault().post(new CardStatusChangeEvent(new CardData(userInfo, CardStatus.DISLIKED), true));
    }

    private void loadUserData() {
        // A cache hit replaces userInfo and skips the network request.
        People people = PeopleCache.getPeople(userInfo.getId());

        if (people != null) {
            userInfo = people;
            showPeople();
            return;
        }

        loadUserDataFromServer();
    }

    private void loadUserDataFromServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userInfo.getId());

        NetworkService.getInstance().submitRequest(this, "user/detail", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject resp) {
                // A positive error_code shows its mapped message and closes the page on dismiss;
                // any other failure shows a network error and leaves the page open.
                int errorCode = resp.optInt("error_code", 0);
                if (errorCode > 0) {
                    DialogFactory.showAlertDialog(UserInfoActivity.this,
                            getString(ErrorCode.getErrorMessageResource(errorCode)),
                            UserInfoActivity.this::onBackPressed);
                } else {
                    DialogFactory.showAlertDialog(UserInfoActivity.this, R.string.network_error);
                }
            }

            @Override
            public void onSuccess(JSONObject resp) {
                // A missing "user" object is treated as a deleted account; a present one is
                // parsed, cached and rendered.
                JSONObject user = resp.optJSONObject("user");
                if (user != null) {
                    userInfo = People.fromJSON(user);
                    PeopleCache.savePeople(userInfo);
                    showPeople();
                } else {
                    showErrorMessage();
                }
            }
        }, false);
    }

    private void showPeople() {
        // If the viewed member has blocked the viewer, only a dialog is shown and dismissing it
        // closes the page.
        if (userInfo.isBlockMe()) {
            DialogFactory.showAlertDialog(UserInfoActivity.this,
                    getString(R.string.have_blocked_by, userInfo.nickname),
                    this::onBackPressed);
            return;
        }
        // The response can arrive after the page is destroyed, so rendering is skipped then.
        if (!isDestroyed()) {
            updateView(userInfo);
        }
    }

    private void showErrorMessage() {
        DialogFactory.showAlertDialog(UserInfoActivity.this, getString(R.string.user_is_deleted), this::onBackPressed);
    }

    private void showFlirtAnimation() {
        // The overlay is shown for the animation and hidden in its end callback, guarded against a
        // released binding.
        binding.userInfoAnimFr.setVisibility(View.VISIBLE);
        binding.userInfoAnim.addAnimatorListener(new EndAnimatorListener() {
            @Override
            public void doEndAction() {
                if (binding != null) {
                    binding.userInfoAnimFr.setVisibility(View.GONE);
                }
            }
        });
        binding.userInfoAnim.playAnimation();
    }

    private void updateView(Profile profile) {
        // The action bar and the block option appear only for other members who are not blocked.
        if (!BusiLogic.isOwner(userInfo.getId()) && !userInfo.isBlocked()) {
            binding.userInfoActionFrame.setVisibility(View.VISIBLE);
            binding.userInfoBlockFr.setVisibility(View.VISIBLE);
        }

        binding.userInfoNick.setText(userInfo.getNickname());
        // The VIP animation resource is always set; only its visibility depends on the flag.
        UiViewHelper.setAnimationResource(this, binding.userInfoVipIcon, R.drawable.vip_mov);
        binding.userInfoVipIcon.setVisibility(userInfo.isVip() ? View.VISIBLE : View.GONE);
        binding.userInfoVerifyIcon.setVisibility(userInfo.isVerified() ? View.VISIBLE : View.GONE);
        binding.userInfoLikeBtn.setVisibility(isFromPlay ? View.VISIBLE : View.GONE);
        binding.userInfoDislikeBtn.setVisibility(isFromPlay ? View.VISIBLE : View.GONE);
        renderGenderAge();
        renderLocation();
        renderAboutMe();
        renderVoiceIntro();
        renderPrivatePhotoRequestView();
        renderAlbumView();
        renderBottomButtons();
        renderProfileItems(profile);

        // Runs on every render, including the cache path and the own-profile path.
        recordViewAction();

        // Shrink the nickname so it leaves room for the badges and the voice button
        binding.userInfoAvatar.post(() -> {
            // Posted so the badge and voice widths are measured after layout. Example: a screen
            // width of 1080, a gender-age width of 150, a VIP and verified member and a voice
            // width of 200 give 1080 − 150 − dip2px(100) − 200.
            if (binding != null) {
                UiViewHelper.resetViewWidth(binding.userInfoNick, UiViewHelper.getScreenWidth(UserInfoActivity.this) - binding.userInfoGenderAge.getWidth()
                        - Common.dip2px(50 + (userInfo.isVip() ? 25 : 0) + (userInfo.isVerified() ? 25 : 0))
                        - (Common.empty(userInfo.voiceIntro) ? 0 : binding.userInfoVoice.getWidth()));
            }
        });
    }

    private void recordViewAction() {
        // A VIEW message is sent only when the viewer is female, the viewed member is not, and the
        // event service accepts this id.
        if (UserInfoHolder.getMyProfile().isFemale() && !userInfo.isFemale() && UserActionEventService.getInstance().addViewUserAction(userInfo.id)) {
            XpalApp.getMessageService().sendUserActionMessage(userInfo, UserAction.VIEW);
        }
    }

    private void renderGenderAge() {
        binding.userInfoGenderAge.setVisibility(View.VISIBLE);
        int age = ProfileHelper.getAge(userInfo);
        if (age > 0) {
            binding.userInfoAge.setText(Integer.valueOf(age).toString());
        }

        binding.userInfoGenderIcon.setImageResource(userInfo.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
        binding.userInfoGenderAge.setBackgroundResource(userInfo.isFemale() ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
    }

    private void renderLocation() {
        String location = ProfileHelper.getSimpleLocation(userInfo);
        // The distance is appended in parentheses only when it is strictly between 0 and 200.
        if (userInfo.getDistance() > 0 && userInfo.getDistance() < 200) {
            location = location + "(" + Common.formatDistance(userInfo.getDistance()) + ")";
        }
        binding.userInfoLocation.setText(location);
    }

    private void renderAboutMe() {
        // The title and the text hide together when about-me is empty.
        binding.userInfoAboutMeTitle.setVisibility(Common.empty(userInfo.getAboutMe()) ? View.GONE : View.VISIBLE);
        binding.userInfoAboutMeText.setVisibility(Common.empty(userInfo.getAboutMe()) ? View.GONE : View.VISIBLE);
        binding.userInfoAboutMeText.setText(userInfo.getAboutMe());
    }

    private void renderVoiceIntro() {
        // With no voice length the row is hidden, though the label is still set to "0s".
        binding.userInfoVoice.setVisibility(userInfo.getVoiceLength() > 0 ? View.VISIBLE : View.GONE);
        binding.userInfoVoiceLength.setText(userInfo.getVoiceLength() + "s");
    }

    private void renderProfileItems(Profile profile) {
        List<ProfileItem> profileItems = ProfileHelper.getProfileItemList(profile);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.userInfoProfileGrid.setLayoutManager(linearLayoutManager);
        binding.userInfoProfileGrid.setAdapter(new ProfileInfoAdapter(profileItems));
    }

    private void renderBottomButtons() {
        // Buttons already used stay hidden; the block label reflects the current block state.
        binding.userInfoFlirtButton.setVisibility(userInfo.isFlirt() ? View.GONE : View.VISIBLE);
        binding.userInfoSuperLikeButton.setVisibility(userInfo.isSuperliked() ? View.GONE : View.VISIBLE);

        if (!BusiLogic.isOwner(userInfo.getId())) {
            binding.userInfoReportAbuse.setVisibility(View.VISIBLE);
        }
        binding.userInfoBlock.setText(userInfo.isBlocked() ? R.string.unblock : R.string.block_user);
    }

    /**
     * Order is the optional video first, then the avatar, public photos and private photos. The
     * "10" entry is built as the video page, every other entry as an image page.
     */
    private List<Media> getAlbumList() {
        List<Media> albumList = new ArrayList<>();
        if (!Common.empty(userInfo.video)) {
            albumList.add(new Media(userInfo.video, 10));
        }
        albumList.add(new Media(userInfo.getHeadImage(), 1));
        for (String photo : userInfo.getUserAlbumImageList()) {
            albumList.add(new Media(photo, 1));
        }
        if (userInfo.getPrivatePhotoList().size() > 0) {
            // Private photos are left out only when a request was sent, processed and not allowed.
            // Otherwise they are included, blurred unless allowed. Example: a video, the avatar
            // and 2 public photos put the private start at 4.
            if (!userInfo.isAlbumRequested() || !userInfo.isAlbumRequestProcessed() || userInfo.isAlbumAllow()) {
                privatePhotoStartIndex = albumList.size();
                for (String photo : userInfo.getPrivatePhotoList()) {
                    albumList.add(new Media(photo, 1));
                }
            }
        }
        return albumList;
    }

    /**
     * Feeds the photo browser. It has no video and holds private photos only when allowed, so its
     * indexes can differ from the pager's.
     */
    private ArrayList<String> getAlbumListForPreview() {
        ArrayList<String> albumList = new ArrayList<>();
        albumList.add(userInfo.getHeadImage());
        albumList.addAll(userInfo.getUserAlbumImageList());
        if (userInfo.getPrivatePhotoList().size() > 0 && userInfo.isAlbumAllow()) {
            albumList.addAll(userInfo.getPrivatePhotoList());
        }
        return albumList;
    }

    private void renderPrivatePhotoRequestView() {
        // Text, background and text color all switch together between the pending and the request
        // look.
        binding.userInfoPpReqBtn.setText(userInfo.isAlbumRequested() ? R.string.pending_approval : R.string.request_access);
        binding.userInfoPpReqBtn.setBackgroundResource(userInfo.isAlbumRequested() ? R.drawable.layout_bg_gray_cc23 : R.drawable.layout_bg_white_bc25);
        binding.userInfoPpReqBtn.setTextColor(getResources().getColor(userInfo.isAlbumRequested() ? R.color.gray_bfbfbf : R.color.white));
    }

    private void renderAlbumView() {
        List<Media> albumList = getAlbumList();
        // With only the avatar there is nothing to page, so the avatar view stays and no
        // thumbnails are set up.
        if (albumList.size() <= 1) {
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.userInfoAlbumThumb.setLayoutManager(linearLayoutManager);
        binding.userInfoAlbumThumb.addItemDecoration(new SpaceItemDecoration(new Rect(Common.dip2px(8.0F), 0, 0, 0)));
        // The thumbnail adapter gets the same list, private start and access flag, so its entries
        // line up with pager positions.
        albumThumbAdapter = new ProfileAlbumThumbAdapter(this, userInfo.id, albumList, privatePhotoStartIndex, userInfo.isAlbumAllow());
        binding.userInfoAlbumThumb.setAdapter(albumThumbAdapter);

        for (int i = 0; i < albumList.size(); i++) {
            View view;
            Media media = albumList.get(i);
            // The video page plays through the proxy cache URL, looping and muted. A setup
            // exception is only logged, and the page is still added.
            if (media.type == 10) {
                String uri = MediaUtils.getMediaUrl(media.url, 10, userInfo.getId());
                view = LayoutInflater.from(this).inflate(R.layout.layout_video_pager, null);
                videoView = view.findViewById(R.id.video_view);
                videoLoading = view.findViewById(R.id.video_loading);
                videoPlayBtn = view.findViewById(R.id.play_btn);
                try {
                    videoView.setDataSource(XpalApp.getProxyCacheServer().getProxyUrl(uri));
                    videoView.setLooping(true);
                    videoView.setVolume(0f, 0f);
                    // Prepared callback: it hides the loader and then decides between the play
                    // button and immediate playback.
                    videoView.prepareAsync(player -> {
                        isVideoPrepared = true;
                        videoLoading.setVisibility(View.GONE);
                        // Non-VIP users see the first frame and a play button that leads to the
                        // upgrade flow. VIP users start the muted, looping playback right away
                        // when its page shows.
                        if (!UserInfoHolder.isVip()) {
                            videoView.seekTo(0);
                            videoPlayBtn.setVisibility(View.VISIBLE);
                            videoPlayBtn.setOnClickListener(playView -> {
                                if (UserInfoHolder.isVip()) {
                                    videoView.start();
                                } else {
                                    BusiLogic.upgradeVip(this, 0);
                                }
                            });
                        } else if (binding.userInfoAlbumPv.getCurrentItem() == 0) {
                            videoView.start();
                        }
                    });
                    // Tapping the page opens full-screen playback for VIP viewers and the upgrade
                    // flow for everyone else.
                    view.setOnClickListener(v -> {
                        if (UserInfoHolder.isVip()) {
                            VideoPlayActivity.startActivity(this, uri);
                        } else {
                            BusiLogic.upgradeVip(this, 0);
                        }
                    });
                } catch (Exception e) {
                    Log.e("UserInfo", "Play user intro video error", e);
                }
            } else {
                String uri = MediaUtils.getMediaUrl(media.url, 1, userInfo.getId());
                view = LayoutInflater.from(this).inflate(R.layout.layout_image_pager, null);
                ImageView imageView = view.findViewById(R.id.pf_image);
                // Private photos stay blurred until access has been granted
                if (privatePhotoStartIndex >= 0 && i >= privatePhotoStartIndex && !userInfo.isAlbumAllow()) {
                    Glide.with(this).load(uri)
                            .transform(new BlurTransformation(this, 40, 4))
                            .into(imageView);
                } else {
                    // Clicks are cleared until the image loads; onResourceReady then enables
                    // opening the browser.
                    view.setOnClickListener(null);
                    Glide.with(this).load(uri)
                            .centerCrop()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    view.setOnClickListener(v -> {
                                        ArrayList<String> albumList = getAlbumListForPreview();
                                        // The browser starts at this photo's position in the
                                        // preview list, or at 0 when the URL is not in it, such as
                                        // a private photo that is not allowed.
                                        int index = Math.max(albumList.indexOf(media.url), 0);
                                        BusiLogic.openPhotoBrowser(UserInfoActivity.this, userInfo.id, albumList, 1, index);
                                    });
                                    // Returning false lets Glide still place the drawable into the
                                    // view.
                                    return false;
                                }
                            }).into(imageView);
                }
            }
            albumViewList.add(view);
        }

        // Keeps every page instantiated, so the video page and loaded images stay attached while
        // swiping.
        binding.userInfoAlbumPv.setOffscreenPageLimit(albumList.size() - 1);
        binding.userInfoAlbumPv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The request overlay shows on private pages while access is not granted. The
                // check uses start > 0, so a private start of 0 never shows it.
                binding.userInfoPpReq.setVisibility(privatePhotoStartIndex > 0 && position >= privatePhotoStartIndex && !userInfo.isAlbumAllow() ? View.VISIBLE : View.GONE);
                albumThumbAdapter.setCurrentIndex(position);
                // For VIP viewers, landing on page 0 resumes the prepared video and any other page
                // pauses it.
                if (videoView != null && UserInfoHolder.isVip()) {
                    if (position == 0) {
                        if (isVideoPrepared && !videoView.isPlaying()) {
                            videoView.start();
                        }
                    } else {
                        if (isVideoPrepared && videoView.isPlaying()) {
                            videoView.pause();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.userInfoAlbumPv.setAdapter(new AlbumPagerAdapter());
        binding.userInfoAlbumIndicator.setViewPager(binding.userInfoAlbumPv);

        // The pager takes the avatar's place once it is filled.
        binding.userInfoAlbumPv.setVisibility(View.VISIBLE);
        binding.userInfoAvatar.setVisibility(View.GONE);
    }

    /**
     * Serves the prebuilt views: each page adds its stored view to the container and removes it on
     * destroy, and each view is its own key.
     */
    private class AlbumPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return albumViewList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = albumViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }
    }

    private void recordTimes() {
        // Increments the open counter stored under today's formatted date, so each day is counted
        // separately.
        SharedPreferenceUtils.increaseIntValue("open_user_info_counter",
                DateUtils.getFormatTime(new Date(), DateUtils.stdSimple));
    }

}
