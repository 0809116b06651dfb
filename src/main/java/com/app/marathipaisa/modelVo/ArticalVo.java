/*
 * Holds one article record that Gson reads from or writes to JSON. Each annotated field is bound
 * to the exact key in its @SerializedName, so the keys are case-sensitive and do not depend on the
 * Java field or accessor names. Every value, counts included, is kept as a String and stays null
 * when its key is absent. The image list is the one member with no Gson annotations. It starts
 * empty, and when Gson is set to honour @Expose, parsing never touches it.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticalVo {

    @Expose
    @SerializedName("ArticleID")
    private String mArticleID;
    @Expose
    @SerializedName("Date")
    private String mDate;
    @Expose
    @SerializedName("Title")
    private String mTitle;
    @Expose
    @SerializedName("Description")
    private String mDescription;
    @Expose
    @SerializedName("CategoryName")
    private String mCategoryName;
    @Expose
    @SerializedName("AuthorName")
    private String mAuthorName;
    @Expose
    @SerializedName("ViewCount")
    private String mViewCount;
    @Expose
    @SerializedName("CategoryID")
    private String mCategoryID;
    /**
     * Bound to the JSON key DrecImagePath, not ImagePath, so getImagePath returns the
     * DrecImagePath value.
     */
    @Expose
    @SerializedName("DrecImagePath")
    private String mImagePath;
    @Expose
    @SerializedName("AuthorImagePath")
    private String mAuthorImagePath;
    @Expose
    @SerializedName("ArticleWebPath")
    private String mArticleWebPath;
    /**
     * Bound to the ArticleCount key although its accessors are named ArticleViews; ViewCount above
     * is a separate key with its own field.
     */
    @Expose
    @SerializedName("ArticleCount")
    private String mArticleViews;
    @Expose
    @SerializedName("AuthorID")
    private String mAuthorID;
    /**
     * The capitalised field name differs from the m-prefixed style of the others, but Gson still
     * maps it through the Signature key.
     */
    @Expose
    @SerializedName("Signature")
    private String Signature;
    ArrayList<ArticleImageVo> mArrImageList = new ArrayList<>();

    public String getArticleID() {
        return mArticleID;
    }

    public void setArticleID(String mArticleID) {
        this.mArticleID = mArticleID;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getCategoryID() {
        return mCategoryID;
    }

    public void setCategoryID(String mCategoryID) {
        this.mCategoryID = mCategoryID;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getAuthorID() {
        return mAuthorID;
    }

    public void setAuthorID(String mAuthorID) {
        this.mAuthorID = mAuthorID;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String mAuthorName) {
        this.mAuthorName = mAuthorName;
    }

    public String getArticleViews() {
        return mArticleViews;
    }

    public void setArticleViews(String mArticleViews) {
        this.mArticleViews = mArticleViews;
    }

    /**
     * Returns the held list itself, so a caller that adds to it changes this article's images.
     */
    public ArrayList<ArticleImageVo> getArrImageList() {
        return mArrImageList;
    }

    /**
     * Stores the given reference as is; passing null makes getArrImageList return null.
     */
    public void setArrImageList(ArrayList<ArticleImageVo> mArrImageList) {
        this.mArrImageList = mArrImageList;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public String getAuthorImagePath() {
        return mAuthorImagePath;
    }

    public void setAuthorImagePath(String mAuthorImagePath) {
        this.mAuthorImagePath = mAuthorImagePath;
    }

    public String getArticleWebPath() {
        return mArticleWebPath;
    }

    public void setArticleWebPath(String mArticleWebPath) {
        this.mArticleWebPath = mArticleWebPath;
    }

    /**
     * Raw ViewCount text: parse it before doing arithmetic, and expect null when the key was
     * missing.
     */
    public String getViewCount() {
        return mViewCount;
    }

    public void setViewCount(String mViewCount) {
        this.mViewCount = mViewCount;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
