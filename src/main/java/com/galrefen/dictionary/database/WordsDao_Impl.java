/*
 * Implements WordsDao for the words table on a RoomDatabase. The constructor builds insert, delete
 * and update adapters plus one shared statement for updateTicks_Json. Each write method runs
 * inside a transaction that is marked successful only if its statement completes without throwing;
 * otherwise endTransaction rolls it back. The read methods run SELECTs and map each row into a
 * WordsEntity, turning the integer isStarred into a boolean and the Long ticks into a Date through
 * DateConverter. The list queries order rows by ticks with the newest first.
 */
package com.galrefen.dictionary.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class WordsDao_Impl implements WordsDao {
  /**
   * Every adapter, statement and query runs through this database, and all transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfWordsEntity;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWordsEntity;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWordsEntity;
  private final SharedSQLiteStatement __preparedStmtOfUpdateTicks_Json;
  public WordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR ABORT, a row that breaks a table constraint makes SQLite abort the statement,
    // so the insert throws and the transaction in insertWords is never marked successful.
    this.__insertionAdapterOfWordsEntity = new EntityInsertionAdapter<WordsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `words`(`wordName`,`wordDetails`,`isStarred`,`pronunciationUrl`,`ticks`) VALUES (?,?,?,?,?)";
      }

      // Placeholders 1 to 5 follow the column list in createQuery. Null fields are bound as NULL
      // explicitly because bindString and bindLong cannot take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, WordsEntity value) {
        if (value.getWordName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWordName());
        }
        if (value.getWordDetails() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWordDetails());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the read methods turn
        // it back into a boolean.
        _tmp = value.getIsStarred() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPronunciationUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPronunciationUrl());
        }
        // Ticks are stored as epoch milliseconds, and a null Date becomes a NULL column.
        final Long _tmp_1 = DateConverter.toTimestamp(value.getTicks());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    // Deletion matches on wordName only, so the entity's other fields do not affect which row is
    // removed.
    this.__deletionAdapterOfWordsEntity = new EntityDeletionOrUpdateAdapter<WordsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `words` WHERE `wordName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordsEntity value) {
        if (value.getWordName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWordName());
        }
      }
    };
    this.__updateAdapterOfWordsEntity = new EntityDeletionOrUpdateAdapter<WordsEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET values and the WHERE value both come from the same entity's wordName, so this
        // locates the row by its current name and cannot rename it. OR REPLACE makes SQLite delete
        // any other row whose constraint the update would break instead of failing.
        return "UPDATE OR REPLACE `words` SET `wordName` = ?,`wordDetails` = ?,`isStarred` = ?,`pronunciationUrl` = ?,`ticks` = ? WHERE `wordName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordsEntity value) {
        if (value.getWordName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWordName());
        }
        if (value.getWordDetails() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWordDetails());
        }
        final int _tmp;
        _tmp = value.getIsStarred() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPronunciationUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPronunciationUrl());
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getTicks());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Placeholder 6 is the WHERE key, bound again from the same getWordName value that fills
        // placeholder 1.
        if (value.getWordName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWordName());
        }
      }
    };
    // This statement is compiled once and reused through acquire and release. It changes only
    // ticks and wordDetails, leaving isStarred and pronunciationUrl as they are.
    this.__preparedStmtOfUpdateTicks_Json = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update words set ticks=? , wordDetails=? where wordName=?";
        return _query;
      }
    };
  }

  @Override
  public void insertWords(WordsEntity wordsEntity) {
    // setTransactionSuccessful is reached only if the insert did not throw, and endTransaction in
    // finally then either commits or rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordsEntity.insert(wordsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWords(WordsEntity wordsEntity) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE and returns a row count that is ignored here, so deleting a word
      // that is not stored changes nothing and raises no error.
      __deletionAdapterOfWordsEntity.handle(wordsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWords(WordsEntity wordsEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfWordsEntity.handle(wordsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTicks_Json(Date ticks, String json, String word_name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTicks_Json.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Long _tmp = DateConverter.toTimestamp(ticks);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (json == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, json);
      }
      _argIndex = 3;
      if (word_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, word_name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction inside finally, so it returns to the shared
      // slot even when binding or execution throws.
      __preparedStmtOfUpdateTicks_Json.release(_stmt);
    }
  }

  @Override
  public List<WordsEntity> loadAllWords() {
    final String _sql = "SELECT * FROM words ORDER BY ticks desc";
    // The query takes 0 arguments; the cursor is closed and the query object released in finally,
    // even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
      // the table has no such column.
      final int _cursorIndexOfWordName = _cursor.getColumnIndexOrThrow("wordName");
      final int _cursorIndexOfWordDetails = _cursor.getColumnIndexOrThrow("wordDetails");
      final int _cursorIndexOfIsStarred = _cursor.getColumnIndexOrThrow("isStarred");
      final int _cursorIndexOfPronunciationUrl = _cursor.getColumnIndexOrThrow("pronunciationUrl");
      final int _cursorIndexOfTicks = _cursor.getColumnIndexOrThrow("ticks");
      // The list is sized to the row count, and an empty table gives an empty list rather than
      // null.
      final List<WordsEntity> _result = new ArrayList<WordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordsEntity _item;
        final String _tmpWordName;
        _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
        final String _tmpWordDetails;
        _tmpWordDetails = _cursor.getString(_cursorIndexOfWordDetails);
        final boolean _tmpIsStarred;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
        // Any nonzero stored integer reads as true.
        _tmpIsStarred = _tmp != 0;
        final String _tmpPronunciationUrl;
        _tmpPronunciationUrl = _cursor.getString(_cursorIndexOfPronunciationUrl);
        final Date _tmpTicks;
        final Long _tmp_1;
        // getLong returns a primitive and cannot report NULL, so the column is checked first to
        // keep a null Date null.
        if (_cursor.isNull(_cursorIndexOfTicks)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTicks);
        }
        _tmpTicks = DateConverter.toDate(_tmp_1);
        // The constructor takes ticks before pronunciationUrl, which is not the order the table
        // stores its columns.
        _item = new WordsEntity(_tmpWordName,_tmpWordDetails,_tmpIsStarred,_tmpTicks,_tmpPronunciationUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordsEntity> loadAllStarredWords(boolean isStarred) {
    final String _sql = "SELECT * FROM words where isStarred=? ORDER BY ticks desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is bound as 1 or 0, the same encoding the insert and update statements write.
    _tmp = isStarred ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWordName = _cursor.getColumnIndexOrThrow("wordName");
      final int _cursorIndexOfWordDetails = _cursor.getColumnIndexOrThrow("wordDetails");
      final int _cursorIndexOfIsStarred = _cursor.getColumnIndexOrThrow("isStarred");
      final int _cursorIndexOfPronunciationUrl = _cursor.getColumnIndexOrThrow("pronunciationUrl");
      final int _cursorIndexOfTicks = _cursor.getColumnIndexOrThrow("ticks");
      final List<WordsEntity> _result = new ArrayList<WordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordsEntity _item;
        final String _tmpWordName;
        _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
        final String _tmpWordDetails;
        _tmpWordDetails = _cursor.getString(_cursorIndexOfWordDetails);
        final boolean _tmpIsStarred;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp_1 != 0;
        final String _tmpPronunciationUrl;
        _tmpPronunciationUrl = _cursor.getString(_cursorIndexOfPronunciationUrl);
        final Date _tmpTicks;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTicks)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTicks);
        }
        _tmpTicks = DateConverter.toDate(_tmp_2);
        _item = new WordsEntity(_tmpWordName,_tmpWordDetails,_tmpIsStarred,_tmpTicks,_tmpPronunciationUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WordsEntity loadWordByName(String word) {
    final String _sql = "SELECT * FROM words where wordName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWordName = _cursor.getColumnIndexOrThrow("wordName");
      final int _cursorIndexOfWordDetails = _cursor.getColumnIndexOrThrow("wordDetails");
      final int _cursorIndexOfIsStarred = _cursor.getColumnIndexOrThrow("isStarred");
      final int _cursorIndexOfPronunciationUrl = _cursor.getColumnIndexOrThrow("pronunciationUrl");
      final int _cursorIndexOfTicks = _cursor.getColumnIndexOrThrow("ticks");
      final WordsEntity _result;
      // Only the first row is read; moveToFirst returns false on an empty cursor, which leads to
      // the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpWordName;
        _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
        final String _tmpWordDetails;
        _tmpWordDetails = _cursor.getString(_cursorIndexOfWordDetails);
        final boolean _tmpIsStarred;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStarred);
        _tmpIsStarred = _tmp != 0;
        final String _tmpPronunciationUrl;
        _tmpPronunciationUrl = _cursor.getString(_cursorIndexOfPronunciationUrl);
        final Date _tmpTicks;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicks)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTicks);
        }
        _tmpTicks = DateConverter.toDate(_tmp_1);
        _result = new WordsEntity(_tmpWordName,_tmpWordDetails,_tmpIsStarred,_tmpTicks,_tmpPronunciationUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
