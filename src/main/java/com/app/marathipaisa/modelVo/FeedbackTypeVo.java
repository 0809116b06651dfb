/*
 * Holds one feedback option as an ID and a type string, bound by Gson to the FeedbackID and
 * FeedbackType keys; the fields are package-private, so same-package code can read them without
 * the getters.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackTypeVo {
    @Expose
    @SerializedName("FeedbackID")
    String mFeedbackID;
    @Expose
    @SerializedName("FeedbackType")
    String mFeedbackType;

    public String getFeedbackID() {
        return mFeedbackID;
    }

    public void setFeedbackID(String mFeedbackID) {
        this.mFeedbackID = mFeedbackID;
    }

    public String getFeedbackType() {
        return mFeedbackType;
    }

    public void setFeedbackType(String mFeedbackType) {
        this.mFeedbackType = mFeedbackType;
    }
}
