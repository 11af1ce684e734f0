/*
 * Collects the fields of one event in a JSONObject. Every put swallows JSONException, so a
 * rejected key or value is dropped silently and the rest of the event still goes out.
 */
package com.dorlebex.events;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One analytics event: a JSON object of named parameters.
 */
public class Event {

    /**
     * EventSyncAsyncTask puts this object into the events array as it is.
     */
    public final JSONObject json = new JSONObject();

    public void addParameterToJsonObject(String key, Object value) {
        try {
            // In org.json, a null value removes the key rather than storing null, so a null label
            // leaves no label field.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Adds every field of a JSON object string; a string that is not one adds nothing. */
    public void addParameterToJsonObject(String jsonString) {
        try {
            JSONObject fields = new JSONObject(jsonString);
            // Copied fields overwrite existing keys of the same name. If parsing fails partway,
            // the fields already copied stay.
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                json.put(key, fields.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public void setLogLevel(int level) {
        addParameterToJsonObject("level", level);
    }
}
