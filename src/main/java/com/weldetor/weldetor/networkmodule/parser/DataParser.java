package com.weldetor.weldetor.networkmodule.parser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns a JSON response into rows: one String[] per JSON object, its values in the order of the
 * given keys. A missing or null value is null. A null or unreadable body gives null.
 */
public class DataParser {

    /**
     * Reads the array named jsonArrayIndex in the response object.
     */
    public ArrayList<String[]> getCoverData(String json, String jsonArrayIndex, String[] keys) {
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray(jsonArrayIndex);
            ArrayList<String[]> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                rows.add(getValues(jsonArray.getJSONObject(i), keys));
            }
            return rows;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With isJsonObj, reads the single object named jsonArrayIndex as one row.
     */
    public ArrayList<String[]> getCoverData(boolean isJsonObj, String json, String jsonArrayIndex, String[] keys) {
        if (!isJsonObj) return getCoverData(json, jsonArrayIndex, keys);
        try {
            ArrayList<String[]> rows = new ArrayList<>();
            rows.add(getValues(new JSONObject(json).getJSONObject(jsonArrayIndex), keys));
            return rows;
        } catch (Exception e) {
            return null;
        }
    }

    private String[] getValues(JSONObject jsonObject, String[] keys) {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = jsonObject.isNull(keys[i]) ? null : jsonObject.optString(keys[i]);
        }
        return values;
    }
}
