/*
 * Pings the XMPP server on a schedule that follows the connection's state. Each connection gets
 * one KeepAlive. The connection listener added in the constructor starts the schedule on
 * authentication and cancels it when the connection closes. Pings from all instances run on one
 * shared daemon thread. When a ping times out or fails for a reason other than an error reply, the
 * schedule stops and every registered listener is told; pinging resumes only at the next
 * authentication.
 */
package com.ixteno.xpal.message;

import android.util.Log;

import com.ixteno.xpal.message.tcp.XMPPSocketConnection;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.packet.Ping;

/**
 * Pings the server (XEP-0199) at a fixed interval while the connection is signed in, and tells
 * the listeners when a ping gets no answer within the timeout.
 */
public class KeepAlive {

    private static final String TAG = "KeepAlive";

    /**
     * Keyed by connection, so every call for one connection returns the same object.
     */
    private static final Map<XMPPSocketConnection, KeepAlive> instances = new WeakHashMap<>();

    /**
     * One daemon thread serves all connections, so pings run one after another; a ping waiting out
     * its timeout delays the others.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "xmpp-keepalive");
        thread.setDaemon(true);
        return thread;
    });

    private final XMPPSocketConnection connection;
    private final Set<PingFailedListener> listeners = new CopyOnWriteArraySet<>();
    private ScheduledFuture<?> pingTask;
    /**
     * Defaults: a ping every 30 s, with 10 s to answer.
     */
    private int pingInterval = 30;
    private long pingTimeout = 10 * 1000;

    /**
     * Synchronized on the class, so two threads cannot create two instances for one connection.
     */
    public static synchronized KeepAlive getInstanceFor(XMPPSocketConnection connection) {
        KeepAlive keepAlive = instances.get(connection);
        if (keepAlive == null) {
            keepAlive = new KeepAlive(connection);
            instances.put(connection, keepAlive);
        }
        return keepAlive;
    }

    private KeepAlive(XMPPSocketConnection connection) {
        this.connection = connection;
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void authenticated(XMPPConnection c, boolean resumed) {
                schedule();
            }

            @Override
            public void connectionClosed() {
                cancel();
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                cancel();
            }
        });
    }

    /**
     * Seconds between pings.
     */
    public synchronized void setPingInterval(int seconds) {
        pingInterval = seconds;
        // Only a running schedule is restarted; before authentication, the new value takes effect
        // when schedule runs.
        if (pingTask != null) {
            schedule();
        }
    }

    /**
     * Milliseconds to wait for the answer.
     */
    public void setPingTimeout(int millis) {
        // Read by each ping when it sends, so a change applies from the next ping.
        pingTimeout = millis;
    }

    public void registerPingFailedListener(PingFailedListener listener) {
        listeners.add(listener);
    }

    private synchronized void schedule() {
        // Cancelling first keeps a re-authentication from leaving two tasks. With fixed delay, the
        // first ping comes one interval after authentication. Each later ping starts one interval
        // after the last one ends, so a 10 s wait with a 30 s interval puts 40 s between starts.
        cancel();
        pingTask = scheduler.scheduleWithFixedDelay(this::ping, pingInterval, pingInterval, TimeUnit.SECONDS);
    }

    private synchronized void cancel() {
        if (pingTask != null) {
            // false lets a ping already running finish rather than interrupting it.
            pingTask.cancel(false);
            pingTask = null;
        }
    }

    private void ping() {
        // No ping is sent while not signed in; the schedule keeps running.
        if (!connection.isAuthenticated()) {
            return;
        }
        try {
            // Blocks this shared thread until the reply arrives or pingTimeout ms pass.
            connection.createStanzaCollectorAndSend(new Ping(connection.getXMPPServiceDomain()))
                    .nextResultOrThrow(pingTimeout);
        } catch (XMPPException.XMPPErrorException e) {
            // an error reply still shows the server is there
        } catch (Exception e) {
            Log.i(TAG, "Ping failed: " + e.getMessage());
            // Stops further pings from this task; the authenticated callback schedules new ones.
            cancel();
            // The copy-on-write set lets listeners register during this loop, and a listener added
            // twice is held, and told, once.
            for (PingFailedListener listener : listeners) {
                listener.pingFailed();
            }
        }
    }
}
