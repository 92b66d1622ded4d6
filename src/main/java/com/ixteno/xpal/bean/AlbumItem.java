/*
 * Immutable, parcelable record of a single MediaStore image or video. It is built from a cursor
 * row, and the content URI is derived from its MIME type. Equality uses the id and MIME type, so
 * an item sent through an Intent matches the one read again from the cursor.
 */
package com.ixteno.xpal.bean;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.ixteno.xpal.util.Common;

/**
 * One image or video of a device album, read from a MediaStore row (_id, mime_type, _size and,
 * when present, duration).
 */
public class AlbumItem implements Parcelable {
    public final long id;
    public final String mimeType;
    public final long size;
    /**
     * Video length in milliseconds, 0 for images.
     */
    public final long duration;

    public AlbumItem(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public static AlbumItem valueOf(Cursor cursor) {
        // getColumnIndex returns -1 when the row has no duration column, as in an image query, and
        // duration is then 0.
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        return new AlbumItem(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)),
                durationIndex >= 0 ? cursor.getLong(durationIndex) : 0);
    }

    public boolean isVideo() {
        // Chosen by MIME prefix: "video/mp4" counts as a video, and a null type does not.
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Picks the collection by MIME prefix and appends the id: id 42 with "image/jpeg" gives the
     * external images URI followed by /42. A null or other type falls back to the external files
     * collection.
     */
    public Uri getContentUri() {
        Uri base;
        if (isVideo()) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("image")) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            base = MediaStore.Files.getContentUri("external");
        }
        return ContentUris.withAppendedId(base, id);
    }

    /**
     * Items are the same when id and type are, so an item sent through an Intent matches the one
     * rebuilt from the cursor.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AlbumItem)) {
            return false;
        }
        AlbumItem other = (AlbumItem) obj;
        return id == other.id && Common.isObjectEquals(mimeType, other.mimeType);
    }

    @Override
    public int hashCode() {
        // Uses the id alone, which stays consistent with equals because equal items always share
        // an id.
        return Long.valueOf(id).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, mimeType, size, duration) must match the read order in
        // createFromParcel.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel source) {
            return new AlbumItem(source.readLong(), source.readString(), source.readLong(), source.readLong());
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
