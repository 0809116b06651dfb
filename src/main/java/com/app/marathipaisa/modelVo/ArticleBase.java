/*
 * Wraps one article-detail response: a Result and Code pair plus four lists keyed Articledt,
 * ArticleImg, ArticleDoc and ArticleComment, each mapped by Gson through @SerializedName. The
 * article list starts null, while the image, document and comment lists start empty. A missing key
 * therefore leaves those three lists safe to iterate.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ArticleBase {

    @Expose
    @SerializedName("Result")
    private String result = null;
    @Expose
    @SerializedName("Code")
    private String code = null;
    /**
     * Unlike the three lists below, it has no initializer, so it is null when the response omits
     * Articledt.
     */
    @Expose
    @SerializedName("Articledt")
    private ArrayList<ArticalVo> Articledt = null;
    @Expose
    @SerializedName("ArticleImg")
    private ArrayList<ArticleImageVo> ArrImageList = new ArrayList<>();
    @Expose
    @SerializedName("ArticleDoc")
    private ArrayList<ArticleDocListVo> ArrDoc = new ArrayList<>();
    @Expose
    @SerializedName("ArticleComment")
    private ArrayList<ArticleCommentVo> ArrComment = new ArrayList<>();

    /**
     * The accessor names use Artical while the field and key use Article; this pair still reads
     * and writes Articledt.
     */
    public ArrayList<ArticalVo> getArticaldt() {
        return Articledt;
    }

    public void setArticaldt(ArrayList<ArticalVo> Articledt) {
        this.Articledt = Articledt;
    }

    public ArrayList<ArticleDocListVo> getArticalDoc() {
        return ArrDoc;
    }

    public void setArticalDoc(ArrayList<ArticleDocListVo> ArrDoc) {
        this.ArrDoc = ArrDoc;
    }

    public ArrayList<ArticleCommentVo> getArticalComment() {
        return ArrComment;
    }

    public void setArticalComment(ArrayList<ArticleCommentVo> ArrComment) {
        this.ArrComment = ArrComment;
    }

    public ArrayList<ArticleImageVo> getArrImageList() {
        return ArrImageList;
    }

    public void setArrImageList(ArrayList<ArticleImageVo> ArrImageList) {
        this.ArrImageList = ArrImageList;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
