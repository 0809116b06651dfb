/*
 * Adds an ItemList of QuoteCategoriesVo entries to whatever BaseModelVo declares; Gson binds
 * superclass fields too, and itemList stays null when the key is absent.
 */
package com.app.marathipaisa.modelVo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteCategoriesListVo extends BaseModelVo {
    @Expose
    @SerializedName("ItemList")
    private List<QuoteCategoriesVo> itemList;

    public List<QuoteCategoriesVo> getItemList() {
        return itemList;
    }

    public void setItemList(List<QuoteCategoriesVo> itemList) {
        this.itemList = itemList;
    }
}
