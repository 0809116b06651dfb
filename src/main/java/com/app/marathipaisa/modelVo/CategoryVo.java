/*
 * Holds one category as Gson reads it from JSON, each field matched by its @SerializedName key,
 * with a plain getter and setter per field.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One article category, with the same names as the Category table's columns.
 */
public class CategoryVo {

    @Expose
    @SerializedName("CategoryID")
    private String mCategoryID;
    @Expose
    @SerializedName("CategoryName")
    private String mCategoryName;
    @Expose
    @SerializedName("Date")
    private String mDate;
    /**
     * The count is kept as text, like the date, so it must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("ArticleCount")
    private String mArticleCount;
    @Expose
    @SerializedName("ImagePath")
    private String mImagePath;

    public String getCategoryID() {
        return mCategoryID;
    }

    public void setCategoryID(String mCategoryID) {
        this.mCategoryID = mCategoryID;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getArticleCount() {
        return mArticleCount;
    }

    public void setArticleCount(String mArticleCount) {
        this.mArticleCount = mArticleCount;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }
}
