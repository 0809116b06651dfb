/*
 * Static helpers that build one shared Retrofit client on the service base URL, trim a suffix from
 * a string, and ask the package and activity managers about installed packages and running tasks.
 */
package com.app.marathipaisa.Utility;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ViewFlipper;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConstantMethods {

    public static Retrofit retrofit=null;

    public static void getAds(Context mcon, ViewFlipper viewFlipper){

        // The client is built only on the first call and reused afterwards, so reassigning
        // BASE_URL later does not change it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    public static String trimEnd(String input,String suffix) {
        // Removes a single copy of the suffix: trimEnd("a.pdf.pdf", ".pdf") gives "a.pdf", and an
        // empty suffix returns the input unchanged.
        if (input.endsWith(suffix)) {
            return input.substring(0,
                    input.length()-suffix.length());
        }
        return input;
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // Throws NameNotFoundException when the package is absent, which is turned into false.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isRunning(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            // True as soon as any task's base activity has this app's package name, compared
            // ignoring case.
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }

        return false;
    }

}
