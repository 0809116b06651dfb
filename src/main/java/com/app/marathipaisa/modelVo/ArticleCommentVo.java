/*
 * Maps one entry of the ArticleComment array that ArticleBase parses onto String fields, each
 * bound by Gson to the key named in its @SerializedName. The fields are package-private, unlike
 * the private fields of most other models here. Classes in the same package can therefore read or
 * write them without the accessors.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleCommentVo {

    @Expose
    @SerializedName("DrecArticleID")
    String mDrecArticleID;
    @Expose
    @SerializedName("ArticleID")
    String mArticleID;
    @Expose
    @SerializedName("UserID")
    String mUserID;
    @Expose
    @SerializedName("Comment")
    String mComment;
    @Expose
    @SerializedName("Title")
    String mTitle;
    @Expose
    @SerializedName("Name")
    String mName;
    /**
     * The date arrives as unparsed text, so sorting by this value compares strings, not points in
     * time.
     */
    @Expose
    @SerializedName("Date")
    String mDate;

    /**
     * Bound to the Reply key. Gson fills it through the field, so the SetReply spelling of its
     * setter has no effect on parsing.
     */
    @Expose
    @SerializedName("Reply")
    String mreply;

    public String getDrecArticleID() {
        return mDrecArticleID;
    }

    public void setDrecArticleID(String mDrecArticleID) {
        this.mDrecArticleID = mDrecArticleID;
    }

    public String getArticleID() {
        return mArticleID;
    }

    public void setArticleID(String mArticleID) {
        this.mArticleID = mArticleID;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getReply() {
        return mreply;
    }

    public void SetReply(String mreply) {
        this.mreply = mreply;
    }
}
