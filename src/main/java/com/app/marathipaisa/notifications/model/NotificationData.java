/*
 * Holds the values needed to build one notification: base title and text, priority and channel
 * settings, and big-style content such as an image, big title, summary and big text. Each field
 * has a plain getter and setter that store and return the value unchanged, with no checks and no
 * defaults beyond Java's own (null, 0, false). Base and channel fields are protected so subclasses
 * can read them directly, while big-style fields are private and reachable only through the
 * accessors.
 */
package com.app.marathipaisa.notifications.model;

import android.graphics.Bitmap;

public class NotificationData {

    //Base Info
    protected String mContentTitle;
    protected String mContentText;
    //Channel Info
    protected int mPriority;
    protected String mChannelId;
    protected String mChannelName;
    protected String mChannelDescription;
    /**
     * Priority, importance and lockscreen visibility are raw ints with no range check, so any
     * value set is handed back as is, and 0 comes back if none was set.
     */
    protected int mChannelImportance;
    protected boolean mChannelEnableVibrate;
    protected int mChannelLockscreenVisibility;
    //Big Info
    private Bitmap mBigImage;
    private String mBigContentTitle;
    private String mSummaryText;
    private String mBigText;


    public String getContentTitle() {
        return mContentTitle;
    }

    public void setContentTitle(String mContentTitle) {
        this.mContentTitle = mContentTitle;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int mPriority) {
        this.mPriority = mPriority;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public String getChannelDescription() {
        return mChannelDescription;
    }

    public void setChannelDescription(String mChannelDescription) {
        this.mChannelDescription = mChannelDescription;
    }

    public int getChannelImportance() {
        return mChannelImportance;
    }

    public void setChannelImportance(int mChannelImportance) {
        this.mChannelImportance = mChannelImportance;
    }

    /**
     * Returns false until the setter is called.
     */
    public boolean getChannelEnableVibrate() {
        return mChannelEnableVibrate;
    }

    public void setChannelEnableVibrate(boolean mChannelEnableVibrate) {
        this.mChannelEnableVibrate = mChannelEnableVibrate;
    }

    public int getChannelLockscreenVisibility() {
        return mChannelLockscreenVisibility;
    }

    public void setChannelLockscreenVisibility(int mChannelLockscreenVisibility) {
        this.mChannelLockscreenVisibility = mChannelLockscreenVisibility;
    }

    public Bitmap getBigImage() {
        return mBigImage;
    }

    /**
     * Keeps the caller's Bitmap reference rather than a copy, so later changes to that Bitmap are
     * seen through getBigImage.
     */
    public void setBigImage(Bitmap mBigImage) {
        this.mBigImage = mBigImage;
    }

    public String getBigContentTitle() {
        return mBigContentTitle;
    }

    public void setBigContentTitle(String mBigContentTitle) {
        this.mBigContentTitle = mBigContentTitle;
    }

    public String getSummaryText() {
        return mSummaryText;
    }

    public void setSummaryText(String mSummaryText) {
        this.mSummaryText = mSummaryText;
    }

    public String getContentText() {
        return mContentText;
    }

    public void setContentText(String mContentText) {
        this.mContentText = mContentText;
    }

    public String getBigText() {
        return mBigText;
    }

    public void setBigText(String mBigText) {
        this.mBigText = mBigText;
    }
}
