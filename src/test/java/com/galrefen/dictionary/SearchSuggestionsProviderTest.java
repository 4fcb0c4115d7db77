/*
 * Checks that the manifest's suggestions provider turns typed text into a DataMuse request and a
 * suggestions cursor. Each test starts a local HTTP server with a fixed two-word answer and points
 * datamuse.url at it, which NetworkUtils reads at each call. The server records the request it
 * gets so a test can check the path and query. The property is cleared afterwards so later tests
 * see the default base.
 */
package com.galrefen.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Search suggestions through the manifest's provider, with a local server in DataMuse's place.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsProviderTest {
    /**
     * The typed text goes as a last path segment after this URI, as Android's search UI sends it.
     */
    static final Uri SUGGEST_URI = Uri.parse("content://com.galrefen.dictionary.SearchSuggestionsProvider/" + SearchManager.SUGGEST_URI_PATH_QUERY);
    private HttpServer server;
    private String asked;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked = exchange.getRequestURI().toString();
            byte[] body = "[{\"word\":\"hello\",\"score\":9},{\"word\":\"help\",\"score\":8}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("datamuse.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("datamuse.url");
    }

    private Cursor query(Uri uri) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
    }

    @Test
    public void suggestionsComeFromDataMuse() {
        Cursor cursor = query(Uri.withAppendedPath(SUGGEST_URI, "hel"));

        // The provider is expected to ask /sug with s set to the text and max 15.
        assertEquals("/sug?s=hel&max=15", asked);
        assertEquals(2, cursor.getCount());
        cursor.moveToPosition(1);
        // The second row's _id is "1", so ids are the row positions as strings, and both the shown
        // text and the intent data carry the word.
        assertEquals("1", cursor.getString(cursor.getColumnIndexOrThrow("_id")));
        assertEquals("help", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        assertEquals("help", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA)));
    }

    @Test
    public void nothingTypedOrUnreachableServerGivesNull() {
        // With no text after the path the provider answers null; once the server is stopped the
        // connection fails and it answers null too.
        assertNull(query(SUGGEST_URI));
        server.stop(0);
        assertNull(query(Uri.withAppendedPath(SUGGEST_URI, "hel")));
    }
}
