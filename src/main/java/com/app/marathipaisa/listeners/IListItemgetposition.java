package com.app.marathipaisa.listeners;

/**
 * Callback for a list tap that passes the chosen item's position.
 */
public interface IListItemgetposition {
    public void onListItemClick(int position);
}
