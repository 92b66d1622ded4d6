package com.ixteno.xpal.ui.image;

/**
 * One slot of the private photo grid. status: 0 empty slot, 1 picked and waiting to upload,
 * 2 uploading, 3 uploaded (image holds the server id). key is a random tag that tells
 * otherwise equal slots apart.
 */
public class AlbumImageItem {
    private String image;
    private int status;
    private final int key;

    public AlbumImageItem(String image, int status, int key) {
        this.image = image;
        this.status = status;
        this.key = key;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
