/*
 * Turns a DataMuse JSON answer, an array of objects, into the list of their "word" strings,
 * keeping the array's order.
 */
package com.galrefen.dictionary;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Reads the words out of DataMuse's JSON answers.
 */
public class JsonParser {
    public static ArrayList<String> dataMuseParser(String json) {
        ArrayList<String> words = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getJSONObject(i).getString("word"));
            }
        } catch (JSONException e) {
            // Malformed JSON, or an element that is not an object or lacks a string "word", stops
            // the loop; words read before it are still returned, so the result is never null.
            e.printStackTrace();
        }
        return words;
    }
}
