package com.ixteno.xpal.bean;

/**
 * One entry of a profile's media list: a media id and its type (1 image, 10 video).
 */
public class Media {
    public String url;
    public int type;

    public Media(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
