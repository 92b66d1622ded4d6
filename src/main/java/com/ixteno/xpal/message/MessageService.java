package com.ixteno.xpal.message;

import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.message.packet.ContactItems;
import com.ixteno.xpal.message.packet.HistoryMessageItems;
import com.ixteno.xpal.message.packet.LastMessageItems;
import com.ixteno.xpal.message.tcp.XMPPSocketConnection;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.provider.ProviderManager;

/**
 * Runs the chat connection work of the app off the main thread, one task at a time.
 */
public class MessageService {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public MessageService() {
        // parsers of the server's replies to the app's custom IQs
        ProviderManager.addIQProvider("history", "urn:xmpp:archive", new HistoryMessageItems.Provider());
        ProviderManager.addIQProvider("contact", "urn:xmpp:friendship", new ContactItems.Provider());
        ProviderManager.addIQProvider("lastmsg", "urn:xmpp:friendship", new LastMessageItems.Provider());
    }

    /**
     * Connects and signs in to the message server unless already signed in. The contact list is
     * asked for right after the sign-in, whether this or an automatic reconnect does it.
     */
    public void start() {
        executor.execute(() -> {
            ConnectionManager manager = ConnectionManager.getInstance();
            XMPPSocketConnection connection = manager.getWrapperConnection();
            if (connection == null || connection.isAuthenticated()) {
                return;
            }
            // not signed in: queued until the sign-in (ChatConnectionListener sends the queue)
            MessageUtils.sendContactIQ(connection, new HashMap<>());
            if (connection.isConnected()) {
                manager.login();
            } else {
                manager.openConnection();
            }
            // in case the sign-in was done before the request was queued
            manager.sendDelayStanzas();
        });
    }

    /**
     * Closes the connection, e.g. on logout.
     */
    public void stop() {
        executor.execute(() -> ConnectionManager.getInstance().closeConnection());
    }

    /**
     * Tells the server that the messages from uid (or only message msgId) were read.
     */
    public void markMessageAsRead(String uid, String msgId) {
        executor.execute(() -> MessageUtils.markMessageAsRead(
                ConnectionManager.getInstance().getInnerConnection(), uid, msgId));
    }

    /**
     * Asks the server for the messages with uid older than lastTime (the newest ones when empty).
     */
    public void getMessageHistory(String uid, String lastTime) {
        executor.execute(() -> MessageUtils.getMessageHistory(
                ConnectionManager.getInstance().getInnerConnection(), uid, lastTime));
    }

    public void deleteFriendship(String uid) {
        executor.execute(() -> MessageUtils.deleteFriendship(
                ConnectionManager.getInstance().getInnerConnection(), uid));
    }

    public void sendUserActionMessage(People people, UserAction action) {
        executor.execute(() -> MessageUtils.sendUserActionMessage(people.getId(), action));
    }
}
