package com.ixteno.xpal.ui.album;

/**
 * Tells images from videos by a MIME type ("image/jpeg") or a picker type ("image", "video").
 */
public class MimeType {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
