/*
 * Holds one main-menu entry as six strings in the order of the mainmenu table's columns after _id.
 * It can be built from named values or a positional array and has only getters.
 */
package com.weldetor.weldetor.model;

public class MainMenuDataModel {
    private String mId;
    private String mParent;
    private String mTitle;
    private String mContentTypes;
    private String mPages;
    private String mContentTags;


    public MainMenuDataModel(String id, String parent, String title, String contentTypes,
                             String pages, String contentTags) {
        mId = id;
        mParent = parent;
        mTitle = title;
        mContentTypes = contentTypes;
        mPages = pages;
        mContentTags = contentTags;
    }

    /**
     * Fills fields from the last present index down to index 0 through falling-through cases; a
     * length-2 array sets only mParent and mId. An empty array or one longer than 6 sets nothing,
     * and a null array throws when its length is read.
     */
    public MainMenuDataModel(String[] valueSet) {

        switch (valueSet.length) {
            case 6:
                mContentTags = valueSet[5];
            case 5:
                mPages = valueSet[4];
            case 4:
                mContentTypes = valueSet[3];
            case 3:
                mTitle = valueSet[2];
            case 2:
                mParent = valueSet[1];
            case 1:
                mId = valueSet[0];
        }
    }

    public String getId() {
        return mId;
    }

    public String getParent() {
        return mParent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContentTypes() {
        return mContentTypes;
    }

    public String getPages() {
        return mPages;
    }

    /**
     * Null when the array had fewer than six elements.
     */
    public String getContentTags() {
        return mContentTags;
    }



    @Override
    public String toString() {
        return "MainMenuDataModel{" +
                "mId='" + mId + '\'' +
                ", mParent='" + mParent + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mContentTypes='" + mContentTypes + '\'' +
                ", mPages='" + mPages + '\'' +
                ", mContentTags='" + mContentTags + '\'' +
                '}';
    }
}
