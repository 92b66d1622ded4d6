/*
 * Room access to the saved map search places: a live list of the latest ones, and inserts that
 * DatabaseService runs off the main thread.
 */
package com.ixteno.xpal.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixteno.xpal.database.entity.LocSearchHistory;

import java.util.List;

/**
 * The map search history.
 */
@Dao
public interface LocationDao {

    /**
     * The ten latest places, newest first.
     */
    @Query("SELECT * FROM loc_search_history ORDER BY time DESC LIMIT 10")
    LiveData<List<LocSearchHistory>> getLocationSearchHistory();

    /**
     * A row whose primary key already exists is replaced rather than added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLocationSearchHistory(LocSearchHistory history);
}
