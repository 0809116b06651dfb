/*
 * Callback that receives the whole quotes list together with the clicked index into it.
 */
package com.app.marathipaisa.listeners;

import com.app.marathipaisa.modelVo.QuotesVo;

import java.util.ArrayList;

public interface QuotesListener {

    void onListItemClick(ArrayList<QuotesVo> listQuotes, int pos);
}
