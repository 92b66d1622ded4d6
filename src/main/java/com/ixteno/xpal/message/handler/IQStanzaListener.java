/*
 * Stores the results of server queries that arrive as custom IQ packets. History and last-message
 * replies are written to the message table already marked read, and contact-list replies are
 * written to the contact table. Each branch handles only its own packet class, and other stanzas
 * are ignored.
 */
package com.ixteno.xpal.message.handler;

import android.util.Log;

import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.message.packet.ContactItems;
import com.ixteno.xpal.message.packet.HistoryMessageItems;
import com.ixteno.xpal.message.packet.LastMessageItems;
import com.ixteno.xpal.util.Common;

import java.util.List;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;

public class IQStanzaListener implements StanzaListener {
  private static final String TAG = "IQStanzaListener";

  @Override
  public void processStanza(Stanza packet) {
    if (packet instanceof HistoryMessageItems) {// 聊天记录
      HistoryMessageItems hmIQ = (HistoryMessageItems)packet;
      // Only result IQs carry data, so error replies are skipped.
      if (hmIQ.getType() == IQ.Type.result) {
        List<Message> messageList = hmIQ.getMessages();
        if (!Common.empty(messageList)) {
          for (Message msg : messageList) {
            // Messages fetched from the server are stored as already read (isRead = 1).
            msg.isRead = 1;
          }
          XpalDatabase.getInstance().getMessageDao().insertMessages(messageList);
        }
      }
    } else if (packet instanceof LastMessageItems) {//最后一条消息
      LastMessageItems lastMessageIQ = (LastMessageItems) packet;
      if (lastMessageIQ.getType() == IQ.Type.result) {
        List<Message> messages = lastMessageIQ.getMessages();
        if (!Common.empty(messages)) {
          for (Message msg : messages) {
            msg.isRead = 1;
          }

          XpalDatabase.getInstance().getMessageDao().insertMessages(messages);
        }
      }
    } else if (packet instanceof ContactItems) {// 聊天列表联系人
      Log.i(TAG, "Recv Contact response IQ packet: " + packet.toXML());
      ContactItems list = (ContactItems)packet;
      // Contacts are inserted whatever the IQ type, with no emptiness check.
      XpalDatabase.getInstance().getMessageDao().insertContacts(list.getContacts());
    }
  }
}
