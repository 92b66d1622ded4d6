package com.ixteno.xpal.event;

import java.util.ArrayList;

/**
 * The user's private photo list changed.
 */
public class PrivatePhotoChangeEvent {
    public final ArrayList<String> photoList;

    public PrivatePhotoChangeEvent(ArrayList<String> photoList) {
        this.photoList = photoList;
    }
}
