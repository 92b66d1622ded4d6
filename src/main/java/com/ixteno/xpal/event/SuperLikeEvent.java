package com.ixteno.xpal.event;

import com.ixteno.xpal.bean.UserAction;
import com.ixteno.xpal.util.Common;

/**
 * A super like queued by SuperLikeEventService. Two events from the same user are equal, so the
 * queue holds one per user.
 */
public class SuperLikeEvent extends UserActionEvent {

    public SuperLikeEvent(String userId, String nickname, String headImage) {
        super(userId, nickname, headImage, UserAction.SUPER_LIKE);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SuperLikeEvent && Common.isObjectEquals(userId, ((SuperLikeEvent) obj).userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
