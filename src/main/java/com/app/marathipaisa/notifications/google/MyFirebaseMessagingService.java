/*
 * Receives Firebase Cloud Messaging pushes, turns each data payload into an Intent to open when
 * the notification is tapped, and hands it to MyNotificationManager for display. onMessageReceived
 * reads a JSON object under the "body" key, takes the optional title, message and image strings
 * and a required Type, and picks the target activity and extras by that Type. The Intent is
 * wrapped in a PendingIntent and shown as a big-picture notification only when both message text
 * and image are present. onNewToken only logs the new registration token.
 */
package com.app.marathipaisa.notifications.google;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.app.marathipaisa.NewHomeActivity;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.YoutubeActivity;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.notifications.MyNotificationManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    Intent intentReciever;
    /**
     * These are static, so their values outlive each call and are shared by every instance; catid,
     * articleid and signature are written only for Article messages and read only in that same
     * branch, so values left from an earlier message never reach a non-Article Intent.
     */
    static String type = "",catid="",articleid="",signature="";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The token is written to the error log and is not stored or sent anywhere here.
        Log.e("NEW_TOKEN",token);

    }


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        if (message.getData() != null) {

            intentReciever = new Intent("send");

            //Getting the data payload of the message
            String dataJsonString = message.getData().toString();


            try {

                // A parse failure here, or a missing "body" object on the next line, throws and
                // falls to the catch, so no notification is shown.
                JSONObject jsonObject = new JSONObject(dataJsonString);
                JSONObject jsonObjectMain = jsonObject.getJSONObject("body");

                String title="",desc="",image="";

                // Each optional field falls back to the empty string when absent, so the isEmpty
                // checks below always get a value.
                if (Utility.checkKeyExists(jsonObjectMain, "title")) {
                    title = jsonObjectMain.getString("title");
                } else {
                    title = "";
                }

                if (Utility.checkKeyExists(jsonObjectMain, "message")) {
                    desc = jsonObjectMain.getString("message");
                } else {
                    desc = "";
                }

                if (Utility.checkKeyExists(jsonObjectMain, "image")) {
                    image = jsonObjectMain.getString("image");
                } else {
                    image = "";
                }

                // Type is required: getString throws JSONException when it is missing, so such a
                // message ends in the catch without a notification.
                type = jsonObjectMain.getString("Type");


                // Type matching ignores case, so "article" and "ARTICLE" both match; an Article
                // message must also carry CategoryID, ArticleID and Signature or it fails the same
                // way.
                if (type.equalsIgnoreCase("Article")) {

                    catid = jsonObjectMain.getString("CategoryID");
                    articleid = jsonObjectMain.getString("ArticleID");
                    signature = jsonObjectMain.getString("Signature");
                }


                Intent intent = null;
                if (type.equalsIgnoreCase("Article")) {
                    // Article opens NewHomeActivity with the two ids and the signature as extras,
                    // with notitype marking the kind as "article".
                    intent = new Intent(getApplicationContext(), NewHomeActivity.class);
                    intent.putExtra("CategoryId", catid);
                    intent.putExtra("ArticleId", articleid);
                    intent.putExtra("authorsignature", signature);
                    intent.putExtra("notitype", "article");
                } else if (type.equalsIgnoreCase("Video")) {
                    // Video opens YoutubeActivity with no extras, so nothing from the payload is
                    // passed on.
                    intent = new Intent(getApplicationContext(), YoutubeActivity.class);
                } else if (type.equalsIgnoreCase("Quotes")) {
                    // Quotes and every unmatched Type both wrap title, message and image in a
                    // NotificationVo; they differ only in the notitype extra, "quote" versus
                    // "notification".
                    intent = new Intent(getApplicationContext(), NewHomeActivity.class);
                    NotificationVo notificationVo = new NotificationVo();
                    notificationVo.setImagePath(image);
                    notificationVo.setTitle(title);
                    notificationVo.setDescription(desc);
                    intent.putExtra("Notification", notificationVo);
                    intent.putExtra("notitype", "quote");
                } else {
                    intent = new Intent(getApplicationContext(), NewHomeActivity.class);
                    NotificationVo notificationVo = new NotificationVo();
                    notificationVo.setImagePath(image);
                    notificationVo.setTitle(title);
                    notificationVo.setDescription(desc);
                    intent.putExtra("Notification", notificationVo);
                    intent.putExtra("notitype", "notification");
                }


                // Each message gets its own request code, so each notification keeps its own extras.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                //Showing notification with the help of our utility class
                if (!desc.isEmpty()  && !image.isEmpty()) {
                    // Both desc and image must be non-empty. For example, a payload with a title
                    // and image but no message builds the Intent yet shows nothing. The title may
                    // still be empty.
                    MyNotificationManager.getInstance(getApplicationContext())
                            .displayNotification(title, desc,
                                    image, "", MyNotificationManager.NOTIFICATION_STYLES.BIG_PICTURE_STYLE, resultPendingIntent);
                }
            } catch (Exception e) {
                // Any parsing or display error is only printed and does not leave this method; the
                // message is dropped.
                e.printStackTrace();
            }
        }
    }

}
