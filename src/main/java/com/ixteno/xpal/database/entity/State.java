/*
 * Marked as a Room entity for table state and keyed by id. countryId is a plain int column with no
 * declared foreign key, so nothing checks it against country rows.
 */
package com.ixteno.xpal.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ixteno.xpal.annotation.SharedStore;

import java.io.Serializable;

/**
 * A state (district) of a profile location, kept like Country.
 */
@Entity(tableName = "state")
public class State implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @SharedStore(key = "id", type = "int")
    public int id;
    @SharedStore(key = "name")
    public String name;
    @SharedStore(key = "countryId", type = "int")
    public int countryId;

    public State() {
    }

    @Ignore
    public State(int id, String name, int countryId) {
        this.id = id;
        this.name = name;
        this.countryId = countryId;
    }
}
