/*
 * Opens the words database once per process and hands out its DAO; callers go through getInstance,
 * then wordsDao.
 */
package com.galrefen.dictionary.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

/**
 * The app's Room database, holding the words table; one instance serves the whole app.
 */
@Database(entities = {WordsEntity.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "words";
    private static AppDatabase sInstance;

    // synchronized keeps two threads from each building an instance; the application context is
    // kept rather than the caller's, since the instance lives for the whole process.
    public static synchronized AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            // With allowMainThreadQueries Room no longer rejects queries on the main thread, so
            // every DAO call may block its caller.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }

    public abstract WordsDao wordsDao();
}
