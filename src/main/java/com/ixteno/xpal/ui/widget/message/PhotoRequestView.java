package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.LayoutPhotoApproveMsgBinding;
import com.ixteno.xpal.databinding.LayoutPhotoReqMsgBinding;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.SharedPreferenceUtils;

/**
 * The private-photo request messages: a request (100), its approval (101) and its rejection (102);
 * the body is the text to show. A received request offers accept and reject, which answer through
 * user/access and send the matching reply message; answered requests are remembered in the
 * "photo_request_done" preferences by message id. A received approval opens the owner's profile,
 * where the private photos now show.
 */
public class PhotoRequestView extends BaseMessageView {
    private static final String SP_DONE = "photo_request_done";

    public PhotoRequestView(Context context) {
        super(context);
    }

    public PhotoRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message msg, boolean isOwner) {
        contentView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (msg.type == Message.TYPE_PHOTO_REQ_ACCEPT) {
            LayoutPhotoApproveMsgBinding b = LayoutPhotoApproveMsgBinding.inflate(inflater, contentView, true);
            b.msgReqApproveTitle.setText(msg.message);
            b.msgReqApproveGridFr.setVisibility(GONE);
            if (!isOwner) {
                Contact owner = ((ChatActivity) getContext()).getChatUser();
                b.getRoot().setOnClickListener(v -> BusiLogic.openUserDetails((ChatActivity) getContext(),
                        new People(msg.sender, owner.nickname, owner.avatar, 0, owner.gender), false));
            }
            return;
        }
        LayoutPhotoReqMsgBinding b = LayoutPhotoReqMsgBinding.inflate(inflater, contentView, true);
        b.msgRequestText.setText(msg.message);
        String key = String.valueOf(msg.id);
        boolean canAnswer = !isOwner && msg.type == Message.TYPE_PHOTO_REQ
                && SharedPreferenceUtils.getIntData(SP_DONE, key) != 1;
        b.msgRequestAccept.setVisibility(canAnswer ? VISIBLE : GONE);
        b.msgRequestReject.setVisibility(canAnswer ? VISIBLE : GONE);
        if (canAnswer) {
            b.msgRequestAccept.setOnClickListener(v -> answer(b, msg, true));
            b.msgRequestReject.setOnClickListener(v -> answer(b, msg, false));
        }
    }

    private void answer(LayoutPhotoReqMsgBinding b, Message msg, boolean allow) {
        ChatActivity activity = (ChatActivity) getContext();
        BusiLogic.processAlbumRequest(activity, msg.sender, allow ? "allow" : "object", () -> {
            SharedPreferenceUtils.updatePreference(SP_DONE, String.valueOf(msg.id), 1);
            b.msgRequestAccept.setVisibility(GONE);
            b.msgRequestReject.setVisibility(GONE);
            String me = UserInfoHolder.getInstance().getProfile().nickname;
            MessageUtils.sendPrivatePhotoRequestMessage(activity.getChatUser(),
                    activity.getString(allow ? R.string.approved_your_request : R.string.reject_your_request, me),
                    allow ? Message.TYPE_PHOTO_REQ_ACCEPT : Message.TYPE_PHOTO_REQ_REJECT);
        }, true);
    }

    @Override
    protected void renderLockedContent(Message msg) {
        // Request messages are above type 10 and never locked; shown as they are if ever asked.
        renderContentView(msg, false);
    }
}
