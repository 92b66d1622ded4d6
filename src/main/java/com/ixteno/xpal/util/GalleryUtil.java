package com.ixteno.xpal.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File paths of gallery items.
 */
public class GalleryUtil {

    /**
     * The media store's own file path of the item when it has one, else a readable copy
     * (UriToFile).
     */
    public static String getPathForUri(Context context, Uri uri) {
        if (uri != null && "content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    String path = cursor.getString(0);
                    if (new java.io.File(path).canRead()) {
                        return path;
                    }
                }
            } catch (Exception e) {
                // no DATA column for this provider
            }
        }
        return UriToFile.getPathForUri(context, uri);
    }
}
