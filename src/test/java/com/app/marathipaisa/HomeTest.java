/*
 * Checks the home screen. The grid must show the server's categories plus a calculator tile, and
 * an IN time is recorded (a toast and a row in the portal's InOut table). The home screen also
 * requests the sync service. Further tests cover the buttons and top icons that open screens, and
 * an offline grid built from saved categories that records no IN time.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.modelVo.CategoryVo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTestBase {

    @Test
    public void gridShowsServerCategoriesPlusCalculatorAndReportsInTime() throws Exception {
        final NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        final GridView grid = home.findViewById(R.id.category_recycler);
        // Both the grid adapter and the toast depend on server replies, so the wait covers both.
        waitFor(() -> grid.getAdapter() != null && ShadowToast.getLatestToast() != null);
        // Creates the grid's item views without a real window, so texts() and getChildAt can reach
        // the cells.
        shadowOf(grid).populateItems();
        // The grid holds the categories plus one calculator tile: four here, and two offline for a
        // single saved category.
        assertEquals(4, grid.getAdapter().getCount());
        List<String> cells = texts(grid);
        // Each category cell shows its name and its article count label.
        assertTrue(cells.toString(), cells.contains("Saving") && cells.contains("3 लेख"));
        assertTrue(cells.contains("कॅल्क्यूलेटर"));
        // The toast shows that the IN time reached the server, and the InOut table confirms it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IN time saved"));
        assertEquals("IN", portal.table("InOut").get(0).getAsJsonObject().get("Type").getAsString());
        // Robolectric only records the service request; nothing runs it here.
        Intent sync = shadowOf(home).getNextStartedService();
        assertEquals("com.app.marathipaisa.intentservices.DataSyncService", sync.getComponent().getClassName());

        // A category opens its articles, the calculator tile the calculator.
        grid.getChildAt(1).findViewById(R.id.main_container).performClick();
        // Child 1 is the second category, so its id "2" is passed on; child 3, the last cell, is
        // the calculator tile.
        Intent articles = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticalActivity.class.getName(), articles.getComponent().getClassName());
        assertEquals("2", articles.getStringExtra("CategoryId"));
        grid.getChildAt(3).findViewById(R.id.main_container).performClick();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsAndTopIconsOpenTheirScreens() {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // ids and screens are parallel arrays: a tap on ids[i] must open screens[i].
        int[] ids = {R.id.lnryoutube, R.id.lnrquotes, R.id.lnrnotification, R.id.lnrdwnload, R.id.img_notification, R.id.img_video};
        Class<?>[] screens = {YoutubeActivity.class, QuotesActivity.class, NotificationActivity.class,
                DownloadsListActivity.class, NotificationActivity.class, YoutubeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes each started Intent off the queue, so each tap is
            // checked on its own.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void offlineGridShowsTheSavedCategories() {
        // A single category, built by hand and saved to the database before the network goes away,
        // is all the offline grid can show.
        ArrayList<CategoryVo> saved = new ArrayList<>();
        CategoryVo vo = new CategoryVo();
        vo.setCategoryID("7");
        vo.setCategoryName("Pension");
        vo.setArticleCount("5");
        saved.add(vo);
        DatabaseController.getInstance(app).getDBManager(Constants.DB_NAME, false).saveCategory(saved);
        goOffline();

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.category_recycler);
        shadowOf(grid).populateItems();
        // No wait: offline, the grid is filled during setup.
        assertEquals(2, grid.getAdapter().getCount());
        List<String> cells = texts(grid);
        assertTrue(cells.toString(), cells.contains("Pension") && cells.contains("5 लेख") && cells.contains("कॅल्क्यूलेटर"));
        // With no network, no InOut row reaches the portal.
        assertTrue(portal.table("InOut").size() == 0);
    }
}
