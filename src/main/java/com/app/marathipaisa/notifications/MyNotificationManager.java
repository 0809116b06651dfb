package com.app.marathipaisa.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.app.marathipaisa.R;

import java.io.InputStream;
import java.net.URL;

/**
 * Posts the app's push messages as notifications.
 */
public class MyNotificationManager {

    public enum NOTIFICATION_STYLES {
        BIG_PICTURE_STYLE
    }

    private static final String CHANNEL_ID = "push_messages";
    private static MyNotificationManager mInstance;
    private Context mContext;

    private MyNotificationManager(Context context) {
        mContext = context;
    }

    /**
     * Created once, lazily. The first caller's context is kept for every later call.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }

    /**
     * Fetches the image and shows it with the title and message; tapping the notification sends
     * the given intent and removes the notification.
     */
    public void displayNotification(String title, String message, String imageUrl, String summaryText,
                                    NOTIFICATION_STYLES style, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. The call repeats on every message, and an existing
        // channel with this id is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // Title and message are read as HTML, so tags in the push text are rendered rather than
        // shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(Html.fromHtml(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (style == NOTIFICATION_STYLES.BIG_PICTURE_STYLE) {
            // The image is fetched here on the calling thread, so the notification appears only
            // after that fetch ends or fails.
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromUrl(imageUrl))
                    .setBigContentTitle(Html.fromHtml(title))
                    .setSummaryText(summaryText));
        }
        // Each message is its own notification, so an earlier one stays until it is tapped.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Returns null when the image cannot be fetched; the notification is shown without it.
     */
    private Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            // The stream is closed whether or not decoding succeeds. A bad url, a network error or
            // undecodable data gives null.
            InputStream in = new URL(imageUrl).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
