/*
 * Shows one conversation with the contact passed in the launching intent under "user", lists its
 * messages from a paged view model, and sends text, wink, voice, photo, blink photo, video and
 * location messages. onCreate wires the views, keyboard, list and view model; onStart marks
 * messages read and runs the network, location and block check, whose server response sets
 * isBlocked, isDeleted, reachLimited and needVerify. canChat reads those flags before each send
 * through sendMessage. Media is uploaded through NetworkService first, and the returned id is
 * passed to sendMessage, which builds a Message, hands it to MessageUtils, updates the contact and
 * archives the message locally. EventBus subscribers react to new messages, read receipts,
 * resends, unlocks and VIP changes, while the adapter's submitList keeps hasReplied and the
 * contact's request status in step with the loaded messages.
 */
package com.ixteno.xpal.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.ActivityChatBinding;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.event.ClickLockMessageEvent;
import com.ixteno.xpal.event.ContactChangeEvent;
import com.ixteno.xpal.event.DeleteContactEvent;
import com.ixteno.xpal.event.DeletedByUserEvent;
import com.ixteno.xpal.event.IMConnStatusChangeEvent;
import com.ixteno.xpal.event.MessageResendEvent;
import com.ixteno.xpal.event.NewMessageEvent;
import com.ixteno.xpal.event.ReadMessageEvent;
import com.ixteno.xpal.event.SendWinkEvent;
import com.ixteno.xpal.event.ShowVipIntroEvent;
import com.ixteno.xpal.event.UnlockContactEvent;
import com.ixteno.xpal.event.VipStatusChangeEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.media.SimpleAudioPlayer;
import com.ixteno.xpal.media.SimpleAudioRecorder;
import com.ixteno.xpal.message.ConnectionManager;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.message.task.ArchiveMessageTask;
import com.ixteno.xpal.message.task.MarkMessageReadTask;
import com.ixteno.xpal.modal.MessageViewModel;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.network.NetworkStatusManager;
import com.ixteno.xpal.ui.widget.ChatKeyboard;
import com.ixteno.xpal.ui.widget.DragTouchListener;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.ui.widget.VoiceRecordFuncView;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.ui.widget.dialog.ChatRatingDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.ui.widget.dialog.PopupMenuFactory;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.message.BaseMessageView;
import com.ixteno.xpal.ui.widget.message.InvisibleException;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.MLHelper;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;
import com.ixteno.xpal.util.UiViewHelper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import sj.keyboard.widget.FuncLayout;

/**
 * Implements the keyboard's function-panel listener so that opening a panel scrolls the list to
 * the newest message.
 */
public class ChatActivity extends BaseActivity implements FuncLayout.OnFuncKeyBoardListener {

    /**
     * Prefix for local photo file names: camera captures append a timestamp, and album picks
     * append a running index.
     */
    private static final String PHOTO_FILE_PREFIX = "msg_photo_";

    /**
     * Contact taken from the intent. It is changed in place (last message fields, status,
     * nickname, avatar, type) and written back through DatabaseService, so other screens see these
     * edits only after those writes.
     */
    private Contact chatUser;
    /**
     * Profile fetched in loadUserIntroIfNeed. It stays null for support users and until the
     * response arrives, which is why the photo upload callback checks it for null.
     */
    private People chatUserIntro;
    /**
     * Random id created once per activity instance and passed with every send and resend from this
     * screen.
     */
    private String threadId;
    /**
     * isBlocked and isDeleted are set only by the checkIfBlocked response and are never cleared
     * here, so once set, canChat refuses every later send on this screen.
     */
    private boolean isBlocked = false;
    private boolean isDeleted = false;
    /**
     * Starts from checkContactStatus. It is later forced true by a VIP chat user profile or an
     * UnlockContactEvent, and every bound row reads it.
     */
    private boolean isUnlocked;
    /**
     * Server flag "imdp" from the block check. It is one of the two inputs that renderGiftButton
     * needs.
     */
    private boolean hasDp = false;
    private boolean hasLockMessage = false;
    /**
     * needVerify and reachLimited come from "verify_required" and "is_limit" in the block check,
     * and both stay false until that response arrives.
     */
    private boolean needVerify = false;
    private boolean reachLimited = false;
    /**
     * Set by checkReply when the loaded list holds a message of our own that is not an album
     * request. It is never reset to false.
     */
    private boolean hasReplied = false;
    /**
     * Caches a granted RECORD_AUDIO permission so later recordings skip the permission check.
     */
    private boolean isAudioRecAllowed = false;

    /**
     * 20 minutes in milliseconds (1,200,000). Two neighbouring messages closer than this share one
     * time label.
     */
    private static final int TIME_INTERVAL = 20 * 60 * 1000;

    private ActivityChatBinding binding;
    private ChatMessageAdapter mAdapter;
    private SimpleAudioRecorder audioRecorder;

    /**
     * Kept as a single instance so removeCallbacks in submitList can cancel a pending scroll that
     * was posted with the same reference.
     */
    private final Runnable scrollBottomTask = this::scrollToBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.chat_root);
        UiViewHelper.setStatusBarLightMode(this, true);

        // The contact arrives as a Parcelable extra. Without it the page toasts and closes before
        // any listeners or the EventBus registration are set up.
        chatUser = getIntent().getParcelableExtra("user");
        this.threadId = UUID.randomUUID().toString();
        if (Common.empty(chatUser)) {
            ToastUtil.showShort("Open chat page error.");
            onBackPressed();
            return;
        } else {
            // The isRegistered guard avoids registering twice, which EventBus rejects with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        // Order matters: binding must exist before these calls, checkContactStatus sets isUnlocked
        // before any row is bound, and initMessageList must run before initMessageModel because
        // mAdapter::submitList throws if mAdapter is still null when the reference is created.
        loadUserIntroIfNeed();
        checkContactStatus();

        initView();
        initEvents();
        initGiftButton();
        initKeyboard();
        initMessageList();
        initMessageModel();
        initAudioRecorder();
        initFeedbackButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so messages received while away are marked read
        // and the block, limit and deletion status is refreshed.
        markAllMessageAsRead();
        checkNetworkAndBlockStatus();
        checkIfDeleteByUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoHolder.getInstance().setHoldOnline(false);
    }

    @Override
    protected void onPause() {
        binding.chatMessageKeyboard.getInputView().clearFocus();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the conditional registration in onCreate, including the
        // early-exit case where no registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The player and recorder are shared singletons. Stopping the recorder and removing the
        // listener keeps a later screen from receiving progress updates aimed at this binding.
        SimpleAudioPlayer.getInstance().release();
        if (audioRecorder != null) {
            audioRecorder.stopRecord();
            audioRecorder.setOnAudioStatusUpdateListener(null);
        }
    }

    private void initEvents() {
        binding.chatBack.setOnClickListener(view -> onBackPressed());
        binding.chatNoNetClose.setOnClickListener(view -> onBackPressed());
        binding.chatNoNetTryAgain.setOnClickListener(view -> {
            binding.chatNoNet.setVisibility(View.GONE);
            checkNetworkAndBlockStatus();
        });
        binding.chatFeedbackBtn.setOnClickListener(view ->
                startNextActivity(this, FeedbackActivity.class)
        );
        // Opening the rating dialog hides the icon and stores the click time, which checkDp
        // compares against a 24-hour window before the icon can show again.
        binding.chatGiftIcon.setOnClickListener(view -> {
            ChatRatingDialog dialog = new ChatRatingDialog(ChatActivity.this);
            dialog.show(chatUser.uid);
            binding.chatGiftIcon.setVisibility(View.GONE);
            SharedPreferenceUtils.updatePreference("sp_flag", "show_chat_rating", System.currentTimeMillis());
        });
        binding.chatReviewUpgradeBtn.setOnClickListener(view -> BusiLogic.upgradeVip(ChatActivity.this, 0));
        binding.chatMoreOption.setOnClickListener(view -> {
            DialogPlus dialog = PopupMenuFactory.createPopupMenu(ChatActivity.this, R.layout.popmenu_report_options, (popup, item) -> {
                popup.dismiss();
                if (item.getId() == R.id.report_options_report) {
                    showReportMenu();
                } else if (item.getId() == R.id.report_options_block) {
                    addToBlockList();
                }
            }, true);
            dialog.show();
        });
        // Unverified users are sent to verification. A pending verification shows a tip that
        // closes itself after 2 seconds, and any other state does nothing.
        binding.chatVerifyBtn.setOnClickListener(view -> {
            if (UserInfoHolder.getInstance().getProfile().needVerified()) {
                startNextActivity(ChatActivity.this, VerificationActivity.class);
            } else if (UserInfoHolder.getInstance().getProfile().getVerifyStatus() == Profile.VERIFY_PENDING) {
                DialogPlus pendingDialog = DialogFactory.showVerifyPendingTip(ChatActivity.this);
                binding.chatUserNick.postDelayed(() -> {
                    if (pendingDialog.isShowing()) {
                        pendingDialog.dismiss();
                    }
                }, 2000);
            }
        });
        binding.chatUserAvatar.setOnClickListener(view -> BusiLogic.openUserDetails(ChatActivity.this, chatUserIntro, false));
        // Diagnostic toast that reports whether the IM socket is currently connected.
        binding.chatStatusBtn.setOnClickListener(view -> {
            String status = "IM status: ";
            if (ConnectionManager.getInstance().getWrapperConnection().isSocketConnected()) {
                status += "connected";
            } else {
                status += "disconnected";
            }
            ToastUtil.showLong(status);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 2002 comes from openAlbum, 5005 from the
        // camera and video entries, and 5004 from ChooseLocationActivity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2002 || requestCode == 5005) {
                // mode defaults to 1 (photo). The camera returns a single "file" path; otherwise
                // the album's "list" of Uris is used.
                int mode = data.getIntExtra("mode", 1);
                if (mode == 1) {
                    boolean blink = data.getBooleanExtra("result_blink", false);
                    String photoFile = data.getStringExtra("file");
                    if (!Common.empty(photoFile)) {
                        uploadAndSendPhotoMessage(null, new File(photoFile), blink);
                    } else {
                        // idx counts only Uri entries, so three picked images are written to
                        // msg_photo_0.jpg, msg_photo_1.jpg and msg_photo_2.jpg before each one is
                        // uploaded.
                        int idx = 0;
                        ArrayList<Parcelable> photoList = data.getParcelableArrayListExtra("list");
                        for (Parcelable photo : photoList) {
                            if (photo instanceof Uri) {
                                File imageFile = FileUtils.getLocalFile(PHOTO_FILE_PREFIX + idx + ".jpg", this);
                                uploadAndSendPhotoMessage((Uri) photo, imageFile, blink);
                                idx++;
                            }
                        }
                    }
                } else if (mode == 2) {
                    String videoFile = data.getStringExtra("file");
                    int width = data.getIntExtra("width", 0);
                    int height = data.getIntExtra("height", 0);
                    long length = data.getLongExtra("length", 0);
                    uploadAndSendVideoMessage(new File(videoFile), width, height, length);
                }
            } else if (requestCode == 2016) {
                // Passes blinkRead false, so refreshReadMessage moves the message's isRead from 0
                // to 1, or from any other value to 3.
                refreshReadMessage(data.getLongExtra("id", 0), false);
            } else if (requestCode == 5004) {
                // The picked coordinates "lx" and "ly" are stored as latitude and longitude
                // strings, and the "labels" text becomes the message body; sendMessage turns all
                // of this into a type 5 JSON message.
                Map<String, String> extra = new HashMap<>();
                extra.put("latitude", Double.valueOf(data.getDoubleExtra("lx", 0)).toString());
                extra.put("longitude", Double.valueOf(data.getDoubleExtra("ly", 0)).toString());
                extra.put("subTitle", data.getStringExtra("address"));
                sendMessage(data.getStringExtra("labels"), 5, extra);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which issued the RECORD_AUDIO request in
        // checkAudioRecPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {

    }

    @Override
    public void onBackPressed() {
        // A first back press while the soft keyboard is up only resets the keyboard; the next one
        // closes the page with a fade.
        if (binding.chatMessageKeyboard.isSoftKeyboardPop()) {
            binding.chatMessageKeyboard.reset();
        } else {
            closePage();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNewMessageReceive(NewMessageEvent event) {
        // Runs on a background thread. Only messages from this chat's contact trigger a read mark,
        // compared by parsing the event's string id as a long.
        if (chatUser.uid == Long.parseLong(event.fromUserId)) {
            markAllMessageAsRead();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageConnectionStatusChange(IMConnStatusChangeEvent event) {
        // On a disconnect the message service is restarted, except when the event code is 2.
        if (event.newStatus == ConnectionManager.Status.DISCONNECTED) {
            if (event.code != 2) {
                XpalApp.getMessageService().start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVipIntro(ShowVipIntroEvent event) {
        DialogFactory.showVipIntroDialog(this, () -> startNextActivity(this, VipPurchaseActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent event) {
        // The review banner and its list padding are removed on any VIP change, but rows are
        // rebound only when the user is now VIP.
        binding.chatReviewFr.setVisibility(View.GONE);
        binding.chatMessageList.setPadding(0, 0, 0, 0);
        if (UserInfoHolder.isVip()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockContact(UnlockContactEvent event) {
        // Rows must be rebound because onBindViewHolder passes isUnlocked into every message view.
        if (event.contactId == chatUser.uid) {
            isUnlocked = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickLockMessage(ClickLockMessageEvent event) {
        if (event.contactId != chatUser.uid) {
            return;
        }
        DialogFactory.showVipIntroDialog(this, () -> startNextActivity(this, VipPurchaseActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletedByUser(DeletedByUserEvent event) {
        // The event carries the uid as a string, so the long uid is converted before comparing.
        // The check itself reads the preference flag that checkIfDeleteByUser consumes.
        if (Long.valueOf(chatUser.uid).toString().equals(event.uid)) {
            checkIfDeleteByUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendWink(SendWinkEvent event) {
        // Allows one wink per contact every 600,000 ms (10 minutes). For example, a wink 9 minutes
        // after the last one gives 540,000, which is not greater than 600,000, so the alert
        // appears and the stored time stays unchanged.
        long lastWinkTime = SharedPreferenceUtils.getLongData("send_wink", Long.valueOf(chatUser.uid).toString());
        long curTime = System.currentTimeMillis();
        if (curTime - lastWinkTime > 600000L) {
            sendWinkMessage(event.winkMessage);
            SharedPreferenceUtils.updatePreference("send_wink", Long.valueOf(chatUser.uid).toString(), curTime);
        } else {
            DialogFactory.showAlertDialog(this, R.string.send_wink_frequently);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadBy(ReadMessageEvent event) {
        refreshReadMessage(event.messageId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageResend(MessageResendEvent event) {
        // Resends skip canChat. The unlock extra follows only the current VIP status, and a
        // contact that is not yet valid gets its last-message fields refreshed and is registered
        // again through addChatRecord.
        Map<String, String> extra = new HashMap<>();
        extra.put("unlock", UserInfoHolder.getInstance().getProfile().isVip() ? "1" : "0");
        // A voice message's length is resent as the voice extra.
        if (event.message.type == Message.TYPE_VOICE) {
            extra.put("voice", Integer.valueOf(event.message.voiceLength).toString());
        }
        if (!UserInfoHolder.getInstance().hasValidContact(chatUser.uid)) {
            chatUser.lastMessageType = event.message.type;
            chatUser.lastMessageBody = event.message.message;
            chatUser.lastMessageTime = new Date().getTime();
            chatUser.lastMessageSender = event.message.sender;
            addChatRecord(chatUser);
        }
        // The row index is taken before the asynchronous send, so the callback updates that
        // position. If the message is missing, idx is -1 and setMessageStatus logs the resulting
        // exception.
        int idx = mAdapter.getCurrentList().indexOf(event.message);
        MessageUtils.sendMessage(chatUser.uid, event.message, this.threadId, extra, result -> {
            // A result of -1 marks the message failed in the database, restarts the message
            // service and shows status -1; any other result shows status 1.
            if (result == -1) {
                XpalDatabase.getInstance().getMessageDao().markMessageSentFailed(event.message.stanzaId);
                XpalApp.getMessageService().start();
                setMessageStatus(idx, -1);
            } else {
                setMessageStatus(idx, 1);
            }
        });
    }

    private void initView() {
        binding.chatUserNick.setText(chatUser.nickname);
    }

    private void initGiftButton() {
        binding.chatGiftIcon.setPath("assets://chat_gift.pag");
        binding.chatGiftIcon.setRepeatCount(0);
        binding.chatGiftIcon.play();
    }

    private void renderGiftButton() {
        // The gift icon appears only when checkDp passes and a locked message has been reported.
        // Both inputs call this method, so the order they arrive in does not matter, and nothing
        // here hides the icon again.
        if (checkDp(hasDp) && hasLockMessage) {
            if (binding != null) {
                binding.chatGiftIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setHasLockMessage() {
        this.hasLockMessage = true;
        renderGiftButton();
    }

    private void initMessageModel() {
        // Builds MessageViewModel through a constructor that takes a boxed Long, passing the
        // contact uid. If no such constructor exists or it throws, the default
        // AndroidViewModelFactory is used instead.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    Constructor<T> ctor = modelClass.getConstructor(Long.class);
                    return ctor.newInstance(chatUser.uid);
                } catch (Exception e) {
                    return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(modelClass);
                }
            }
        };
        MessageViewModel model = ViewModelProviders.of(this, factory).get(MessageViewModel.class);
        // Each new PagedList goes to the adapter's overridden submitList, which also runs the
        // reply, scroll and request-status checks.
        model.messageList.observe(this, mAdapter::submitList);
    }

    private void initMessageList() {
        // The reversed layout puts adapter position 0 at the bottom, so the list is ordered newest
        // first and scrollToPosition(0) shows the latest message.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        mLayoutManager.setStackFromEnd(true);
        binding.chatMessageList.setLayoutManager(mLayoutManager);
        binding.chatMessageList.addItemDecoration(new SpaceItemDecoration(Common.dip2px(5)));
        binding.chatMessageList.setNestedScrollingEnabled(false);
        // Adds and changes appear without animation, so status updates made through
        // notifyItemChanged redraw in place.
        binding.chatMessageList.getItemAnimator().setAddDuration(0);
        binding.chatMessageList.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.chatMessageList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ChatMessageAdapter();
        binding.chatMessageList.setAdapter(mAdapter);
        binding.chatMessageList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Starting to drag the list collapses the keyboard and any open function panel.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.chatMessageKeyboard.reset();
                }
            }
        });
    }


    private void initAudioRecorder() {
        // The recorder is a singleton. Its time updates drive the progress display of the voice
        // panel, and the decibel value is ignored.
        audioRecorder = SimpleAudioRecorder.getInstance();
        audioRecorder.setOnAudioStatusUpdateListener(new SimpleAudioRecorder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                if (binding != null) {
                    binding.chatMessageKeyboard.getVoiceFuncView().updateRecordProgress(time);
                }
            }

            @Override
            public void onStop() {

            }
        });
    }

    private void initFeedbackButton() {
        // The feedback entry is visible only when the chat partner is a support user.
        binding.chatFeedbackFr.setVisibility(
                BusiLogic.isSupportUser(Long.valueOf(chatUser.uid).toString(), "") ? View.VISIBLE : View.GONE);
    }

    public Contact getChatUser() {
        return this.chatUser;
    }

    private void scrollToBottom() {
        // Does nothing for an empty list. Position 0 is the newest message because of the reversed
        // layout.
        if (binding != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            binding.chatMessageList.scrollToPosition(0);
        }
    }

    private void showReportMenu() {
        // The report dialog opens 300 ms after the popup was dismissed, and the page closes
        // through onBackPressed when the report callback fires.
        binding.chatMessageList.postDelayed(() ->
                DialogFactory.openReportAbuse(ChatActivity.this, Long.valueOf(chatUser.uid).toString(), ChatActivity.this::onBackPressed), 300);
    }

    private void addToBlockList() {
        // After confirmation and a successful block, a BLOCKED CardStatusChangeEvent is posted for
        // this user so card views can update, and the page closes.
        binding.chatMessageList.postDelayed(() -> {
            String uid = Long.valueOf(chatUser.uid).toString();
            DialogFactory.showAlertDialog(ChatActivity.this, getString(R.string.add_blocklist_tip, chatUser.nickname), false, R.string.confirm,
                    () -> {
                        BusiLogic.blockUser(ChatActivity.this, uid, () -> {
                            EventBus.getDefault().post(new CardStatusChangeEvent(
                                    new CardData(new People(uid, chatUser.nickname, chatUser.avatar, 0, chatUser.gender), CardStatus.BLOCKED)));
                            ChatActivity.this.onBackPressed();
                        }, true);
                    }, R.string.cancel, () -> {
                    });
        }, 300);
    }

    private void showChatUserHeader() {
        // Called from a network callback, so it skips the work once the activity is finishing or
        // destroyed.
        if (binding != null && !isDestroyed() && !isFinishing()) {
            String url = MediaUtils.getMediaUrl(chatUser.avatar, 1, Long.valueOf(chatUser.uid).toString());
            Glide.with(this).load(url).circleCrop().placeholder(R.drawable.empty_avatar).into(binding.chatUserAvatar);
            binding.chatUserLocation.setText(ProfileHelper.getSimpleLocation(chatUserIntro));
        }
    }

    /**
     * Support users get a support title and no report menu, and no profile is fetched for them.
     * For everyone else the profile is loaded, a VIP chat user unlocks the chat, and a missing
     * avatar on an existing contact is filled from "headimg" and saved.
     */
    private void loadUserIntroIfNeed() {
        String uid = Long.valueOf(chatUser.uid).toString();
        if (!ProfileHelper.isSupportUser(uid, chatUser.nickname)) {
            BusiLogic.requestUserInfo(this, uid, resp -> {
                SharedPreferenceUtils.updatePreference("friend", chatUser.nickname, 1);
                JSONObject jsonUser = resp.optJSONObject("user");
                if (jsonUser != null) {
                    this.chatUserIntro = People.fromJSON(jsonUser);
                    if (this.chatUserIntro.isVip()) {
                        isUnlocked = true;
                    }
                    showChatUserHeader();
                    String headPhotoUrl = jsonUser.optString("headimg");
                    if (UserInfoHolder.getInstance().hasContact(chatUser.uid) && Common.empty(chatUser.avatar) && !Common.empty(headPhotoUrl)) {
                        chatUser.avatar = headPhotoUrl;
                        DatabaseService.getInstance().updateContactAvatar(chatUser);
                    }
                }
            });
        } else {
            binding.topSupportTitle.setVisibility(View.VISIBLE);
            binding.chatMoreOption.setVisibility(View.GONE);
        }
    }

    private void checkContactStatus() {
        isUnlocked = BusiLogic.isContactUnlocked(chatUser.uid, chatUser.nickname);
    }

    private void initKeyboard() {
        // Recording starts only after the permission check passes. Stopping returns the recorded
        // length, and only a positive length is uploaded.
        binding.chatMessageKeyboard.setRecordListener(new VoiceRecordFuncView.RecordListener() {
            @Override
            public void onRecordStart() {
                checkAudioRecPermission();
            }

            @Override
            public void onRecordEnd() {
                long audioLength = audioRecorder.stopRecord();
                if (audioLength > 0) {
                    uploadAudio(audioLength);
                }
            }
        });
        binding.chatMessageKeyboard.setFuncListener(new ChatKeyboard.FuncListener() {
            @Override
            public void onMedia() {
                // Each menu item dismisses the popup first. The album requires the image
                // permission, the camera returns with request 5005, and all four video item ids
                // open the camera in mode 2 for VIP users, or the upgrade flow for everyone else.
                DialogPlus dialog = PopupMenuFactory.createPopupMenu(ChatActivity.this, R.layout.popmenu_chat_media, (popup, item) -> {
                    if (item.getId() == R.id.chat_media_album) {
                        popup.dismiss();
                        checkAlbumPermission();
                    } else if (item.getId() == R.id.chat_media_camera) {
                        popup.dismiss();
                        Intent iPhoto = new Intent(ChatActivity.this, CameraActivity.class);
                        iPhoto.putExtra("file", PHOTO_FILE_PREFIX + System.currentTimeMillis() + ".jpg");
                        startNextActivityForResult(iPhoto, 5005, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
                    } else if (item.getId() == R.id.chat_media_video
                            || item.getId() == R.id.chat_media_video_icon
                            || item.getId() == R.id.chat_media_video_vip
                            || item.getId() == R.id.chat_media_video_label) {
                        popup.dismiss();
                        if (UserInfoHolder.isVip()) {
                            Intent iVideo = new Intent(ChatActivity.this, CameraActivity.class);
                            iVideo.putExtra("file", PHOTO_FILE_PREFIX + System.currentTimeMillis() + ".jpg");
                            iVideo.putExtra("mode", 2);
                            ChatActivity.this.startNextActivityForResult(iVideo, 5005, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
                        } else {
                            BusiLogic.upgradeVip(ChatActivity.this, 0);
                        }
                    }
                }, true);
                // The VIP badge on the video item is hidden for VIP users. Dragging the grip uses
                // a 100dp threshold and dismisses the popup through the callback.
                dialog.getHolderView().findViewById(R.id.chat_media_video_vip).setVisibility(UserInfoHolder.isVip() ? View.GONE : View.VISIBLE);
                dialog.getHolderView().findViewById(R.id.chat_media_grip).setOnTouchListener(new DragTouchListener(Common.dip2px(100), dialog.getHolderView(), dialog::dismiss));
                dialog.show();
            }

            @Override
            public void onLocation() {
                Intent iLocation = new Intent(ChatActivity.this, ChooseLocationActivity.class);
                startNextActivityForResult(iLocation, 5004, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
            }

            @Override
            public void onHiMessage() {
                // Posting an event instead of sending directly routes the wink through
                // onSendWink's 10-minute limit.
                EventBus.getDefault().post(new SendWinkEvent(BusiLogic.getAnyWinkMessage()));
            }
        });
        binding.chatMessageKeyboard.addOnFuncKeyBoardListener(this);
        // When the input grows or shrinks, the list scrolls back to the newest message.
        binding.chatMessageKeyboard.getInputView().setOnSizeChangedListener((w, h, oldw, oldh) -> scrollToBottom());
        // 设置聊天输入框属性，限制输入内容最多6行，超出最大行数后滚动
        binding.chatMessageKeyboard.getInputView().setMaxLines(6);
        binding.chatMessageKeyboard.getInputView().setHorizontallyScrolling(false);
        binding.chatMessageKeyboard.getInputView().setOnEditorActionListener((v, actionId, event) -> {
            // Sends on an IME send or null action when there is no key event, or on Enter key-up
            // only, so one Enter press sends once. The text is trimmed, and sendMessage ignores
            // empty text.
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND)
                    && (event == null || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP))) {
                sendMessage(binding.chatMessageKeyboard.getInputView().getText().toString().trim(),
                        1, new HashMap<>());
            }
            // Returning true consumes every editor action, including the Enter key-down that is
            // not sent.
            return true;
        });
    }

    private void initWinkListView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.chatWinkList.setLayoutManager(mLayoutManager);
        binding.chatWinkList.setAdapter(new WinkMessageAdapter(this, BusiLogic.getWinkMessageList()));
    }

    private void sendWinkMessage(String winkMsg) {
        Map<String, String> extra = new HashMap<>();
        // Presetting unlock to "0" stops sendMessage from computing its own unlock value for
        // winks.
        extra.put("unlock", "0");
        sendMessage(winkMsg, 1, extra);
    }

    private void sendMessage(String msg, int type, Map<String, String> extra) {
        // Empty text and a refused canChat both end the send silently here, though canChat may
        // already have shown a dialog or the upgrade flow.
        if (Common.empty(msg) || !canChat()) {
            return;
        }
        Date curDateTime = new Date();
        Message message = new Message();
        // The id is a negated random long, assigned before any server round trip.
        message.id = -Common.randomLong();
        message.sender = UserInfoHolder.getInstance().getProfile().getId();
        message.receiver = Long.valueOf(chatUser.uid).toString();
        // A blink message starts with isRead 0 and any other type with 1; refreshReadMessage later
        // moves these values to 1, 2 or 3.
        message.isRead = type == Message.TYPE_BLINK ? 0 : 1;
        message.stanzaId = MessageUtils.createMessageStanzaId(message.sender, message.receiver);
        message.type = type;
        message.time = DateUtils.getFormatTime(curDateTime, DateUtils.stdFullSdf);
        switch (type) {
            // A location message (type 5) becomes JSON with the coordinates, title and subtitle.
            // The extra map is cleared afterwards, so those keys are not also sent as extras and
            // the unlock rule below still runs.
            case 5: {
                JSONObject jsonContent = new JSONObject();
                try {
                    jsonContent.put("latitude", extra.get("latitude"));
                    jsonContent.put("longitude", extra.get("longitude"));
                    jsonContent.put("title", msg);
                    jsonContent.put("subTitle", extra.get("subTitle"));
                    message.message = jsonContent.toString();
                    extra.clear();
                } catch (JSONException e) {
                    Log.e("ChatActivity", "Create location message error", e);
                }
            }
            break;
            // A video message (type 7) becomes JSON whose "duration" is taken from the "length"
            // extra, and the extra map is then cleared the same way.
            case 7: {
                JSONObject jsonContent = new JSONObject();
                try {
                    jsonContent.put("file_id", msg);
                    jsonContent.put("duration", extra.get("length"));
                    jsonContent.put("width", extra.get("width"));
                    jsonContent.put("height", extra.get("height"));
                    message.message = jsonContent.toString();
                    extra.clear();
                } catch (JSONException e) {
                    Log.e("ChatActivity", "Create video message error", e);
                }
            }
            break;
            default: {
                message.message = msg;
            }
            break;
        }

        if (extra != null && extra.containsKey("voice")) {
            message.voiceLength = Integer.parseInt(Objects.requireNonNull(extra.get("voice")));
        }
        // A caller-supplied unlock value is kept. Otherwise "1" is added when the user is VIP, or
        // the chat is unlocked, or the user is female and not limited; a non-VIP male with a
        // locked chat sends no unlock key.
        if (extra != null && !extra.containsKey("unlock")) {
            if (UserInfoHolder.getInstance().getProfile().isVip() || isUnlocked || UserInfoHolder.isFemale() && !reachLimited) {
                extra.put("unlock", "1");
            }
        }
        // No callback is passed, so unlike onMessageResend this path never updates the row's send
        // status.
        MessageUtils.sendMessage(chatUser.uid, message, this.threadId, extra, null);
        chatUser.lastMessageType = message.type;
        chatUser.lastMessageBody = message.message;
        chatUser.lastMessageTime = curDateTime.getTime();
        chatUser.lastMessageSender = message.sender;

        // A contact that is not yet valid is registered on the server and saved only when that
        // succeeds. An existing contact gets its status and last message updated, followed by a
        // ContactChangeEvent.
        if (!UserInfoHolder.getInstance().hasValidContact(chatUser.uid)) {
            addChatRecord(chatUser);
        } else {
            // If current status is request, sending a non-request message changes the status
            if (chatUser.status == -1 && !message.isAlbumRequestType()) {
                // The request status -1 becomes 1 for a VIP sender and 0 otherwise.
                chatUser.status = UserInfoHolder.isVip() ? 1 : 0;
                DatabaseService.getInstance().updateContactStatus(chatUser);
            }
            DatabaseService.getInstance().updateContactLastMessage(chatUser);
            EventBus.getDefault().post(new ContactChangeEvent());
        }

        // The message is archived locally, the input is cleared, and the scroll to the newest
        // message runs after 200 ms so the list can pick up the new row first.
        new ArchiveMessageTask().execute(message);
        binding.chatMessageKeyboard.getInputView().setText("");
        binding.chatMessageList.postDelayed(scrollBottomTask, 200);
    }

    /**
     * Checks run in a fixed order: blocked, deleted, verification required, then the contact
     * rules. The first failing check shows its dialog or the upgrade flow and returns false.
     */
    private boolean canChat() {
        // Confirming the blocked dialog deletes the friendship and closes the page, and cancelling
        // also closes it.
        if (isBlocked) {
            DialogFactory.showAlertDialog(ChatActivity.this,
                    getString(R.string.block_by_and_unfriend, chatUser.nickname, chatUser.nickname),
                    false,
                    R.string.confirm,
                    this::removeFriendAndBack,
                    R.string.cancel,
                    this::closePage
            );
            return false;
        }
        // The deleted dialog offers deletion; cancelling keeps the page open, but every later send
        // is refused again.
        if (isDeleted) {
            DialogFactory.showAlertDialog(ChatActivity.this,
                    getString(R.string.user_deleted_unfriend, chatUser.nickname),
                    false,
                    R.string.delete,
                    this::removeFriendAndBack,
                    R.string.cancel,
                    () -> {
                    }
            );
            return false;
        }
        boolean contactValid = UserInfoHolder.getInstance().hasValidContact(chatUser.uid);
        boolean verified = UserInfoHolder.getMyProfile().isVerified();
        if (needVerify && !verified) {
            showVerifyDialog();
            return false;
        }
        // For a new contact, a female user is stopped only when limited. A male user must be VIP,
        // and even then a limit leads to verification or a limit alert. For example, a non-VIP
        // male always gets the upgrade flow.
        if (!contactValid) {
            if (UserInfoHolder.isFemale()) {
                if (reachLimited) {
                    if (!UserInfoHolder.isVip()) {
                        BusiLogic.upgradeVip(ChatActivity.this, 0);
                    } else {
                        DialogFactory.showAlertDialog(ChatActivity.this, getResources().getString(R.string.chat_reach_limit_vip),
                                false, R.string.ok, this::closePage, R.string.cancel, null);
                    }
                    return false;
                }
            } else {
                if (!UserInfoHolder.isVip()) {
                    BusiLogic.upgradeVip(ChatActivity.this, 0);
                    return false;
                } else {
                    if (reachLimited) {
                        if (!verified) {
                            showVerifyDialog();
                        } else {
                            DialogFactory.showAlertDialog(ChatActivity.this, getResources().getString(R.string.chat_reach_limit_vip),
                                    false, R.string.ok, this::closePage, R.string.cancel, null);
                        }
                        return false;
                    }
                }
            }
        } else {
            // Non-VIP users chatting with a non-VIP female contact need an own non-request message first.
            if (Profile.isGenderFemale(chatUser.gender) && chatUser.vipStatus == 0) {
                if (!hasReplied) {
                    if (!UserInfoHolder.isVip()) {
                        BusiLogic.upgradeVip(ChatActivity.this, 0);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A pending verification shows a tip that closes itself after 3 seconds; any other state opens
     * the verification popup.
     */
    private void showVerifyDialog() {
        if (UserInfoHolder.getMyProfile().verifyStatus == Profile.VERIFY_PENDING) {
            DialogPlus pendingDialog = DialogFactory.showVerifyPendingTip(ChatActivity.this);
            binding.chatUserNick.postDelayed(() -> {
                if (pendingDialog.isShowing()) {
                    pendingDialog.dismiss();
                }
            }, 3000);
        } else {
            DialogFactory.showVerifyPopup(this);
        }
    }

    /**
     * The server record uses chatUser's uid while the saved contact is the parameter; every caller
     * passes chatUser. The contact is saved and the chat counter raised only on success, and a
     * failure is ignored.
     */
    private void addChatRecord(final Contact contact) {
        HashMap<String, String> params = new HashMap<>();
        params.put("friend_id", Long.valueOf(chatUser.uid).toString());
        params.put("date", DateUtils.getFormatTime(new Date(), DateUtils.stdSimple));
        NetworkService.getInstance().submitRequest(this, "user/add_record", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject jsonResponse) {
                DatabaseService.getInstance().saveContact(contact);
                SharedPreferenceUtils.increaseIntValue("sp_flag", "chat_count");
            }

            @Override
            public void onFail(JSONObject jsonResponse) {

            }
        }, false);
    }

    private void setMessageStatus(int idx, int isRead) {
        // Posting to the list runs the update on the UI thread whatever thread the send callback
        // used. An index that no longer fits the current list throws, and the exception is caught
        // and logged.
        binding.chatMessageList.post(() -> {
            try {
                Message msg = mAdapter.getCurrentList().get(idx);
                msg.isRead = isRead;
                mAdapter.notifyItemChanged(idx);
            } catch (Exception e) {
                Log.e("ChatActivity", "Show send failed error", e);
            }
        });
    }

    /**
     * Once the permission is known to be granted, recording starts at once. When permission has to
     * be requested (code 7001), this press does not record.
     */
    private void checkAudioRecPermission() {
        if (!isAudioRecAllowed) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                EasyPermissions.requestPermissions(this, getString(R.string.check_record_prv),
                        7001, Manifest.permission.RECORD_AUDIO);
            } else {
                isAudioRecAllowed = true;
                startAudioRecord();
            }
        } else {
            startAudioRecord();
        }
    }

    public void checkAlbumPermission() {
        // Android 13 and later use READ_MEDIA_IMAGES and older versions READ_EXTERNAL_STORAGE.
        // After an earlier denial the rationale tip is shown instead of a new request (code 6010).
        String permName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permName) == PackageManager.PERMISSION_GRANTED) {
            openAlbum();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {
                DialogFactory.showPermissionDeniedTip(this, R.string.image_pick_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permName}, 6010);
            }
        }
    }

    private void openAlbum() {
        Intent iPhoto = new Intent(this, AlbumSelectActivity.class);
        iPhoto.putExtra("type", "image");
        startNextActivityForResult(iPhoto, 2002, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * Marks the thread read both in the local store and through the message service, using the uid
     * as a string.
     */
    private void markAllMessageAsRead() {
        new MarkMessageReadTask().execute(Long.valueOf(chatUser.uid).toString());
        XpalApp.getMessageService().markMessageAsRead(Long.valueOf(chatUser.uid).toString(), null);
    }

    private void startAudioRecord() {
        audioRecorder.startRecord();
    }

    private void uploadAudio(final long audioLength) {
        // After the upload, the returned "item_id" is sent as a type 3 message with the formatted
        // voice length as the voice extra.
        BusiLogic.uploadVoice(this, 9, audioLength,
                response -> {
                    try {
                        String fileId = response.optString("item_id");
                        Map<String, String> extra = new HashMap<>();
                        extra.put("voice", DateUtils.calcVoiceLength(audioLength));
                        sendMessage(fileId, 3, extra);
                    } catch (Exception e) {
                        Log.e("ChatActivity", "Send voice message failed." + response);
                    }
                }, true);
    }

    /**
     * The photo is copied from the Uri into outputFile when one is given, compressed in place,
     * checked for NSFW content, and then uploaded. Any exception in these steps shows a send error
     * toast.
     */
    private void uploadAndSendPhotoMessage(Uri originUri, File outputFile, boolean blinkPhoto) {
        Log.i("ChatActivity", "upload image uri:" + originUri);
        Map<String, String> extra = new HashMap<>();
        extra.put("type", Integer.valueOf(8).toString());
        extra.put("file", "photo_file");
        try {
            // Without an output file the fixed name upload_photo.jpg is used, so a later upload
            // overwrites the previous one.
            if (outputFile == null) {
                outputFile = FileUtils.getLocalFile("upload_photo.jpg", this);
            }
            File originFile = outputFile;
            if (originUri != null) {
                BitmapUtils.storeUriToFile(originUri, originFile);
            }
            BitmapUtils.compressBitmapFileForUpload(originFile);

            boolean nsfwDetected = MLHelper.detectNsfw(this, BitmapFactory.decodeFile(originFile.getPath()));

            NetworkService.getInstance().submitRequest(this, "user/img_upload_v2", extra, "photo_file", originFile,
                    new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onSuccess(JSONObject jsonResponse) {
                            try {
                                String fileId = jsonResponse.optString("item_id");
                                Map<String, String> extra = new HashMap<>();
                                // The sensitive flag is attached only when the user is not female
                                // and the loaded profile says the chat user is female; the send is
                                // type 6 for a blink photo and 2 otherwise.
                                if (!UserInfoHolder.isFemale() && chatUserIntro != null && chatUserIntro.isFemale()) {
                                    extra.put("sensitive", nsfwDetected ? "1" : "0");
                                }
                                sendMessage(fileId, blinkPhoto ? 6 : 2, extra);
                            } catch (Exception e) {
                                Log.e("ChatActivity", "Upload chat image failed", e);
                                ToastUtil.showLong(R.string.send_image_message_error);
                            }
                        }

                        @Override
                        public void onFail(JSONObject jsonResponse) {
                            ToastUtil.showLong(R.string.photo_upload_error);
                        }
                    }, true);
        } catch (Exception e) {
            ToastUtil.showLong(R.string.send_image_message_error);
        }
    }

    /**
     * The video is uploaded with no form fields. Its "file_id" plus width, height and length then
     * become a type 7 message through sendMessage.
     */
    private void uploadAndSendVideoMessage(File videoFile, int videoWidth, int videoHeight, long videoLength) {
        Map<String, String> extra = new HashMap<>();
        try {
            NetworkService.getInstance().submitRequest(this, "im/upload", extra, "file", videoFile,
                    new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onSuccess(JSONObject jsonResponse) {
                            try {
                                String fileId = jsonResponse.optString("file_id");
                                Map<String, String> extra = new HashMap<>();
                                extra.put("width", Integer.valueOf(videoWidth).toString());
                                extra.put("height", Integer.valueOf(videoHeight).toString());
                                extra.put("length", Long.valueOf(videoLength).toString());
                                sendMessage(fileId, 7, extra);
                            } catch (Exception e) {
                                Log.e("ChatActivity", "Upload chat video failed", e);
                                ToastUtil.showLong(R.string.send_video_message_error);
                            }
                        }

                        @Override
                        public void onFail(JSONObject jsonResponse) {
                            ToastUtil.showLong(R.string.video_upload_error);
                        }
                    }, true);
        } catch (Exception e) {
            ToastUtil.showLong(R.string.send_image_message_error);
        }
    }

    private void checkNetworkAndBlockStatus() {
        // An unlocked contact gets a silent check with no progress display and without the opening
        // flag. A locked one first needs network, which otherwise shows the banner, and must pass
        // the location gate before the full check runs.
        if (!UserInfoHolder.getInstance().isContactUnlock(chatUser.uid)) {
            if (!NetworkStatusManager.getInstance().checkNetWork()) {
                binding.chatNoNet.setVisibility(View.VISIBLE);
                return;
            }
            if (!checkProcessStatusAndLocation()) {
                checkIfBlocked(true, true);
            }
        } else {
            checkIfBlocked(false, false);
        }
    }

    private boolean checkProcessStatusAndLocation() {
        // The gate applies only when no location is known, the user is not VIP and the profile's
        // processed value is 0. It then returns true so the block check is skipped, and the dialog
        // either opens location settings or closes the page.
        if (LocalLocationManager.getInstance().getLocation() == null
                && !UserInfoHolder.getInstance().getProfile().isVip()
                && UserInfoHolder.getInstance().getProfile().processed == 0) {
            DialogFactory.showChatLimitDialog(this, R.drawable.gps_tip_icon, R.string.new_user_no_gps_chat,
                    R.string.enable_gps_setting, (dialogPlus, view) -> {
                        if (view.getId() == R.id.dialog_chat_limit_main_btn) {
                            Common.goSystemLocationSetting(this);
                        } else if (view.getId() == R.id.dialog_chat_limit_back_btn) {
                            dialogPlus.dismiss();
                            closePage();
                        }
                    });
            return true;
        }
        return false;
    }

    private void checkIfBlocked(boolean progress, boolean forOpen) {
        // The keyboard stays hidden until the server answers, so nothing can be typed before the
        // block and limit flags are known.
        binding.chatMessageKeyboard.setVisible(false);
        BusiLogic.checkIfBlock(this, Long.valueOf(chatUser.uid).toString(), forOpen, progress, jsonResponse -> {
            if (binding != null) {
                binding.chatMessageKeyboard.setVisible(true);
                int error_code = jsonResponse.optInt("error_code", 0);
                // -1 counts as a network failure. Only the opening check shows the no-network
                // banner; a silent recheck with forOpen false leaves the block fields untouched.
                if (error_code == -1) {
                    if (forOpen) {
                        binding.chatNoNet.setVisibility(View.VISIBLE);
                    }
                } else if (error_code == 101 || error_code == 156) {
                    // 用户被删除、注销
                    this.isDeleted = true;
                    this.chatUser.type = 2;
                    if (!chatUser.nickname.contains("Unavailable")) {
                        this.chatUser.nickname = getString(R.string.del_nick, chatUser.nickname);
                    }
                    if (binding != null) {
                        binding.chatMessageKeyboard.setVisible(false);
                        binding.chatUserNick.setText(chatUser.nickname);
                        binding.chatUserAvatar.setImageResource(R.drawable.empty_avatar);
                        binding.chatUserLocation.setText("");
                    }
                    DatabaseService.getInstance().updateContact(chatUser);
                } else {
                    // A blocked contact is saved as type 3, and the method returns before reading
                    // the limit, verify and profile fields.
                    int block = jsonResponse.optInt("is_block");
                    if (block > 0) {
                        this.isBlocked = true;
                        this.chatUser.type = 3;
                        DatabaseService.getInstance().updateContact(chatUser);
                        return;
                    }
                    int suspend = jsonResponse.optInt("suspend");
                    // A suspended state shows an alert whose feedback button opens
                    // FeedbackActivity and closes this page; cancelling also closes it.
                    if (suspend > 0) {
                        DialogFactory.showAlertDialog(ChatActivity.this,
                                getResources().getString(R.string.report_by_multi_users),
                                false, R.string.feedback, () -> {
                                    startNextActivity(ChatActivity.this, FeedbackActivity.class);
                                    closePage();
                                }, R.string.cancel, this::closePage);
                        return;
                    }

                    // Check if current user is limited.
                    this.reachLimited = (jsonResponse.optInt("is_limit") == 1);

                    // Check if we need verify the user
                    this.needVerify = (jsonResponse.optInt("verify_required") == 1);

                    // 支持用户不显示verify标志
                    JSONObject jsonUser = jsonResponse.optJSONObject("check_user");
                    // The verify-only badge shows for non-support contacts whose config has "vy"
                    // equal to 1, while the user is unverified and the contact is locked.
                    if (!BusiLogic.isSupportUser(Long.valueOf(chatUser.uid).toString(), "")
                            && !Common.empty(jsonUser)
                            && !Common.empty(jsonUser.optJSONObject("config"))
                            && jsonUser.optJSONObject("config").optInt("vy") == 1
                            && !UserInfoHolder.getInstance().getProfile().isVerified()
                            && !UserInfoHolder.getInstance().isContactUnlock(chatUser.uid)) {
                        binding.chatVerifyOnly.setVisibility(View.VISIBLE);
                    }

                    if (!Common.empty(jsonUser)) {
                        // Gender and VIP status are copied every time. Nickname, avatar and verify
                        // status are copied, and the contact saved, only when the comparison finds
                        // a difference.
                        People user = People.fromJSON(jsonUser);
                        this.chatUser.gender = user.gender;
                        this.chatUser.vipStatus = user.getVipStatus();
                        if (!Common.isObjectEquals(chatUser.nickname, user.nickname)
                                || !Common.isObjectEquals(chatUser.avatar, user.getHeadImage())
                                || chatUser.vipStatus != user.getVipStatus()
                                || chatUser.verifyStatus != user.getVerifyStatus()) {
                            this.chatUser.avatar = user.getHeadImage();
                            this.chatUser.nickname = user.nickname;
                            this.chatUser.verifyStatus = user.getVerifyStatus();
                            Log.i("ChatActivity", "Update contact " + chatUser.nickname);
                            DatabaseService.getInstance().updateContact(chatUser);
                        }
                        // Stores the "imdp" flag and re-evaluates the gift icon with it.
                        this.hasDp = (jsonUser != null && jsonUser.optInt("imdp", 0) == 1) ;
                        renderGiftButton();
                    }
                }
            }
        });
    }

    private boolean checkDp(boolean hasDp) {
        // True only when hasDp is set, the chat is still locked, more than 86,400,000 ms (24
        // hours) have passed since the rating dialog was last opened, and the current profile id
        // is not the single hard-coded excluded id.
        long timeSpan = System.currentTimeMillis() - SharedPreferenceUtils.getLongData("sp_flag", "show_chat_rating");
        return hasDp && !isUnlocked && (timeSpan > 24 * 60 * 60 * 1000) && !"2923218".equals(UserInfoHolder.getInstance().getProfile().getId());
    }

    /**
     * Updates only the first loaded message with this id. A blink read turns 0 into 2, a plain
     * read turns 0 into 1, and any other value becomes 3 in both cases.
     */
    private void refreshReadMessage(long msgId, boolean blinkRead) {
        PagedList<Message> messages = mAdapter.getCurrentList();
        if (!Common.empty(messages)) {
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (message.id == msgId) {
                    if (blinkRead) {
                        message.isRead = message.isRead == 0 ? 2 : 3;
                    } else {
                        message.isRead = message.isRead == 0 ? 1 : 3;
                    }
                    mAdapter.notifyItemChanged(i);
                    Log.i("ChatAtt", "Set blink read idx = " + i);
                    break;
                }
            }
        }
    }

    private void removeFriendAndBack() {
        // Removes the contact locally and on the message service before closing.
        DatabaseService.getInstance().deleteContact(chatUser.uid);
        XpalApp.getMessageService().deleteFriendship(Long.valueOf(chatUser.uid).toString());
        closePage();
    }

    private void checkIfDeleteByUser() {
        // The preference flag is consumed once: the dialog is shown and the flag removed, so the
        // next onStart does not show it again.
        if (SharedPreferenceUtils.getIntData("friendship_deleted_users", Long.valueOf(chatUser.uid).toString()) == 1) {
            showDeleteContactDialog(getString(R.string.delete_by_user, chatUser.nickname, chatUser.nickname), true);
            SharedPreferenceUtils.removePreference("friendship_deleted_users", Long.valueOf(chatUser.uid).toString());
        }
    }

    private void showDeleteContactDialog(String message, boolean showCancel) {
        // Delete finishes the page and posts a DeleteContactEvent. The second button is a no-op
        // cancel when showCancel is true, or a back button that finishes the page when it is
        // false.
        DialogFactory.showAlertDialog(this, message, showCancel,
                R.string.delete, () -> {
                    finish();
                    EventBus.getDefault().post(new DeleteContactEvent(chatUser));
                }, showCancel ? R.string.cancel : R.string.back, showCancel ? () -> {
                } : () -> finish());
    }

    private void closePage() {
        // The fade-out transition is applied right after finish so the closing animation matches
        // how pages were opened.
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    /**
     * Every message layout must contain a BaseMessageView with id message_list_item, because the
     * holder casts it without checking.
     */
    private static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        BaseMessageView messageView;

        public ChatMessageViewHolder(View itemView) {
            super(itemView);
            messageView = (BaseMessageView) itemView.findViewById(R.id.message_list_item);
        }
    }

    /**
     * Rows are matched by message id, and a row is redrawn when equals reports a change in
     * content.
     */
    private class ChatMessageAdapter extends PagedListAdapter<Message, ChatMessageViewHolder> {

        protected ChatMessageAdapter() {
            super(new DiffUtil.ItemCallback<Message>() {
                @Override
                public boolean areItemsTheSame(Message oldItem, Message newItem) {
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(Message oldItem, Message newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @NonNull
        @Override
        public ChatMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            // The view type equals the message type. Types 100, 101 and 102 share the private
            // photo request layout, 21 uses the sensitive photo layout, and unknown types fall
            // back to the unsupported layout.
            if (viewType == 1) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_item, parent, false);
            } else if (viewType == 2) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_photo_item, parent, false);
            } else if (viewType == 3) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_voice_item, parent, false);
            } else if (viewType == 7) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_video_item, parent, false);
            } else if (viewType == 6) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_blink_photo_item, parent, false);
            } else if (viewType == 5) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_location_item, parent, false);
            } else if (viewType == 100 || viewType == 101 || viewType == 102) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_private_photo_req_item, parent, false);
            } else if (viewType == 21) {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_sensitive_photo_item, parent, false);
            } else {
                itemView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.layout_message_list_unsupport_item, parent, false);
            }
            return new ChatMessageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatMessageViewHolder holder, int position) {
            Message message = getItem(position);
            // Visibility is reset first because recycled rows may still be hidden by an earlier
            // InvisibleException.
            holder.itemView.setVisibility(View.VISIBLE);
            try {
                holder.messageView.setMessageContent(message, isUnlocked);
                // The next position holds the older message, since the list is newest first; this
                // row's time label is hidden when the two are within 20 minutes of each other.
                if (position < getItemCount() - 1) {
                    Message nextMsg = getItem(position + 1);
                    if (DateUtils.isInTimeInterval(message.time, nextMsg.time, TIME_INTERVAL)) {
                        View timeView = holder.messageView.getTimeView();
                        if (timeView != null) {
                            timeView.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (InvisibleException e) {
                // A message view that refuses to show its content throws InvisibleException, and
                // the row is hidden instead.
                holder.itemView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            Message message = getItem(position);
            // Unloaded paging placeholders are null and get the plain text layout (type 1).
            if (message == null) {
                return 1;
            }
            return message.type;
        }

        @Override
        public void submitList(PagedList<Message> pagedList) {
            // After each new list the reply flag is refreshed. If the newest item is in view, or
            // nothing is (position -1), any pending scroll is replaced by one that runs 500 ms
            // later.
            super.submitList(pagedList);
            checkReply(pagedList);
            if (ChatActivity.this.binding != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.chatMessageList.getLayoutManager();
                if (layoutManager.findFirstVisibleItemPosition() <= 0) {
                    binding.chatMessageList.removeCallbacks(scrollBottomTask);
                    binding.chatMessageList.postDelayed(scrollBottomTask, 500);
                }
            }

            // Mark this contact as request when it only has album request messages
            if (ChatActivity.this.chatUser.status == 0 && hasRequestMessageOnly(pagedList)) {
                ChatActivity.this.chatUser.status = -1;
                DatabaseService.getInstance().updateContactStatus(chatUser);
                UserInfoHolder.getInstance().updateContactStatus(ChatActivity.this.chatUser.uid, -1);
            }
        }

        private boolean hasRequestMessageOnly(PagedList<Message> pagedList) {
            // An empty list returns false, so a conversation with no messages is never marked as a
            // request.
            if (Common.empty(pagedList)) {
                return false;
            }
            for (Message msg : pagedList) {
                if (!msg.isAlbumRequestType()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Stops at the first message sent by the current user that is not an album request. An
         * empty list leaves hasReplied unchanged.
         */
        private void checkReply(PagedList<Message> pagedList) {
            if (Common.empty(pagedList)) {
                return;
            }
            for (Message msg : pagedList) {
                if (Common.isObjectEquals(msg.sender, UserInfoHolder.getMyProfile().id)
                        && !msg.isAlbumRequestType()) {
                    ChatActivity.this.hasReplied = true;
                    return;
                }
            }
        }
    }

    /**
     * Holds the single text view of a wink suggestion row.
     */
    private static class WinkMessageViewHolder extends RecyclerView.ViewHolder {
        TextView winkTextView;

        public WinkMessageViewHolder(View itemView) {
            super(itemView);
            winkTextView = (TextView) itemView.findViewById(R.id.wink_text);
        }
    }

    /**
     * Lists the wink suggestions. Tapping one posts a SendWinkEvent, so the send passes through
     * onSendWink's per-contact rate limit.
     */
    private static class WinkMessageAdapter extends RecyclerView.Adapter<WinkMessageViewHolder> {
        Context context;
        List<String> winkList;

        WinkMessageAdapter(Context context, List<String> winkList) {
            this.context = context;
            this.winkList = winkList;
        }

        @NonNull
        @Override
        public WinkMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_wink_message, parent, false);
            return new WinkMessageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull WinkMessageViewHolder holder, int position) {
            holder.winkTextView.setText(winkList.get(position));
            // The captured position selects the wink text for this row when it is tapped.
            holder.winkTextView.setOnClickListener(view ->
                    EventBus.getDefault().post(new SendWinkEvent(winkList.get(position)))
            );
        }

        @Override
        public int getItemCount() {
            return winkList.size();
        }
    }
}
