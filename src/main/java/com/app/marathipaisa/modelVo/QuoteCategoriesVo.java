package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One quote category; the id is kept as text, since the spinner row shows it in a TextView.
 */
public class QuoteCategoriesVo {

    /**
     * Gson maps the keys "ID" and "Category" onto these fields. A numeric JSON ID also reads into
     * the String.
     */
    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("Category")
    private String Category;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }
}
