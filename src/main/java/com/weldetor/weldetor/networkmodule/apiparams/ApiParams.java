/*
 * Constants for building ApiAgent instances: the base URL and endpoint names, the JSON array name
 * each endpoint's reply uses, and per endpoint the request parameter keys and the response keys to
 * extract. Only keys are listed here; values are supplied separately and matched to keys by
 * position.
 */
package com.weldetor.weldetor.networkmodule.apiparams;

public class ApiParams {
    /**
     * Every request key array below starts with this key, so the machine value must come first in
     * any matching value array.
     */
    public static final String API_MACHINE_INDEX_KEY = "MACHINE_KEY";
    public static final String BASE_URL = "https://m.news.example/api/";
    public static final String API_MAIN_MENU = "api_pages";
    public static final String API_TAB_MENU = "api_tabs";
    public static final String API_CONTENT_LIST = "api_catagory_pages";
    public static final String API_CONTENT_DETAILS = "api_single_page";

    public static final String JSON_ARRAY_INDEX_MAINMENU = "mainMenu";
    public static final String JSON_ARRAY_INDEX_TABMENU = "tabs";
    public static final String JSON_ARRAY_INDEX_CONTENT_LIST = "content";
    public static final String JSON_ARRAY_INDEX_CONTENT_DETAILS = "contentDetails";

    public static final String VALUE_API_MACHINE_ID = "YOUR_MACHINE_KEY";

    // params for API_MAIN_MENU
    public static final String[] REQUEST_PARAM_MAIN_MENU_API = {API_MACHINE_INDEX_KEY};
    public static final String[] RESPONSE_KEY_ARRAY_MAINMENU_API = {"id", "parent", "title", "content_types", "pages", "content_tags"};

    // params for API_TAB_MENU
    public static final String[] REQUEST_PARAM_TAB_MENU_API = {API_MACHINE_INDEX_KEY};
    /**
     * Same order as the TabsDataModel array constructor expects: id, title, api_urls,
     * content_types, content_tags, special_filter.
     */
    public static final String[] RESPONSE_KEY_ARRAY_TABMENU_API = {"id", "title", "api_urls", "content_types", "content_tags", "special_filter"};

    // params for API_CONTENT_LIST
    public static final String[] REQUEST_PARAM_CONTENT_LIST_API = {API_MACHINE_INDEX_KEY, "content_types", "pages", "content_tags"};
    /**
     * Twenty-one keys; the details list below differs only at index 4 (description instead of
     * excerpt) and at the end (attachments then web_url, with no _order).
     */
    public static final String[] RESPONSE_KEY_ARRAY_CONTENT_LIST_API = {"content_id", "title", "subtitle", "author_display_name", "excerpt", "content_type", "content_thumbnail_image", "content_banner_image", "ref_page_id", "like_count", "dislike_count", "comment_count", "comment_status", "view_count", "published_time", "modified_time", "edition", "media_tags", "content_thumbnail_image_square", "web_url", "_order"};

    // params for the tab content list
    public static final String[] REQUEST_PARAM_TAB_CONTENT_LIST_API = {API_MACHINE_INDEX_KEY, "content_types", "special_filter"};

    // params for API_CONTENT_DETAILS
    public static final String[] REQUEST_PARAM_CONTENT_DETAILS_API = {API_MACHINE_INDEX_KEY, "content_id"};
    public static final String[] RESPONSE_KEY_ARRAY_CONTENT_DETAILS_API = {"content_id", "title", "subtitle", "author_display_name", "description", "content_type", "content_thumbnail_image", "content_banner_image", "ref_page_id", "like_count", "dislike_count", "comment_count", "comment_status", "view_count", "published_time", "modified_time", "edition", "media_tags", "content_thumbnail_image_square", "attachments", "web_url"};
}
