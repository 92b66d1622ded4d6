/*
 * Maps each notification element name to the handler that processes it. MessageStanzaListener
 * builds its lookup from these constants, so adding a constant here is enough to route a new
 * element name.
 */
package com.ixteno.xpal.message.handler;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

public enum NotifyMessageHandlerEnum {
  MSG_ID("messageid", new MessageIdNotifyHandler()),
  DELETE("delete", new DeleteNotifyHandler()),
  UNLOCK("unlock", new UnlockNotifyHandler()),
  /**
   * These four constants share handler code; UserActionHandler reads the element name to tell
   * which action arrived.
   */
  SUPER_LIKE("super_like", new UserActionHandler()),
  LIKE("like", new UserActionHandler()),
  VIEW("view", new UserActionHandler()),
  FLIRT("flirt", new UserActionHandler()),
  NOTIFY("notify", new NotifyHandler()),
  READ("read", new ReadNotifyHandler());

  private final String type;
  private final NotifyMessageHandler handler;

  NotifyMessageHandlerEnum(String type, NotifyMessageHandler handler) {
    this.type = type;
    this.handler = handler;
  }

  public void handle(String from, Message msg, ExtensionElement ext) {
    handler.handle(from, msg, ext);
  }

  public String getType() {
    return type;
  }
}
