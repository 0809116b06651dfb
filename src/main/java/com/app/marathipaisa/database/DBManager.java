/*
 * Stores the app's categories, articles, comments, notifications, authors, article images and
 * quotes in a local SQLite database and reads them back as value objects. One shared instance,
 * obtained through getInstance, keeps a single database object that all methods use. getDatabase
 * opens that object on the first outstanding request, and closeDatabase closes it once the open
 * count falls back to zero. Each save method walks its list, checks whether a matching row already
 * exists, and then inserts or updates the record; it returns false if an exception stops the loop.
 * Each read method runs one query and maps each cursor row to a value object by column name. In
 * its finally block it closes the cursor and calls closeDatabase, so each read pairs one open with
 * one close.
 */
package com.app.marathipaisa.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.app.marathipaisa.modelVo.ArticalVo;
import com.app.marathipaisa.modelVo.ArticleCommentVo;
import com.app.marathipaisa.modelVo.ArticleImageVo;
import com.app.marathipaisa.modelVo.AuthorVo;
import com.app.marathipaisa.modelVo.CategoryVo;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.modelVo.QuotesVo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements IMarathiPaisaDb with one save method and one read path per table, all going through
 * the same counted database object.
 */
public class DBManager implements IMarathiPaisaDb {
	/**
	 * Private open-mode codes accepted by getDatabase. Any other value leaves mDatabase unchanged
	 * on a first open.
	 */
	private final int DATABASE_OPEN_MODE_WRITABLE = 1;
	private final int DATABASE_OPEN_MODE_READABLE = 2;
	/**
	 * Number of getDatabase calls not yet matched by closeDatabase. At zero, the next getDatabase
	 * call asks the handler for a new database object.
	 */
	private AtomicInteger mOpenCounter = new AtomicInteger();
	/**
	 * Shared handle returned by getDatabase. It is null until the first open and still refers to
	 * the closed object after closeDatabase, which is why isOpen checks both.
	 */
	private SQLiteDatabase mDatabase = null;
	/**
	 * Created once per manager. getDatabase calls its getWritableDatabase or getReadableDatabase
	 * to obtain the database object.
	 */
	private DBHandler mDBHandler;
	/**
	 * Process-wide instance handed out by getInstance. It is replaced whenever a forced instance
	 * is requested.
	 */
	private static DBManager mDBManagerInstance;
	Context mContext;
	final boolean LOG_ENABLED = false;
	private String mDownLoadedPath;

	/**
	 * Only builds the handler from the context and the downloaded path. No database is opened
	 * until getDatabase is first called.
	 */
	private DBManager(Context vContext, String vDownLoadedPath) {
		this.mContext = vContext;
		
		mDBHandler = new DBHandler(vContext, vDownLoadedPath);
		
	}

	/**
	 * Synchronized, so two threads cannot each create an instance on the first call. If
	 * vIsForceNewDbManager is true, a new manager replaces the stored one, with an open count of
	 * zero and no database object. Otherwise the arguments are used only when no instance exists
	 * yet, and later calls return that same instance whatever they pass.
	 */
	public static synchronized DBManager getInstance(Context vContext, String vDownLoadedPath, boolean vIsForceNewDbManager) {
		if(vIsForceNewDbManager){
			mDBManagerInstance = new DBManager(vContext, vDownLoadedPath);
			return mDBManagerInstance;
		}
		if (mDBManagerInstance == null) {
			mDBManagerInstance = new DBManager(vContext, vDownLoadedPath);
		}
		return mDBManagerInstance;
	}
	/**
	 * Open database
	 * @param vOpenMode 'DATABASE_OPEN_MODE_WRITABLE' to open writable or
	 *                   'DATABASE_OPEN_MODE_READABLE' to open read only
	 * @return database object
	 */
	public synchronized SQLiteDatabase getDatabase(int vOpenMode) {
		// Trace: the count goes 0 to 1, so the handle is opened in the requested mode. A second
		// call takes the count from 1 to 2 and returns the same object, ignoring its own mode. The
		// mode therefore only matters for whichever call opens the database.
		int counter = mOpenCounter.incrementAndGet();
		if (counter == 1) {
			
			// With a mode other than the two constants, nothing is assigned on the first open, so
			// the call returns null on a fresh manager while the count still rises.
			switch (vOpenMode) {

				case DATABASE_OPEN_MODE_WRITABLE:
					mDatabase = mDBHandler.getWritableDatabase();
					break;
				case DATABASE_OPEN_MODE_READABLE:
					mDatabase = mDBHandler.getReadableDatabase();
					break;
			}
		}
		return mDatabase;

	}

		/**
		 * Returns true if the database connection is currently open.
		 * @return true if database is open, else false
		 */
	public boolean isOpen() {
		// Not synchronized and independent of the count. It reports whether the current handle
		// exists and has not been closed.
		return mDatabase != null && mDatabase.isOpen();
	}

	
	/**
	 * Close the database.
	 */
	public synchronized void closeDatabase() {
		// Calls must be paired with getDatabase. With two outstanding opens, the first close takes
		// the count from 2 to 1 and leaves the handle open, and the second takes it to 0 and
		// closes it. An unpaired close drives the count below zero, and the next getDatabase call
		// then does not reach 1, so it returns the existing handle without reopening it.
		int counter = mOpenCounter.decrementAndGet();
		if (counter == 0) {
			mDatabase.close();
		}
	}


	/**
	 * Returns true only when COUNT of the column over the matching rows is above zero. Any
	 * exception, including a count that will not parse, yields false. The where clause is pasted
	 * into the SQL as raw text, so callers must escape its values; every caller in this class
	 * passes them through DatabaseUtils.sqlEscapeString.
	 */
	public boolean isRecordExists(String vTableName, String vColumnName, String vWhereClause) {
		Cursor cursor = null;
		try {
			// Example: table "Quotes", column "QuotesID" and clause "QuotesID = '12'" build SELECT
			// COUNT(QuotesID) FROM Quotes WHERE QuotesID = '12';
			String vQuery = "SELECT COUNT(" + vColumnName + ") FROM " + vTableName + " WHERE " + vWhereClause + ";";
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, null);
			// COUNT yields exactly one row, so the loop reads that row. A count of 0 falls out of
			// the loop and reaches the final return false.
			if (cursor.moveToFirst()) {
				do {
					try {
						int vCount = Integer.parseInt(cursor.getString(0));
						if (vCount > 0) {
							return true;
						}
					} catch (Exception e) {
						return false;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			return false;
		} finally {
			// Runs on every exit, including the early returns inside the loop, so the cursor is
			// always closed.
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Upserts each category keyed by CategoryID.
	 */
	@Override
	public boolean saveCategory(ArrayList<CategoryVo> vCategoryList) {
		boolean vIsSucess = true;
		// The writable mode takes effect only if no handle is currently open. Otherwise the object
		// already held is returned and the open count rises by one.
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vCategoryList.size(); i++) {
				// A fresh ContentValues per record keeps one record's columns from being written
				// into the next record's row.
				values = new ContentValues();
				CategoryVo vCategoryVo = vCategoryList.get(i);
				values.put("CategoryID", vCategoryVo.getCategoryID());
				values.put("CategoryName", vCategoryVo.getCategoryName());
				values.put("Date", vCategoryVo.getDate());
				values.put("ArticleCount", vCategoryVo.getArticleCount());
				values.put("ImagePath", vCategoryVo.getImagePath());
				// sqlEscapeString wraps the value in single quotes and doubles any quote inside
				// it, so ID 5 becomes CategoryID = '5'. A null ID becomes the text 'null' through
				// String.valueOf.
				if(!isRecordExists("Category", "CategoryID", "CategoryID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vCategoryVo.getCategoryID())))) {
					// CONFLICT_IGNORE makes a constraint clash skip this row without throwing, so
					// the loop continues with the next record.
					db.insertWithOnConflict("Category", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					// Rewrites all five columns of the row that has this CategoryID.
					db.updateWithOnConflict("Category", values, "CategoryID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vCategoryVo.getCategoryID())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			// An exception ends the loop at the failing record. Records written before it stay
			// saved because no transaction wraps the loop.
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Upserts list-level article data keyed by ArticleID into the Article table.
	 */
	@Override
	public boolean saveArticleList(ArrayList<ArticalVo> vArticleListVoList) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vArticleListVoList.size(); i++) {

				// Matters here because ImagePath and AuthorImagePath are added only conditionally.
				// Reusing the object would carry a previous article's path into this row.
				values = new ContentValues();
				ArticalVo vArticalVo = vArticleListVoList.get(i);
				values.put("ArticleID", vArticalVo.getArticleID());
				// The view count is stored in the ArticleCount column, and both article readers
				// load it back into the view count.
				values.put("ArticleCount", vArticalVo.getViewCount());
				values.put("Title", vArticalVo.getTitle());
				// Writes to ShortDescription. saveArticleDetails writes the Description column of
				// the same table, so a list save and a detail save for one ArticleID fill
				// different columns of one row. getArticleList reads ShortDescription, and
				// getSelectedArticle reads Description.
				values.put("ShortDescription", vArticalVo.getDescription());
				values.put("AuthorID", vArticalVo.getAuthorID());
				values.put("AuthorName", vArticalVo.getAuthorName());
				values.put("CategoryID", vArticalVo.getCategoryID());
				values.put("CategoryName", vArticalVo.getCategoryName());
				values.put("Date", vArticalVo.getDate());
				values.put("Signature", vArticalVo.getSignature());
				// An empty or null path is left out of the values. An update therefore keeps the
				// path already stored, and an insert does not set that column.
				if(!TextUtils.isEmpty(vArticalVo.getImagePath())) {
					values.put("ImagePath", vArticalVo.getImagePath());
				}
				if(!TextUtils.isEmpty(vArticalVo.getAuthorImagePath())) {
					values.put("AuthorImagePath", vArticalVo.getAuthorImagePath());
				}
				// Matches on the escaped ArticleID, for example ArticleID = '42'.
				if(!isRecordExists("Article", "ArticleID", "ArticleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticalVo.getArticleID())))) {
					db.insertWithOnConflict("Article", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("Article", values, "ArticleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticalVo.getArticleID())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Same upsert as saveArticleList on the Article table, but the description goes to the
	 * Description column.
	 */
	@Override
	public boolean saveArticleDetails(ArrayList<ArticalVo> vArticleDetails) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vArticleDetails.size(); i++) {

				values = new ContentValues();
				ArticalVo vArticalVo = vArticleDetails.get(i);
				values.put("ArticleID", vArticalVo.getArticleID());
				values.put("ArticleCount", vArticalVo.getViewCount());
				values.put("Title", vArticalVo.getTitle());
				// The full description lands in Description and leaves ShortDescription from a
				// list save untouched on update.
				values.put("Description", vArticalVo.getDescription());
				values.put("AuthorID", vArticalVo.getAuthorID());
				values.put("AuthorName", vArticalVo.getAuthorName());
				values.put("Signature", vArticalVo.getSignature());
				values.put("CategoryID", vArticalVo.getCategoryID());
				values.put("CategoryName", vArticalVo.getCategoryName());
				values.put("Date", vArticalVo.getDate());
				// Same rule as in saveArticleList: a stored image path survives an update that
				// brings an empty one.
				if(!TextUtils.isEmpty(vArticalVo.getImagePath())) {
					values.put("ImagePath", vArticalVo.getImagePath());
				}
				if(!TextUtils.isEmpty(vArticalVo.getAuthorImagePath())) {
					values.put("AuthorImagePath", vArticalVo.getAuthorImagePath());
				}
				if(!isRecordExists("Article", "ArticleID", "ArticleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticalVo.getArticleID())))) {
					db.insertWithOnConflict("Article", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("Article", values, "ArticleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticalVo.getArticleID())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Upserts comments, matching each one on its ArticleID and its comment text together.
	 */
	@Override
	public boolean saveComment(ArrayList<ArticleCommentVo> vCommentList) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vCommentList.size(); i++) {

				values = new ContentValues();
				ArticleCommentVo vArticleCommentVo = vCommentList.get(i);
				values.put("ArticleID", vArticleCommentVo.getArticleID());
				values.put("Title", vArticleCommentVo.getTitle());
				values.put("Comment", vArticleCommentVo.getComment());
				values.put("Name", vArticleCommentVo.getName());
				values.put("Date", vArticleCommentVo.getDate());
				// Example: two records for article 3 that both carry the comment "Nice" map to one
				// row. The second record updates that row's Title, Name and Date. The same text
				// under another ArticleID gets a separate row.
				if(!isRecordExists("Comment", "ArticleID", "ArticleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticleCommentVo.getArticleID())) + " and Comment = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticleCommentVo.getComment())))) {
					db.insertWithOnConflict("Comment", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("Comment", values, "ArticleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticleCommentVo.getArticleID())) + " and Comment = " + DatabaseUtils.sqlEscapeString(String.valueOf(vArticleCommentVo.getComment())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Upserts notifications keyed by NotificationID, writing all eight columns on both insert and
	 * update.
	 */
	@Override
	public boolean saveNotification(ArrayList<NotificationVo> vNotificationList) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vNotificationList.size(); i++) {

				values = new ContentValues();
				NotificationVo vNotificationVo = vNotificationList.get(i);
				values.put("NotificationID", vNotificationVo.getNotificationID());
				values.put("Title", vNotificationVo.getTitle());
				values.put("Description", vNotificationVo.getDescription());
				values.put("Date", vNotificationVo.getDate());
				values.put("Time", vNotificationVo.getTime());
				values.put("CategoryID", vNotificationVo.getCategoryID());
				values.put("CategoryName", vNotificationVo.getCategoryName());
				values.put("ImagePath", vNotificationVo.getImagePath());
				if(!isRecordExists("Notification", "NotificationID", "NotificationID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vNotificationVo.getNotificationID())))) {
					db.insertWithOnConflict("Notification", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("Notification", values, "NotificationID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vNotificationVo.getNotificationID())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}
	
	/**
	 * Upserts author profiles keyed by AuthorID. An update rewrites every listed column, including
	 * null ones.
	 */
	@Override
	public boolean saveAuthor(ArrayList<AuthorVo> vAuthorList) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vAuthorList.size(); i++) {

				values = new ContentValues();
				AuthorVo vAuthorVo = vAuthorList.get(i);
				values.put("AuthorID", vAuthorVo.getAuthorID());
				values.put("AuthorName", vAuthorVo.getAuthorName());
				values.put("EmailID", vAuthorVo.getEmailID());
				values.put("Website", vAuthorVo.getWebsite());
				values.put("MobileNo", vAuthorVo.getMobileNo());
				values.put("Designation", vAuthorVo.getDesignation());
				values.put("BusinessName", vAuthorVo.getBusinessName());
				values.put("BusinessLocation", vAuthorVo.getBusinessLocation());
				values.put("BusinessExperiance", vAuthorVo.getBusinessExperiance());
				values.put("Services", vAuthorVo.getServices());
				values.put("CustomerBase", vAuthorVo.getCustomerBase());
				values.put("Education", vAuthorVo.getEducation());
				values.put("ImagePath", vAuthorVo.getImagePath());
				if(!isRecordExists("Author", "AuthorID", "AuthorID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vAuthorVo.getAuthorID())))) {
					db.insertWithOnConflict("Author", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("Author", values, "AuthorID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vAuthorVo.getAuthorID())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Upserts image rows for articles. The existence check uses bound arguments rather than an
	 * escaped clause.
	 */
	@Override
	public boolean saveArticleImages(ArrayList<ArticleImageVo> vArticleImagesList) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vArticleImagesList.size(); i++) {

				values = new ContentValues();
				ArticleImageVo vArticleImageVo = vArticleImagesList.get(i);
				values.put("ArticleID", vArticleImageVo.getArticleId());
				values.put("ImagePath", vArticleImageVo.getImagePath());
				// An article has several images, so a row is matched by its ArticleID and its
				// ImagePath together; each image of the article keeps its own row.
				String vWhere = "ArticleID = ? AND ImagePath = ?";
				// String.valueOf turns a null ID or path into the text "null", which is then bound
				// and matched like any other value.
				String[] vWhereArgs = {String.valueOf(vArticleImageVo.getArticleId()), String.valueOf(vArticleImageVo.getImagePath())};
				// queryNumEntries counts the rows that match the bound arguments. Zero means this
				// article and path pair is new.
				if(DatabaseUtils.queryNumEntries(db, "ArticleImages", vWhere, vWhereArgs) == 0) {
					db.insertWithOnConflict("ArticleImages", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("ArticleImages", values, vWhere, vWhereArgs, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Upserts quotes keyed by QuotesID.
	 */
	@Override
	public boolean saveQuotes(ArrayList<QuotesVo> vQuotesList) {
		boolean vIsSucess = true;
		SQLiteDatabase db = getDatabase(DATABASE_OPEN_MODE_WRITABLE);
		ContentValues values = new ContentValues();
		try {
			for (int i = 0; i < vQuotesList.size(); i++) {

				values = new ContentValues();
				QuotesVo vQuotesVo = vQuotesList.get(i);
				values.put("QuotesID", vQuotesVo.getQuotesID());
				values.put("Date", vQuotesVo.getDate());
				values.put("ImagePath", vQuotesVo.getImagePath());
				if(!isRecordExists("Quotes", "QuotesID", "QuotesID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vQuotesVo.getQuotesID())))) {
					db.insertWithOnConflict("Quotes", null, values, SQLiteDatabase.CONFLICT_IGNORE);
				} else {
					db.updateWithOnConflict("Quotes", values, "QuotesID = " + DatabaseUtils.sqlEscapeString(String.valueOf(vQuotesVo.getQuotesID())), null, SQLiteDatabase.CONFLICT_IGNORE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			vIsSucess = false;
		}
		return vIsSucess;
	}

	/**
	 * Returns every category row, in no ORDER BY order.
	 */
	@Override
	public ArrayList<CategoryVo> getCategoryList() {
		String vQuery = "Select * from Category";
		ArrayList<CategoryVo> mCategoryList = new ArrayList<>();
		Cursor cursor = null;
		try {
			// Opens, or reuses, the shared handle. The finally block's closeDatabase undoes this
			// one count.
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, null);
			if (cursor.moveToFirst()) {
				do {
					CategoryVo mCategoryVo = new CategoryVo();
					mCategoryVo.setCategoryID(cursor.getString(cursor.getColumnIndex("CategoryID")));
					mCategoryVo.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
					mCategoryVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					// ArticleCount is read as a string into the category, in the same way as the
					// other columns.
					mCategoryVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));mCategoryVo.setArticleCount(cursor.getString(cursor.getColumnIndex("ArticleCount")));
					mCategoryList.add(mCategoryVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			// The empty catch drops any exception, so the caller receives the rows mapped before
			// it, possibly none. getColumnIndex returns -1 for a column the table lacks, and
			// getString(-1) then throws, which ends the read at that row.
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mCategoryList;
	}

	/**
	 * Returns the articles whose CategoryID equals the given value, bound as a query argument.
	 */
	@Override
	public ArrayList<ArticalVo> getArticleList(String vCategoryId) {
		String vQuery = "Select * from Article where CategoryID = ?";
		ArrayList<ArticalVo> mArticleList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, new String[]{String.valueOf(vCategoryId)});
			if (cursor.moveToFirst()) {
				do {
					ArticalVo mArticalVo = new ArticalVo();
					mArticalVo.setArticleID(cursor.getString(cursor.getColumnIndex("ArticleID")));
					mArticalVo.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
					mArticalVo.setViewCount(cursor.getString(cursor.getColumnIndex("ArticleCount")));
					// Reads the short description that saveArticleList stores.
					mArticalVo.setDescription(cursor.getString(cursor.getColumnIndex("ShortDescription")));
					mArticalVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					mArticalVo.setAuthorID(cursor.getString(cursor.getColumnIndex("AuthorID")));
					mArticalVo.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
					mArticalVo.setSignature(cursor.getString(cursor.getColumnIndex("Signature")));
					mArticalVo.setCategoryID(cursor.getString(cursor.getColumnIndex("CategoryID")));
					mArticalVo.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
					mArticalVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));
					mArticalVo.setAuthorImagePath(cursor.getString(cursor.getColumnIndex("AuthorImagePath")));
					mArticleList.add(mArticalVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mArticleList;
	}

	/**
	 * Returns every comment row for the given ArticleID.
	 */
	@Override
	public ArrayList<ArticleCommentVo> getCommentList(String vArticleId) {
		String vQuery = "Select * from Comment where ArticleID = ?";
		ArrayList<ArticleCommentVo> mArticleCommentList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, new String[]{String.valueOf(vArticleId)});
			if (cursor.moveToFirst()) {
				do {
					ArticleCommentVo mCommentVo = new ArticleCommentVo();
					mCommentVo.setArticleID(cursor.getString(cursor.getColumnIndex("ArticleID")));
					mCommentVo.setComment(cursor.getString(cursor.getColumnIndex("Comment")));
					mCommentVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					mCommentVo.setName(cursor.getString(cursor.getColumnIndex("Name")));
					mCommentVo.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
					mArticleCommentList.add(mCommentVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mArticleCommentList;
	}

	/**
	 * Returns every notification row, including its image path.
	 */
	@Override
	public ArrayList<NotificationVo> getNotificationList() {
		String vQuery = "Select * from Notification";
		ArrayList<NotificationVo> mNotificationList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, null);
			if (cursor.moveToFirst()) {
				do {
					NotificationVo mNotificationVo = new NotificationVo();
					mNotificationVo.setCategoryID(cursor.getString(cursor.getColumnIndex("CategoryID")));
					mNotificationVo.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
					mNotificationVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					mNotificationVo.setNotificationID(cursor.getString(cursor.getColumnIndex("NotificationID")));
					mNotificationVo.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
					mNotificationVo.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
					mNotificationVo.setTime(cursor.getString(cursor.getColumnIndex("Time")));
					mNotificationVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));
					mNotificationList.add(mNotificationVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mNotificationList;
	}

	/**
	 * Always returns an object. With no matching row its fields stay as a new ArticalVo leaves
	 * them, and with several rows the last one read wins.
	 */
	@Override
	public ArticalVo getSelectedArticle(String vArticleId) {
		String vQuery = "Select * from Article where ArticleID = ?";
		ArticalVo mArticalVo = new ArticalVo();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, new String[]{String.valueOf(vArticleId)});
			if (cursor.moveToFirst()) {
				do {
					mArticalVo.setArticleID(cursor.getString(cursor.getColumnIndex("ArticleID")));
					mArticalVo.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
					mArticalVo.setViewCount(cursor.getString(cursor.getColumnIndex("ArticleCount")));
					// Reads the full Description column that saveArticleDetails writes, not
					// ShortDescription.
					mArticalVo.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
					mArticalVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					mArticalVo.setAuthorID(cursor.getString(cursor.getColumnIndex("AuthorID")));
					mArticalVo.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
					mArticalVo.setSignature(cursor.getString(cursor.getColumnIndex("Signature")));
					mArticalVo.setCategoryID(cursor.getString(cursor.getColumnIndex("CategoryID")));
					mArticalVo.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
					mArticalVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));
					mArticalVo.setAuthorImagePath(cursor.getString(cursor.getColumnIndex("AuthorImagePath")));
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mArticalVo;
	}

	/**
	 * Always returns an object, left unfilled when no row matches the given NotificationID. If
	 * several rows match, the last one read wins.
	 */
	@Override
	public NotificationVo getSelectedNotification(String vNotificationId) {
		String vQuery = "Select * from Notification where NotificationID = ?";
		NotificationVo mNotificationVo = new NotificationVo();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, new String[]{String.valueOf(vNotificationId)});
			if (cursor.moveToFirst()) {
				do {
					mNotificationVo.setCategoryID(cursor.getString(cursor.getColumnIndex("CategoryID")));
					mNotificationVo.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
					mNotificationVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					mNotificationVo.setNotificationID(cursor.getString(cursor.getColumnIndex("NotificationID")));
					mNotificationVo.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
					mNotificationVo.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
					mNotificationVo.setTime(cursor.getString(cursor.getColumnIndex("Time")));
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mNotificationVo;
	}

	/**
	 * Returns every author row with all stored profile columns.
	 */
	@Override
	public ArrayList<AuthorVo> getAuthorList() {
		String vQuery = "Select * from Author";
		ArrayList<AuthorVo> mArrayList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, null);
			if (cursor.moveToFirst()) {
				do {
					AuthorVo mAuthorVo = new AuthorVo();
					mAuthorVo.setAuthorID(cursor.getString(cursor.getColumnIndex("AuthorID")));
					mAuthorVo.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
					mAuthorVo.setEmailID(cursor.getString(cursor.getColumnIndex("EmailID")));
					mAuthorVo.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
					mAuthorVo.setWebsite(cursor.getString(cursor.getColumnIndex("Website")));
					mAuthorVo.setDesignation(cursor.getString(cursor.getColumnIndex("Designation")));
					mAuthorVo.setEducation(cursor.getString(cursor.getColumnIndex("Education")));
					mAuthorVo.setBusinessName(cursor.getString(cursor.getColumnIndex("BusinessName")));
					mAuthorVo.setBusinessLocation(cursor.getString(cursor.getColumnIndex("BusinessLocation")));
					mAuthorVo.setBusinessExperiance(cursor.getString(cursor.getColumnIndex("BusinessExperiance")));
					mAuthorVo.setServices(cursor.getString(cursor.getColumnIndex("Services")));
					mAuthorVo.setCustomerBase(cursor.getString(cursor.getColumnIndex("CustomerBase")));
					mAuthorVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));
					mArrayList.add(mAuthorVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mArrayList;
	}

	/**
	 * Returns one ArticleImageVo per stored path of the given article.
	 */
	@Override
	public ArrayList<ArticleImageVo> getArticleImages(String vArticleId) {
		String vQuery = "Select * from ArticleImages where ArticleID = ?";
		ArrayList<ArticleImageVo> mArrayList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, new String[]{String.valueOf(vArticleId)});
			if (cursor.moveToFirst()) {
				do {
					ArticleImageVo mArticleImageVo = new ArticleImageVo();
					mArticleImageVo.setArticleId(cursor.getString(cursor.getColumnIndex("ArticleID")));
					mArticleImageVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));
					mArrayList.add(mArticleImageVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mArrayList;
	}

	/**
	 * Returns every quote row with its ID, date and image path.
	 */
	@Override
	public ArrayList<QuotesVo> getQuotesList() {
		String vQuery = "Select * from Quotes";
		ArrayList<QuotesVo> mQuotesList = new ArrayList<>();
		Cursor cursor = null;
		try {
			cursor = getDatabase(DATABASE_OPEN_MODE_READABLE).rawQuery(vQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QuotesVo mQuotesVo = new QuotesVo();
					mQuotesVo.setQuotesID(cursor.getString(cursor.getColumnIndex("QuotesID")));
					mQuotesVo.setDate(cursor.getString(cursor.getColumnIndex("Date")));
					mQuotesVo.setImagePath(cursor.getString(cursor.getColumnIndex("ImagePath")));
					mQuotesList.add(mQuotesVo);
				} while (cursor.moveToNext());
			}
		} catch (Exception vE) {
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			closeDatabase();
		}
		return mQuotesList;
	}
}
