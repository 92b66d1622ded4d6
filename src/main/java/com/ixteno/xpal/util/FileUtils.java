package com.ixteno.xpal.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * The subdirectory is named files inside getFilesDir().
     */
    public static File getLocalFile(String fileName, Context context) {
        return getLocalFile(fileName, "files", context);
    }

    /**
     * Creates one directory level if absent; the returned File is only named, not created.
     */
    public static File getLocalFile(String fileName, String dirName, Context context) {
        File dirFile = new File(context.getFilesDir(), dirName);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        File file = new File(dirFile, fileName);
        return file;
    }

    /**
     * Return an Uri object for requested file name. If createAlways is true, the file is recreated empty;
     * otherwise null is returned unless the file exists.
     */
    public static Uri getLocalFileUri(String fileName, Context context, boolean createAlways) {
        File file = getLocalFile(fileName, context);
        if (file == null) {
            return null;
        }

        // If createNewFile throws, the error is logged and a Uri is still returned.
        if (createAlways) {
            try {
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
            } catch (IOException ioe) {
                Log.e("FileUtils", "Can not create file: " + file.getPath(), ioe);
            }
        } else {
            if (!file.exists()) {
                return null;
            }
        }

        return Uri.fromFile(file);
    }

    /**
     * Copy file.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static String getFilePath(File file) {
        if (file == null) {
            return "";
        }

        return "file://" + file.getPath();
    }

    public static String getFilePath(String filePath) {
        return "file://" + filePath;
    }
}
