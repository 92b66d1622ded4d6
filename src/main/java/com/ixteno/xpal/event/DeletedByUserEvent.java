package com.ixteno.xpal.event;

/**
 * A user deleted the conversation with the current user.
 */
public class DeletedByUserEvent {
    /**
     * Id of the user who deleted it.
     */
    public final String uid;

    public DeletedByUserEvent(String uid) {
        this.uid = uid;
    }
}
