/*
 * Wraps one private SharedPreferences file, named by SHAREDNAME, with static get and put helpers
 * keyed by the string constants below. Every write uses apply(), so the value is visible in memory
 * at once and reaches disk in the background; reads give fixed defaults for missing keys.
 */
package com.app.marathipaisa.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPref {

    /**
     * Changing this points every helper at a different file, so values saved under the old name
     * would no longer be read.
     */
    public static String SHAREDNAME = "yetav";
    public static String MOBILE = "mobile";
    public static String EMAIl = "email";
    public static String USERID = "userId";
    public static String DEVICE_ID = "deviceId";
    public static String TOKEN= "token";
    public static String PROFILE = "pic";
    public static String FIRSTTIME= "firsttime";
    public static String IS_ARTCLE_REFRESH= "is_article_refresh";
    public static String LOCATION = "location";

    public static String USER_NAME = "name";

    /**
     * A key must be read back with the getter of the same type; reading it as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static void putString(Context ctx, String key, String value) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * Pairs with getCount, the only int reader here.
     */
    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static Boolean getBoolean(Context ctx, String key) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        return sharedPreference.getBoolean(key,false);
    }
    public static String getString(Context ctx, String key) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        // Logs the key name only, not the stored value.
        Log.d("Pref:",key);
        // A missing key yields an empty string rather than null.
        return sharedPreference.getString(key,"");
    }
    public static int getCount(Context ctx, String key) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        return sharedPreference.getInt(key,0);
    }
    /**
     * Removes every key in the file, including the user id and token.
     */
    public static void clearShared(Context ctx) {
        SharedPreferences sharedPreference = ctx.getSharedPreferences(SHAREDNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.clear();
        editor.apply();
    }
}
