/*
 * Translates between the app's Message and Contact records and Smack XMPP stanzas, in both
 * directions. Inbound chat stanzas are parsed by getChatMessage; receiveMessage stores the result
 * and broadcasts EventBus events. getAndSaveContact first fetches and stores an unknown sender
 * over HTTP, then calls receiveMessage. Outbound chat stanzas use bare JIDs built from numeric
 * user ids plus the "@chat.example" domain and go through ConnectionManager's inner socket
 * connection. Delivery results are written into Message.isRead: 1 for sent, -1 for failed. The IQ
 * helpers wrap custom archive and friendship elements in BaseIQ, and most of them do nothing
 * unless the connection is authenticated.
 */
package com.ixteno.xpal.message;

import android.content.Intent;
import android.util.Log;

import com.ixteno.xpal.CallBack;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.event.ContactChangeEvent;
import com.ixteno.xpal.event.IMConnStatusChangeEvent;
import com.ixteno.xpal.event.NewMessageEvent;
import com.ixteno.xpal.event.UnsupportMessageEvent;
import com.ixteno.xpal.message.packet.BaseIQ;
import com.ixteno.xpal.message.task.ArchiveMessageTask;
import com.ixteno.xpal.message.tcp.XMPPSocketConnection;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.ChatActivity;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.json.JSONObject;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * All members are static, and the only field is the TAG constant, so callers share no state
 * through this class beyond the singletons it reaches, such as UserInfoHolder, ConnectionManager
 * and the database.
 */
public class MessageUtils {

    private static final String TAG = "MessageUtils";

    /**
     * Builds a Message from a received stanza by walking its extensions in order. Values left
     * unset by the stanza keep the defaults of a new Message. A non-numeric type, voice or
     * messageid text makes parseInt or parseLong throw NumberFormatException, which reaches the
     * caller uncaught. For example, ext-info holding <type> set to a photo type and
     * <sensitive>1</sensitive> yields TYPE_PHOTO_SENSITIVE.
     */
    public static Message getChatMessage(org.jivesoftware.smack.packet.Message msg) {
        Message message = new Message();
        message.stanzaId = msg.getStanzaId();
        // getLocalPart returns "" rather than null, so sender and receiver are never null even for
        // a domain-only or missing JID.
        message.sender = getLocalPart(msg.getFrom());
        message.receiver = getLocalPart(msg.getTo());
        message.message = msg.getBody();
        // The local arrival time is only a default. A DelayInformation extension, as carried by
        // delayed or offline delivery, replaces it with the stamp from the stanza.
        message.time = DateUtils.getFormatTime(new java.util.Date(), DateUtils.stdFullSdf);
        List<org.jivesoftware.smack.packet.ExtensionElement> exElements = msg.getExtensions();
        int exSize = exElements.size();
        for (int i = 0; i < exSize; ++i) {
            org.jivesoftware.smack.packet.ExtensionElement extensionElement = exElements.get(i);
            String name = extensionElement.getElementName();
            // Only StandardExtensionElement and DelayInformation are read. Any other extension
            // type is skipped.
            if (extensionElement instanceof org.jivesoftware.smack.packet.StandardExtensionElement) {
                org.jivesoftware.smack.packet.StandardExtensionElement element = (org.jivesoftware.smack.packet.StandardExtensionElement) extensionElement;
                if (name.equals("ext-info")) {
                    org.jivesoftware.smack.packet.StandardExtensionElement typeElement = element.getFirstElement("type");
                    if (typeElement != null) {
                        message.type = Integer.parseInt(typeElement.getText());
                    }
                    // The sensitive check comes after the type is parsed, so isPhotoType() tests
                    // the type from this same ext-info. Moving it earlier would test the Message
                    // default instead.
                    org.jivesoftware.smack.packet.StandardExtensionElement sensitiveElement = element.getFirstElement("sensitive");
                    if (sensitiveElement != null && "1".equals(sensitiveElement.getText())) {
                        if (message.isPhotoType()) {
                            message.type = Message.TYPE_PHOTO_SENSITIVE;
                        }
                    }
                    org.jivesoftware.smack.packet.StandardExtensionElement voiceElement = element.getFirstElement("voice");
                    if (voiceElement != null) {
                        String vlStr = voiceElement.getText();
                        // An empty voice element is skipped, because parseInt("") would throw.
                        if (!Common.empty(vlStr)) {
                            message.voiceLength = Integer.parseInt(vlStr);
                        }
                    }
                } else if (name.equals("messageid")) {
                    // The server-assigned numeric id arrives in its own messageid element, outside
                    // ext-info.
                    message.id = Long.parseLong(element.getText());
                }
            } else if (extensionElement instanceof DelayInformation) {
                DelayInformation delayInformation = (DelayInformation) extensionElement;
                message.time = DateUtils.getFormatTime(delayInformation.getStamp(), DateUtils.stdFullSdf);
            }
        }
        return message;
    }

    /**
     * Sends one chat stanza and records the outcome in message.isRead. If JID creation fails, the
     * method returns with the message unchanged and never calls the listener. If there is no
     * connected socket, isRead becomes -1, but the listener is still not called. The listener runs
     * only after an actual send attempt.
     */
    public static void sendMessage(long uid, Message message, String thread, Map<String, String> extInfo, MessageSentListener listener) {
        if (message == null) {
            return;
        }
        org.jivesoftware.smack.packet.Message msg = new org.jivesoftware.smack.packet.Message();
        // 设置消息属性
        try {
            // The sender JID is the current profile id plus the domain. A profile id or uid that
            // fails stringprep raises XmppStringprepException, which is handled below.
            msg.setFrom(JidCreate.entityBareFrom(UserInfoHolder.getInstance().getProfile().getId() + "@chat.example"));
            msg.setTo(JidCreate.entityBareFrom(uid + "@chat.example"));
            msg.setType(org.jivesoftware.smack.packet.Message.Type.chat);
            msg.setStanzaId(message.stanzaId);
            msg.setThread(thread);

            msg.setBody(message.message);
            org.jivesoftware.smack.packet.StandardExtensionElement.Builder xBuilder = org.jivesoftware.smack.packet.StandardExtensionElement.builder("ext-info", "urn:xmpp:archive");
            // The type is always written. Each extInfo entry then becomes a child element named by
            // its key, so {"voice":"12"} adds <voice>12</voice>, which getChatMessage reads back
            // as voiceLength 12.
            xBuilder.addElement("type", Integer.valueOf(message.type).toString());
            if (extInfo != null && extInfo.size() > 0) {
                // 往消息添加额外消息
                Set<String> keys = extInfo.keySet();
                for (String key : keys) {
                    xBuilder.addElement(key, extInfo.get(key));
                }
            }
            msg.addExtension(xBuilder.build());
        } catch (XmppStringprepException e) {
            Log.e(TAG, "From jid wrong", e);
            return;
        }

        // The socket is checked before sending, so an offline send is marked failed at once
        // instead of throwing.
        XMPPSocketConnection connection = ConnectionManager.getInstance().getInnerConnection();
        if (connection == null || !connection.isSocketConnected()) {
            message.isRead = -1;
            return;
        }

        try {
            connection.sendStanza(msg);
            // A blink photo keeps whatever isRead value it already had, even after a successful
            // send. Every other type becomes 1.
            if (message.type != Message.TYPE_BLINK) {
                message.isRead = 1;
            }
        } catch (org.jivesoftware.smack.SmackException.NotConnectedException e) {
            // A lost connection also broadcasts a DISCONNECTED status change, so connection-status
            // subscribers learn of it from this send failure.
            EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.DISCONNECTED, 1));
            message.isRead = -1;
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred on sending message", e);
            message.isRead = -1;
        }
        // The listener receives 1 or -1, or for a blink photo whatever isRead held before.
        if (listener != null) {
            listener.onMessageSent(message.isRead);
        }

    }

    /**
     * Fire-and-forget: the stanza's only extension is named after action.getAction() in the
     * urn:xmpp:property namespace and carries the sender's nickname and head image. Failures are
     * only logged or broadcast, and the caller gets no result.
     */
    public static void sendUserActionMessage(String targetId, UserAction action) {
        org.jivesoftware.smack.packet.Message msg = new org.jivesoftware.smack.packet.Message();
        try {
            msg.setFrom(JidCreate.entityBareFrom(UserInfoHolder.getInstance().getProfile().getId() + "@chat.example"));
            msg.setTo(JidCreate.entityBareFrom(targetId + "@chat.example"));
            msg.setType(org.jivesoftware.smack.packet.Message.Type.chat);
            org.jivesoftware.smack.packet.StandardExtensionElement.Builder xBuilder = org.jivesoftware.smack.packet.StandardExtensionElement.builder(action.getAction(), "urn:xmpp:property");
            xBuilder.addElement("from", UserInfoHolder.getMyProfile().nickname);
            xBuilder.addElement("headimg", UserInfoHolder.getMyProfile().getHeadImage());
            msg.addExtension(xBuilder.build());
        } catch (XmppStringprepException e) {
            Log.e(TAG, "From jid wrong", e);
            return;
        }
        XMPPSocketConnection connection = ConnectionManager.getInstance().getInnerConnection();
        if (connection == null || !connection.isSocketConnected()) {
            return;
        }
        try {
            connection.sendStanza(msg);
        } catch (org.jivesoftware.smack.SmackException.NotConnectedException e) {
            EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.DISCONNECTED, 1));
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred on sending user action message", e);
        }

    }

    /**
     * Sends a request stanza of the given type with unlock set to "0". After sendStanza returns
     * normally, it also updates or inserts the contact's last-message fields and archives a local
     * copy. When the socket is not connected, nothing is sent or stored and no error is reported.
     */
    public static void sendPrivatePhotoRequestMessage(Contact contact, String content, int type) {

        org.jivesoftware.smack.packet.Message packet = new org.jivesoftware.smack.packet.Message();
        try {
            packet.setFrom(JidCreate.entityBareFrom(UserInfoHolder.getInstance().getProfile().getId() + "@chat.example"));
            packet.setTo(JidCreate.entityBareFrom(contact.uid + "@chat.example"));
            packet.setType(org.jivesoftware.smack.packet.Message.Type.chat);
            packet.setBody(content);
            org.jivesoftware.smack.packet.StandardExtensionElement.Builder xBuilder = org.jivesoftware.smack.packet.StandardExtensionElement.builder("ext-info", "urn:xmpp:archive");
            xBuilder.addElement("type", Integer.valueOf(type).toString());
            xBuilder.addElement("unlock", "0");
            packet.addExtension(xBuilder.build());
        } catch (XmppStringprepException e) {
            Log.e(TAG, "From jid wrong", e);
            return;
        }
        Message message = new Message();
        // The local record gets the negated value of Common.randomLong(), rather than an id taken
        // from a stanza's messageid element.
        message.id = -Common.randomLong();
        message.sender = UserInfoHolder.getInstance().getProfile().getId();
        message.receiver = Long.valueOf(contact.uid).toString();
        message.isRead = 1;
        message.stanzaId = MessageUtils.createMessageStanzaId(UserInfoHolder.getInstance().getProfile().getId(), message.receiver);
        message.type = type;
        message.time = DateUtils.getFormatTime(new java.util.Date(), DateUtils.stdFullSdf);
        message.message = content;

        //send message
        XMPPSocketConnection connection = ConnectionManager.getInstance().getInnerConnection();
        if (connection != null && connection.isSocketConnected()) {
            try {
                connection.sendStanza(packet);
                //update contact
                contact.lastMessageType = message.type;
                contact.lastMessageBody = content;
                contact.lastMessageTime = new java.util.Date().getTime();
                contact.lastMessageSender = message.sender;
                // Whether the contact is already known to UserInfoHolder decides between updating
                // the existing row and saving a new contact.
                if (UserInfoHolder.getInstance().hasContact(contact.uid)) {
                    DatabaseService.getInstance().updateContactLastMessage(contact);
                } else {
                    DatabaseService.getInstance().saveContact(contact);
                }
                //archive message
                new ArchiveMessageTask().execute(message);
            } catch (org.jivesoftware.smack.SmackException.NotConnectedException e) {
                EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.DISCONNECTED, 1));
            } catch (Exception e) {
                Log.e(TAG, "Exception occurred on sending private photo request message", e);
            }
        }

    }

    /**
     * Asks the server to clear the archive with one peer by sending <history with=jid clear="1">.
     * It silently does nothing when the connection is null or unauthenticated, or when the jid is
     * empty.
     */
    public static void clearMessageHistory(XMPPConnection connection, String jid) {
        if (connection != null && connection.isAuthenticated() && !Common.empty(jid)) {
            org.jivesoftware.smack.packet.StandardExtensionElement element = new org.jivesoftware.smack.packet.StandardExtensionElement("history", "urn:xmpp:archive");
            org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder builder = new org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder(element);
            builder.attribute("with", jid);
            builder.attribute("clear", "1");
            // rightAngleBracket closes the opening tag, so every attribute must be added before
            // this call.
            builder.rightAngleBracket();

            BaseIQ historyIQ = new BaseIQ("history", "urn:xmpp:archive", builder);
            try {
                Log.i(TAG, "Send clear history IQ: " + historyIQ.toXML());
                connection.sendStanza(historyIQ);
            } catch (Exception e) {
                Log.e(TAG, "Send clear history IQ failed: " + e.getMessage());
            }
        }
    }

    /**
     * Each map entry becomes an attribute of the contact element, followed by a fixed num="15".
     * The map must not be null. Unlike the other IQ helpers, this one queues the IQ with
     * ConnectionManager.postStanza when the connection is null or unauthenticated, instead of
     * dropping it.
     */
    public static void sendContactIQ(XMPPConnection connection, Map<String, String> map) {
        org.jivesoftware.smack.packet.StandardExtensionElement element = new org.jivesoftware.smack.packet.StandardExtensionElement("contact", "urn:xmpp:friendship");
        org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder builder = new org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder(element);
        Set<String> keys = map.keySet();
        for (String key : keys) {
            builder.attribute(key, map.get(key));
        }
        builder.attribute("num", Integer.valueOf(15).toString());
        builder.rightAngleBracket();

        BaseIQ contactIQ = new BaseIQ("lastmsg", "urn:xmpp:friendship", builder);
        if (connection != null && connection.isAuthenticated()) {
            try {
                Log.i(TAG, "Send contact list IQ: " + contactIQ.toXML());
                connection.sendStanza(contactIQ);
            } catch (Exception e) {
                Log.e(TAG, "Send contact list IQ failed: " + e.getMessage());
            }
        } else {
            ConnectionManager.getInstance().postStanza(contactIQ);
        }

    }

    /**
     * Sends an IQ of type set that carries the action attribute and two child elements: user1 is
     * the current profile id and user2 is the target uid. It returns immediately when the
     * connection is null or unauthenticated.
     */
    public static void changeFriendship(XMPPConnection connection, String uid, String action) {
        if (connection == null || !connection.isAuthenticated()) {
            return;
        }
        org.jivesoftware.smack.packet.StandardExtensionElement element = new org.jivesoftware.smack.packet.StandardExtensionElement("friend", "urn:xmpp:friendship");
        org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder builder = new org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder(element);
        builder.attribute("action", action);
        // The children are appended after the opening tag is closed, because attributes can only
        // precede rightAngleBracket.
        builder.rightAngleBracket();
        builder.element("user1", UserInfoHolder.getInstance().getProfile().getId()).element("user2", uid);

        BaseIQ friendIQ = new BaseIQ("friend", "urn:xmpp:friendship", builder);
        friendIQ.setType(org.jivesoftware.smack.packet.IQ.Type.set);
        try {
            Log.i(TAG, "Send delete friend IQ: " + friendIQ.toXML());
            connection.sendStanza(friendIQ);
        } catch (Exception e) {
            Log.e(TAG, "Send delete friend IQ failed: " + e.getMessage());
        }

    }

    /**
     * Thin wrapper that fixes the action string to "delete".
     */
    public static void deleteFriendship(XMPPConnection connection, String uid) {
        changeFriendship(connection, uid, "delete");
    }

    /**
     * Thin wrapper that fixes the action string to "unlock".
     */
    public static void unlockFriendship(XMPPConnection connection, String uid) {
        changeFriendship(connection, uid, "unlock");
    }


    /**
     * Sends an unread IQ of type set naming the notice sender. The messageid attribute is added
     * only when messageId is non-null. Send errors are logged and not returned.
     */
    public static void markMessageAsRead(XMPPConnection connection, String noticeSender, String messageId) {
        if (connection != null && connection.isAuthenticated()) {
            org.jivesoftware.smack.packet.StandardExtensionElement element = new org.jivesoftware.smack.packet.StandardExtensionElement("unread", "urn:xmpp:archive");
            org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder builder = new org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder(element);
            builder.attribute("sender", noticeSender);
            if (messageId != null) {
                builder.attribute("messageid", messageId);
            }
            builder.rightAngleBracket();

            BaseIQ readIQ = new BaseIQ("unread", "urn:xmpp:archive", builder);
            readIQ.setType(org.jivesoftware.smack.packet.IQ.Type.set);
            try {
                connection.sendStanza(readIQ);
            } catch (Exception e) {
                Log.e(TAG, "Send message mark as read IQ failed: " + e.getMessage());
            }
        }
    }

    /**
     * Returns true only when the IQ was handed to the connection without an exception. That says
     * nothing about whether a reply arrives. Each request asks for 50 messages.
     */
    public static boolean getMessageHistory(XMPPConnection connection, String jid, String lastTime) {
        if (connection == null || !connection.isAuthenticated()) {
            return false;
        }
        org.jivesoftware.smack.packet.StandardExtensionElement element = new org.jivesoftware.smack.packet.StandardExtensionElement("history", "urn:xmpp:archive");
        org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder builder = new org.jivesoftware.smack.packet.IQ.IQChildElementXmlStringBuilder(element);
        builder.attribute("with", jid);
        builder.attribute("count", 50);
        // When lastTime is empty, the timepoint attribute is left out, so the request carries only
        // with and count.
        if (!Common.empty(lastTime)) {
            builder.attribute("timepoint", lastTime);
        }
        builder.rightAngleBracket();

        BaseIQ historyIQ = new BaseIQ("history", "urn:xmpp:archive", builder);
        try {
            Log.i(TAG, "Send history load IQ: " + historyIQ.toXML());
            connection.sendStanza(historyIQ);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Send history load IQ failed: " + e.getMessage());
            return false;
        }

    }

    /**
     * Stores the message, sets the contact's last-message fields using the current local time
     * rather than opponentMessage.time, and increments the unread count. Events are posted only
     * after these writes, so a subscriber that queries the database sees the new row. A null
     * message is ignored.
     */
    public static void receiveMessage(long uid, String nickname, String headImg, Message opponentMessage, boolean isUnlock) {
        if (opponentMessage != null) {

            XpalDatabase.getInstance().getMessageDao().insertMessage(opponentMessage);
            XpalDatabase.getInstance().getMessageDao().updateContactLastMessage(uid, opponentMessage.type, new java.util.Date().getTime(), opponentMessage.message, opponentMessage.sender);
            XpalDatabase.getInstance().getMessageDao().addUnreadCount(uid);
            Log.i(TAG, "receive message:" + opponentMessage.message + " type: " + opponentMessage.type + " vl: " + opponentMessage.voiceLength);
            // post event
            EventBus.getDefault().post(new NewMessageEvent(opponentMessage.id, Long.valueOf(uid).toString(), opponentMessage.message, opponentMessage.time, opponentMessage.type, opponentMessage.voiceLength));
            EventBus.getDefault().post(new ContactChangeEvent());
            // An UnsupportMessageEvent is posted in addition to the normal events, so the message
            // is still stored and counted even when its type is not supported.
            if (!Message.isSupportType(opponentMessage.type)) {
                EventBus.getDefault().post(new UnsupportMessageEvent(opponentMessage.sender, headImg));
            }
        }
    }

    /**
     * Requests "user/detail" for the sender with from_im=1. It then builds a Contact from the
     * "user" object, inserts it, and passes the message to receiveMessage. The callback runs only
     * on that success path. On failure, or when the response lacks "user", nothing is stored and
     * the callback is not called.
     */
    public static void getAndSaveContact(String noticeSender, final Message message, final boolean unlock, final CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", noticeSender);
        params.put("from_im", "1");
        NetworkService.getInstance().submitRequest(XpalApp.getContext(), "user/detail", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject userObject = jsonObject.optJSONObject("user");
                if (userObject != null) {
                    Contact contact = new Contact(userObject.optLong("uid"), userObject.optString("nickname"), userObject.optString("headimg"), userObject.optInt("sexuality"), userObject.optInt("vip_status", 0));
                    contact.matchTime = DateUtils.getFormatTime(new java.util.Date(), DateUtils.stdFullSdf);
                    contact.vipStatus = userObject.optInt("vip_status", 0);
                    // Album requests get status -1. Otherwise a VIP current user gives 1.
                    // Otherwise the sender's vip_status is used, so a non-VIP user receiving from
                    // a sender with vip_status 0 stores status 0.
                    contact.status = message.isAlbumRequestType() ? -1 : (UserInfoHolder.isVip() ? 1 : contact.vipStatus);
                    contact.lastMessageTime = new java.util.Date().getTime();
                    contact.lastMessageType = message.type;

                    //add contact
                    XpalDatabase.getInstance().getMessageDao().insertContact(contact);

                    //receive message
                    receiveMessage(contact.uid, contact.nickname, contact.avatar, message, unlock);

                    if (callBack != null) {
                        callBack.process();
                    }
                }
            }

            @Override
            public void onFail(JSONObject json) {

            }
        }, false);
    }

    /**
     * Open ChatActivity for the given contact.
     */
    public static void showChatPage(final BaseActivity baseActivity, Contact contact) {
        // This mutates the caller's Contact: an empty matchTime is filled with the current time
        // before the contact is placed in the intent under the "user" key.
        if (Common.empty(contact.matchTime)) {
            contact.matchTime = DateUtils.getFormatTime(new java.util.Date(), DateUtils.stdFullSdf);
        }
        Intent intent = new Intent(baseActivity, ChatActivity.class);
        intent.putExtra("user", contact);
        baseActivity.startNextActivity(intent);
    }

    /**
     * Create XMPP Stanza ID
     */
    public static String createMessageStanzaId(String sender, String receiver) {
        // For sender "12" and receiver "34", the result is "m12-34-" followed by a random UUID, so
        // repeated calls for the same pair still produce distinct ids.
        StringBuffer sb = new StringBuffer("m");
        sb.append(sender).append("-").append(receiver).append("-");
        sb.append(UUID.randomUUID().toString());
        return sb.toString();
    }

    /**
     * Returns "" for a null JID and for a JID without a localpart, such as a bare domain, so
     * callers never receive null.
     */
    private static String getLocalPart(Jid jid) {
        Localpart localpart = null;
        if (jid == null) {
            return "";
        }
        localpart = jid.getLocalpartOrNull();
        if (localpart != null) {
            return localpart.toString();
        } else {
            return "";
        }
    }

}
