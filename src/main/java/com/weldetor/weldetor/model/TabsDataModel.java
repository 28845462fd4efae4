/*
 * Holds one tab's six string values (id, title, API URLs, content types, content tags and special
 * filter), built either from separate arguments or from a positional array, and exposes them
 * through read-only getters. Implementing Serializable lets instances go through Java
 * serialization as long as every field stays a String. The array order matches
 * ApiParams.RESPONSE_KEY_ARRAY_TABMENU_API.
 */
package com.weldetor.weldetor.model;

import java.io.Serializable;

public class TabsDataModel implements Serializable {

    private String mId;
    private String mTitle;
    private String mApiUrls;
    private String mContentTypes;
    private String mContentTags;
    private String mSpecialFilter;

    public TabsDataModel(String id, String title, String apiUrls, String contentTypes, String contentTags, String specialFilter){
        this.mId = id;
        this.mTitle = title;
        this.mApiUrls = apiUrls;
        this.mContentTypes = contentTypes;
        this.mContentTags = contentTags;
        this.mSpecialFilter = specialFilter;
    }

    // Fills fields from the given values in order; cases fall through on purpose
    public TabsDataModel(String[] valueSet){
        // Each case sets one field and drops into the next, so a length-3 array {id, title, urls}
        // sets mApiUrls, mTitle and mId and leaves the other three null. Length 0 or more than 6
        // hits default and leaves every field null; a null array throws NullPointerException here.
        switch (valueSet.length){
            case 6:
                this.mSpecialFilter = valueSet[5];

            case 5:
                this.mContentTags = valueSet[4];

            case 4:
                this.mContentTypes = valueSet[3];

            case 3:
                this.mApiUrls = valueSet[2];

            case 2:
                this.mTitle = valueSet[1];

            case 1:
                this.mId = valueSet[0];
                break;

            default:
                break;
        }
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getApiUrls() {
        return mApiUrls;
    }

    public String getContentTypes() {
        return mContentTypes;
    }

    public String getContentTags() {
        return mContentTags;
    }

    public String getSpecialFilter() {
        return mSpecialFilter;
    }

    @Override
    public String toString() {
        return "TabsDataModel{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mApiUrls='" + mApiUrls + '\'' +
                ", mContentTypes='" + mContentTypes + '\'' +
                ", mContentTags='" + mContentTags + '\'' +
                ", mSpecialFilter='" + mSpecialFilter + '\'' +
                '}';
    }
}
