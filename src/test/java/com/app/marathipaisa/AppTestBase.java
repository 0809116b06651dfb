/*
 * Gives each test a known starting state. Before every test it takes the shared PortalServer,
 * resets its data, points the app's URL constants at its base, and nulls the app's static
 * singleton fields through reflection. After every test it tears Glide down. The order in setup
 * matters: App builds its RestClient lazily from Constants.BASE_URL, so clearing mRestClient after
 * pointAppAt makes the next getRestClient build against the new address. The helpers run the main
 * looper until a condition holds, collect visible text from a view tree, and remove the active
 * network.
 */
package com.app.marathipaisa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.database.DBManager;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.notifications.MyNotificationManager;
import com.app.marathipaisa.retrofitService.App;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import portal.PortalServer;

/**
 * Runs each test against a fresh copy of the portal stand-in's data, with the app's URL
 * constants pointed at it and the app's process-wide singletons cleared, as a new process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared server from PortalServer.get(); tests read its tables to check what the app sent.
     */
    protected PortalServer portal;
    protected Application app;

    @Before
    public void setUpPortal() throws Exception {
        portal = PortalServer.get();
        // Reset here so rows written by an earlier test, such as comments, view counts or InOut
        // entries, are not seen by the next test.
        portal.reset();
        pointAppAt(portal.base());
        app = RuntimeEnvironment.getApplication();
        clearStatic(DatabaseController.class, "mDatabaseController");
        clearStatic(DBManager.class, "mDBManagerInstance");
        clearStatic(MyNotificationManager.class, "mInstance");
        clearStatic(App.class, "mRestClient");
        // Put back to true as well, so a value changed by an earlier test does not carry over.
        Utility.isfirsttime = true;
    }

    @After
    public void tearDownGlide() {
        // Glide holds a process-wide instance, so tearing it down lets the next test's image loads
        // start fresh.
        Glide.tearDown();
    }

    /** The setting that points every server address of the app at the stand-in. */
    public static void pointAppAt(String base) {
        // The base is concatenated directly, so it must end with a slash; with base B, BASE_URL
        // becomes B + "app/service.asmx/", and IMG_URL is B itself.
        Constants.BASE_URL = base + "app/service.asmx/";
        Constants.USER_SAVE_URL = base + "app/UserSave.aspx/";
        Constants.DEMOdocsBASE_URL = base + "app/Images/ArticleDocuments/";
        Constants.DEMOdownloaddocsBASE_URL = base + "app/Images/Download/";
        Constants.IMG_URL = base;
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // App.mRestClient is private, so access must be forced; set(null, null) works only on
        // static fields.
        field.setAccessible(true);
        field.set(null, null);
    }

    protected void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the offline tests expect screens to fill from the database
        // instead of the server.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each pass runs every task queued on the main looper and then checks the condition. The
        // 10 ms sleep gives background network threads time to post results. After 15 seconds the
        // test fails; an exception thrown by the condition propagates at once.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    /** The text of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text under a hidden
        // parent never counts; empty TextViews are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first in child order, so a parent's own text comes before its children's text.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
