/*
 * Room entity for the message table holding one chat message, with integer codes naming its kind.
 * isSupportType accepts only the listed codes, so a new kind has to be added both as a constant
 * and to that check. equals matches by id when both sides have a positive id. Otherwise it matches
 * when sender, receiver, body and read flag are equal and DateUtils.isInTimeInterval accepts the
 * two time strings with an interval of 15000.
 */
package com.ixteno.xpal.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;

@Entity(tableName = "message")
public class Message {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_PHOTO_SENSITIVE = 21;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_BLINK = 6;
    public static final int TYPE_LOCATION = 5;
    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_PHOTO_REQ = 100;
    public static final int TYPE_PHOTO_REQ_ACCEPT = 101;
    public static final int TYPE_PHOTO_REQ_REJECT = 102;

    @PrimaryKey
    public long id;
    /**
     * message stanza id
     */
    public String stanzaId;
    public String sender;
    public String receiver;
    public String message;
    public String time;
    /**
     * A message built in code is a text message until type is changed.
     */
    public int type = TYPE_TEXT;
    public int voiceLength;
    public int isRead;

    public static boolean isSupportType(int type) {
        return type == TYPE_TEXT || type == TYPE_PHOTO || type == TYPE_PHOTO_SENSITIVE
                || type == TYPE_VOICE || type == TYPE_BLINK || type == TYPE_LOCATION
                || type == TYPE_VIDEO || type == TYPE_PHOTO_REQ || type == TYPE_PHOTO_REQ_ACCEPT
                || type == TYPE_PHOTO_REQ_REJECT;
    }

    /**
     * Only the plain photo code matches here, so TYPE_PHOTO_SENSITIVE returns false.
     */
    public boolean isPhotoType() {
        return type == TYPE_PHOTO;
    }

    public boolean isAlbumRequestType() {
        return type == TYPE_PHOTO_REQ || type == TYPE_PHOTO_REQ_ACCEPT
                || type == TYPE_PHOTO_REQ_REJECT;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Message)) {
            return false;
        }

        Message message = (Message) obj;
        // both ids set: compare by id only
        if (id > 0 && message.id > 0) {
            return id == message.id;
        }

        // Example: a freshly built message with id 0 and a stored copy with id 42 skip the id
        // check and are matched by their content and time instead.
        return Common.isObjectEquals(sender, message.sender)
                && Common.isObjectEquals(receiver, message.receiver)
                && Common.isObjectEquals(this.message, message.message)
                && message.isRead == isRead
                && DateUtils.isInTimeInterval(time, message.time, 15000);
    }
}
