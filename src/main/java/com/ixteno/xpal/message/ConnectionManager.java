/*
 * Owns the one XMPP socket connection, which is shared through a static instance: it creates the
 * connection lazily, connects it, logs in and closes it. createConnection builds the configuration
 * from the stored profile and auth token, then attaches the lifecycle listener, the message and IQ
 * handlers, automatic reconnection, and a keep-alive that restarts the connection when a ping
 * fails. Control runs openConnection, then connect, then the listener's connected callback, then
 * login, then authenticated, then sendDelayStanzas. Stanzas given to postStanza wait in a deque
 * until that last step. The listener writes the public status field directly, and
 * getConnectionStatus reads it.
 */
package com.ixteno.xpal.message;

import android.util.Log;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.event.IMConnStatusChangeEvent;
import com.ixteno.xpal.message.handler.IQStanzaListener;
import com.ixteno.xpal.message.handler.MessageStanzaListener;
import com.ixteno.xpal.message.tcp.XMPPSocketConnection;
import com.ixteno.xpal.message.tcp.XMPPSocketConnectionConfiguration;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.MD5Util;
import com.ixteno.xpal.util.SHA1Util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Xmpp connection manager.
 */

public class ConnectionManager {

    private static final String TAG = "ConnectionManager";

    // The system properties xpal.xmpp.host, .port and .domain point the app at another server.
    private static final String SERVER_HOST = System.getProperty("xpal.xmpp.host", "im.service.example");
    private static final String SERVER_HOST_TEST = "im-test.service.example";
    /**
     * Integer.getInteger falls back to 5222 when the property is absent or is not a parseable
     * integer.
     */
    private static final int SERVER_PORT = Integer.getInteger("xpal.xmpp.port", 5222);

    public static final String XMPP_DOMAIN = System.getProperty("xpal.xmpp.domain", "im.service.example");
    public static final String XMPP_DOMAIN_TEST = "im-test.service.example";

    private static final String P_PWD_SUFFIX = "PWD_SUFFIX_PLACEHOLDER";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ConnectionManager instance = new ConnectionManager();

    private static final StanzaListener messageStanzaListener = new MessageStanzaListener();

    private static final StanzaListener iqStanzaListener = new IQStanzaListener();

    private static final StanzaTypeFilter messageFilter = new StanzaTypeFilter(Message.class);

    private static final StanzaTypeFilter iqFilter = new StanzaTypeFilter(IQ.class);

    /**
     * Null until createConnection succeeds. It is reset to null when connect fails, so the next
     * open builds a fresh connection from the current credentials.
     */
    private XMPPSocketConnection connection = null;

    public Status status = Status.DISCONNECTED;

    /**
     * A concurrent deque, so the callback thread can poll while other threads offer. It is a deque
     * so that a stanza that failed to send can be put back at the head.
     */
    private final Deque<Stanza> delayStanzaList = new ConcurrentLinkedDeque<>();

    private static final ChatConnectionListener connectionListener = new ChatConnectionListener();

    public static ConnectionManager getInstance() {
        return instance;
    }

    /**
     * Get a wrapper of connection, creating it if needed.
     */
    public XMPPSocketConnection getWrapperConnection() {
        // Creation failures are logged and swallowed, so this can return null. In that case
        // openConnection's call to connect throws inside its try block and it returns false.
        if (connection == null) {
            try {
                createConnection();
            } catch (Exception e) {
                Log.e(TAG, "Create xmpp connection failed.", e);
            }
        }
        return connection;
    }

    /**
     * Return connection
     */
    public XMPPSocketConnection getInnerConnection() {
        return connection;
    }

    /**
     * Create new connection
     */
    public void createConnection() throws UnknownHostException, XmppStringprepException {
        // These are global Smack settings: every reply wait on any connection now times out after
        // 20 seconds.
        SmackConfiguration.DEBUG = false;
        SmackConfiguration.setDefaultReplyTimeout(20 * 1000);

        XMPPSocketConnectionConfiguration config = XMPPSocketConnectionConfiguration.builder()
                .setHostAddress(InetAddress.getByName(SERVER_HOST))
                .setPort(SERVER_PORT)
                .setXmppDomain(XMPP_DOMAIN)
                .setUsernameAndPassword(UserInfoHolder.getInstance().getProfile().id, MD5Util.getMD5_32(XpalApp.getAuthenManager().getAuthToken().getPwd()))
                .setResource("android")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setCompressionEnabled(false)
                .setSendPresence(false)
                .setCompressionEnabled(false)
                .build();

        connection = new XMPPSocketConnection(config);
        connection.removeConnectionListener(connectionListener);
        connection.addConnectionListener(connectionListener);

        // handled one at a time in the order they arrive: the contact list reply (asked after the presence)
        // sets the unread counts after the offline messages (delivered on the presence) added theirs
        connection.addSyncStanzaListener(messageStanzaListener, messageFilter);
        connection.addSyncStanzaListener(iqStanzaListener, iqFilter);

        // reconnectingIn counts down in seconds, and only zero is logged. reconnectionFailed
        // reports reason 1, the same code the listener uses for a non-conflict error.
        ReconnectionManager manager = ReconnectionManager.getInstanceFor(connection);
        manager.enableAutomaticReconnection();
        manager.addReconnectionListener(new ReconnectionListener() {
            @Override
            public void reconnectingIn(int i) {
                if (i == 0) {
                    Log.i(TAG, "IM connection will be reconnected now");
                }
            }

            @Override
            public void reconnectionFailed(Exception e) {
                Log.i(TAG, "IM connection reconnect failed.");
                ConnectionManager.getInstance().status = Status.DISCONNECTED;
                EventBus.getDefault().post(new IMConnStatusChangeEvent(ConnectionManager.Status.DISCONNECTED, 1));
            }
        });

        // When a ping fails, the connection is closed and then reopened. Because closeConnection
        // leaves the field set, openConnection reconnects the same object rather than building a
        // new one.
        KeepAlive keepAlive = KeepAlive.getInstanceFor(connection);
        keepAlive.setPingTimeout(10 * 1000);
        keepAlive.setPingInterval(10);
        keepAlive.registerPingFailedListener(() -> {
            Log.i(TAG, "Ping timeout");

            closeConnection();
            openConnection();
        });
    }

    /**
     * Open connection
     */
    public boolean openConnection() {
        // Returns true only when connect does not throw. The resulting authentication and presence
        // arrive later through the listener callbacks.
        try {
            getWrapperConnection().connect();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Open connection failed: " + e.getMessage());
            this.connection = null;
            return false;
        }

        return true;
    }

    /**
     * Login
     */
    public void login() {
        try {
            // When there is no connection yet, opening one fires the connected callback, which
            // calls login again. If opening fails, the field is still null, and the exception that
            // follows is caught and logged below.
            if (connection == null) {
                openConnection();
            }

            if (UserInfoHolder.getInstance().getProfile() != null && XpalApp.getAuthenManager().getAuthToken() != null) {

                String email = XpalApp.getAuthenManager().getAuthToken().getEmail();
                String pwd = XpalApp.getAuthenManager().getAuthToken().getPwd();
                // With no stored password, the SHA-1 of the email plus the suffix is used instead.
                // In both cases the MD5 of that value is sent.
                if (Common.empty(pwd))
                    pwd = SHA1Util.getSHA1(email + P_PWD_SUFFIX);

                connection.login(UserInfoHolder.getMyProfile().getId(), MD5Util.getMD5_32(pwd));
            }

        } catch (Exception e) {
            Log.e(TAG, "Xmpp Login failed", e);
        }
    }

    /**
     * Close connection
     */
    public void closeConnection() {
        try {
            // The status is set before disconnecting, so readers see DISCONNECTED even if
            // disconnect throws; that exception is swallowed.
            status = Status.DISCONNECTED;
            if (connection != null)
                connection.disconnect();

            Log.i(TAG, "XMPP Connection is closed!");

        } catch (Exception e) {

        }
    }

    /**
     * Get current connection status.
     */
    public Status getConnectionStatus() {
        return status;
    }

    /**
     * Queue a stanza to be sent after login is done.
     */
    public synchronized void postStanza(Stanza packet) {
        // Appends to the tail. Stanzas leave the queue only through sendDelayStanzas.
        delayStanzaList.offer(packet);
    }

    public void sendDelayStanzas() {

        // Does nothing until authenticated, so the stanzas stay queued for the authenticated
        // callback to flush.
        if (connection != null && connection.isAuthenticated()) {

            Stanza packet = delayStanzaList.poll();
            while (packet != null) {
                try {
                    connection.sendStanza(packet);
                } catch (Exception e) {
                    Log.e(TAG, "Send delay stanza failed", e);
                    // For example, with A, B, C queued and B failing, A is sent, B goes back to
                    // the head, and the queue is B, C. The next flush tries B first, so order is
                    // kept.
                    delayStanzaList.offerFirst(packet);
                    break;
                }
                packet = delayStanzaList.poll();
            }
        }
    }

    /**
     * DISCONNECTED is the initial value, and every close, error or reconnect failure returns to
     * it.
     */
    public enum Status {
        DISCONNECTED, CONNECTED, AUTHENTICATED
    }
}
