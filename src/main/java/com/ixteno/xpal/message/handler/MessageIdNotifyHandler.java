/*
 * Handles a bodiless notification that reports the server-side id of a message sent earlier,
 * matching the local row by the notification's stanza id and storing the numeric id.
 */
package com.ixteno.xpal.message.handler;

import android.util.Log;

import com.ixteno.xpal.database.XpalDatabase;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;

class MessageIdNotifyHandler implements NotifyMessageHandler {
  @Override
  public void handle(String from, Message msg, ExtensionElement ext) {
    String msgId = ((StandardExtensionElement) ext).getText();
    String stanza = msg.getStanzaId();
    Log.i("MsgStatus", "update message id stanzaId=" + stanza + " msgId=" + msgId);
    // Text that is not numeric makes Long.parseLong throw, and the exception is not caught here.
    XpalDatabase.getInstance().getMessageDao().updateMessageId(stanza, Long.parseLong(msgId));
  }
}
