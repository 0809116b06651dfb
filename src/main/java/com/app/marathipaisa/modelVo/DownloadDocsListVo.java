/*
 * Maps one downloadable entry with DownloadID, Title and ImagePath, all Strings read by Gson from
 * matching keys; it is DownloadListVo plus the ImagePath field.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadDocsListVo {

    @Expose
    @SerializedName("DownloadID")
    private String DownloadID;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * Null when the response omits ImagePath, so any image load has to handle a missing path.
     */
    @Expose
    @SerializedName("ImagePath")
    private String ImagePath;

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

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }
}
