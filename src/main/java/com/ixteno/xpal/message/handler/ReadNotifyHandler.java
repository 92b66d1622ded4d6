/*
 * Records a read receipt: the notification's text is a message id, which is marked read in the
 * database and then announced with a ReadMessageEvent.
 */
package com.ixteno.xpal.message.handler;

import android.util.Log;

import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.event.ReadMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;

class ReadNotifyHandler implements NotifyMessageHandler {
  @Override
  public void handle(String from, Message msg, ExtensionElement ext) {
    String msgId = ((StandardExtensionElement) ext).getText();
    // An id that is not numeric throws before either step runs and is logged instead of
    // propagating.
    try {
      XpalDatabase.getInstance().getMessageDao().markMessageReadBy(Long.parseLong(msgId));
      EventBus.getDefault().post(new ReadMessageEvent(Long.parseLong(msgId)));
    } catch (Exception e) {
      Log.e("ReadNotifyHandler", "Failed mark message read #id:" + msgId, e);
    }
  }
}
