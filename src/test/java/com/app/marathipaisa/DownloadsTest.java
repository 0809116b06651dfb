/*
 * Follows the download path from start to end: the download list opens a document list, and a
 * tapped document first opens in an online viewer. The download icon then saves the file to
 * external storage, and after that the same row opens the local copy through a content URI. The
 * order matters, because one row gives the online Intent before the download and the local Intent
 * after it.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class DownloadsTest extends AppTestBase {

    @Test
    public void rowOpensItsDocumentsWhichAreViewedOnlineThenSavedAndOpenedLocally() throws Exception {
        DownloadsListActivity list = Robolectric.buildActivity(DownloadsListActivity.class).setup().get();
        RecyclerView downloads = list.findViewById(R.id.rcydownloadlist);
        // Rows exist only after the adapter is set and a layout pass has run.
        waitFor(() -> downloads.getAdapter() != null);
        layout(downloads);
        assertEquals("[Household planning sheets, Investing guides]", texts(downloads).toString());
        downloads.getChildAt(0).performClick();
        Intent docsIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(DownloadsdocsActivity.class.getName(), docsIntent.getComponent().getClassName());
        // The first row must open document list 1.
        assertEquals("1", docsIntent.getStringExtra("docid"));

        DownloadsdocsActivity docs = Robolectric.buildActivity(DownloadsdocsActivity.class, docsIntent).setup().get();
        RecyclerView documents = docs.findViewById(R.id.rcydowndoclist);
        waitFor(() -> documents.getAdapter() != null);
        layout(documents);
        assertEquals("[expense-tracker.txt, goal-planner.txt]", texts(documents).toString());
        // Built the same way as DEMOdownloaddocsBASE_URL from pointAppAt, so it must match the
        // address the app uses for this file.
        String url = portal.base() + "app/Images/Download/expense-tracker.txt";

        View row = documents.getChildAt(0);
        row.performClick();
        Intent online = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, online.getAction());
        // Before the download, the encoded file URL is passed as the url parameter of the online
        // viewer.
        assertEquals("http://docs.google.com/viewer?url=" + Uri.encode(url), online.getDataString());

        row.findViewById(R.id.imgdownload).performClick();
        TextView label = row.findViewById(R.id.download);
        // The download runs in the background, and the label gets the "(downloaded)" suffix once
        // the file is written.
        waitFor(() -> label.getText().toString().equals("expense-tracker.txt (downloaded)"));
        File saved = new File(Environment.getExternalStorageDirectory(), "MarathiPaisaDownloads/expense-tracker.txt");
        byte[] served;
        // The saved file must match byte for byte the classpath resource the portal serves.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("portal/Images/Download/expense-tracker.txt")) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));

        row.performClick();
        Intent local = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, local.getAction());
        // After the download, the row opens the file through the provider's downloads path with a
        // text MIME type and a read grant for the receiving app.
        assertEquals("content://com.app.marathipaisa.myfileprovider/downloads/expense-tracker.txt", local.getDataString());
        assertEquals("text/plain", local.getType());
        assertTrue((local.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Without this fixed-size measure and layout pass, the RecyclerView has no child rows and
     * getChildAt returns null.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
