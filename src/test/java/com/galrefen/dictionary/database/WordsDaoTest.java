/*
 * Exercises WordsDao on the database reached through AppDatabase.getInstance, as the app reaches
 * it. Each test starts from an emptied table, inserts a few rows and reads them back through the
 * DAO's queries. The checks cover stored values, the newest-first order, the split by star and
 * which columns each update changes.
 */
package com.galrefen.dictionary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The words store, reached as the app reaches it through AppDatabase.getInstance.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsDaoTest {
    private WordsDao dao;

    @Before
    public void openStore() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // getInstance keeps one static instance, which can outlive a single test, so rows left by
        // an earlier test are removed first.
        database.clearAllTables();
        dao = database.wordsDao();
    }

    /**
     * Reduces rows to their names so order checks compare plain lists.
     */
    private static List<String> names(List<WordsEntity> words) {
        List<String> names = new ArrayList<>();
        for (WordsEntity word : words) {
            names.add(word.getWordName());
        }
        return names;
    }

    @Test
    public void insertThenLoadByNameAndInsertAgainThrows() {
        WordsEntity hello = new WordsEntity("hello", "{}", true, new Date(1000), "hello.mp3");
        dao.insertWords(hello);

        WordsEntity loaded = dao.loadWordByName("hello");
        assertEquals("{}", loaded.getWordDetails());
        assertTrue(loaded.getIsStarred());
        assertEquals(new Date(1000), loaded.getTicks());
        assertEquals("hello.mp3", loaded.getPronunciationUrl());
        // A name never inserted gives null rather than a row.
        assertNull(dao.loadWordByName("absent"));

        // The second insert of the same name breaks the primary key, since insertWords sets no
        // conflict strategy.
        assertThrows(SQLiteConstraintException.class, () -> dao.insertWords(hello));
    }

    @Test
    public void historyIsNewestFirstAndSplitsByStar() {
        dao.insertWords(new WordsEntity("old", null, true, new Date(1000), null));
        dao.insertWords(new WordsEntity("undated", null, true, null, null));
        dao.insertWords(new WordsEntity("new", null, false, new Date(2000), null));

        // Ticks 2000 sort before 1000, and the row with null ticks comes last under ORDER BY ticks
        // desc.
        assertEquals(Arrays.asList("new", "old", "undated"), names(dao.loadAllWords()));
        assertEquals(Arrays.asList("old", "undated"), names(dao.loadAllStarredWords(true)));
        assertEquals(Arrays.asList("new"), names(dao.loadAllStarredWords(false)));
    }

    @Test
    public void updatesChangeWhatTheySay() {
        dao.insertWords(new WordsEntity("word", "{}", false, new Date(1000), "word.mp3"));

        // Same name, so this row replaces the stored one, changing only the star.
        dao.updateWords(new WordsEntity("word", "{}", true, new Date(1000), "word.mp3"));
        assertTrue(dao.loadWordByName("word").getIsStarred());

        dao.updateTicks_Json(new Date(5000), "{\"new\":1}", "word");
        WordsEntity loaded = dao.loadWordByName("word");
        assertEquals("{\"new\":1}", loaded.getWordDetails());
        assertEquals(new Date(5000), loaded.getTicks());
        // updateTicks_Json left the star and the pronunciation URL from the earlier rows
        // untouched.
        assertTrue(loaded.getIsStarred());
        assertEquals("word.mp3", loaded.getPronunciationUrl());
    }

    @Test
    public void deleteWordsRemovesTheWord() {
        dao.insertWords(new WordsEntity("word", null, false, null, null));
        // Delete matches by primary key only, so the differing details, star and ticks don't stop
        // the removal.
        dao.deleteWords(new WordsEntity("word", "other", true, new Date(), null));
        assertNull(dao.loadWordByName("word"));
    }
}
