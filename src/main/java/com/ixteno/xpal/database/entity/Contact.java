/*
 * Room entity for the contact table that also implements Parcelable, so one object carries a
 * person's profile fields and their conversation summary between Android components. A contact is
 * written field by field in writeToParcel and rebuilt by CREATOR in exactly the same order. equals
 * compares only uid, nickname, avatar, gender, vipStatus, verifyStatus, lastMessageTime and
 * unreadCount. Two contacts that differ only in type, status, matchTime or the other last-message
 * fields therefore count as equal.
 */
package com.ixteno.xpal.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixteno.xpal.util.Common;

@Entity(tableName = "contact")
public class Contact implements Parcelable {

    /**
     * Codes for the type field; this class only copies type through the parcel and never checks it
     * against these values.
     */
    public static final int TYPE_NORM = 1;
    public static final int TYPE_DEL = 2;
    public static final int TYPE_BLOCK = 3;

    @PrimaryKey
    public long uid;
    /**
     * The empty-string defaults apply only to objects built in code; a parcel round trip can still
     * leave these fields null.
     */
    public String avatar = "";
    public String nickname = "";
    public int gender;
    public String matchTime = "";
    public int vipStatus;
    public int verifyStatus;
    public int type;
    public int status;

    // for conversation
    public long lastMessageTime;
    public int lastMessageType;
    public String lastMessageBody;
    public String lastMessageSender;
    public int unreadCount;

    public Contact() {
    }

    /**
     * headImage is stored as avatar, and every field not passed in keeps its default, such as type
     * 0 and an empty matchTime.
     */
    public Contact(long uid, String nickname, String headImage, int gender, int status) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = headImage;
        this.gender = gender;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also rejects null, so equals(null) returns false instead of
        // throwing.
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) obj;
        return uid == contact.uid
                && Common.isObjectEquals(nickname, contact.nickname)
                && Common.isObjectEquals(avatar, contact.avatar)
                && gender == contact.gender
                && vipStatus == contact.vipStatus
                && verifyStatus == contact.verifyStatus
                && lastMessageTime == contact.lastMessageTime
                && unreadCount == contact.unreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order and types must match createFromParcel exactly. A field added here but
        // not there shifts every later read onto the wrong bytes.
        dest.writeLong(uid);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeInt(gender);
        dest.writeString(matchTime);
        dest.writeInt(vipStatus);
        dest.writeInt(verifyStatus);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeLong(lastMessageTime);
        dest.writeInt(lastMessageType);
        dest.writeString(lastMessageBody);
        dest.writeString(lastMessageSender);
        dest.writeInt(unreadCount);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>(){
        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }

        @Override
        public Contact createFromParcel(Parcel source) {
            // Starts from the no-arg constructor and then overwrites every field, so the defaults
            // are replaced by whatever was written, null strings included.
            Contact contact = new Contact();
            contact.uid = source.readLong();
            contact.avatar = source.readString();
            contact.nickname = source.readString();
            contact.gender = source.readInt();
            contact.matchTime = source.readString();
            contact.vipStatus = source.readInt();
            contact.verifyStatus = source.readInt();
            contact.type = source.readInt();
            contact.status = source.readInt();
            contact.lastMessageTime = source.readLong();
            contact.lastMessageType = source.readInt();
            contact.lastMessageBody = source.readString();
            contact.lastMessageSender = source.readString();
            contact.unreadCount = source.readInt();
            return contact;
        }
    };
}
