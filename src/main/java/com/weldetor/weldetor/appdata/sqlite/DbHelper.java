/*
 * Creates and versions the local SQLite store with three tables (mainmenu, tabs and content)
 * through the SQLiteOpenHelper callbacks. getInstance hands out one shared helper. The platform
 * calls onCreate when the database file is first created. It calls onUpgrade or onDowngrade when
 * the stored version differs from DATABASE_VERSION, and both rebuild all three tables empty.
 */
package com.weldetor.weldetor.appdata.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A class for initializing all the tables in the database
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * The shared helper, created lazily by getInstance; it is private and only assigned there, so
     * it lives for the rest of the process.
     */
    private static DbHelper mDbHelper = null;
    public static final String DATABASE_NAME = "weldetor.db";
    /**
     * Raising this value makes the platform call onUpgrade on existing databases, which drops
     * every cached row.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Only the first call's context is used; every later call ignores ctx and returns the same
     * helper.
     */
    public static DbHelper getInstance(Context ctx) {
        if (mDbHelper == null) {
            mDbHelper = new DbHelper(ctx);
        }
        return mDbHelper;
    }

    /**
     * Private so helpers come only from getInstance; the null argument selects the default cursor
     * factory.
     */
    private DbHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // In each table _id is an INTEGER PRIMARY KEY, which SQLite fills as the rowid alias. The
        // server's identifiers and every other column are TEXT, counts and times included.
        String CREATE_TABLE = "";

        //For main menu information
        CREATE_TABLE = "CREATE TABLE mainmenu ("
                + "_id INTEGER PRIMARY KEY,"
                + "id TEXT,"
                + "parent TEXT,"
                + "title TEXT,"
                + "content_types TEXT,"
                + "pages TEXT,"
                + "content_tags TEXT"
                + " )";

        db.execSQL(CREATE_TABLE);

        //For tabs information
        CREATE_TABLE = "CREATE TABLE tabs ("
                + "_id INTEGER PRIMARY KEY,"
                + "id TEXT,"
                + "titlae TEXT,"
                + "api_urls TEXT,"
                + "content_types TEXT,"
                + "content_tags TEXT,"
                + "special_filter TEXT"
                + " )";

        db.execSQL(CREATE_TABLE);

        //For content information
        CREATE_TABLE = "CREATE TABLE content ("
                + "_id INTEGER PRIMARY KEY,"
                + "tab_content_id TEXT,"
                + "content_id TEXT,"
                + "title TEXT,"
                + "subtitle TEXT,"
                + "author_display_name TEXT,"
                + "excerpt TEXT,"
                + "content_type TEXT,"
                + "content_thumbnail_image TEXT,"
                + "content_banner_image TEXT,"
                + "ref_page_id TEXT,"
                + "like_count TEXT,"
                + "dislike_count TEXT,"
                + "comment_count TEXT,"
                + "comment_status TEXT,"
                + "view_count TEXT,"
                + "published_time TEXT,"
                + "modified_time TEXT,"
                + "edition TEXT,"
                + "media_tags TEXT,"
                + "content_thumbnail_image_square TEXT,"
                + "web_url TEXT,"
                + "_order TEXT"
                + " )";

        // The content table's columns after _id follow ContentDataModel's field order, starting
        // with tab_content_id, which CheeseListFragment uses to read and delete one tab's rows.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change throws away all cached rows and makes the tables anew; nothing is
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS mainmenu");
        db.execSQL("DROP TABLE IF EXISTS tabs");
        db.execSQL("DROP TABLE IF EXISTS content");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A lower version also drops and recreates the tables, instead of the platform's default
        // of throwing on downgrade.
        onUpgrade(db, oldVersion, newVersion);
    }
}
