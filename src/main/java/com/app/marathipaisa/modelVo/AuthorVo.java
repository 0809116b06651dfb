/*
 * Carries one author's profile as fourteen String fields, each filled by Gson from the JSON key in
 * its @SerializedName. It implements Serializable, and since every field is a String, the whole
 * object can go through Java object serialization. No field is private, so code in this package
 * can read or change values without the setters.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorVo implements Serializable{
    /**
     * Uses the same JSON key as ArticalVo's AuthorID, so the two values can be compared as strings
     * to match an article with this profile.
     */
    @Expose
    @SerializedName("AuthorID")
    String mAuthorID;
    @Expose
    @SerializedName("AuthorName")
    String mAuthorName;
    @Expose
    @SerializedName("Designation")
    String mDesignation;
    @Expose
    @SerializedName("EmailID")
    String mEmailID;
    @Expose
    @SerializedName("BusinessLocation")
    String mBusinessLocation;
    /**
     * Field and key both spell BusinessExperiance; the key in the response must match this text
     * exactly for Gson to fill it.
     */
    @Expose
    @SerializedName("BusinessExperiance")
    String mBusinessExperiance;
    @Expose
    @SerializedName("BusinessName")
    String mBusinessName;
    @Expose
    @SerializedName("Education")
    String mEducation;
    @Expose
    @SerializedName("Services")
    String mServices;
    @Expose
    @SerializedName("CustomerBase")
    String mCustomerBase;
    @Expose
    @SerializedName("Website")
    String mWebsite;
    /**
     * Held as a String, which keeps leading zeros or a plus sign that a numeric type would drop.
     */
    @Expose
    @SerializedName("MobileNo")
    String mMobileNo;
    @Expose
    @SerializedName("ImagePath")
    String mImagePath;
    /**
     * The capitalised field name breaks the m-prefix pattern, yet getSignature and setSignature
     * still pair with it, and Gson maps it by the Signature key.
     */
    @Expose
    @SerializedName("Signature")
    String Signature;

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getAuthorID() {
        return mAuthorID;
    }

    public void setAuthorID(String mAuthorID) {
        this.mAuthorID = mAuthorID;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String mAuthorName) {
        this.mAuthorName = mAuthorName;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public String getDesignation() {
        return mDesignation;
    }

    public void setDesignation(String mDesignation) {
        this.mDesignation = mDesignation;
    }

    public String getEmailID() {
        return mEmailID;
    }

    public void setEmailID(String mEmailID) {
        this.mEmailID = mEmailID;
    }

    public String getBusinessName() {
        return mBusinessName;
    }

    public void setBusinessName(String mBusinessName) {
        this.mBusinessName = mBusinessName;
    }

    public String getBusinessExperiance() {
        return mBusinessExperiance;
    }

    public void setBusinessExperiance(String mBusinessExperiance) {
        this.mBusinessExperiance = mBusinessExperiance;
    }

    public String getBusinessLocation() {
        return mBusinessLocation;
    }

    public void setBusinessLocation(String mBusinessLocation) {
        this.mBusinessLocation = mBusinessLocation;
    }

    public String getEducation() {
        return mEducation;
    }

    public void setEducation(String mEducation) {
        this.mEducation = mEducation;
    }

    public String getServices() {
        return mServices;
    }

    public void setServices(String mServices) {
        this.mServices = mServices;
    }

    public String getCustomerBase() {
        return mCustomerBase;
    }

    public void setCustomerBase(String mCustomerBase) {
        this.mCustomerBase = mCustomerBase;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String mWebsite) {
        this.mWebsite = mWebsite;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }
}
