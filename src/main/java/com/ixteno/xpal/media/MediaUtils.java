package com.ixteno.xpal.media;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.util.Common;

/**
 * URLs of uploaded media. Every upload has its own id and is served at media/{id} under the API
 * base URL, readable without the session token (Glide and the players fetch it plainly).
 */
public class MediaUtils {

    /**
     * The URL of media id (of media type type, owned by user uid); "" for no id. A full URL is
     * returned as it is.
     */
    public static String getMediaUrl(String id, int type, String uid) {
        if (Common.empty(id)) {
            return "";
        }
        if (id.startsWith("http://") || id.startsWith("https://")) {
            return id;
        }
        return NetworkService.getAbsoluteUrl("media/" + id);
    }

    /**
     * The URL of a screenshot attached to feedback.
     */
    public static String getFeedbackUrl(String ref) {
        return getMediaUrl(ref, 100, null);
    }

    /**
     * The signed-in user's avatar as the user sees it (a pending one first).
     */
    public static String getOwnerAvatar() {
        Profile profile = UserInfoHolder.getMyProfile();
        return getMediaUrl(profile.getWrappedHeadImage(), 1, profile.getId());
    }
}
