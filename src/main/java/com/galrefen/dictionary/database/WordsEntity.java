/*
 * Holds one word's row: its name as key, its details text, a star flag, a pronunciation URL and
 * the ticks the history is sorted by.
 */
package com.galrefen.dictionary.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * A looked-up word, a row of the words table keyed by its name.
 */
@Entity(tableName = "words")
public class WordsEntity {
    @PrimaryKey
    @NonNull
    private String wordName;
    private String wordDetails;
    /**
     * A primitive, so the column is NOT NULL and every row has a star state.
     */
    private boolean isStarred;
    private String pronunciationUrl;
    private Date ticks;

    /**
     * Room reads rows through this constructor, matching parameters to columns by name, so their
     * order, unlike the fields', does not matter; there are no setters for it to use instead.
     */
    public WordsEntity(@NonNull String wordName, String wordDetails, boolean isStarred, Date ticks, String pronunciationUrl) {
        this.wordName = wordName;
        this.wordDetails = wordDetails;
        this.isStarred = isStarred;
        this.ticks = ticks;
        this.pronunciationUrl = pronunciationUrl;
    }

    @NonNull
    public String getWordName() {
        return wordName;
    }

    public String getWordDetails() {
        return wordDetails;
    }

    public boolean getIsStarred() {
        return isStarred;
    }

    public String getPronunciationUrl() {
        return pronunciationUrl;
    }

    public Date getTicks() {
        return ticks;
    }
}
