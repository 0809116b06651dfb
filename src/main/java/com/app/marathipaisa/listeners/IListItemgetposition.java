package com.app.marathipaisa.listeners;

/**
 * Callback for a list tap; despite the parameter name, the value is an int position.
 */
public interface IListItemgetposition {
    public void onListItemClick(int strIndex);
}
