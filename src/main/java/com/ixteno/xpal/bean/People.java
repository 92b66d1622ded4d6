package com.ixteno.xpal.bean;

import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * Another user's profile as seen by the current user: the profile plus age, distance and the
 * relations between the two (likes, flirts, blocks, private album access).
 */
public class People extends Profile {
    private static final long serialVersionUID = 4720951163L;

    private int age;
    /**
     * Kilometres.
     */
    private double distance;
    private int hot;
    private boolean superliked;
    private boolean flirt;
    private boolean blocked;
    private boolean blockMe;
    private boolean albumRequested;
    private boolean albumRequestProcessed;
    private boolean albumAllow;
    /**
     * Millis.
     */
    public long boostExpireTime;
    /**
     * Seconds.
     */
    public long lastLoginTime;

    public People() {
    }

    public People(String id, String nickname, String headImage, int age, int gender) {
        this.id = id;
        this.nickname = nickname;
        this.headImage = headImage;
        this.age = age;
        this.gender = gender;
    }

    /**
     * The profile JSON read by ProfileHelper.initProfileData, plus distance, age, hot and the 0/1
     * flags super_like, is_flirt, is_block, block_me, album_requested, album_processed and
     * album_allow. A null object gives an empty People.
     */
    public static People fromJSON(JSONObject json) {
        People people = new People();
        if (json == null) {
            return people;
        }
        ProfileHelper.initProfileData(people, json);
        people.distance = json.optDouble("distance", 0);
        people.age = json.optInt("age");
        people.hot = json.optInt("hot");
        people.superliked = json.optInt("super_like") > 0;
        people.flirt = json.optInt("is_flirt") > 0;
        people.blocked = json.optInt("is_block") > 0;
        people.blockMe = json.optInt("block_me") > 0;
        people.albumRequested = json.optInt("album_requested") > 0;
        people.albumRequestProcessed = json.optInt("album_processed") > 0;
        people.albumAllow = json.optInt("album_allow") > 0;
        return people;
    }

    /**
     * A People holding a copy of every Profile field; lists and location objects are shared.
     */
    public static People fromProfile(Profile profile) {
        People people = new People();
        for (Field field : Profile.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    field.set(people, field.get(profile));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return people;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getDistance() {
        return distance;
    }

    public int getHot() {
        return hot;
    }

    public boolean isSuperliked() {
        return superliked;
    }

    public void setSuperliked(boolean superliked) {
        this.superliked = superliked;
    }

    public boolean isFlirt() {
        return flirt;
    }

    public void setFlirt(boolean flirt) {
        this.flirt = flirt;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlockMe() {
        return blockMe;
    }

    public boolean isAlbumRequested() {
        return albumRequested;
    }

    public void setAlbumRequested(boolean albumRequested) {
        this.albumRequested = albumRequested;
    }

    public boolean isAlbumRequestProcessed() {
        return albumRequestProcessed;
    }

    public boolean isAlbumAllow() {
        return albumAllow;
    }

    public void setAlbumAllow(boolean albumAllow) {
        this.albumAllow = albumAllow;
    }

    /**
     * People are the same person when their ids are.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof People && Common.isObjectEquals(id, ((People) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
