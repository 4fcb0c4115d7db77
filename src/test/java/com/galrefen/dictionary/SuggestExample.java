/*
 * Queries the provider through the app's content resolver with the text as last URI segment;
 * without datamuse.url set, NetworkUtils goes to the public DataMuse base, so the output depends
 * on that server.
 */
package com.galrefen.dictionary;

import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example run, not a test: asks SearchSuggestionsProvider, as Android's search UI does, for the
 * text in the system property suggest.text and prints each suggestion (README shows how to run it).
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestExample {
    @Test
    public void printSuggestions() {
        String text = System.getProperty("suggest.text", "hel");
        Uri uri = Uri.withAppendedPath(SearchSuggestionsProviderTest.SUGGEST_URI, text);
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
        // The provider answers null when nothing is typed or the server can't be reached; that and
        // an empty cursor both end with the notice.
        if (cursor == null || cursor.getCount() == 0) {
            System.out.println("No suggestions for " + text);
            return;
        }
        while (cursor.moveToNext()) {
            System.out.println(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        }
        cursor.close();
    }
}
