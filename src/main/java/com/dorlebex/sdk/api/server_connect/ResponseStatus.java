/*
 * Reads only the success flag; the constructor throws JSONException when the body isn't a JSON
 * object.
 */
package com.dorlebex.sdk.api.server_connect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status of a server response: {"success": true|false, "data": ...}. The stand-in server
 * writes the same field.
 */
public class ResponseStatus {

    public static final String SUCCESS = "success";
    public static final String DATA = "data";

    private final boolean isSuccessful;

    public ResponseStatus(String responseJson) throws JSONException {
        // optBoolean gives false when the field is missing or not a boolean, so such bodies count
        // as failures.
        isSuccessful = new JSONObject(responseJson).optBoolean(SUCCESS);
    }

    public boolean getIsSuccessful() {
        return isSuccessful;
    }
}
