/*
 * Builds DataMuse request URLs and fetches a URL's whole body as one string; a caller builds with
 * getDataMuseUrl, wraps the result in a URL and passes it to getResponse.
 */
package com.galrefen.dictionary;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Builds DataMuse request addresses and reads the answers over HTTP.
 */
public class NetworkUtils {
    // The system property datamuse.url points the app at another DataMuse server.
    private static final String DATAMUSE_BASE_URL = "https://api.datamuse.com";

    /**
     * The base is read on every call, so setting datamuse.url takes effect at once; for example
     * ("hel", "sug", "s", "15") gives the base plus "/sug?s=hel&max=15", with the text
     * percent-encoded by Uri.Builder.
     */
    public static String getDataMuseUrl(String text, String endpoint, String param, String max) {
        return Uri.parse(System.getProperty("datamuse.url", DATAMUSE_BASE_URL)).buildUpon()
                .appendPath(endpoint)
                .appendQueryParameter(param, text)
                .appendQueryParameter("max", max)
                .build().toString();
    }

    public static String getResponse(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            // "\\A" matches only the start of input, so next() returns the whole body as one
            // token; an empty body has no token and gives "".
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            // Runs even when reading throws, so the connection is always released.
            connection.disconnect();
        }
    }
}
