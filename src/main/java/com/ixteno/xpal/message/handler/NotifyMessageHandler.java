/*
 * Callback that each notification handler implements; from is the local part of the sender's JID.
 */
package com.ixteno.xpal.message.handler;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

interface NotifyMessageHandler {
  void handle(String from, Message msg, ExtensionElement ext);
}
