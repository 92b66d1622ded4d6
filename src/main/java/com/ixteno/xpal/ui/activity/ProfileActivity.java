/*
 * Shows the signed-in user's profile from UserInfoHolder as a swipeable album, basic details, an
 * about-me text, a voice intro and a detail list. renderProfile fills albumList with the video
 * first (if there is one), then the head image, public photos and private photos. renderAlbumView
 * then builds one page view per entry into albumViewList, and AlbumPagerAdapter serves that list
 * to the ViewPager, so a pager position equals an albumList index. Page changes move the thumbnail
 * highlight and start or stop the muted video. The voice intro toggles through the shared
 * SimpleAudioPlayer, and a self-reposting weakly held task counts down the remaining seconds.
 */
package com.ixteno.xpal.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ixteno.xpal.bean.Media;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.databinding.ActivityProfilePreviewBinding;
import com.ixteno.xpal.event.AlbumSelectedEvent;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.media.SimpleAudioPlayer;
import com.ixteno.xpal.ui.adapter.ProfileAlbumThumbAdapter;
import com.ixteno.xpal.ui.adapter.ProfileInfoAdapter;
import com.ixteno.xpal.ui.widget.CenterCropVideoView;
import com.ixteno.xpal.ui.widget.CircularProgressDrawable;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示当前用户的详细资料页面
 */
public class ProfileActivity extends BaseActivity{
    /**
     * Assigned in onCreate; the countdown methods still check it for null because they run from
     * delayed callbacks.
     */
    private ActivityProfilePreviewBinding binding;
    private ProfileAlbumThumbAdapter albumThumbAdapter; //用户相册缩略图视图

    private AlbumPagerAdapter albumPagerAdapter;

    /**
     * Both lists are cleared and refilled together by renderProfile, so entry i of albumViewList
     * is always the page for entry i of albumList.
     */
    private final List<Media> albumList = new ArrayList<>();   //相册列表，有视频时第一项是视频
    private final List<View> albumViewList = new ArrayList<>();

    private View videoLoading;
    /**
     * Seconds shown during voice playback. It starts at the profile's voice length and is
     * decremented once before each delayed tick.
     */
    private int leftVoiceSec;

    private boolean isVoicePlaying = false; //是否语音宣言播放中
    /**
     * Set only by the prepare callback of the current videoView and cleared on every render. Start
     * and stop calls are gated on it, so an unprepared player is never touched.
     */
    private boolean isVideoPrepared = false; //视频是否已准备好
    private CenterCropVideoView videoView;
    /**
     * Kept so a later render can remove the previous listener before adding a new one; otherwise
     * each profile update would stack another listener.
     */
    private ViewPager.OnPageChangeListener albumPageChangeListener;
    /**
     * The most recently posted countdown task. Older tasks compare themselves against it and stop.
     */
    private VoicePlayCountDownTask voiceCountDownTask;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = ActivityProfilePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.profile_root);
        // 设置状态栏图标颜色
        UiViewHelper.setStatusBarLightMode(this, true);

        // 初始化页面元素
        initView();
        // 初始化事件
        initEvents();
        // 渲染用户信息
        renderProfile();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isVoicePlaying = false;
        //一定要退出的时候进行释放资源
        SimpleAudioPlayer.getInstance().release();
    }


    @Override
    public void onStart(){
        super.onStart();
        if(videoView != null && isVideoPrepared){
            if(!videoView.isPlaying() && binding.userInfoAlbumPv.getCurrentItem() == 0){
                videoView.start();
            }
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        if(videoView != null && isVideoPrepared){
            if(videoView.isPlaying()){
                videoView.stop();
            }
        }
    }

    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumSelected(AlbumSelectedEvent event){
        // 只有自己的主页才需要切换相册
        if(BusiLogic.isOwner(event.userId)){
            binding.userInfoAlbumPv.setCurrentItem(event.selectedIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(ProfileUpdateEvent event){
        renderProfile();
    }

    /**
     * 页面初始化
     */
    private void initView(){
        // 用户详细资料列表
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.userInfoProfileGrid.setLayoutManager(manager);
        // 用户相册缩略图
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.userInfoAlbumThumb.setLayoutManager(linearLayoutManager);
        // Adds 8dp of left spacing before each thumbnail.
        binding.userInfoAlbumThumb.addItemDecoration(new SpaceItemDecoration(new Rect(Common.dip2px(8), 0, 0, 0)));
        // 用户相册
        albumPagerAdapter = new AlbumPagerAdapter();
        binding.userInfoAlbumPv.setAdapter(albumPagerAdapter);
        binding.userInfoAlbumPv.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // albumThumbAdapter is created in renderAlbumView, which runs in onCreate before
                // the user can swipe. This listener stays attached for the activity's lifetime,
                // alongside the replaceable one added during rendering.
                albumThumbAdapter.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initEvents(){
        binding.userInfoBack.setOnClickListener(view -> onBackPressed());
        binding.userInfoEditBtn.setOnClickListener(view -> onEdit());
        binding.userInfoVoice.setOnClickListener(view -> onPlayIntroVoice());
    }

    void onEdit(){
        // 进入详细资料编辑页面
        startNextActivity(this, ProfileEditActivity.class);
    }

    /**
     * 语音简介播放
     */
    void onPlayIntroVoice(){
        final Profile myProfile = UserInfoHolder.getInstance().getProfile();
        SimpleAudioPlayer audioPlayer = SimpleAudioPlayer.getInstance();
        //如果正在播放，则停止播放
        if(isVoicePlaying){
            audioPlayer.stopVoicePlaying(new SimpleAudioPlayer.OnAudioPlayListener() {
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
        }else{
            // 开始设置progress
            final CircularProgressDrawable progressDrawable = new CircularProgressDrawable(Color.WHITE, Common.dip2px(2));
            binding.userInfoVoiceIcon.setImageDrawable(progressDrawable);
            progressDrawable.start();

            audioPlayer.playVoice(myProfile.getVoiceIntro(), myProfile.getId(), 7, new SimpleAudioPlayer.OnAudioPlayListener() {
                @Override
                public void onStart() {
                    isVoicePlaying = true;
                    // Worked example: with a 5-second intro, setupVoiceCountDownTask drops this to
                    // 4 right away, so the label reads 4s after one second and 3s after two, until
                    // onStop or onError restores "5s".
                    leftVoiceSec = myProfile.getVoiceLength();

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

    }

    /**
     * 渲染用户资料
     */
    private void renderProfile(){
        final Profile profile = UserInfoHolder.getInstance().getProfile();

        // 相册资源
        albumList.clear();
        albumViewList.clear();
        videoView = null;
        isVideoPrepared = false;
        albumPagerAdapter.notifyDataSetChanged();

        // Type 10 marks the video entry and type 1 an image; renderAlbumView branches on these
        // values.
        if(!Common.empty(profile.video)){
            // 自拍视频
            albumList.add(new Media(profile.video, 10));
        }

        // 头像
        albumList.add(new Media(profile.getWrappedHeadImage(), 1));
        // 公开照片
        for(String photo : profile.getUserAlbumImageList()){
            albumList.add(new Media(photo, 1));
        }
        // 私密照片
        for(String photo : profile.getPrivatePhotoList()){
            albumList.add(new Media(photo, 1));
        }

        renderAlbumView();

        // 昵称
        binding.userInfoNick.setText(profile.getNickname());
        // VIP
        binding.userInfoVipIcon.setVisibility(profile.isVip() ? View.VISIBLE : View.GONE);
        // 认证
        binding.userInfoVerifyIcon.setVisibility(profile.isVerified() ? View.VISIBLE : View.GONE);
        // 年龄
        binding.userInfoAge.setText(Integer.valueOf(ProfileHelper.getAge(profile.getBirthday())).toString());
        // 性别
        binding.userInfoGenderIcon.setImageResource(profile.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
        binding.userInfoGenderAge.setBackgroundResource(profile.isFemale() ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
        // 位置
        binding.userInfoLocation.setText(ProfileHelper.getSimpleLocation(profile));

        // 关于我
        binding.userInfoAboutMeTitle.setVisibility(Common.empty(profile.getAboutMe()) ? View.GONE : View.VISIBLE);
        binding.userInfoAboutMeText.setVisibility(Common.empty(profile.getAboutMe()) ? View.GONE : View.VISIBLE);
        binding.userInfoAboutMeText.setText(profile.getAboutMe());

        // 语音简介
        binding.userInfoVoice.setVisibility(profile.getVoiceLength() <= 0 ? View.GONE : View.VISIBLE);
        binding.userInfoVoiceLength.setText(profile.getVoiceLength() +"s");

        // 其他详细资料
        binding.userInfoProfileGrid.setAdapter(new ProfileInfoAdapter());
    }

    /**
     * Builds pages in albumList order, then rebinds the pager listener, thumbnails and indicator
     * to the new content.
     */
    private void renderAlbumView(){
        final Profile profile = UserInfoHolder.getInstance().getProfile();
        final String userId = profile.getId();

        // 为每个相册都添加view
        for(final Media media : albumList){
            View albumView;
            if(media.type == 10){
                // 视频（固定在第一项）
                String mediaUrl = MediaUtils.getMediaUrl(media.url, 10, userId);
                // Inflated without a parent; AlbumPagerAdapter attaches it to the pager when the
                // page is instantiated.
                albumView = LayoutInflater.from(this).inflate(R.layout.layout_video_pager, null);
                videoView = albumView.findViewById(R.id.video_view);
                videoLoading = albumView.findViewById(R.id.video_loading);
                try {
                    // Plays through the proxy cache server URL, looping and muted.
                    videoView.setDataSource(XpalApp.getProxyCacheServer().getProxyUrl(mediaUrl));
                    videoView.setLooping(true);
                    videoView.setVolume(0, 0);
                    // Captures this player so the callback can tell whether a later render has
                    // replaced videoView in the meantime.
                    final CenterCropVideoView preparingView = videoView;
                    videoView.prepareAsync(mediaPlayer -> {
                        if(preparingView != videoView){
                            return;
                        }
                        //视频已装载好，直接播放
                        isVideoPrepared = true;
                        videoLoading.setVisibility(View.GONE);
                        videoView.start();
                    });
                    // 点击打开视频播放页面
                    albumView.setOnClickListener(view -> VideoPlayActivity.startActivity(ProfileActivity.this, mediaUrl));
                }catch (Exception e) {
                    Log.e("UserInfo", "Play user intro video error", e);
                }
            }else{
                // 图像
                albumView = LayoutInflater.from(this).inflate(R.layout.layout_image_pager, null);
                ImageView imageView = albumView.findViewById(R.id.pf_image);
                 //异步加载
                final View itemView = albumView;
                Glide.with(this)
                    .load(MediaUtils.getMediaUrl(media.url, 1, userId))
                    .centerCrop()
                    //在onResourceReady中设置点击事件
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //设置点击事件
                            itemView.setOnClickListener(view -> {
                                //头像、公开照片和私密照片合成完整列表
                                ArrayList<String> allPhotoList = new ArrayList<>();
                                allPhotoList.add(profile.getWrappedHeadImage());
                                allPhotoList.addAll(profile.getUserAlbumImageList());
                                allPhotoList.addAll(profile.getPrivatePhotoList());
                                //计算起始位置的索引
                                int selectedIndex = allPhotoList.indexOf(media.url);
                                selectedIndex = Math.max(selectedIndex, 0);
                                BusiLogic.openPhotoBrowser(ProfileActivity.this, userId, allPhotoList, 1, selectedIndex);
                            });
                            return false;
                        }
                    }).into(imageView);
            }

            albumViewList.add(albumView);
        }

        // The pager was emptied earlier in renderProfile; this notification makes it instantiate
        // the new pages.
        albumPagerAdapter.notifyDataSetChanged();

        // Keeps every page alive, so the video view is never destroyed by swiping; for example, 4
        // items give a limit of 3. With a single item the value is 0, which ViewPager raises to
        // its default.
        binding.userInfoAlbumPv.setOffscreenPageLimit(albumList.size() - 1);
        if(albumPageChangeListener != null){
            binding.userInfoAlbumPv.removeOnPageChangeListener(albumPageChangeListener);
        }
        albumPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Starts the video on page 0 and stops it on any other page, both only once the
                // player is prepared.
                albumThumbAdapter.setCurrentIndex(position);

                if(videoView != null){
                    // 视频控制
                    if(position == 0){
                        if(isVideoPrepared && !videoView.isPlaying()){
                            videoView.start();
                        }
                    }else{
                        if(isVideoPrepared && videoView.isPlaying()){
                            videoView.stop();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.userInfoAlbumPv.addOnPageChangeListener(albumPageChangeListener);

        // The adapter receives albumList itself, so it sees the same ordered entries as the pager.
        albumThumbAdapter = new ProfileAlbumThumbAdapter(this, userId, albumList, -1, true);
        binding.userInfoAlbumThumb.setAdapter(albumThumbAdapter);

        // 设置相册指示器
        binding.userInfoAlbumIndicator.setViewPager(binding.userInfoAlbumPv);
    }

    /**
     * Shows the current value of leftVoiceSec.
     */
    private void setVoiceCountDown(){
        if(binding != null){
            binding.userInfoVoiceLength.setText(leftVoiceSec + "s");
        }
    }

    /**
     * Clearing the flag ends the countdown chain. The label returns to the full voice length from
     * the holder's profile.
     */
    private void resetVoiceLength(){
        isVoicePlaying = false;
        binding.userInfoVoiceIcon.setImageResource(R.drawable.ic_play);
        binding.userInfoVoiceLength.setText(UserInfoHolder.getInstance().getProfile().getVoiceLength() + "s");
    }

    /**
     * 提交语音倒计时任务
     */
    public void setupVoiceCountDownTask(){
        if(binding != null && isVoicePlaying){
            leftVoiceSec--;
            voiceCountDownTask = new VoicePlayCountDownTask(this);
            binding.userInfoVoiceIcon.postDelayed(voiceCountDownTask, 1000);
        }
    }

    /// 延时任务直接持有Activity会泄露当前context，因此使用弱引用
    private static class VoicePlayCountDownTask implements Runnable{
        private WeakReference<ProfileActivity> activityRef;

        VoicePlayCountDownTask(ProfileActivity instance){
            activityRef = new WeakReference<>(instance);
        }

        @Override
        public void run() {
            ProfileActivity instance = activityRef.get();
            // After resetVoiceLength or onDestroy clears the flag, or a newer task replaces
            // voiceCountDownTask, a task that was already queued does nothing and its chain ends.
            if(instance != null && instance.isVoicePlaying && instance.voiceCountDownTask == this){
                // Updates the label first, then posts the next tick, which decrements again.
                instance.setVoiceCountDown();
                instance.setupVoiceCountDownTask();
            }
        }
    }


    /**
     * 相册PagerAdapter
     */
    private class AlbumPagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return albumViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = albumViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity, because instantiateItem returns the view itself as
            // the key.
            return view == object;
        }
    }
}
