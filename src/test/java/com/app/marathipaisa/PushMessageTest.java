/*
 * Checks what MyFirebaseMessagingService posts for hand-built data payloads and where a tap on
 * each notification leads. receive wraps a JSON body in a RemoteMessage, builds a fresh service,
 * delivers the message and returns the shadow of the app's notification manager. onlyNotification
 * insists that exactly one notification is present. For article and quote messages, throughHome
 * follows the tap through NewHomeActivity to the screen it starts. Posted notifications stay in
 * the manager across receive calls within a test, so a later check sees earlier ones too.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.notifications.google.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushMessageTest extends AppTestBase {

    @Test
    public void articleMessageShowsBigPictureAndOpensArticleThroughHome() throws Exception {
        JsonObject body = body("Article", "New article on saving", "Read how to start an <b>emergency fund</b>.", image());
        body.addProperty("CategoryID", "1");
        body.addProperty("ArticleID", "101");
        body.addProperty("Signature", "Asha Kulkarni, money coach");
        Notification n = onlyNotification(receive(body));
        assertEquals("New article on saving", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read how to start an emergency fund.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // EXTRA_PICTURE is filled by the big-picture style, so this confirms the image at the
        // given address ended up in the notification.
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));

        Intent opened = throughHome(n);
        assertEquals(ArticalDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped screen gets the ids under differently cased keys: payload "ArticleID" and
        // "CategoryID" arrive as "ArticleId" and "CategoryId".
        assertEquals("101", opened.getStringExtra("ArticleId"));
        assertEquals("1", opened.getStringExtra("CategoryId"));

        // A second article message is a notification of its own; the first still opens its article.
        body.addProperty("ArticleID", "102");
        // The same JsonObject is sent again with only ArticleID changed, so any difference between
        // the two notifications comes from that id.
        ShadowNotificationManager nm = receive(body);
        // NotificationManager replaces a notification posted with an id already in use, so a count
        // of 2 shows each article gets its own id.
        assertEquals(2, nm.getAllNotifications().size());
        List<String> articles = new ArrayList<>();
        for (Notification each : nm.getAllNotifications()) {
            articles.add(throughHome(each).getStringExtra("ArticleId"));
        }
        // The manager's order is not relied on; sorting makes the comparison with "[101, 102]"
        // hold either way.
        Collections.sort(articles);
        assertEquals("[101, 102]", articles.toString());
    }

    @Test
    public void quotesMessageOpensDetailsThroughHomeAndVideoOpensVideos() throws Exception {
        Notification n = onlyNotification(receive(body("Quotes", "Quote of the day", "Save before you spend.", image())));
        Intent opened = throughHome(n);
        assertEquals(NotificationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The whole NotificationVo travels as a Serializable extra, so title, text and image
        // address are compared field by field.
        NotificationVo vo = (NotificationVo) opened.getSerializableExtra("Notification");
        assertEquals("Quote of the day", vo.getTitle());
        assertEquals("Save before you spend.", vo.getDescription());
        assertEquals(image(), vo.getImagePath());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        n = onlyNotification(receive(body("Video", "New video", "Budgeting in five minutes", image())));
        // A video tap goes straight to YoutubeActivity rather than through home, so the saved
        // intent is read directly.
        Intent video = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(YoutubeActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void messageWithoutTextOrImagePostsNothing() throws Exception {
        receive(body("Quotes", "Quote of the day", "", image()));
        // Each message lacks one part: the first has no text, the second no image. Both use the
        // same manager, so an empty list proves neither was posted.
        ShadowNotificationManager nm = receive(body("Quotes", "Quote of the day", "Save before you spend.", ""));
        assertTrue(nm.getAllNotifications().isEmpty());
    }

    private String image() {
        return portal.base() + "app/Images/notification/1.png";
    }

    private static JsonObject body(String type, String title, String message, String image) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("message", message);
        body.addProperty("image", image);
        body.addProperty("Type", type);
        return body;
    }

    /**
     * A new service is built and created for every message, so no state carries over between calls
     * except what the notification manager holds.
     */
    private ShadowNotificationManager receive(JsonObject body) {
        Bundle data = new Bundle();
        // The service gets the whole payload as one JSON string under the data key "body".
        data.putString("body", body.toString());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Notification onlyNotification(ShadowNotificationManager nm) {
        assertEquals(1, nm.getAllNotifications().size());
        return nm.getAllNotifications().get(0);
    }

    /** Taps the notification: home is started with its intent and opens the screen it names. */
    private static Intent throughHome(Notification n) {
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NewHomeActivity.class.getName(), tapped.getComponent().getClassName());
        // setup() runs the activity through create, start and resume with the tapped intent, which
        // is when home starts the screen named in it; getNextStartedActivity returns that start.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, tapped).setup().get();
        return shadowOf(home).getNextStartedActivity();
    }
}
