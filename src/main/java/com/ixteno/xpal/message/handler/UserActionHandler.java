/*
 * Builds a UserActionEvent from the action named by the element and from its from and headimg
 * children. Super likes are shown at once on the top activity's UI thread. Other actions are
 * queued in UserActionEventService, except when the local user is female, in which case they are
 * dropped.
 */
package com.ixteno.xpal.message.handler;

import android.app.Activity;
import android.util.Log;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.event.UserActionEvent;
import com.ixteno.xpal.event.UserActionEventService;
import com.ixteno.xpal.util.BusiLogic;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;

/*
 * Handles user action notifications (like, super_like, view, flirt) carrying
 * "from" and "headimg" child elements.
 */
class UserActionHandler implements NotifyMessageHandler {
  @Override
  public void handle(String from, Message msg, ExtensionElement ext) {
    if (ext instanceof StandardExtensionElement) {
      try {
        // Element names that UserAction does not recognise return null and are ignored.
        UserAction action = UserAction.fromAction(ext.getElementName());
        if (action == null) {
          return;
        }
        // A missing from or headimg child throws, and the exception is logged below.
        UserActionEvent event = new UserActionEvent(from,
            ((StandardExtensionElement) ext).getFirstElement("from").getText(),
            ((StandardExtensionElement) ext).getFirstElement("headimg").getText(), action);
        if (action == UserAction.SUPER_LIKE) {
          final Activity activity = XpalApp.getTopActivity();
          // With no top activity the super like is dropped; it is never queued.
          if(activity != null) {
              activity.runOnUiThread(() -> BusiLogic.processSuperLikeEvent(activity, event));
          }
          return;
        }

        if (UserInfoHolder.isFemale()) {
          return;
        }

        UserActionEventService.getInstance().addEvent(event);
      } catch (Exception e) {
        Log.e("UserActionHandler", "Failed parse user action package", e);
      }
    }
  }
}
