/*
 * Room queries behind the city population lookup and the country, state and city pickers, each
 * list sorted for display.
 */
package com.ixteno.xpal.database;

import androidx.room.Dao;
import androidx.room.Query;

import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.CityPopular;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;

import java.util.List;

@Dao
public interface CityDao {

    /**
     * Rows whose city name equals name, ignoring case, largest first.
     */
    @Query("SELECT * FROM city_popular WHERE cityName = :name COLLATE NOCASE ORDER BY population DESC")
    List<CityPopular> getCityPopulation(String name);

    @Query("SELECT * FROM country ORDER BY name")
    List<Country> getCountries();

    /**
     * States of one country, by name, keyed by the ids loaded from locations.csv; an unknown id
     * gives an empty list.
     */
    @Query("SELECT * FROM state WHERE countryId = :countryId ORDER BY name")
    List<State> getStates(int countryId);

    /**
     * Cities of one state, by name; an unknown state id gives an empty list.
     */
    @Query("SELECT * FROM city WHERE stateId = :stateId ORDER BY name")
    List<City> getCities(int stateId);
}
