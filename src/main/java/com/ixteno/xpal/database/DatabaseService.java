package com.ixteno.xpal.database;

import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.LocSearchHistory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes contact, message-state and location-history changes off the main thread. One worker
 * thread runs them in the order they were asked for.
 */
public class DatabaseService {

    private static final DatabaseService instance = new DatabaseService();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DatabaseService getInstance() {
        return instance;
    }

    private DatabaseService() {
    }

    private void run(DaoTask task) {
        executor.execute(() -> task.run(XpalDatabase.getInstance().getMessageDao()));
    }

    public void saveContact(Contact contact) {
        run(dao -> dao.insertContact(contact));
    }

    /**
     * Stores the contact's profile and type, not its conversation state: the page that holds the
     * contact may have an older unread count or last message than the database.
     */
    public void updateContact(Contact contact) {
        run(dao -> dao.updateContact(contact.uid, contact.nickname, contact.avatar, contact.gender,
                contact.vipStatus, contact.verifyStatus, contact.type));
    }

    public void updateContactAvatar(Contact contact) {
        run(dao -> dao.updateContactAvatar(contact.uid, contact.avatar));
    }

    public void updateContactLastMessage(Contact contact) {
        run(dao -> dao.updateContactLastMessage(contact.uid, contact.lastMessageType, contact.lastMessageTime,
                contact.lastMessageBody, contact.lastMessageSender));
    }

    public void updateContactStatus(Contact contact) {
        run(dao -> dao.updateContactStatus(contact.uid, contact.status));
    }

    public void unlockContact(long uid) {
        run(dao -> dao.unlockContact(uid));
    }

    public void unlockAllContacts() {
        run(MessageDao::unlockAllContacts);
    }

    public void deleteContact(long uid) {
        run(dao -> dao.deleteContact(uid));
    }

    public void deleteAllContacts() {
        run(MessageDao::deleteAllContacts);
    }

    public void resetMessageSendStatus(String stanzaId) {
        run(dao -> dao.resetMessageSendStatus(stanzaId));
    }

    public void saveLocationSearchHistory(LocSearchHistory history) {
        executor.execute(() -> XpalDatabase.getInstance().getLocationDao().insertLocationSearchHistory(history));
    }

    private interface DaoTask {
        void run(MessageDao dao);
    }
}
