/*
 * Provides a single Room database of place data built from bundled CSV assets. The first
 * getInstance call builds it. When the database file is first created, the callback fills the
 * population table and then the location tables with raw SQL inserts. The DAO only reads them
 * afterwards, so a failed load leaves tables partly or wholly empty until the file is created
 * again.
 */
package com.ixteno.xpal.database;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.CityPopular;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * City populations by name, and the countries, states and cities a profile location is picked from.
 * The tables are filled once, when the database file is created, from the assets city_population.csv
 * ("name,population" per line) and locations.csv ("country|state|city,id,parent id or iso,name").
 */
@Database(entities = {CityPopular.class, Country.class, State.class, City.class}, version = 1, exportSchema = false)
public abstract class CityDatabase extends RoomDatabase {

    private static final String ASSET = "city_population.csv";
    private static final String LOCATIONS = "locations.csv";
    // Marked volatile so that a thread seeing a non-null value also sees the fully built instance
    // in the double-checked lock below.
    private static volatile CityDatabase instance;

    public static CityDatabase getInstance() {
        if (instance == null) {
            synchronized (CityDatabase.class) {
                if (instance == null) {
                    final Context context = XpalApp.getContext();
                    instance = Room.databaseBuilder(context, CityDatabase.class, "city.db")
                            .addCallback(new Callback() {
                                // Runs only when city.db is created, not on later opens, so the
                                // assets are read once per created file.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    loadCities(context, db);
                                    loadLocations(context, db);
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    private static void loadCities(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The last comma splits the name from the population so a name containing commas
                // stays whole: "A, B,1200" gives name "A, B" and 1200. A line with no comma, or
                // one starting with a comma, is skipped.
                int comma = line.lastIndexOf(',');
                if (comma > 0) {
                    String name = line.substring(0, comma).trim();
                    int population = Integer.parseInt(line.substring(comma + 1).trim());
                    db.execSQL("INSERT INTO city_popular (cityName, population) VALUES (?, ?)",
                            new Object[]{name, population});
                }
            }
        } catch (IOException | NumberFormatException e) {
            // A bad number or read error ends the loop; rows inserted before it stay and the rest
            // are not loaded.
            Log.e("CityDatabase", "Failed to load " + ASSET, e);
        }
    }

    private static void loadLocations(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(LOCATIONS), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 4 keeps commas inside the name: "city,7,2,Port, East" gives kind
                // city, id 7, parent "2" and name "Port, East". Lines with fewer than four fields
                // or another kind get no SQL and are skipped.
                String[] f = line.split(",", 4);
                String sql = f.length < 4 ? null : f[0].equals("country") ? "INSERT INTO country (id, iso, name) VALUES (?, ?, ?)"
                        : f[0].equals("state") ? "INSERT INTO state (id, countryId, name) VALUES (?, ?, ?)"
                        : f[0].equals("city") ? "INSERT INTO city (id, stateId, name) VALUES (?, ?, ?)" : null;
                // Only the id is parsed; the third field goes in as text, as the iso for a country
                // or the parent id otherwise.
                if (sql != null) db.execSQL(sql, new Object[]{Integer.parseInt(f[1]), f[2], f[3]});
            }
        } catch (IOException | NumberFormatException e) {
            Log.e("CityDatabase", "Failed to load " + LOCATIONS, e);
        }
    }

    public abstract CityDao getCityDao();
}
