/*
 * Checks the notification screens. The list fills from the server with three rows, and tapping a
 * row passes the notification to details as a serializable extra. A notification with no image and
 * no date hides those views. Offline, the list must come from rows saved in the database. openList
 * stores the list activity in a field, and openDetails reads the started Intent from that field,
 * so openList must run first.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.retrofitService.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationsTest extends AppTestBase {

    /**
     * Set by openList, and needed by openDetails to read the Intent the tap started.
     */
    private NotificationActivity list;

    @Test
    public void listShowsServerNotificationsAndTapOpensDetails() throws Exception {
        RecyclerView rv = openList();
        // The first row shows title, message and date in that order, once trimmed.
        assertEquals(Arrays.asList("New article on saving", "Read how to start an emergency fund.", "12/11/2026"),
                shown(rv.getChildAt(0)));

        NotificationDetailsActivity details = openDetails(rv, 0);
        // The root view gives every visible text on the details screen.
        List<String> shown = shown(details.findViewById(R.id.txt_title).getRootView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "New article on saving", "Read how to start an emergency fund.", "12/11/2026")));
        ImageView image = details.findViewById(R.id.img_notification);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image loads in the background, so only its visibility is known at once.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void notificationWithoutImageAndDateHidesThem() throws Exception {
        RecyclerView rv = openList();
        // The third row has no image, so its image view is hidden.
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.img_article).getVisibility());

        NotificationDetailsActivity details = openDetails(rv, 2);
        assertEquals("Tax season reminder", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.img_notification).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.dateContainer).getVisibility());
    }

    @Test
    public void offlineListComesFromDatabase() throws Exception {
        // The server list is converted to NotificationVo through a Gson round trip and saved
        // before the network goes away.
        Object answer = App.getRestClient().getAppService().getNotificationList("", "").execute().body();
        ArrayList<NotificationVo> rows = new Gson().fromJson(new Gson().toJson(answer),
                new TypeToken<ArrayList<NotificationVo>>() { }.getType());
        DatabaseController.getInstance(app).getDBManager(Constants.DB_NAME, false).saveNotification(rows);
        goOffline();

        RecyclerView rv = openList();
        assertEquals(3, rv.getAdapter().getItemCount());
        // The first visible text in the third row is its title.
        assertEquals("Tax season reminder", texts(rv.getChildAt(2)).get(0));
    }

    /** The shown texts, trimmed of the line breaks Html.fromHtml leaves after a paragraph. */
    private static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        // Only leading and trailing whitespace is removed; inner line breaks stay.
        texts(view).forEach(t -> out.add(t.trim()));
        return out;
    }

    private RecyclerView openList() throws Exception {
        list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter() != null);
        // The layout pass creates the rows, and all three must be present before callers index
        // into them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(3, rv.getChildCount());
        return rv;
    }

    private NotificationDetailsActivity openDetails(RecyclerView rv, int row) {
        // Uses the list field, so openList must have run; the tap must start exactly the details
        // screen.
        rv.getChildAt(row).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Details receive the notification itself as a serializable extra, not an id to look up.
        assertNotNull(intent.getSerializableExtra("Notification"));
        return Robolectric.buildActivity(NotificationDetailsActivity.class, intent).setup().get();
    }
}
