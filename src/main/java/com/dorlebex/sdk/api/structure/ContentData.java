/*
 * Parses a content response into a key-to-column map and a list of ContentItem rows, which read
 * their fields through that map. decodeResponse fills both, and the getters hand out the live
 * collections, not copies.
 */
package com.dorlebex.sdk.api.structure;

import com.dorlebex.sdk.api.server_connect.ResponseStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Content served for one widget: {"success":true,"data":{"keys":[names],"items":[[values],..]}}.
 * Each item row holds its values in the order of keys. The stand-in server writes the same shape.
 */
public class ContentData {

    public static final String KEYS = "keys";
    public static final String ITEMS = "items";

    private final HashMap<String, Integer> mKeysMap = new HashMap<>();
    private final List<ContentItem> mItems = new ArrayList<>();
    private String mWidgetType;
    private String mStyleID;

    /** Throws when the body is not content JSON. */
    public void decodeResponse(String response) {
        try {
            // The success field is not checked here; only data, keys and items are read.
            JSONObject data = new JSONObject(response).getJSONObject(ResponseStatus.DATA);
            JSONArray keys = data.getJSONArray(KEYS);
            for (int i = 0; i < keys.length(); i++) {
                // A key repeated in keys keeps the index of its last appearance. For example, keys
                // [id, name] map id to 0 and name to 1.
                mKeysMap.put(keys.getString(i), i);
            }
            JSONArray items = data.getJSONArray(ITEMS);
            for (int i = 0; i < items.length(); i++) {
                // Rows decoded before a failure stay in mItems, and a second call appends to the
                // rows and keys already held. An unknown content_type raises
                // IllegalArgumentException from ContentItem, passed on unwrapped.
                mItems.add(new ContentItem(items.getJSONArray(i), mKeysMap));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setWidgetType(String widgetType) {
        mWidgetType = widgetType;
    }

    public void setStyleID(String styleID) {
        mStyleID = styleID;
    }

    public boolean isHasContentToShow() {
        return !mItems.isEmpty();
    }

    public List<ContentItem> getContentDataItems() {
        return mItems;
    }

    public HashMap<String, Integer> getKeysMap() {
        return mKeysMap;
    }
}
