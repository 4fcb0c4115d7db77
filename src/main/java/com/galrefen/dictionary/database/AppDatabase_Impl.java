/*
 * Supplies Room's machinery for AppDatabase. createOpenHelper wires a callback that creates or
 * drops the words table and, on open, starts change tracking on the opened database. wordsDao
 * hands out one shared WordsDao_Impl, and clearAllTables empties the table. Room calls
 * createOpenHelper and createInvalidationTracker while initialising the database, so the table
 * exists before any DAO query runs.
 */
package com.galrefen.dictionary.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * Room's implementation of AppDatabase, in the form Room generates it, creating the words table.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Created lazily by wordsDao; volatile lets a thread that skips the lock still see a fully
   * published instance.
   */
  private volatile WordsDao _wordsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types follow WordsEntity: the primitive isStarred is INTEGER NOT NULL, ticks is a
        // nullable INTEGER through DateConverter, and wordName as primary key allows one row per
        // word.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`wordName` TEXT NOT NULL, `wordDetails` TEXT, `isStarred` INTEGER NOT NULL, `pronunciationUrl` TEXT, `ticks` INTEGER, PRIMARY KEY(`wordName`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `words`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database for the base class before invalidation tracking starts on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "b4d0f1c3a6e2e5f7a9c8d0e1f2a3b4c5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "words");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so the table is either emptied fully or left as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `words`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public WordsDao wordsDao() {
    if (_wordsDao != null) {
      return _wordsDao;
    } else {
      // The second null test inside the lock stops two threads that both saw null from creating
      // two DAOs.
      synchronized(this) {
        if(_wordsDao == null) {
          _wordsDao = new WordsDao_Impl(this);
        }
        return _wordsDao;
      }
    }
  }
}
