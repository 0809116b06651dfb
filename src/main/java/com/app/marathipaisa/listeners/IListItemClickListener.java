/*
 * Single-method callback that reports a clicked list item by a String key.
 */
package com.app.marathipaisa.listeners;

public interface IListItemClickListener {

    public void onListItemClick(String key);
}
