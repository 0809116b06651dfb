package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HomeTest extends AppTestBase {

    @Test
    public void gridShowsServerCategoriesPlusCalculatorAndReportsInTime() throws Exception {
        final NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        final GridView grid = home.findViewById(R.id.category_recycler);
        waitFor(() -> grid.getAdapter() != null && ShadowToast.getLatestToast() != null);
        shadowOf(grid).populateItems();
        assertEquals(4, grid.getAdapter().getCount());
        List<String> cells = texts(grid);
        assertTrue(cells.toString(), cells.contains("Saving") && cells.contains("3 लेख"));
        assertTrue(cells.contains("कॅल्क्यूलेटर"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("IN time saved"));
        assertEquals("IN", portal.table("InOut").get(0).getAsJsonObject().get("Type").getAsString());
        Intent sync = shadowOf(home).getNextStartedService();
        assertEquals("com.app.marathipaisa.intentservices.DataSyncService", sync.getComponent().getClassName());
    }
}
