/*
 * Holds a DownloadID and Title pair read by Gson, the same two keys DownloadDocsListVo reads, but
 * without its ImagePath.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadListVo {

    @Expose
    @SerializedName("DownloadID")
    private String DownloadID;
    @Expose
    @SerializedName("Title")
    private String Title;

    public String getDownloadID() {
        return DownloadID;
    }

    public void setDownloadID(String downloadID) {
        DownloadID = downloadID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
