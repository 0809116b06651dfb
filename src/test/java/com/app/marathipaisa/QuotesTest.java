/*
 * Checks the quotes screen: the category spinner and grid fill asynchronously, choosing a category
 * narrows the grid, and tapping a cell starts QuotesDetailsActivity with the grid's current list
 * and the tapped position. progressShown reads the screen's progress bar so the waits can tell
 * when a request is still running. The offline test first stores the server's quote list in the
 * local database and then cuts the connection, so the grid can only come from the database.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.adapters.QuotesViewPagerAdapter;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.modelVo.QuoteCategoriesVo;
import com.app.marathipaisa.modelVo.QuotesVo;
import com.app.marathipaisa.retrofitService.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class QuotesTest extends AppTestBase {

    @Test
    public void categoryShowsOnlyItsQuotesAndTapOpensPagerAtThatQuote() throws Exception {
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        Spinner spinner = quotes.findViewById(R.id.sprCategory);
        RecyclerView grid = quotes.findViewById(R.id.recyclerView);
        // Both adapters must be set and the progress bar hidden before the lists are read.
        waitFor(() -> spinner.getAdapter() != null && grid.getAdapter() != null && !progressShown(quotes));
        // The spinner's first selection asks for the whole list again: let that answer land first.
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle && !progressShown(quotes));
        SpinnerAdapter categories = spinner.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getCount(); i++) {
            // The adapter holds QuoteCategoriesVo items: a "Select Category" entry comes first,
            // followed by the three categories.
            names.add(((QuoteCategoriesVo) categories.getItem(i)).getCategory());
        }
        assertEquals("[Select Category, Saving, Investing, Discipline]", names.toString());
        // With the leading entry selected, the grid shows the unfiltered list of five quotes.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("[1, 2, 3, 4, 5]", ids(openQuote(quotes, grid, 0)));

        // The two-argument form runs Spinner's own selection path (Robolectric's one-argument
        // form reports the pick with a null row view).
        spinner.setSelection(2, false);
        // Position 2 is "Investing". The wait ends when the grid has narrowed to that category's
        // two quotes and loading has finished.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && !progressShown(quotes));
        Intent details = openQuote(quotes, grid, 1);
        // The pager receives the filtered list [3, 4], not all five quotes, so position 1 picks
        // the same quote in both.
        assertEquals("[3, 4]", ids(details));
        // Image paths arrive as full addresses under the portal base, not as relative paths.
        assertEquals(portal.base() + "app/Images/quotes/1.png", quotesOf(details).get(1).getImagePath());

        QuotesDetailsActivity pager = Robolectric.buildActivity(QuotesDetailsActivity.class, details).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(QuotesViewPagerAdapter.class, viewPager.getAdapter().getClass());
        assertEquals(2, viewPager.getAdapter().getCount());
        // The pager opens at the tapped position (1), not at the first page.
        assertEquals(1, viewPager.getCurrentItem());
    }

    @Test
    public void offlineGridComesFromDatabase() throws Exception {
        // The same list the screen would load is fetched with a blocking execute(); body() is an
        // untyped object at this point.
        Object answer = App.getRestClient().getAppService().getQuotesList("", "").execute().body();
        // A round trip through Gson turns that object into a typed list of QuotesVo that the
        // database can store.
        ArrayList<QuotesVo> saved = new Gson().fromJson(new Gson().toJson(answer), new TypeToken<ArrayList<QuotesVo>>() {
        }.getType());
        DatabaseController.getInstance(app).getDBManager(Constants.DB_NAME, false).saveQuotes(saved);
        goOffline();

        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        RecyclerView grid = quotes.findViewById(R.id.recyclerView);
        assertEquals("Internet Connection Not Available.", ShadowToast.getTextOfLatestToast());
        // Offline, no category list is loaded, so the spinner stays without an adapter.
        assertNull(((Spinner) quotes.findViewById(R.id.sprCategory)).getAdapter());
        assertEquals(5, grid.getAdapter().getItemCount());
        // Position 4 is the last of the five stored quotes, and its stored image address is the
        // one checked below.
        Intent details = openQuote(quotes, grid, 4);
        assertEquals("[1, 2, 3, 4, 5]", ids(details));
        assertEquals(portal.base() + "app/Images/quotes/2.png", quotesOf(details).get(4).getImagePath());
    }

    /** The screen's own busy sign: the progress bar it lays over its content while a list loads. */
    private static boolean progressShown(QuotesActivity quotes) {
        // This depends on the screen's view tree: the second child of the content frame holds the
        // bar as its first child. A layout change there breaks the cast or reads the wrong view.
        ProgressBar bar = (ProgressBar) ((android.view.ViewGroup) ((android.view.ViewGroup)
                quotes.findViewById(android.R.id.content)).getChildAt(1)).getChildAt(0);
        return bar.getVisibility() == View.VISIBLE;
    }

    /** Taps the grid cell and returns the intent it started, checked to be the pager at that cell. */
    private static Intent openQuote(QuotesActivity quotes, RecyclerView grid, int position) {
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(quotes).getNextStartedActivity();
        assertEquals(QuotesDetailsActivity.class.getName(), started.getComponent().getClassName());
        // A default of -1 makes a missing "position" extra fail the check, including when position
        // is 0.
        assertEquals(position, started.getIntExtra("position", -1));
        return started;
    }

    @SuppressWarnings("unchecked")
    private static List<QuotesVo> quotesOf(Intent details) {
        // The extra is a serialized list, so the cast cannot be checked at run time.
        return (List<QuotesVo>) details.getSerializableExtra("QuotesList");
    }

    private static String ids(Intent details) {
        List<String> ids = new ArrayList<>();
        for (QuotesVo quote : quotesOf(details)) {
            ids.add(quote.getQuotesID());
        }
        return ids.toString();
    }
}
