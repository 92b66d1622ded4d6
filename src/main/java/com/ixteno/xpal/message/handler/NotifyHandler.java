/*
 * Posts a sticky NotifyEvent for a push notification, so EventBus keeps the latest one and
 * delivers it to subscribers that register later.
 */
package com.ixteno.xpal.message.handler;

import android.util.Log;

import com.ixteno.xpal.event.NotifyEvent;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;

/**
 * Push message with nickname, headimg, content and type child elements.
 */
class NotifyHandler implements NotifyMessageHandler {
  @Override
  public void handle(String from, Message msg, ExtensionElement ext) {
    try {
      // A missing child makes getFirstElement return null and the getText call throw. That
      // exception, and a failed cast, are caught below, so no event is posted.
      String nickname = ((StandardExtensionElement) ext).getFirstElement("nickname").getText();
      String headImg = ((StandardExtensionElement) ext).getFirstElement("headimg").getText();
      String text = ((StandardExtensionElement) ext).getFirstElement("content").getText();
      String type = ((StandardExtensionElement) ext).getFirstElement("type").getText();

      EventBus.getDefault().postSticky(new NotifyEvent(from, nickname, headImg, text, type));
    } catch (Exception e) {
      Log.e("NotifyMessageHandler", "Failed parse notify package", e);
    }
  }
}
