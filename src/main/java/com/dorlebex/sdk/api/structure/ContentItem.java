/*
 * Turns one JSON array row into typed fields, using a map from column name to index, and keeps the
 * row itself for columns it doesn't parse. The map-taking constructor does all its parsing through
 * value. The no-argument constructor and the setters build an item by hand.
 */
package com.dorlebex.sdk.api.structure;

import com.dorlebex.sdk.api.general.enums.ContentType;

import org.json.JSONArray;

import java.util.HashMap;

/**
 * One content row, read by column name: id, name, content_type (a ContentType name),
 * advertiser_id, is_promoted, data (the item's link), should_display_maximize_button; other
 * columns stay in the row.
 */
public class ContentItem {

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CONTENT_TYPE = "content_type";
    public static final String ADVERTISER_ID = "advertiser_id";
    public static final String IS_PROMOTED = "is_promoted";
    public static final String DATA = "data";
    public static final String SHOULD_DISPLAY_MAXIMIZE_BUTTON = "should_display_maximize_button";

    private String mId;
    private String mName;
    private ContentType mContentType;
    private String mAdvertiserID;
    private boolean mIsPromoted;
    private String mData;
    private boolean mShouldDisplayMaximizeButton;
    /**
     * The raw row, kept so other columns can be read with the ContentData keys map; null for items
     * built by hand.
     */
    private JSONArray mJSONitem;

    public ContentItem() {
    }

    /**
     * Parsing is eager, so a bad content_type fails here, when the row is built.
     */
    public ContentItem(JSONArray values, HashMap<String, Integer> indices) {
        mJSONitem = values;
        mId = value(values, indices, ID);
        mName = value(values, indices, NAME);
        String type = value(values, indices, CONTENT_TYPE);
        // valueOf needs the exact constant name, so any other string throws
        // IllegalArgumentException. A missing or null column gives a null type.
        mContentType = type == null ? null : ContentType.valueOf(type);
        mAdvertiserID = value(values, indices, ADVERTISER_ID);
        // parseBoolean is true only for the word true in any letter case, so null, 1 or yes all
        // give false.
        mIsPromoted = Boolean.parseBoolean(value(values, indices, IS_PROMOTED));
        mData = value(values, indices, DATA);
        mShouldDisplayMaximizeButton = Boolean.parseBoolean(value(values, indices, SHOULD_DISPLAY_MAXIMIZE_BUTTON));
    }

    private static String value(JSONArray values, HashMap<String, Integer> indices, String key) {
        Integer index = indices.get(key);
        // A column absent from the map, a JSON null, or an index past the row's end (isNull is
        // true there) gives null. Other values become strings; for example, the number 5 becomes
        // the text 5.
        return index == null || values.isNull(index) ? null : values.optString(index);
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public String getAdvertiserID() {
        return mAdvertiserID;
    }

    public boolean isPromoted() {
        return mIsPromoted;
    }

    public String getData() {
        return mData;
    }

    public boolean getShouldDisplayMaximizeButton() {
        return mShouldDisplayMaximizeButton;
    }

    public JSONArray getJSONitem() {
        return mJSONitem;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setContentType(ContentType contentType) {
        mContentType = contentType;
    }

    public void setAdvertiserID(String advertiserID) {
        mAdvertiserID = advertiserID;
    }

    public void setIsPromoted(boolean isPromoted) {
        mIsPromoted = isPromoted;
    }

    public void setData(String data) {
        mData = data;
    }
}
