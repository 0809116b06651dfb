/*
 * Holds one quote record: a Date, an ImagePath and a QuotesID, all Strings bound by Gson. It is
 * Serializable, so a whole ArrayList of quotes, like the one QuotesListener passes along with an
 * index, can be serialized.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuotesVo implements Serializable{
    @Expose
    @SerializedName("Date")
    private String mDate;
    @Expose
    @SerializedName("ImagePath")
    private String mImagePath;
    @Expose
    @SerializedName("QuotesID")
    private String mQuotesID;

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public String getQuotesID() {
        return mQuotesID;
    }

    public void setQuotesID(String mQuotesID) {
        this.mQuotesID = mQuotesID;
    }


    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }
}
