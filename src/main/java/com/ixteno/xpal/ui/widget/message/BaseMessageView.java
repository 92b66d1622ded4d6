/*
 * Builds one chat message row from a Message. setMessageContent clears the row, inflates the owner
 * or other-user layout, and fills the avatar, VIP badge, time and like marker. It then hands the
 * content area to a subclass through renderContentView or renderLockedContent. Those hooks rely on
 * the protected contentView field, which is assigned just before they run. Owner rows get a
 * tap-to-resend mask, and other rows are shown or locked depending on isSub and the message type;
 * the padding hooks let subclasses replace the default 12/10 dp insets.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.event.MessageResendEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.ui.widget.CircularProgressDrawable;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMessageView extends LinearLayout {
    /**
     * Type of the message last bound by setMessageContent, read by the risk-word check.
     */
    private int type;
    protected RelativeLayout contentView;
    protected View likeView;
    protected TextView timeView;
    protected View lockView;
    public BaseMessageView(Context context) {
        super(context);
    }

    public BaseMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call discards all children and inflates fresh, so a recycled view never keeps the
     * previous message's widgets. The context must be a ChatActivity whenever the sender is
     * neither the owner nor a support user, or when the message is locked.
     */
    public void setMessageContent(Message msg, boolean isSub) throws InvisibleException {
        removeAllViews();
        this.type = msg.type;
        boolean isOwner = ProfileHelper.isOwner(msg.sender);
        if (isOwner) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_message_owner, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_message_user, this, true);
        }

        ImageView avatar = findViewById(R.id.chat_message_avatar);
        boolean vipStatus = false;
        if (isOwner) {
            Glide.with(getContext())
                    .load(MediaUtils.getOwnerAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .error(R.drawable.empty_avatar)
                    .into(avatar);
            vipStatus = UserInfoHolder.getInstance().getProfile().isVip();
            avatar.setOnClickListener(null);
        } else {
            // For customer support message
            if (BusiLogic.isSupportUser(msg.sender, "")) {
                avatar.setImageResource(R.drawable.app_icon);
                avatar.setOnClickListener(null);
            } else {
                // For other users the avatar and VIP flag come from the activity's current chat
                // contact, not from the message itself.
                Contact chatUser = ((ChatActivity) getContext()).getChatUser();
                Glide.with(getContext())
                        .load(MediaUtils.getMediaUrl(chatUser.avatar, 1, Long.valueOf(chatUser.uid).toString()))
                        .circleCrop()
                        .placeholder(R.drawable.empty_avatar)
                        .error(R.drawable.empty_avatar)
                        .into(avatar);
                vipStatus = chatUser.vipStatus > 0;
                avatar.setOnClickListener(v -> BusiLogic.openUserDetails((BaseActivity)getContext(), new People(msg.sender, chatUser.nickname, chatUser.avatar, 0, 0), false));
            }
        }
        findViewById(R.id.chat_message_vip).setVisibility(vipStatus ? View.VISIBLE : View.GONE);
        timeView = findViewById(R.id.chat_message_time);
        timeView.setText(calculateTime(msg.time));
        contentView = findViewById(R.id.chat_message_content);
        likeView = findViewById(R.id.chat_message_like);
        // The like marker appears only for TYPE_PHOTO_REQ_ACCEPT messages.
        likeView.setVisibility(msg.type == Message.TYPE_PHOTO_REQ_ACCEPT ? View.VISIBLE : View.GONE);
        View maskView = findViewById(R.id.chat_message_mask);
        ImageView maskIcon = findViewById(R.id.chat_message_mask_icon);
        if (isOwner) {
            renderContentView(msg, true);
            setContentViewPadding();
            // The resend mask covers owner messages whose isRead is -1.
            maskView.setVisibility(msg.isRead == -1 ? VISIBLE : GONE);
            // The view is disabled at once so repeated taps cannot queue several resends while the
            // spinner runs. After 1000 ms the stored send status is reset, the icon is restored
            // and hidden, a MessageResendEvent is posted, and the view is enabled again.
            maskView.setOnClickListener(v -> {
                v.setEnabled(false);
                CircularProgressDrawable cpd = new CircularProgressDrawable(getResources().getColor(R.color.gray_bfbfbf), SmartUtil.dp2px(3));
                maskIcon.setImageDrawable(cpd);
                cpd.start();
                maskIcon.postDelayed(() -> {
                    DatabaseService.getInstance().resetMessageSendStatus(msg.stanzaId);
                    maskIcon.setImageResource(R.drawable.send_fail);
                    maskIcon.setVisibility(GONE);
                    EventBus.getDefault().post(new MessageResendEvent(msg));
                    v.setEnabled(true);
                }, 1000);
            });
        } else {
            // Sub-views and any type above 10 are always shown. For example, type 11 is shown even
            // when isSub is false, while a lower type is locked unless isSub is true.
            boolean showMsg = isSub || msg.type > 10;
            maskView.setVisibility(showMsg ? GONE : VISIBLE);
            if (showMsg) {
                renderContentView(msg, false);
                setContentViewPadding();
            } else {
                renderLockedContent(msg);
                setLockContentViewPadding();
                ((ChatActivity) getContext()).setHasLockMessage();
            }
        }
        // Posting defers this until after layout, so contentView has a measured height for the
        // mask to copy.
        maskView.post(() -> {
            ViewGroup.LayoutParams lp = maskView.getLayoutParams();
            lp.height = contentView.getHeight();
            maskView.setLayoutParams(lp);
        });

        View riskView = findViewById(R.id.chat_message_risk);
        if (riskView != null) {
            if (!isOwner && type == Message.TYPE_TEXT && BusiLogic.checkRiskWords(msg.message)) {
                // The risk tip is shown once per contact nickname. The first matching text message
                // stores 1 under "sp_risk", and later matches find that 1 and keep the tip hidden.
                int status = SharedPreferenceUtils.getIntData("sp_risk", ((ChatActivity) getContext()).getChatUser().nickname);
                if (status != 1) {
                    riskView.setVisibility(VISIBLE);
                    SharedPreferenceUtils.updatePreference("sp_risk", ((ChatActivity) getContext()).getChatUser().nickname, 1);
                } else {
                    riskView.setVisibility(GONE);
                }
            } else {
                riskView.setVisibility(GONE);
            }
        }
        View readView = findViewById(R.id.chat_message_read);
        if (readView != null) {
            // The read marker needs an owner blink photo with bit 0b10 set in isRead. For
            // example, isRead 2 or 3 shows it, while 1, 0 or -1 hides it.
            readView.setVisibility((!isOwner || msg.isRead <= 0 || msg.type != Message.TYPE_BLINK || (msg.isRead & 0b10) == 0) ? GONE : VISIBLE);
        }
    }

    protected void setContentViewPadding() {
        contentView.setPadding(Common.dip2px(12), Common.dip2px(10), Common.dip2px(12), Common.dip2px(10));
    }

    /**
     * Defaults to the normal content padding, so a subclass that overrides only
     * setContentViewPadding changes both cases.
     */
    protected void setLockContentViewPadding() {
        setContentViewPadding();
    }

    protected abstract void renderContentView(Message msg, boolean isOwner) throws InvisibleException;

    protected abstract void renderLockedContent(Message msg);

    /**
     * Returns null until setMessageContent has run at least once.
     */
    public TextView getTimeView() {
        return timeView;
    }

    /**
     * Messages from today show the short time format; anything else uses the full date and time
     * format.
     */
    private String calculateTime(String created) {
        Date date = DateUtils.parseTimeString(created);
        // If it is today
        if(DateUtils.isSameDate(new Date(), date)) {
            return DateUtils.msgTimeSdf.format(date);
        } else {
            return DateUtils.msgTimeFullSdf.format(date);
        }
    }
}
