package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status fields shared by wrapped responses; Result and Code come back as Strings.
 */
public class BaseModelVo {

    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("Code")
    private String code;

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
