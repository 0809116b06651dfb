/*
 * Creates and upgrades the app's SQLite schema of seven tables: categories, articles, comments,
 * notifications, authors, quotes and article images. Every column is TEXT, and no table declares
 * keys or constraints. Table and column names are public constants, so code outside this class can
 * name them. SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored
 * version is below DATABASE_VERSION. The upgrade adds columns that are missing and creates the
 * later tables, and each step can run again without failing.
 */
package com.app.marathipaisa.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandler extends SQLiteOpenHelper {

    /**
     * SQL sees the strings, not the constant names, so COL_CATEGORY_DATE, COL_ARTICLE_DATE,
     * COL_COMMENT_DATE, COL_NOT_DATE and COL_QUOTE_DATE all name a column called Date, each in its
     * own table.
     */
    public static final String COL_CATEGORY_ID = "CategoryID";
    public static final String COL_CATEGORY_NAME = "CategoryName";
    public static final String COL_CATEGORY_DATE = "Date";
    public static final String COL_CATEGORY_ARTICLE_COUNT = "ArticleCount";
    public static final String COL_CATEGORY_IMAGE_PATH = "ImagePath";
    /**
     * Table and column names are placed unquoted into the SQL below, so each must be a plain
     * identifier.
     */
    public static final String TABLE_CATEGORY = "Category";

    public static final String COL_ARTICLE_ID = "ArticleID";
    public static final String COL_ARTICLE_TITLE = "Title";
    public static final String COL_ARTICLE_LONG_DESCRIPTION = "Description";
    public static final String COL_ARTICLE_DATE = "Date";
    public static final String COL_ARTICLE_CATEGORY_ID = "CategoryID";
    public static final String COL_ARTICLE_CATEGORY_NAME = "CategoryName";
    public static final String COL_ARTICLE_AUTHOR_ID = "AuthorID";
    public static final String COL_ARTICLE_AUTHOR_NAME = "AuthorName";
    public static final String COL_ARTICLE_IMAGE_PATH = "ImagePath";
    public static final String COL_ARTICLE_AUTHOR_Signature = "Signature";
    public static final String COL_ARTICLE_ARTICLE_COUNT = "ArticleCount";
    public static final String COL_ARTICLE_SHORT_DESCRIPTION = "ShortDescription";
    public static final String COL_ARTICLE_AUTHOR_IMAGE_PATH = "AuthorImagePath";
    public static final String TABLE_ARTICLE = "Article";

    public static final String COL_COMMENT_ARTICLE_ID = "ArticleID";
    public static final String COL_COMMENT_DATE = "Date";
    public static final String COL_COMMENT_TITLE = "Title";
    public static final String COL_COMMENT_USER_NAME = "Name";
    public static final String COL_COMMENT = "Comment";
    /**
     * Table Comment also has a column named Comment; SQLite keeps table and column names apart, so
     * both are allowed.
     */
    public static final String TABLE_COMMENT = "Comment";

    public static final String COL_NOT_ID = "NotificationID";
    public static final String COL_NOT_TITLE = "Title";
    public static final String COL_NOT_DESC = "Description";
    public static final String COL_NOT_CATEGORY_ID = "CategoryID";
    public static final String COL_NOT_CATEGORY_NAME = "CategoryName";
    public static final String COL_NOT_DATE = "Date";
    public static final String COL_NOT_TIME = "Time";
    public static final String COL_NOT_IMAGE_PATH = "ImagePath";
    public static final String TABLE_NOTIFICATION = "Notification";


    /**
     * Each row pairs one ArticleID with one ImagePath, so an article with several images takes
     * several rows.
     */
    public static final String COL_AI_ARTICLE_ID = "ArticleID";
    public static final String COL_AI_IMAGE_PATH = "ImagePath";
    public static final String TABLE_ARTICLE_IMAGES = "ArticleImages";

    //Quotes
    public static final String COL_QUOTE_ID = "QuotesID";
    public static final String COL_QUOTE_DATE = "Date";
    public static final String COL_QUOTE_IMAGE_PATH = "ImagePath";
    public static final String TABLE_QUOTES = "Quotes";


    public static final String COL_AUTHOR_ID = "AuthorID";
    public static final String COL_AUTHOR_NAME = "AuthorName";
    public static final String COL_AUTHOR_MOBILE = "MobileNo";
    public static final String COL_AUTHOR_WEBSITE = "Website";
    public static final String COL_AUTHOR_EMAIL = "EmailID";
    public static final String COL_AUTHOR_BUSIN_NAME = "BusinessName";
    public static final String COL_AUTHOR_BUSIN_LOCATION = "BusinessLocation";
    public static final String COL_AUTHOR_BUSIN_EXP = "BusinessExperiance";
    public static final String COL_AUTHOR_CUST_BASE = "CustomerBase";
    public static final String COL_AUTHOR_SERVICES = "Services";
    public static final String COL_AUTHOR_DESIGNATION = "Designation";
    public static final String COL_AUTHOR_EDUCATION = "Education";
    public static final String COL_AUTHOR_IMAGE_PATH = "ImagePath";
    public static final String TABLE_AUTHOR = "Author";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database the next
     * time it is opened. A fresh install goes to onCreate and is stamped with this version
     * directly.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * With "if not exists", the same statement can run from onCreate and again from onUpgrade
     * without failing when the table is already there.
     */
    private final String CREATE_TABLE_CATEGORY = "create table if not exists "
            + TABLE_CATEGORY + "("
            + COL_CATEGORY_ID + " TEXT ,"
            + COL_CATEGORY_NAME + " TEXT ,"
            + COL_CATEGORY_DATE + " TEXT ,"
            + COL_CATEGORY_ARTICLE_COUNT + " TEXT, "
            + COL_CATEGORY_IMAGE_PATH + " TEXT )";

    /**
     * This column order holds only for a fresh table. On an upgraded database, ALTER TABLE appends
     * ImagePath, ShortDescription and AuthorImagePath at the end, so columns must be addressed by
     * name, not by index.
     */
    private final String CREATE_TABLE_ARTICLE = "create table if not exists "
            + TABLE_ARTICLE + "("
            + COL_ARTICLE_ID + " TEXT ,"
            + COL_ARTICLE_TITLE + " TEXT ,"
            + COL_ARTICLE_ARTICLE_COUNT + " TEXT ,"
            + COL_ARTICLE_SHORT_DESCRIPTION + " TEXT ,"
            + COL_ARTICLE_LONG_DESCRIPTION + " TEXT ,"
            + COL_ARTICLE_DATE + " TEXT ,"
            + COL_ARTICLE_AUTHOR_ID + " TEXT ,"
            + COL_ARTICLE_AUTHOR_NAME + " TEXT ,"
            + COL_ARTICLE_AUTHOR_Signature + " TEXT ,"
            + COL_ARTICLE_CATEGORY_ID + " TEXT ,"
            + COL_ARTICLE_CATEGORY_NAME + " TEXT ,"
            + COL_ARTICLE_AUTHOR_IMAGE_PATH + " TEXT ,"
            + COL_ARTICLE_IMAGE_PATH + " TEXT )";

    private final String CREATE_TABLE_COMMENT = "create table if not exists "
            + TABLE_COMMENT + "("
            + COL_COMMENT_ARTICLE_ID + " TEXT ,"
            + COL_COMMENT + " TEXT ,"
            + COL_COMMENT_TITLE + " TEXT ,"
            + COL_COMMENT_DATE + " TEXT ,"
            + COL_COMMENT_USER_NAME + " TEXT )";

    private final String CREATE_TABLE_NOTIFICATION = "create table if not exists "
            + TABLE_NOTIFICATION + "("
            + COL_NOT_ID + " TEXT ,"
            + COL_NOT_TITLE + " TEXT ,"
            + COL_NOT_DESC + " TEXT ,"
            + COL_NOT_CATEGORY_ID + " TEXT ,"
            + COL_NOT_CATEGORY_NAME + " TEXT ,"
            + COL_NOT_DATE + " TEXT ,"
            + COL_NOT_TIME + " TEXT, "
            + COL_NOT_IMAGE_PATH + " TEXT )";

    private final String CREATE_TABLE_ARTICLE_IMAGES = "create table if not exists "
            + TABLE_ARTICLE_IMAGES + "("
            + COL_AI_ARTICLE_ID + " TEXT ,"
            + COL_AI_IMAGE_PATH + " TEXT )";


    private final String CREATE_TABLE_QUOTES = "create table if not exists "
            + TABLE_QUOTES + "("
            + COL_QUOTE_ID + " TEXT ,"
            + COL_QUOTE_DATE + " TEXT ,"
            + COL_QUOTE_IMAGE_PATH + " TEXT )";


    private final String CREATE_TABLE_AUTHOR = "create table if not exists "
            + TABLE_AUTHOR + "("
            + COL_AUTHOR_ID + " TEXT ,"
            + COL_AUTHOR_NAME + " TEXT ,"
            + COL_AUTHOR_MOBILE + " TEXT ,"
            + COL_AUTHOR_WEBSITE + " TEXT ,"
            + COL_AUTHOR_BUSIN_NAME + " TEXT ,"
            + COL_AUTHOR_BUSIN_LOCATION + " TEXT ,"
            + COL_AUTHOR_BUSIN_EXP + " TEXT, "
            + COL_AUTHOR_EMAIL + " TEXT, "
            + COL_AUTHOR_CUST_BASE + " TEXT, "
            + COL_AUTHOR_SERVICES + " TEXT, "
            + COL_AUTHOR_DESIGNATION + " TEXT, "
            + COL_AUTHOR_EDUCATION + " TEXT, "
            + COL_AUTHOR_IMAGE_PATH + " TEXT )";

    /**
     * dbPath is handed to SQLiteOpenHelper as the database name, so the caller chooses the file;
     * the null factory gives default cursors.
     */
    public DBHandler(Context context, String dbPath) {
        super(context, dbPath, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table is created in full, already including the columns that onUpgrade adds to
        // older databases.
        db.execSQL(CREATE_TABLE_CATEGORY);
        db.execSQL(CREATE_TABLE_ARTICLE);
        db.execSQL(CREATE_TABLE_COMMENT);
        db.execSQL(CREATE_TABLE_NOTIFICATION);
        db.execSQL(CREATE_TABLE_AUTHOR);
        db.execSQL(CREATE_TABLE_QUOTES);
        db.execSQL(CREATE_TABLE_ARTICLE_IMAGES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs for any upgrade whatever oldVersion is, so each step must tolerate a database that
        // already has it. Missing columns are added first, then the three later tables are created
        // if absent.
        insertColumnIfNotAvailableinTable(db, TABLE_CATEGORY, COL_CATEGORY_IMAGE_PATH, "text");
        insertColumnIfNotAvailableinTable(db, TABLE_ARTICLE, COL_ARTICLE_IMAGE_PATH, "text");
        insertColumnIfNotAvailableinTable(db, TABLE_NOTIFICATION, COL_NOT_IMAGE_PATH, "text");

        insertColumnIfNotAvailableinTable(db, TABLE_ARTICLE, COL_ARTICLE_SHORT_DESCRIPTION, "text");
        insertColumnIfNotAvailableinTable(db, TABLE_ARTICLE, COL_ARTICLE_AUTHOR_IMAGE_PATH, "text");

        // These tables are created with their full schema, so they need no column checks.
        db.execSQL(CREATE_TABLE_AUTHOR);
        db.execSQL(CREATE_TABLE_QUOTES);
        db.execSQL(CREATE_TABLE_ARTICLE_IMAGES);
    }


    /**
     * Probes for the column by selecting it. SQLite throws when the column is absent, and the
     * catch then adds it with ALTER TABLE. For example, on an Article table without
     * ShortDescription the SELECT throws, and "ALTER TABLE Article ADD COLUMN ShortDescription
     * text;" runs.
     */
    void insertColumnIfNotAvailableinTable(SQLiteDatabase db, String tableName, String columnName, String type) {
        try {
            String q = "SELECT " + columnName + " FROM " + tableName + ";";
            // The returned cursor is not read, only closed.
            db.rawQuery(q, null).close();
        } catch (Exception e) {
            e.printStackTrace();
            // Names and type go into the SQL unquoted; every call in this class passes column and
            // table constants and the word text.
            String c = "ALTER TABLE " + tableName
                    + " ADD COLUMN " + columnName
                    + " " + type + ";";
            db.execSQL(c);
        }
    }

}
