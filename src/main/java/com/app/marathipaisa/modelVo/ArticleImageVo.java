/*
 * Pairs an ArticleID with an ImagePath, both Strings bound by Gson; ArticleBase reads a list of
 * these from ArticleImg, and ArticalVo can hold its own list of them.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleImageVo {

    @Expose
    @SerializedName("ArticleID")
    String mArticleId;
    @Expose
    @SerializedName("ImagePath")
    String mImagePath;

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public String getArticleId() {
        return mArticleId;
    }

    public void setArticleId(String mArticleId) {
        this.mArticleId = mArticleId;
    }


}
