/*
 * Runs the DataSyncService chain and checks that the local database matches the server tables and
 * that images land in the app's external files folder. The first test starts the service, takes
 * the intent Robolectric recorded and runs it by hand. It then waits for the final article lists,
 * compares each table with portal.table and compares each downloaded file byte for byte with the
 * image on the classpath. The second test checks that saving the same article images twice leaves
 * two rows.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.database.IMarathiPaisaDb;
import com.app.marathipaisa.intentservices.DataSyncService;
import com.app.marathipaisa.modelVo.ArticalVo;
import com.app.marathipaisa.modelVo.ArticleImageVo;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.database.DatabaseController;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SyncTest extends AppTestBase {

    @Test
    public void chainSavesServerDataAndDownloadsImagesIntoFilesDir() throws Exception {
        DataSyncService.startActionUploadData(app, "", "");
        // Under Robolectric, startActionUploadData only records the start; the service is then
        // built with that intent and its start command is run directly.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DataSyncService.class, started).create().startCommand(0, 1);

        final IMarathiPaisaDb db = DatabaseController.getInstance(app).getDBManager(Constants.DB_NAME, false);
        // The chain ends with one article list per category.
        waitFor(() -> db.getArticleList("1").size() == 3 && db.getArticleList("2").size() == 2
                && db.getArticleList("3").size() == 2);

        assertEquals(values("Notifications", "Title"), titles(db.getNotificationList()));
        List<String> authors = new ArrayList<>();
        db.getAuthorList().forEach(a -> authors.add(a.getAuthorName()));
        assertEquals(values("Authors", "AuthorName"), authors);
        assertEquals(5, db.getQuotesList().size());
        List<String> categories = new ArrayList<>();
        // Each entry is name/count, for example "Saving/3", with the count taken from the category
        // list.
        db.getCategoryList().forEach(c -> categories.add(c.getCategoryName() + "/" + c.getArticleCount()));
        assertEquals("[Saving/3, Insurance/2, Tax and Mutual Funds/2]", categories.toString());
        List<String> tax = new ArrayList<>();
        db.getArticleList("3").forEach(a -> tax.add(a.getTitle()));
        assertEquals("[Mutual funds in plain words, Plan your tax early]", tax.toString());

        String images = app.getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator;
        NotificationVo first = db.getNotificationList().get(0);
        // Local files are named by type and row id and end in .jpg even when the server file is a
        // png. The byte comparison shows the content is stored unchanged.
        assertImage(images + "Notification" + File.separator + "Notification_1.jpg", first.getImagePath(), "notification/1.png");
        // The third notification has no image, so its stored path stays an empty string instead of
        // a local file.
        assertEquals("", db.getNotificationList().get(2).getImagePath());
        assertImage(images + "Author" + File.separator + "Author_3.jpg", db.getAuthorList().get(2).getImagePath(), "author/3.png");
        // The fourth quote's file holds quotes/1.png, so file names follow the row id, not the
        // server's file name.
        assertImage(images + "Quotes" + File.separator + "Quotes_4.jpg", db.getQuotesList().get(3).getImagePath(), "quotes/1.png");
        assertImage(images + "Category" + File.separator + "Category_2.jpg", db.getCategoryList().get(1).getImagePath(), "category/2.png");
        ArticalVo article = db.getArticleList("3").get(1);
        // Article 302 is the second article in category 3. It is named Article_302.jpg after its
        // ArticleID.
        assertImage(images + "Article" + File.separator + "Article_302.jpg", article.getImagePath(), "article/1.png");
    }

    @Test
    public void eachImageOfAnArticleKeepsItsRowWhenSavedAgain() {
        ArrayList<ArticleImageVo> images = new ArrayList<>();
        for (String path : new String[]{"Article_7_0.jpg", "Article_7_1.jpg"}) {
            ArticleImageVo image = new ArticleImageVo();
            image.setArticleId("7");
            image.setImagePath(path);
            images.add(image);
        }
        IMarathiPaisaDb db = DatabaseController.getInstance(app).getDBManager(Constants.DB_NAME, false);
        db.saveArticleImages(images);
        // Saving the same two images again must not drop either row; the check expects both paths
        // in their original order.
        db.saveArticleImages(images);
        List<String> saved = new ArrayList<>();
        db.getArticleImages("7").forEach(i -> saved.add(i.getImagePath()));
        assertEquals("[Article_7_0.jpg, Article_7_1.jpg]", saved.toString());
    }

    private List<String> values(String table, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : portal.table(table)) {
            out.add(row.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    private static List<String> titles(List<NotificationVo> list) {
        List<String> out = new ArrayList<>();
        list.forEach(n -> out.add(n.getTitle()));
        return out;
    }

    /** The stored path is the expected local file, and that file holds the server's image. */
    private static void assertImage(String expectedPath, String storedPath, String serverImage) throws Exception {
        assertEquals(expectedPath, storedPath);
        // The expected bytes come from the classpath copy under portal/Images/. try-with-resources
        // closes the stream even when the comparison fails.
        try (InputStream in = SyncTest.class.getClassLoader().getResourceAsStream("portal/Images/" + serverImage)) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(storedPath).toPath()));
        }
    }
}
