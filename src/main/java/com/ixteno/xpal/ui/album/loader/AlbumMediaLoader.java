package com.ixteno.xpal.ui.album.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.ui.album.MimeType;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the media of one album (or of all albums) from Android's media store, newest first, with
 * the columns AlbumItem reads.
 */
public class AlbumMediaLoader {
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION};

    /**
     * type is "image", "video" or anything else for both. The picker has its own camera entry, so
     * no capture item is added to the list; capture is accepted for the callers' sake.
     */
    public static Loader<Cursor> newInstance(Context context, Album album, String type, boolean capture) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(mediaTypeSelection(type, args));
        selection.append(" AND ").append(MediaStore.Files.FileColumns.SIZE).append(">0");
        if (!album.isAll()) {
            selection.append(" AND ").append(MediaStore.MediaColumns.BUCKET_ID).append("=?");
            args.add(album.getId());
        }
        return new CursorLoader(context, MediaStore.Files.getContentUri("external"), PROJECTION,
                selection.toString(), args.toArray(new String[0]),
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    /**
     * The media_type condition for type; its values are added to args.
     */
    public static String mediaTypeSelection(String type, List<String> args) {
        String column = MediaStore.Files.FileColumns.MEDIA_TYPE;
        if (MimeType.isImage(type) || MimeType.isVideo(type)) {
            args.add(String.valueOf(MimeType.isImage(type) ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    : MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            return column + "=?";
        }
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        return "(" + column + "=? OR " + column + "=?)";
    }
}
