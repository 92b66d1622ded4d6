/*
 * Turns Smack connection lifecycle callbacks into updates of ConnectionManager's shared public
 * status field and posts an IMConnStatusChangeEvent with a reason code on the default EventBus. A
 * new connection triggers login. A successful authentication sends an available presence and then
 * flushes the stanzas queued in ConnectionManager, so queued stanzas go out after the presence.
 * Both a normal close and a close on error mark the connection DISCONNECTED, and an error close
 * reports whether it came from a login conflict.
 */
package com.ixteno.xpal.message;

import android.util.Log;

import com.ixteno.xpal.event.IMConnStatusChangeEvent;
import com.ixteno.xpal.util.Common;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Presence;

/**
 * Xmpp connection listener
 */
public class ChatConnectionListener implements ConnectionListener {

    private static final String TAG = "XmppConnectionListener";

    /**
     * Package-private, so instances are made only within this package; ConnectionManager keeps one
     * static instance and attaches it to each connection it creates.
     */
    ChatConnectionListener() {
    }

    @Override
    public void connected(XMPPConnection connection) {
        Log.i(TAG, "Xmpp connection is connected.");
        ConnectionManager.getInstance().status = ConnectionManager.Status.CONNECTED;
        EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.CONNECTED, 0));

        // Login starts only after the CONNECTED event is posted; the authenticated callback
        // follows if it succeeds.
        ConnectionManager.getInstance().login();
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        ConnectionManager.getInstance().status = ConnectionManager.Status.AUTHENTICATED;
        try {
            //Obtain connection successfully, send online
            Presence presence = new Presence(Presence.Type.available);
            connection.sendStanza(presence);
        } catch (Exception e) {
            Log.e(TAG, "Send online presence failed.", e);
        }

        EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.AUTHENTICATED, 0));

        // Runs after the presence is sent, so stanzas queued before login are delivered only once
        // the user is announced online.
        ConnectionManager.getInstance().sendDelayStanzas();
    }

    @Override
    public void connectionClosed() {
        Log.i(TAG, "XMPP connection closed.");
        ConnectionManager.getInstance().status = ConnectionManager.Status.DISCONNECTED;
        EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.DISCONNECTED, 0));
    }

    @Override
    public void connectionClosedOnError(Exception e) {

        Log.i(TAG, "XMPP connection closed on error: " + e.getMessage());
        ConnectionManager.getInstance().status = ConnectionManager.Status.DISCONNECTED;
        boolean conflict = false;
        // For example, a message containing "stream:error (conflict)" yields reason 2, and any
        // other message, including an empty one, yields 1.
        if (!Common.empty(e.getMessage()) && e.getMessage().contains("stream:error (conflict)"))
            conflict = true;
        // Reason 2: closed by a login conflict, 1: other error
        EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.DISCONNECTED,
                conflict ? 2 : 1));
    }
}
