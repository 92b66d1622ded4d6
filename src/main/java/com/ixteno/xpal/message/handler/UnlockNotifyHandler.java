/*
 * Unlocks the sending contact when an unlock notification arrives. The stored record and the
 * in-memory UserInfoHolder state are both updated before the UnlockContactEvent is posted.
 */
package com.ixteno.xpal.message.handler;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.event.UnlockContactEvent;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

class UnlockNotifyHandler implements NotifyMessageHandler {
  @Override
  public void handle(String from, Message msg, ExtensionElement ext) {
    long fuid = Long.parseLong(from);
    DatabaseService.getInstance().unlockContact(fuid);
    UserInfoHolder.getInstance().unlockContact(fuid);

    EventBus.getDefault().post(new UnlockContactEvent(fuid));
  }
}
