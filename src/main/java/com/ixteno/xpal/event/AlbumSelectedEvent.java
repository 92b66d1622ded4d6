package com.ixteno.xpal.event;

/**
 * The photo browser moved to another photo of a user's album.
 */
public class AlbumSelectedEvent {
    public final String userId;
    /**
     * Index of the photo in the album.
     */
    public final int selectedIndex;

    public AlbumSelectedEvent(String userId, int selectedIndex) {
        this.userId = userId;
        this.selectedIndex = selectedIndex;
    }
}
