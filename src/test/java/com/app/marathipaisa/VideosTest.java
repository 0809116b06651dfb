/*
 * Opens YoutubeActivity, waits for its list, lays it out and checks that each of the three rows
 * shows its title, a visible thumbnail and overlay, and the video id as the thumbnail's content
 * description. It then taps the second row's play button and checks that the started VIEW intent
 * carries that row's video id in its "v" query parameter.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideosTest extends AppTestBase {

    @Test
    public void listShowsTitlesAndThumbnailsAndPlayStartsTheVideo() throws Exception {
        YoutubeActivity videos = Robolectric.buildActivity(YoutubeActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        DownloadsTest.layout(list);
        assertEquals(3, list.getAdapter().getItemCount());
        String[][] expected = {{"Budgeting in five minutes", "aB3dE5fG7hJ"},
                {"How insurance cover works", "Kq2Wm8Zt4Lp"}, {"Choosing a mutual fund", "Rx9Ny1Vb6Cs"}};
        for (int i = 0; i < expected.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The row's only text is the title, so the text list holds exactly one entry.
            assertEquals("[" + expected[i][0] + "]", texts(row).toString());
            View thumbnail = row.findViewById(R.id.youtube_thumbnail);
            assertEquals(View.VISIBLE, thumbnail.getVisibility());
            assertEquals(expected[i][1], thumbnail.getContentDescription());
            assertEquals(View.VISIBLE, row.findViewById(R.id.relativeLayout_over_youtube_thumbnail).getVisibility());
        }

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnYoutube_player).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The id in the intent belongs to the tapped row (position 1), not to the first video.
        assertEquals("Kq2Wm8Zt4Lp", play.getData().getQueryParameter("v"));
    }
}
