package com.ixteno.xpal.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ixteno.xpal.annotation.SharedStore;

import java.io.Serializable;

/**
 * A country of a profile location. Serializable because profiles travel in Intents; the
 * SharedStore fields let the profile store keep it, and it needs the no-arg constructor for that.
 */
@Entity(tableName = "country")
public class Country implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @SharedStore(key = "id", type = "int")
    public int id;
    @SharedStore(key = "name")
    public String name;
    @SharedStore(key = "iso")
    public String iso;

    public Country() {
    }

    @Ignore
    public Country(int id, String name, String iso) {
        this.id = id;
        this.name = name;
        this.iso = iso;
    }
}
