package com.app.marathipaisa.fragments;

import android.support.v4.app.Fragment;

/**
 * Navigation drawer; its host is told which item was picked.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * The host learns the picked item's position and title through this callback.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position, String title);
    }
}
