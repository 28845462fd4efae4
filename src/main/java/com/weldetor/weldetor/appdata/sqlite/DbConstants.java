/*
 * Holds the table and column names and the CREATE and DROP statements for three SQLite tables:
 * mainmenu, tabs and content. Each CREATE string is built by concatenation: _id INTEGER PRIMARY
 * KEY comes first, then every other column as TEXT, joined by COMMA_SEP and closed with " )". Code
 * that reads or writes these tables must use the same column constants, because SQLite rejects a
 * statement that names an unknown column. The DROP strings use IF EXISTS, so they run without
 * error whether or not the table is present.
 */
package com.weldetor.weldetor.appdata.sqlite;

public class DbConstants {

        public static final String _ID = "_id";
        public static final String _COUNT = "_count";
        /**
         * Unlike every other constant here, this one is null, so a caller gets null rather than a
         * column name.
         */
        public static final String COLUMN_NAME_NULLABLE = null;
        
        /**
         * The leading space separates each column name from its type, so "id" + TEXT_TYPE gives
         * "id TEXT".
         */
        private static final String TEXT_TYPE = " TEXT";
        private static final String COMMA_SEP = ",";
        public static final String TABLE_MAINMENU = "mainmenu";
        public static final String MAINMENU_COLUMN_ID = "id";
        public static final String MAINMENU_COLUMN_PARENT = "parent";
        public static final String MAINMENU_COLUMN_TITLE = "title";
        public static final String MAINMENU_COLUMN_CONTENT_TYPES = "content_types";
        public static final String MAINMENU_COLUMN_PAGES = "pages";
        public static final String MAINMENU_COLUMN_CONTENT_TAGS = "content_tags";

        /**
         * Yields "CREATE TABLE mainmenu (_id INTEGER PRIMARY KEY,id TEXT,parent TEXT,title
         * TEXT,content_types TEXT,pages TEXT,content_tags TEXT )". In SQLite an INTEGER PRIMARY
         * KEY is an alias for the rowid, so _id is filled in automatically when an insert leaves
         * it out. The last column has no COMMA_SEP after it, so a column added at the end needs a
         * COMMA_SEP placed before it.
         */
        public static final String SQL_CREATE_MAINMENU_ENTRIES =
                "CREATE TABLE " + TABLE_MAINMENU + " (" +
                        _ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                        MAINMENU_COLUMN_ID + TEXT_TYPE + COMMA_SEP +
                        MAINMENU_COLUMN_PARENT + TEXT_TYPE + COMMA_SEP +
                        MAINMENU_COLUMN_TITLE + TEXT_TYPE + COMMA_SEP +
                        MAINMENU_COLUMN_CONTENT_TYPES + TEXT_TYPE + COMMA_SEP +
                        MAINMENU_COLUMN_PAGES + TEXT_TYPE + COMMA_SEP +
                        MAINMENU_COLUMN_CONTENT_TAGS + TEXT_TYPE +
                        " )";

        /**
         * Dropping the table deletes all of its rows, so SQL_CREATE_MAINMENU_ENTRIES must run
         * again before the table can be used.
         */
        public static final String SQL_DELETE_MAINMENU_ENTRIES =
                "DROP TABLE IF EXISTS " + TABLE_MAINMENU;


        public static final String TABLE_TABS = "tabs";
        public static final String TABS_COLUMN_ID = "id";
        /**
         * The stored column name is "titlae", so queries on tabs must use this constant rather
         * than "title".
         */
        public static final String TABS_COLUMN_TITLAE = "titlae";
        public static final String TABS_COLUMN_API_URLS = "api_urls";
        public static final String TABS_COLUMN_CONTENT_TYPES = "content_types";
        public static final String TABS_COLUMN_CONTENT_TAGS = "content_tags";
        public static final String TABS_COLUMN_SPECIAL_FILTER = "special_filter";

        /**
         * Has the same shape as mainmenu: _id plus six TEXT columns, with the last one closed by "
         * )" instead of a comma.
         */
        public static final String SQL_CREATE_TABS_ENTRIES =
                "CREATE TABLE " + TABLE_TABS + " (" +
                        _ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                        TABS_COLUMN_ID + TEXT_TYPE + COMMA_SEP +
                        TABS_COLUMN_TITLAE + TEXT_TYPE + COMMA_SEP +
                        TABS_COLUMN_API_URLS + TEXT_TYPE + COMMA_SEP +
                        TABS_COLUMN_CONTENT_TYPES + TEXT_TYPE + COMMA_SEP +
                        TABS_COLUMN_CONTENT_TAGS + TEXT_TYPE + COMMA_SEP +
                        TABS_COLUMN_SPECIAL_FILTER + TEXT_TYPE +

                        " )";

        public static final String SQL_DELETE_TABS_ENTRIES =
                "DROP TABLE IF EXISTS " + TABLE_TABS;


        /**
         * Column names for the content table, listed in the same order in which
         * SQL_CREATE_CONTENT_ENTRIES creates them.
         */
        public static final String TABLE_CONTENT = "content";
        public static final String CONTENT_COLUMN_TAB_CONTENT_ID = "tab_content_id";
        public static final String CONTENT_COLUMN_CONTENT_ID = "content_id";
        public static final String CONTENT_COLUMN_TITLE = "title";
        public static final String CONTENT_COLUMN_SUBTITLE = "subtitle";
        public static final String CONTENT_COLUMN_AUTHOR_DISPLAY_NAME = "author_display_name";
        public static final String CONTENT_COLUMN_EXCERPT = "excerpt";
        public static final String CONTENT_COLUMN_CONTENT_TYPE = "content_type";
        public static final String CONTENT_COLUMN_CONTENT_THUMBNAIL_IMAGE = "content_thumbnail_image";
        public static final String CONTENT_COLUMN_CONTENT_BANNER_IMAGE = "content_banner_image";
        public static final String CONTENT_COLUMN_REF_PAGE_ID = "ref_page_id";
        /**
         * Counts and times are declared TEXT, so SQLite's text affinity stores numbers as strings.
         * Comparing or sorting them therefore compares text, for example "10" sorts before "9".
         */
        public static final String CONTENT_COLUMN_LIKE_COUNT = "like_count";
        public static final String CONTENT_COLUMN_DISLIKE_COUNT = "dislike_count";
        public static final String CONTENT_COLUMN_COMMENT_COUNT = "comment_count";
        public static final String CONTENT_COLUMN_COMMENT_STATUS = "comment_status";
        public static final String CONTENT_COLUMN_VIEW_COUNT = "view_count";
        public static final String CONTENT_COLUMN_PUBLISHED_TIME = "published_time";
        public static final String CONTENT_COLUMN_MODIFIED_TIME = "modified_time";
        public static final String CONTENT_COLUMN_EDITION = "edition";
        public static final String CONTENT_COLUMN_MEDIA_TAGS = "media_tags";
        public static final String CONTENT_COLUMN_CONTENT_THUMBNAIL_IMAGE_SQUARE = "content_thumbnail_image_square";
        public static final String CONTENT_COLUMN_WEB_URL = "web_url";
        /**
         * Also a TEXT column, so ordering rows by "_order" follows the same string comparison.
         */
        public static final String CONTENT_COLUMN__ORDER = "_order";

        /**
         * Builds 23 columns: _id, then the 22 TEXT columns named above in that order, with only
         * content_thumbnail_image_square and web_url sitting between media_tags and _order.
         */
        public static final String SQL_CREATE_CONTENT_ENTRIES =
                "CREATE TABLE " + TABLE_CONTENT + " (" +
                        _ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                        CONTENT_COLUMN_TAB_CONTENT_ID + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_CONTENT_ID + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_TITLE + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_SUBTITLE + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_AUTHOR_DISPLAY_NAME + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_EXCERPT + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_CONTENT_TYPE + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_CONTENT_THUMBNAIL_IMAGE + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_CONTENT_BANNER_IMAGE + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_REF_PAGE_ID + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_LIKE_COUNT + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_DISLIKE_COUNT + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_COMMENT_COUNT + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_COMMENT_STATUS + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_VIEW_COUNT + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_PUBLISHED_TIME + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_MODIFIED_TIME + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_EDITION + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_MEDIA_TAGS + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_CONTENT_THUMBNAIL_IMAGE_SQUARE + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN_WEB_URL + TEXT_TYPE + COMMA_SEP +
                        CONTENT_COLUMN__ORDER + TEXT_TYPE +

                        " )";

        /**
         * Removes the content table and all of its rows, and runs without error even if the table
         * was never created.
         */
        public static final String SQL_DELETE_CONTENT_ENTRIES =
                "DROP TABLE IF EXISTS " + TABLE_CONTENT;
}
