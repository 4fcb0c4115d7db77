/*
 * Declares the words table's reads and writes, which Room implements; rows are keyed by wordName
 * and every list comes newest first by ticks.
 */
package com.galrefen.dictionary.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.Date;
import java.util.List;

/**
 * Room DAO of the words table: the history of looked-up words.
 */
@Dao
public interface WordsDao {
    /**
     * A plain insert aborts on a name already stored, throwing SQLiteConstraintException.
     */
    @Insert
    void insertWords(WordsEntity wordsEntity);

    @Delete
    void deleteWords(WordsEntity wordsEntity);

    /**
     * Finds the row by wordName alone and overwrites all its columns; with no such row nothing
     * changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateWords(WordsEntity wordsEntity);

    /**
     * Touches only ticks and details, leaving the star and pronunciation as stored.
     */
    @Query("update words set ticks=:ticks , wordDetails=:json where wordName=:word_name")
    void updateTicks_Json(Date ticks, String json, String word_name);

    /**
     * SQLite sorts NULL lowest, so words without ticks come last.
     */
    @Query("SELECT * FROM words ORDER BY ticks desc")
    List<WordsEntity> loadAllWords();

    @Query("SELECT * FROM words where isStarred=:isStarred ORDER BY ticks desc")
    List<WordsEntity> loadAllStarredWords(boolean isStarred);

    @Query("SELECT * FROM words where wordName=:word")
    WordsEntity loadWordByName(String word);
}
