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
     * Connects and signs in to the message server unless already signed in, then asks for the
     * contact list.
     */
    public void start() {
        executor.execute(() -> {
            ConnectionManager manager = ConnectionManager.getInstance();
            XMPPSocketConnection connection = manager.getWrapperConnection();
            if (connection == null || connection.isAuthenticated()) {
                return;
            }
            if (connection.isConnected()) {
                manager.login();
            } else if (!manager.openConnection()) {
                return;
            }
            // the sign-in runs inside connect, so it is done (or failed) by now
            connection = manager.getInnerConnection();
            if (connection != null && connection.isAuthenticated()) {
                MessageUtils.sendContactIQ(connection, new HashMap<>());
            }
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

    public void deleteFriendship(String uid) {
        executor.execute(() -> MessageUtils.deleteFriendship(
                ConnectionManager.getInstance().getInnerConnection(), uid));
    }

    public void sendUserActionMessage(People people, UserAction action) {
        executor.execute(() -> MessageUtils.sendUserActionMessage(people.getId(), action));
    }
}
