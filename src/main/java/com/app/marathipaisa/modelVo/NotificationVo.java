/*
 * Represents one notification read by Gson, with nine String fields keyed by @SerializedName,
 * including a category pair and an ArticleId. It is Serializable, and every field is a String, so
 * the whole object survives Java serialization. NotificationListener hands an instance of it to
 * its implementer on a click.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationVo implements Serializable {

    @Expose
    @SerializedName("NotificationID")
    private String mNotificationID;
    /**
     * Date and Time arrive under separate keys and are never combined here; each stays raw text.
     */
    @Expose
    @SerializedName("Date")
    private String mDate;
    @Expose
    @SerializedName("Time")
    private String mTime;
    @Expose
    @SerializedName("Title")
    private String mTitle;
    @Expose
    @SerializedName("Description")
    private String mDescription;
    @Expose
    @SerializedName("ImagePath")
    private String mImagePath;
    @Expose
    @SerializedName("CategoryName")
    private String mCategoryName;
    @Expose
    @SerializedName("CategoryID")
    private String mCategoryID;
    /**
     * The key is ArticleId with a lowercase d, while ArticalVo uses ArticleID. Gson matches keys
     * case-sensitively, so the two spellings are not interchangeable.
     */
    @Expose
    @SerializedName("ArticleId")
    private String ArticleId;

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

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }


    /**
     * The getter order differs from the field order, which has no effect on Gson because it reads
     * fields directly.
     */
    public String getNotificationID() {
        return mNotificationID;
    }

    public void setNotificationID(String mNotificationID) {
        this.mNotificationID = mNotificationID;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }
}
