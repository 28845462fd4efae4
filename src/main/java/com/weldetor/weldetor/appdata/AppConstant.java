/*
 * Holds the string keys under which screens pass values to each other, so that a writer and a
 * reader share the same constant.
 */
package com.weldetor.weldetor.appdata;

public class AppConstant {
    /**
     * Keys match by exact string, so the tab id is stored under "ztabId" and not "tabId".
     */
    public static final String  INTENT_KEY_TAB_ID = "ztabId",
                                INTENT_KEY_CONTENT_TYPE = "contentType",
                                INTENT_KEY_CONTENT_TAG = "contentTag",
                                INTENT_KEY_CONTENT_ITEM_ID = "contentItemId",
                                INTENT_KEY_CONTENT_PAGE = "contentPage",
                                INTENT_KEY_CONTENT_DETAILS = "contentDetails",
                                INTENT_KEY_TOOLBAR_TITLE = "toolBarTitle",
                                INTENT_KEY_TAB_MODEL = "tabModel";
}
