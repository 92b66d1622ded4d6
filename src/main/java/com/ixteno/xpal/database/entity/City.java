/*
 * Marked as a Room entity for table city and keyed by id. stateId is a plain int column with no
 * declared foreign key, so Room never checks it against state rows.
 */
package com.ixteno.xpal.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ixteno.xpal.annotation.SharedStore;

import java.io.Serializable;

/**
 * A city of a profile location, kept like Country.
 */
@Entity(tableName = "city")
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @SharedStore(key = "id", type = "int")
    public int id;
    @SharedStore(key = "name")
    public String name;
    @SharedStore(key = "stateId", type = "int")
    public int stateId;

    public City() {
    }

    @Ignore
    public City(int id, String name, int stateId) {
        this.id = id;
        this.name = name;
        this.stateId = stateId;
    }
}
