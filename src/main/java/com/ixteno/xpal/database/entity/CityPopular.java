package com.ixteno.xpal.database.entity;

/**
 * Plain holder for one city name and its population count; it has no behaviour of its own.
 */
public class CityPopular {
    public int id;
    public String cityName;
    public int population;
}
