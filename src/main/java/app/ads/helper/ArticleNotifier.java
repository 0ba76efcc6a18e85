/*
 * Turns a list of freshly synced entries into one system notification. notifyNewArticles joins the
 * entry titles into a one-line summary and an expanded inbox list, titles it with a plural count
 * of the entries, and posts it under a fixed id on a fixed channel.
 */
package app.ads.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.feed.model.Entry;

import com.punchtanzania.android.app.R;

import java.util.List;

/**
 * Posts the "new articles" notification after a sync.
 */
public class ArticleNotifier {

    public static final String CHANNEL_ID = "new_articles";
    /**
     * A fixed id, so each post replaces the notification still showing from an earlier sync
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    public final Context context;

    public ArticleNotifier(Context context) {
        this.context = context;
    }

    /** One notification: the count as title, the entry titles as text and inbox lines. */
    public void notifyNewArticles(List<Entry> entries) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on, and creating a channel that already exists does nothing,
        // so this can run on every post.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_new_articles), NotificationManager.IMPORTANCE_DEFAULT));
        }
        StringBuilder text = new StringBuilder();
        Notification.InboxStyle inbox = new Notification.InboxStyle();
        for (Entry entry : entries) {
            // The separator goes before every title but the first, so titles A, B and C give "A,
            // B, C". A null title appends the text null.
            if (text.length() > 0) text.append(", ");
            text.append(entry.title);
            inbox.addLine(entry.title);
        }
        String title = context.getResources().getQuantityString(R.plurals.new_articles, entries.size(), entries.size());
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(inbox.setBigContentTitle(title))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
