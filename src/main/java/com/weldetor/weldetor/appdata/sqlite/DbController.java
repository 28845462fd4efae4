package com.weldetor.weldetor.appdata.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weldetor.weldetor.model.ContentDataModel;
import com.weldetor.weldetor.model.MainMenuDataModel;
import com.weldetor.weldetor.model.TabsDataModel;

import java.util.ArrayList;

/**
 * Reads and writes the mainmenu, tabs and content tables through one writable database handle.
 * Every value read back is handed to the models as a String.
 */
public class DbController {


    /**
     * Set once in the constructor and never reopened. Once closeDB has run, any other method on
     * this instance fails.
     */
    private SQLiteDatabase mDB;

    /**
     * getWritableDatabase may create or upgrade the database file. The first construction can
     * therefore be slow, and it throws if the database cannot be opened for writing.
     */
    public DbController(Context context) {
        DbHelper dbHelper = DbHelper.getInstance(context);
        mDB = dbHelper.getWritableDatabase();
    }


    /**
     * DB OPERATIONS FOR mainmenu
     */

    public int insertMainmenuData(MainMenuDataModel mainmenuDataModel) {
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("id", mainmenuDataModel.getId());
        values.put("parent", mainmenuDataModel.getParent());
        values.put("title", mainmenuDataModel.getTitle());
        values.put("content_types", mainmenuDataModel.getContentTypes());
        values.put("pages", mainmenuDataModel.getPages());
        values.put("content_tags", mainmenuDataModel.getContentTags());


        // Insert the new row, returning the row id of the new row
        long newRowId = mDB.insert("mainmenu", DbConstants.COLUMN_NAME_NULLABLE, values);
        // insert returns -1 when the row cannot be written, and the cast keeps it as -1. Any other
        // value is the new row id. The nullable column name is only consulted when values is
        // empty, which never happens here because six entries are always put.
        return (int) newRowId;
    }

    /***
     * @param mainmenuDataModel : The model
     * @return the number of rows updated
     */
    public int updateMainmenuData(MainMenuDataModel mainmenuDataModel) {

        // New values for all columns
        ContentValues values = new ContentValues();
        // id is also written into values. Because it equals the value in the WHERE clause, the row
        // keeps its id.
        values.put("id", mainmenuDataModel.getId());
        values.put("parent", mainmenuDataModel.getParent());
        values.put("title", mainmenuDataModel.getTitle());
        values.put("content_types", mainmenuDataModel.getContentTypes());
        values.put("pages", mainmenuDataModel.getPages());
        values.put("content_tags", mainmenuDataModel.getContentTags());


        // Which row to update, based on the ID
        String selection = "id = ?";
        String[] selectionArgs = {String.valueOf(mainmenuDataModel.getId())};

        int count = mDB.update(
                "mainmenu",
                values,
                selection,
                selectionArgs);
        // 0 means no row had this id. Nothing is inserted in that case.
        return count;
    }

    /**
     * @param deleteId : Menu id
     * @return the number of rows deleted
     */
    public int deleteMainmenuData(String deleteId) {

        // Define 'where' part of query.
        String selection = "id = ?";

        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(deleteId)};

        // Issue SQL statement.
        int deletedRows = mDB.delete("mainmenu", selection, selectionArgs);
        // Returns 0 when no row has this id. A null deleteId is bound as the four-letter text
        // "null" by String.valueOf, so it never matches a row whose id is NULL.
        return deletedRows;
    }

    /**
     * No WHERE clause and no ORDER BY, so rows come back in whatever order SQLite yields them. An
     * empty table gives an empty list, never null.
     */
    public ArrayList<MainMenuDataModel> getAllMainmenuData() {
        ArrayList<MainMenuDataModel> mainmenuDataModelArrayList = new ArrayList<MainMenuDataModel>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "parent",
                "title",
                "content_types",
                "pages",
                "content_tags"

        };
        Cursor c = mDB.query(
                "mainmenu",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                null,                   // The columns for the WHERE clause
                null,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        // moveToFirst is false on an empty result, which keeps the do-while body from reading a
        // row that does not exist.
        if (c.moveToFirst()) {
            do {

                // Every column is read with getString, so numeric values arrive as text and NULL
                // columns arrive as null. getColumnIndexOrThrow throws IllegalArgumentException
                // for a name missing from the projection, so these names and the projection must
                // stay in step.
                String mId = c.getString(c.getColumnIndexOrThrow("id"));
                String mParent = c.getString(c.getColumnIndexOrThrow("parent"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("title"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_types"));
                String mPages = c.getString(c.getColumnIndexOrThrow("pages"));
                String mContentTags = c.getString(c.getColumnIndexOrThrow("content_tags"));

                // All arguments are Strings, so a change in MainMenuDataModel's parameter order
                // would still compile but put values into the wrong fields.
                mainmenuDataModelArrayList.add(new MainMenuDataModel(mId, mParent, mTitle, mContentType, mPages, mContentTags));
            } while (c.moveToNext());
        }
        c.close();
        return mainmenuDataModelArrayList;
    }

    /**
     * Filters on id. No uniqueness is enforced here, so more than one row can be returned. No
     * match gives an empty list.
     */
    public ArrayList<MainMenuDataModel> getAllMainmenuData(String valueId) {
        ArrayList<MainMenuDataModel> mainmenuDataModelArrayList = new ArrayList<MainMenuDataModel>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "parent",
                "title",
                "content_types",
                "pages",
                "content_tags"

        };

        // Filter results WHERE "id" = valueId
        String selection = "id = ?";

        // A null valueId becomes the text "null" here, so a NULL id is never matched and the list
        // comes back empty.
        String[] selectionArgs = {String.valueOf(valueId)};

        Cursor c = mDB.query(
                "mainmenu",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                String mId = c.getString(c.getColumnIndexOrThrow("id"));
                String mParent = c.getString(c.getColumnIndexOrThrow("parent"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("title"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_types"));
                String mPages = c.getString(c.getColumnIndexOrThrow("pages"));
                String mContentTags = c.getString(c.getColumnIndexOrThrow("content_tags"));

                mainmenuDataModelArrayList.add(new MainMenuDataModel(mId, mParent, mTitle, mContentType, mPages, mContentTags));
            } while (c.moveToNext());
        }
        c.close();
        return mainmenuDataModelArrayList;
    }

    /**
     * Only valueId is bound as an argument. fieldName is placed into the SQL text as it is, so it
     * must be a column of mainmenu or the query throws. Returns every matching row, or an empty
     * list.
     */
    public ArrayList<MainMenuDataModel> getAllMainmenuData(String fieldName, String valueId) {
        ArrayList<MainMenuDataModel> mainmenuDataModelArrayList = new ArrayList<MainMenuDataModel>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "parent",
                "title",
                "content_types",
                "pages",
                "content_tags"

        };

        // Filter results WHERE fieldName = valueId
        String selection = fieldName + " = ?";

        String[] selectionArgs = {String.valueOf(valueId)};

        Cursor c = mDB.query(
                "mainmenu",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                String mId = c.getString(c.getColumnIndexOrThrow("id"));
                String mParent = c.getString(c.getColumnIndexOrThrow("parent"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("title"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_types"));
                String mPages = c.getString(c.getColumnIndexOrThrow("pages"));
                String mContentTags = c.getString(c.getColumnIndexOrThrow("content_tags"));

                mainmenuDataModelArrayList.add(new MainMenuDataModel(mId, mParent, mTitle, mContentType, mPages, mContentTags));
            } while (c.moveToNext());
        }
        c.close();
        return mainmenuDataModelArrayList;
    }


    /**
     * DB OPERATIONS FOR tabs
     */

    public int insertTabsData(TabsDataModel tabsDataModel) {
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("id", tabsDataModel.getId());
        // The column name "titlae" must match the tabs table exactly. The projection and the reads
        // below use the same spelling.
        values.put("titlae", tabsDataModel.getTitle());
        values.put("api_urls", tabsDataModel.getApiUrls());
        values.put("content_types", tabsDataModel.getContentTypes());
        values.put("content_tags", tabsDataModel.getContentTags());
        values.put("special_filter", tabsDataModel.getSpecialFilter());


        // Insert the new row, returning the row id of the new row
        long newRowId = mDB.insert("tabs", DbConstants.COLUMN_NAME_NULLABLE, values);
        // -1 means the row was not written. Otherwise this is the new row id.
        return (int) newRowId;
    }

    /***
     * @param tabsDataModel : The model
     * @return the number of rows updated
     */
    public int updateTabsData(TabsDataModel tabsDataModel) {

        // New values for all columns
        ContentValues values = new ContentValues();
        values.put("id", tabsDataModel.getId());
        values.put("titlae", tabsDataModel.getTitle());
        values.put("api_urls", tabsDataModel.getApiUrls());
        values.put("content_types", tabsDataModel.getContentTypes());
        values.put("content_tags", tabsDataModel.getContentTags());
        values.put("special_filter", tabsDataModel.getSpecialFilter());


        // Which row to update, based on the ID
        String selection = "id = ?";
        String[] selectionArgs = {String.valueOf(tabsDataModel.getId())};

        int count = mDB.update(
                "tabs",
                values,
                selection,
                selectionArgs);
        // 0 means no tab row had this id. Nothing is inserted in that case.
        return count;
    }

    /**
     * @param deleteId : Tab id
     * @return the number of rows deleted
     */
    public int deleteTabsData(String deleteId) {

        // Define 'where' part of query.
        String selection = "id = ?";

        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(deleteId)};

        // Issue SQL statement.
        int deletedRows = mDB.delete("tabs", selection, selectionArgs);
        return deletedRows;
    }

    /**
     * All tab rows, unsorted, as Strings. An empty table gives an empty list.
     */
    public ArrayList<TabsDataModel> getAllTabsData() {
        ArrayList<TabsDataModel> tabsDataModelArrayList = new ArrayList<TabsDataModel>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "titlae",
                "api_urls",
                "content_types",
                "content_tags",
                "special_filter"

        };
        Cursor c = mDB.query(
                "tabs",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                null,                   // The columns for the WHERE clause
                null,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                String mId = c.getString(c.getColumnIndexOrThrow("id"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("titlae"));
                String mApiUrls = c.getString(c.getColumnIndexOrThrow("api_urls"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_types"));
                String mContentTags = c.getString(c.getColumnIndexOrThrow("content_tags"));
                String mSpecialFilter = c.getString(c.getColumnIndexOrThrow("special_filter"));

                // Argument order must follow TabsDataModel's constructor. Every argument is a
                // String, so a swap compiles silently.
                tabsDataModelArrayList.add(new TabsDataModel(mId, mTitle, mApiUrls, mContentType, mContentTags, mSpecialFilter));
            } while (c.moveToNext());
        }
        c.close();
        return tabsDataModelArrayList;
    }

    /**
     * Filters on id. A null valueId is bound as the text "null" and matches nothing.
     */
    public ArrayList<TabsDataModel> getAllTabsData(String valueId) {
        ArrayList<TabsDataModel> tabsDataModelArrayList = new ArrayList<TabsDataModel>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "titlae",
                "api_urls",
                "content_types",
                "content_tags",
                "special_filter"

        };

        // Filter results WHERE "id" = valueId
        String selection = "id = ?";

        String[] selectionArgs = {String.valueOf(valueId)};

        Cursor c = mDB.query(
                "tabs",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                String mId = c.getString(c.getColumnIndexOrThrow("id"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("titlae"));
                String mApiUrls = c.getString(c.getColumnIndexOrThrow("api_urls"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_types"));
                String mContentTags = c.getString(c.getColumnIndexOrThrow("content_tags"));
                String mSpecialFilter = c.getString(c.getColumnIndexOrThrow("special_filter"));

                tabsDataModelArrayList.add(new TabsDataModel(mId, mTitle, mApiUrls, mContentType, mContentTags, mSpecialFilter));
            } while (c.moveToNext());
        }
        c.close();
        return tabsDataModelArrayList;
    }

    /**
     * fieldName becomes part of the SQL text and must be a column of tabs, spelled as in the
     * table, for example "titlae". Only valueId is bound.
     */
    public ArrayList<TabsDataModel> getAllTabsData(String fieldName, String valueId) {
        ArrayList<TabsDataModel> tabsDataModelArrayList = new ArrayList<TabsDataModel>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "id",
                "titlae",
                "api_urls",
                "content_types",
                "content_tags",
                "special_filter"

        };

        // Filter results WHERE fieldName = valueId
        String selection = fieldName + " = ?";

        String[] selectionArgs = {String.valueOf(valueId)};

        Cursor c = mDB.query(
                "tabs",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                String mId = c.getString(c.getColumnIndexOrThrow("id"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("titlae"));
                String mApiUrls = c.getString(c.getColumnIndexOrThrow("api_urls"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_types"));
                String mContentTags = c.getString(c.getColumnIndexOrThrow("content_tags"));
                String mSpecialFilter = c.getString(c.getColumnIndexOrThrow("special_filter"));

                tabsDataModelArrayList.add(new TabsDataModel(mId, mTitle, mApiUrls, mContentType, mContentTags, mSpecialFilter));
            } while (c.moveToNext());
        }
        c.close();
        return tabsDataModelArrayList;
    }


    /**
     * DB OPERATIONS FOR content
     */

    public int insertContentData(ContentDataModel contentDataModel) {
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        // The model's tab id is stored in the tab_content_id column, which is the column the reads
        // below map back to the first constructor argument.
        values.put("tab_content_id", contentDataModel.getmTabId());
        values.put("content_id", contentDataModel.getContentId());
        values.put("title", contentDataModel.getTitle());

        values.put("subtitle", contentDataModel.getSubtitle());
        values.put("author_display_name", contentDataModel.getAuthorDisplayName());
        values.put("excerpt", contentDataModel.getmExcerpt());
        values.put("content_type", contentDataModel.getContentType());
        values.put("content_thumbnail_image", contentDataModel.getContentThumbnailImage());
        values.put("content_banner_image", contentDataModel.getContentBannerImage());
        values.put("ref_page_id", contentDataModel.getRefPageId());
        values.put("like_count", contentDataModel.getLikeCount());
        values.put("dislike_count", contentDataModel.getDislikeCount());
        values.put("comment_count", contentDataModel.getCommentCount());
        values.put("comment_status", contentDataModel.getCommentStatus());
        values.put("view_count", contentDataModel.getViewCount());
        values.put("published_time", contentDataModel.getPublishedTime());
        values.put("modified_time", contentDataModel.getModifiedTime());
        values.put("edition", contentDataModel.getEdition());
        values.put("media_tags", contentDataModel.getMediaTags());
        values.put("content_thumbnail_image_square", contentDataModel.getContentThumbnailImageSquare());
        values.put("web_url", contentDataModel.getWebUrl());
        // The column is named "_order". It is stored as given and read back as text, and no query
        // here sorts by it.
        values.put("_order", contentDataModel.getOrder());


        // Insert the new row, returning the row id of the new row
        long newRowId = mDB.insert("content", DbConstants.COLUMN_NAME_NULLABLE, values);
        // -1 means the row was not written. Otherwise this is the new row id.
        return (int) newRowId;
    }

    /***
     * @param contentDataModel : The model
     * @return the number of rows updated
     */
    public int updateContentData(ContentDataModel contentDataModel) {

        // New values for all columns
        ContentValues values = new ContentValues();
        // tab_content_id is written in every update as well, so an update can move a row to the
        // tab held by the model.
        values.put("tab_content_id", contentDataModel.getmTabId());
        values.put("content_id", contentDataModel.getContentId());
        values.put("title", contentDataModel.getTitle());
        values.put("subtitle", contentDataModel.getSubtitle());
        values.put("author_display_name", contentDataModel.getAuthorDisplayName());
        values.put("excerpt", contentDataModel.getmExcerpt());
        values.put("content_type", contentDataModel.getContentType());
        values.put("content_thumbnail_image", contentDataModel.getContentThumbnailImage());
        values.put("content_banner_image", contentDataModel.getContentBannerImage());
        values.put("ref_page_id", contentDataModel.getRefPageId());
        values.put("like_count", contentDataModel.getLikeCount());
        values.put("dislike_count", contentDataModel.getDislikeCount());
        values.put("comment_count", contentDataModel.getCommentCount());
        values.put("comment_status", contentDataModel.getCommentStatus());
        values.put("view_count", contentDataModel.getViewCount());
        values.put("published_time", contentDataModel.getPublishedTime());
        values.put("modified_time", contentDataModel.getModifiedTime());
        values.put("edition", contentDataModel.getEdition());
        values.put("media_tags", contentDataModel.getMediaTags());
        values.put("content_thumbnail_image_square", contentDataModel.getContentThumbnailImageSquare());
        values.put("web_url", contentDataModel.getWebUrl());
        values.put("_order", contentDataModel.getOrder());


        // Which row to update, based on the content ID
        String selection = "content_id = ?";
        // Updates are keyed on content_id alone. If the same content_id is stored under several
        // tab_content_id values, every one of those rows is overwritten with this model's values,
        // tab_content_id included.
        String[] selectionArgs = {String.valueOf(contentDataModel.getContentId())};

        int count = mDB.update(
                "content",
                values,
                selection,
                selectionArgs);
        // 0 means no content row had this content_id. Nothing is inserted in that case.
        return count;
    }

    /**
     * @param fieldname : Column to match
     * @param deleteId  : Value to match
     * @return the number of rows deleted
     */
    public int deleteContentData(String fieldname, String deleteId) {

        // Define 'where' part of query.
        String selection = fieldname + " = ?";

        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(deleteId)};

        // Issue SQL statement.
        int deletedRows = mDB.delete("content", selection, selectionArgs);
        // fieldname goes into the SQL text as it is, and only deleteId is bound as an argument.
        // fieldname must therefore name a column of content, or the delete throws. The return
        // value is 0 when nothing matched.
        return deletedRows;
    }

    /**
     * Returns every content row, unsorted and across all tabs. An empty table gives an empty list.
     */
    public ArrayList<ContentDataModel> getAllContentData() {
        ArrayList<ContentDataModel> contentDataModelArrayList = new ArrayList<ContentDataModel>();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "tab_content_id",
                "content_id",
                "title",
                "subtitle",
                "author_display_name",
                "excerpt",
                "content_type",
                "content_thumbnail_image",
                "content_banner_image",
                "ref_page_id",
                "like_count",
                "dislike_count",
                "comment_count",
                "comment_status",
                "view_count",
                "published_time",
                "modified_time",
                "edition",
                "media_tags",
                "content_thumbnail_image_square",
                "web_url",
                "_order"


        };
        Cursor c = mDB.query(
                "content",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                null,                   // The columns for the WHERE clause
                null,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                // like_count, view_count, published_time and _order are read as strings like every
                // other column. NULL values arrive as null.
                String mTabId = c.getString(c.getColumnIndexOrThrow("tab_content_id"));
                String mId = c.getString(c.getColumnIndexOrThrow("content_id"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("title"));
                String mSubTitle = c.getString(c.getColumnIndexOrThrow("subtitle"));
                String mAuthorDisplayName = c.getString(c.getColumnIndexOrThrow("author_display_name"));
                String mExcerpt = c.getString(c.getColumnIndexOrThrow("excerpt"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_type"));
                String mContentThumbnailImage = c.getString(c.getColumnIndexOrThrow("content_thumbnail_image"));
                String mContentBannerImage = c.getString(c.getColumnIndexOrThrow("content_banner_image"));
                String mRefPageId = c.getString(c.getColumnIndexOrThrow("ref_page_id"));
                String mLikeCount = c.getString(c.getColumnIndexOrThrow("like_count"));
                String mDislikeCount = c.getString(c.getColumnIndexOrThrow("dislike_count"));
                String mCommentCount = c.getString(c.getColumnIndexOrThrow("comment_count"));
                String mCommentStatus = c.getString(c.getColumnIndexOrThrow("comment_status"));
                String mViewCount = c.getString(c.getColumnIndexOrThrow("view_count"));
                String mPublishTime = c.getString(c.getColumnIndexOrThrow("published_time"));
                String mModifieldTime = c.getString(c.getColumnIndexOrThrow("modified_time"));
                String mEdition = c.getString(c.getColumnIndexOrThrow("edition"));
                String mMediaTags = c.getString(c.getColumnIndexOrThrow("media_tags"));
                String mThumbnailImageSquare = c.getString(c.getColumnIndexOrThrow("content_thumbnail_image_square"));
                String mWebUrl = c.getString(c.getColumnIndexOrThrow("web_url"));
                String mOrder = c.getString(c.getColumnIndexOrThrow("_order"));

                // The 22 arguments must follow ContentDataModel's constructor order. Since all of
                // them are Strings, a swap would compile silently.
                contentDataModelArrayList.add(new ContentDataModel(mTabId, mId, mTitle, mSubTitle,
                        mAuthorDisplayName, mExcerpt,
                        mContentType, mContentThumbnailImage, mContentBannerImage, mRefPageId, mLikeCount,
                        mDislikeCount, mCommentCount, mCommentStatus, mViewCount, mPublishTime, mModifieldTime,
                        mEdition, mMediaTags, mThumbnailImageSquare, mWebUrl, mOrder));

            } while (c.moveToNext());
        }
        c.close();
        return contentDataModelArrayList;
    }

    /**
     * Filters on content_id, not tab_content_id. When the same content is stored under several
     * tabs, one row per tab comes back.
     */
    public ArrayList<ContentDataModel> getAllContentData(String valueId) {
        ArrayList<ContentDataModel> contentDataModelArrayList = new ArrayList<ContentDataModel>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "tab_content_id",
                "content_id",
                "title",
                "subtitle",
                "author_display_name",
                "excerpt",
                "content_type",
                "content_thumbnail_image",
                "content_banner_image",
                "ref_page_id",
                "like_count",
                "dislike_count",
                "comment_count",
                "comment_status",
                "view_count",
                "published_time",
                "modified_time",
                "edition",
                "media_tags",
                "content_thumbnail_image_square",
                "web_url",
                "_order"


        };

        // Filter results WHERE "content_id" = valueId
        String selection = "content_id = ?";

        String[] selectionArgs = {String.valueOf(valueId)};

        Cursor c = mDB.query(
                "content",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {
            do {

                String mTabId = c.getString(c.getColumnIndexOrThrow("tab_content_id"));
                String mId = c.getString(c.getColumnIndexOrThrow("content_id"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("title"));
                String mSubTitle = c.getString(c.getColumnIndexOrThrow("subtitle"));
                String mAuthorDisplayName = c.getString(c.getColumnIndexOrThrow("author_display_name"));
                String mExcerpt = c.getString(c.getColumnIndexOrThrow("excerpt"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_type"));
                String mContentThumbnailImage = c.getString(c.getColumnIndexOrThrow("content_thumbnail_image"));
                String mContentBannerImage = c.getString(c.getColumnIndexOrThrow("content_banner_image"));
                String mRefPageId = c.getString(c.getColumnIndexOrThrow("ref_page_id"));
                String mLikeCount = c.getString(c.getColumnIndexOrThrow("like_count"));
                String mDislikeCount = c.getString(c.getColumnIndexOrThrow("dislike_count"));
                String mCommentCount = c.getString(c.getColumnIndexOrThrow("comment_count"));
                String mCommentStatus = c.getString(c.getColumnIndexOrThrow("comment_status"));
                String mViewCount = c.getString(c.getColumnIndexOrThrow("view_count"));
                String mPublishTime = c.getString(c.getColumnIndexOrThrow("published_time"));
                String mModifieldTime = c.getString(c.getColumnIndexOrThrow("modified_time"));
                String mEdition = c.getString(c.getColumnIndexOrThrow("edition"));
                String mMediaTags = c.getString(c.getColumnIndexOrThrow("media_tags"));
                String mThumbnailImageSquare = c.getString(c.getColumnIndexOrThrow("content_thumbnail_image_square"));
                String mWebUrl = c.getString(c.getColumnIndexOrThrow("web_url"));
                String mOrder = c.getString(c.getColumnIndexOrThrow("_order"));

                contentDataModelArrayList.add(new ContentDataModel(mTabId, mId, mTitle, mSubTitle,
                        mAuthorDisplayName, mExcerpt,
                        mContentType, mContentThumbnailImage, mContentBannerImage, mRefPageId, mLikeCount,
                        mDislikeCount, mCommentCount, mCommentStatus, mViewCount, mPublishTime, mModifieldTime,
                        mEdition, mMediaTags, mThumbnailImageSquare, mWebUrl, mOrder));

            } while (c.moveToNext());
        }
        c.close();
        return contentDataModelArrayList;
    }

    /**
     * fieldName becomes part of the SQL text and must be a column of content, for example
     * "tab_content_id". Only valueId is bound. Returns all matching rows, or an empty list.
     */
    public ArrayList<ContentDataModel> getAllContentData(String fieldName, String valueId) {
        ArrayList<ContentDataModel> contentDataModelArrayList = new ArrayList<ContentDataModel>();
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "tab_content_id",
                "content_id",
                "title",
                "subtitle",
                "author_display_name",
                "excerpt",
                "content_type",
                "content_thumbnail_image",
                "content_banner_image",
                "ref_page_id",
                "like_count",
                "dislike_count",
                "comment_count",
                "comment_status",
                "view_count",
                "published_time",
                "modified_time",
                "edition",
                "media_tags",
                "content_thumbnail_image_square",
                "web_url",
                "_order"


        };

        // Filter results WHERE fieldName = valueId
        String selection = fieldName + " = ?";

        String[] selectionArgs = {String.valueOf(valueId)};

        Cursor c = mDB.query(
                "content",  // The table to query
                projection,                  // The array of columns to return (pass null to get all)
                selection,                   // The columns for the WHERE clause
                selectionArgs,               // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        if (c.moveToFirst()) {

            do {

                String mTabId = c.getString(c.getColumnIndexOrThrow("tab_content_id"));
                String mId = c.getString(c.getColumnIndexOrThrow("content_id"));
                String mTitle = c.getString(c.getColumnIndexOrThrow("title"));
                String mSubTitle = c.getString(c.getColumnIndexOrThrow("subtitle"));
                String mAuthorDisplayName = c.getString(c.getColumnIndexOrThrow("author_display_name"));
                String mExcerpt = c.getString(c.getColumnIndexOrThrow("excerpt"));
                String mContentType = c.getString(c.getColumnIndexOrThrow("content_type"));
                String mContentThumbnailImage = c.getString(c.getColumnIndexOrThrow("content_thumbnail_image"));
                String mContentBannerImage = c.getString(c.getColumnIndexOrThrow("content_banner_image"));
                String mRefPageId = c.getString(c.getColumnIndexOrThrow("ref_page_id"));
                String mLikeCount = c.getString(c.getColumnIndexOrThrow("like_count"));
                String mDislikeCount = c.getString(c.getColumnIndexOrThrow("dislike_count"));
                String mCommentCount = c.getString(c.getColumnIndexOrThrow("comment_count"));
                String mCommentStatus = c.getString(c.getColumnIndexOrThrow("comment_status"));
                String mViewCount = c.getString(c.getColumnIndexOrThrow("view_count"));
                String mPublishTime = c.getString(c.getColumnIndexOrThrow("published_time"));
                String mModifieldTime = c.getString(c.getColumnIndexOrThrow("modified_time"));
                String mEdition = c.getString(c.getColumnIndexOrThrow("edition"));
                String mMediaTags = c.getString(c.getColumnIndexOrThrow("media_tags"));
                String mThumbnailImageSquare = c.getString(c.getColumnIndexOrThrow("content_thumbnail_image_square"));
                String mWebUrl = c.getString(c.getColumnIndexOrThrow("web_url"));
                String mOrder = c.getString(c.getColumnIndexOrThrow("_order"));

                contentDataModelArrayList.add(new ContentDataModel(mTabId, mId, mTitle, mSubTitle,
                        mAuthorDisplayName, mExcerpt,
                        mContentType, mContentThumbnailImage, mContentBannerImage, mRefPageId, mLikeCount,
                        mDislikeCount, mCommentCount, mCommentStatus, mViewCount, mPublishTime, mModifieldTime,
                        mEdition, mMediaTags, mThumbnailImageSquare, mWebUrl, mOrder));

            } while (c.moveToNext());
        }
        c.close();
        return contentDataModelArrayList;
    }

    /**
     * The guard makes repeated calls harmless. The handle is not reopened, so this instance cannot
     * be used after closing.
     */
    public void closeDB() {
        if (mDB != null && mDB.isOpen())
            mDB.close();
    }

    /**
     * A null WHERE clause removes every row but keeps the table and its schema. tableName is part
     * of the SQL text and must name an existing table. The deleted-row count is not returned.
     */
    public void deleteTbls(String tableName) {
        mDB.delete(tableName, null, null);
    }
}
