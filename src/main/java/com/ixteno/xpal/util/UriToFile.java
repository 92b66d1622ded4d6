package com.ixteno.xpal.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or cropped Uri into a file path the app can read and upload.
 */
public class UriToFile {

    /**
     * A file Uri gives its own path; any other content is copied into a new file in the app's
     * cache. Null when it cannot be read.
     */
    public static String getPathForUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e("UriToFile", "Copy " + uri + " failed", e);
            return null;
        }
        return file.getPath();
    }
}
