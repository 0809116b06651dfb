/*
 * Describes one entry of the ArticleDoc list that ArticleBase parses; Gson fills its four String
 * fields from the keys named in @SerializedName.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleDocListVo {

    @Expose
    @SerializedName("DrecArticleDocumentID")
    private String DrecArticleDocumentID;
    @Expose
    @SerializedName("ArticleID")
    private String ArticleID;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("ImagePath")
    private String mImagePath;

    public String getDrecArticleDocumentID() {
        return DrecArticleDocumentID;
    }

    public void setDrecArticleDocumentID(String drecArticleDocumentID) {
        DrecArticleDocumentID = drecArticleDocumentID;
    }

    public String getArticleID() {
        return ArticleID;
    }

    public void setArticleID(String articleID) {
        ArticleID = articleID;
    }

    /**
     * These accessors keep the m prefix in their names, getmImagePath and setmImagePath, unlike
     * the other three pairs.
     */
    public String getmImagePath() {
        return mImagePath;
    }

    public void setmImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
