/*
 * Entry point for incoming message stanzas. A message without a body is a notification and is
 * routed by each extension's element name to a NotifyMessageHandlerEnum handler. A message with a
 * body is a chat message: its sender is first added to or updated in the local contacts, then the
 * message is passed to MessageUtils.receiveMessage. The sender is the local part of the from JID,
 * which must parse as a long.
 */
package com.ixteno.xpal.message.handler;

import android.util.Log;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.util.Common;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.jid.Jid;

public class MessageStanzaListener implements StanzaListener {
  private static final String TAG = "MessageListener";

  /**
   * This map is static and shared by all instances, so each constructor call refills it and only
   * overwrites the same keys.
   */
  private static final Map<String, NotifyMessageHandlerEnum> notifyHandlerLookup = new HashMap<>();

  public MessageStanzaListener() {
    for (NotifyMessageHandlerEnum val : NotifyMessageHandlerEnum.values()) {
      notifyHandlerLookup.put(val.getType(), val);
    }
  }

  @Override
  public void processStanza(Stanza packet) {
    Log.i(TAG, "Recv Message packet: " + packet.toXML());
    if (packet instanceof Message) {
      Message msg = (Message) packet;
      String from = null;
      Jid jid = msg.getFrom();
      // A sender whose JID has no local part is dropped by the empty check below.
      if (jid != null && jid.getLocalpartOrNull() != null) {
        from = jid.getLocalpartOrNull().toString();
      }
      if (!Common.empty(from)) {
        if (Common.empty(msg.getBody())) {
          processNotifyMessage(from, msg);
        } else {
          boolean unlocked = false;
          // Only the first ext-info extension is examined; unlocked becomes true only if its
          // unlock child has the text exactly "1".
          for (ExtensionElement ext : msg.getExtensions()) {
            if ("ext-info".equals(ext.getElementName())) {
              if (ext instanceof StandardExtensionElement) {
                StandardExtensionElement seExt = (StandardExtensionElement) ext;
                StandardExtensionElement unlockExt = seExt.getFirstElement("unlock");
                unlocked = unlockExt != null && "1".equals(unlockExt.getText());
              }
              break;
            }
          }
          long fuid = Long.parseLong(from);
          // get extension by namespace : sender info
          String nickname = null;
          ExtensionElement senderNickExt = msg.getExtension("sender_nick", "urn:xmpp:property");
          if (senderNickExt instanceof StandardExtensionElement) {
            nickname = ((StandardExtensionElement) senderNickExt).getText();
          }

          // Unlike nickname, which stays null when absent, headImg defaults to an empty string.
          String headImg = "";
          ExtensionElement senderHeadImgExt = msg.getExtension("sender_headimg", "urn:xmpp:property");
          if (senderHeadImgExt instanceof StandardExtensionElement) {
            headImg = ((StandardExtensionElement) senderHeadImgExt).getText();
          }

          com.ixteno.xpal.database.entity.Message message = null;
          // Only chat-type messages are converted; for other types message stays null, and later
          // steps must allow for that.
          if (msg.getType() == Message.Type.chat) {//chat
            message = MessageUtils.getChatMessage(msg);
          }

          if (!UserInfoHolder.getInstance().hasContact(fuid)) {
            // An unknown sender without a nickname is handed to MessageUtils.getAndSaveContact,
            // and receiveMessage below is skipped for this message.
            if (Common.empty(nickname)) {
              MessageUtils.getAndSaveContact(from, message, unlocked, null);
              return;//TODO 这里是否需要添加处理逻辑
            }

            // vip is -1 for an album request, otherwise 1 if unlocked and 0 if not; for example,
            // an ordinary chat whose unlock text is "1" gives a contact with vip 1.
            int vip;
            if (message != null && message.isAlbumRequestType()) {
              vip = -1;
            } else {
              vip = unlocked ? 1 : 0;
            }
            Contact contact = new Contact(fuid, nickname, headImg, 1, vip);
            contact.lastMessageTime = new Date().getTime();
            if (message != null) {
              contact.lastMessageType = message.type;
            }
            XpalDatabase.getInstance().getMessageDao().insertContact(contact);
          } else {
            // For a known but locked contact, an incoming unlock flag unlocks it in both the
            // database and UserInfoHolder. Otherwise a non-album chat from a temporary contact
            // updates its status, with vip taken from the local user's own VIP state.
            if (!UserInfoHolder.getInstance().isContactUnlock(fuid)) {
              // TODO 对方解锁了,自己也就解锁了吗？
              if (unlocked) {
                DatabaseService.getInstance().unlockContact(fuid);
                UserInfoHolder.getInstance().unlockContact(fuid);
              } else if (null != message && !message.isAlbumRequestType() && UserInfoHolder.getInstance().isTempContact(fuid)) {
                int vip = UserInfoHolder.isVip() ? 1 : 0;
                Contact contact = new Contact(fuid, "", "", 1, vip);
                DatabaseService.getInstance().updateContactStatus(contact);
                UserInfoHolder.getInstance().updateContactStatus(fuid, vip);
              }
            }
          }

          MessageUtils.receiveMessage(fuid, nickname, headImg, message, unlocked);
        }
      }
    }
  }

  /**
   * Each extension is looked up by element name, so one message can trigger several handlers in
   * extension order; unknown names are ignored.
   */
  private void processNotifyMessage(String from, Message msg) {
    for (ExtensionElement ext : msg.getExtensions()) {
      NotifyMessageHandlerEnum handle = notifyHandlerLookup.get(ext.getElementName());
      if (handle != null) {
        handle.handle(from, msg, ext);
      }
    }
  }
}
