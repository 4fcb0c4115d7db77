/*
 * Supplies search suggestions to the Android search framework. query takes the last URI path
 * segment as the typed text and builds a request URL with NetworkUtils.getDataMuseUrl. It fetches
 * the response with NetworkUtils.getResponse, parses it into words with JsonParser.dataMuseParser,
 * and wraps them in a MatrixCursor. The insert, update, delete and getType methods do nothing and
 * return null or 0.
 */
package com.galrefen.dictionary;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public class SearchSuggestionsProvider extends ContentProvider {
    private String TAG=SearchSuggestionsProvider.class.getSimpleName();

    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * Returns word suggestions for the search text in the last segment of the URI.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        /**
         * Get the last segment in the URI path
         */
        String query=uri.getLastPathSegment();

        // When the last segment is the suggest path itself, no text has been typed after it, so
        // null is returned before any network call is made.
        if (query.equals(SearchManager.SUGGEST_URI_PATH_QUERY)){
            return null;
        }

        String URLString= NetworkUtils.getDataMuseUrl(query,"sug","s","15");
        String response;
        // If the request fails, the stack trace is printed and null is returned, so the search UI
        // gets no suggestions for that text.
        try {
            response=NetworkUtils.getResponse(new URL(URLString));
        } catch (IOException e){
            e.printStackTrace();
            return null;
        }
        ArrayList<String> all_suggestions= JsonParser.dataMuseParser(response);
        /**
         * Add columns
         */
        String[] columns={
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA
        };
        MatrixCursor matrixCursor=new MatrixCursor(columns);
        // Each row's _ID is its list position, and the word fills both the display text and the
        // intent data, so choosing a suggestion hands the word itself to the search intent; for
        // example, ["cat","cats"] gives the rows (0,cat,cat) and (1,cats,cats).
        for (int i=0;i<all_suggestions.size();i++){
            matrixCursor.addRow(new String[]{Integer.toString(i),all_suggestions.get(i),all_suggestions.get(i)});
        }
        return matrixCursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {

        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {

        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {

        return 0;
    }
}
