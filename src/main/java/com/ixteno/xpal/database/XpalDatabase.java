package com.ixteno.xpal.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.LocSearchHistory;
import com.ixteno.xpal.database.entity.Message;

/**
 * The app's local store: chat messages, contacts and the map search history. Its DAOs are called
 * from XMPP, network and UI threads alike, so main-thread queries are allowed.
 */
@Database(entities = {Message.class, Contact.class, LocSearchHistory.class}, version = 1, exportSchema = false)
public abstract class XpalDatabase extends RoomDatabase {

    private static volatile XpalDatabase instance;

    public static XpalDatabase getInstance() {
        if (instance == null) {
            synchronized (XpalDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(XpalApp.getContext(), XpalDatabase.class, "xpal.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MessageDao getMessageDao();

    public abstract LocationDao getLocationDao();
}
