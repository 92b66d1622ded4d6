package com.ixteno.xpal.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Plain holder for one city name and its population count; it has no behaviour of its own.
 */
@Entity(tableName = "city_popular")
public class CityPopular {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String cityName;
    public int population;
}
