package com.ixteno.xpal.database.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A place picked on the map search. One row per name and address: saving the same place again
 * replaces the old row, so it moves to the top with its new time.
 */
@Entity(tableName = "loc_search_history", indices = @Index(value = {"locName", "address"}, unique = true))
public class LocSearchHistory {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String locName;
    public String address;
    public double latitude;
    public double longitude;
    /**
     * Wall-clock millis of the search.
     */
    public long time;

    public LocSearchHistory() {
    }

    @Ignore
    public LocSearchHistory(String locName, String address, double latitude, double longitude) {
        this(locName, address, latitude, longitude, System.currentTimeMillis());
    }

    @Ignore
    public LocSearchHistory(String locName, String address, double latitude, double longitude, long time) {
        this.locName = locName;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }
}
