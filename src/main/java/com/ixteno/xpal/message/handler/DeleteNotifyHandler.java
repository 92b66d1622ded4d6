/*
 * When a notification says the sender deleted the user, stores the sender's id with value 1 under
 * the friendship_deleted_users preference, then posts a DeletedByUserEvent carrying that id.
 */
package com.ixteno.xpal.message.handler;

import com.ixteno.xpal.event.DeletedByUserEvent;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

/**
 * 删除用户通知
 */
class DeleteNotifyHandler implements NotifyMessageHandler {
  @Override
  public void handle(String from, Message msg, ExtensionElement ext) {
    SharedPreferenceUtils.updatePreference("friendship_deleted_users", from, 1);

    EventBus.getDefault().post(new DeletedByUserEvent(from));
  }
}
