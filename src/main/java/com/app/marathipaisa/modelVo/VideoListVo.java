/*
 * Maps one video entry with VideoID, Title, Date, Description and Link, each a String bound by
 * Gson to the key in its @SerializedName.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoListVo {

    @Expose
    @SerializedName("VideoID")
    private String VideoID;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * Only this field keeps the m prefix, so its accessors are getmDate and setmDate.
     */
    @Expose
    @SerializedName("Date")
    private String mDate;
    @Expose
    @SerializedName("Description")
    private String Description;
    /**
     * Holds the raw Link string from the response; nothing here checks or parses it.
     */
    @Expose
    @SerializedName("Link")
    private String Link;

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
