package com.ixteno.xpal.database;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat messages and the contacts (conversations) they belong to. Message.isRead also carries the
 * send state: -1 failed, 0 unread (or a blink photo not yet opened), 1 read/sent, 2 and 3 read
 * marks of a blink photo.
 */
@Dao
public interface MessageDao {

    /**
     * Rows with the same id (the server message id once known) are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(Message message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessages(List<Message> messages);

    /**
     * Newest first, for the reversed chat list.
     */
    @Query("SELECT * FROM message WHERE sender = :uid OR receiver = :uid ORDER BY time DESC, id DESC")
    DataSource.Factory<Integer, Message> getMessages(String uid);

    /**
     * Server ids that arrived before their message was stored (stanza id to id): the chat page
     * stores a sent message in the background after sending it, so the server's ack can win.
     */
    Map<String, Long> EARLY_IDS = new HashMap<>();

    @Query("UPDATE OR REPLACE message SET id = :id WHERE stanzaId = :stanzaId")
    int setMessageId(String stanzaId, long id);

    /**
     * The local row created with a temporary id takes the server id. A row that already holds
     * that id, e.g. from a history load, is replaced. Without a row yet, insertSentMessage
     * applies the id.
     */
    default void updateMessageId(String stanzaId, long id) {
        synchronized (EARLY_IDS) {
            if (setMessageId(stanzaId, id) == 0) {
                EARLY_IDS.put(stanzaId, id);
            }
        }
    }

    /**
     * Stores a message this user sent, with its server id when that came first.
     */
    default void insertSentMessage(Message message) {
        synchronized (EARLY_IDS) {
            Long id = EARLY_IDS.remove(message.stanzaId);
            if (id != null) {
                message.id = id;
            }
            insertMessage(message);
        }
    }

    /**
     * The peer read the message: 0 becomes 2 (a blink photo seen), anything else 3.
     */
    @Query("UPDATE message SET isRead = CASE WHEN isRead = 0 THEN 2 ELSE 3 END WHERE id = :id")
    void markMessageReadBy(long id);

    @Query("UPDATE message SET isRead = -1 WHERE stanzaId = :stanzaId")
    void markMessageSentFailed(String stanzaId);

    /**
     * Puts a failed message back to its state before sending: 0 for a blink photo, else 1.
     */
    @Query("UPDATE message SET isRead = CASE WHEN type = 6 THEN 0 ELSE 1 END WHERE stanzaId = :stanzaId AND isRead = -1")
    void resetMessageSendStatus(String stanzaId);

    /**
     * Marks the messages received from sender as read. Blink photos (type 6) stay unread until
     * they are opened.
     */
    @Query("UPDATE message SET isRead = 1 WHERE sender = :sender AND isRead = 0 AND type != 6")
    void markMessagesRead(String sender);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(Contact contact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContacts(List<Contact> contacts);

    /**
     * The contact's profile and type; its conversation (last message, unread count, status) stays.
     */
    @Query("UPDATE contact SET nickname = :nickname, avatar = :avatar, gender = :gender, vipStatus = :vipStatus, verifyStatus = :verifyStatus, type = :type WHERE uid = :uid")
    void updateContact(long uid, String nickname, String avatar, int gender, int vipStatus, int verifyStatus, int type);

    /**
     * Latest conversation first.
     */
    @Query("SELECT * FROM contact ORDER BY lastMessageTime DESC")
    DataSource.Factory<Integer, Contact> getContacts();

    @Query("SELECT * FROM contact")
    List<Contact> getAllContacts();

    @Query("UPDATE contact SET lastMessageType = :type, lastMessageTime = :time, lastMessageBody = :body, lastMessageSender = :sender WHERE uid = :uid")
    void updateContactLastMessage(long uid, int type, long time, String body, String sender);

    @Query("UPDATE contact SET avatar = :avatar WHERE uid = :uid")
    void updateContactAvatar(long uid, String avatar);

    /**
     * status: -1 only photo requests so far, 0 locked, 1 unlocked.
     */
    @Query("UPDATE contact SET status = :status WHERE uid = :uid")
    void updateContactStatus(long uid, int status);

    @Query("UPDATE contact SET status = 1 WHERE uid = :uid")
    void unlockContact(long uid);

    @Query("UPDATE contact SET status = 1")
    void unlockAllContacts();

    @Query("UPDATE contact SET unreadCount = unreadCount + 1 WHERE uid = :uid")
    void addUnreadCount(long uid);

    @Query("UPDATE contact SET unreadCount = 0 WHERE uid = :uid")
    void clearUnreadCount(long uid);

    @Query("DELETE FROM contact WHERE uid = :uid")
    void deleteContact(long uid);

    @Query("DELETE FROM contact")
    void deleteAllContacts();
}
