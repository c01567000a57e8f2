/*
 * Makes the reminder notifications and the summary that bundles them, all on one channel that each
 * build call creates or refreshes first. The private builder sets the shared look (icon, fixed
 * title, product title as text, dismissed on tap) and a content intent aimed at
 * NotificationService. build and buildSummary both carry GROUP_REMINDERS, which is what ties the
 * reminders to the summary; buildCompat leaves the group out. The class keeps no state and cannot
 * be instantiated.
 */
package com.melretro.app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melretro.app.product.model.Product;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Builds the reminder notifications. A tap goes back to the NotificationService as
 * "action.reminder.click", which opens the product.
 */
public final class NotificationBuilder {

    static final String CHANNEL_REMINDERS = "reminders";
    static final String GROUP_REMINDERS = "group.reminders";

    private NotificationBuilder() {
    }

    /**
     * Runs on every build: with the same channel id the call updates the name of the existing
     * channel instead of adding a second one, and NotificationManagerCompat skips it on Android
     * versions without channels.
     */
    private static void ensureChannel(Context context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_REMINDERS, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(context.getString(R.string.NOTIFICATION_CHANNEL_REMINDERS))
                        .build());
    }

    private static PendingIntent clickIntent(Context context, int id, Product product) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("action.reminder.click");
        intent.putExtra("product_id", product.getId());
        intent.putExtra("data_type", 0);
        intent.putExtra("product_title", product.getTitle());
        // The request code id keeps one PendingIntent per reminder: the intents differ only in
        // extras, which PendingIntent matching ignores, so with FLAG_UPDATE_CURRENT reminders 3
        // and 7 each open their own product, while a second call with id 3 replaces the extras of
        // the first.
        return PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static NotificationCompat.Builder builder(Context context, int id, Product product) {
        ensureChannel(context);
        return new NotificationCompat.Builder(context, CHANNEL_REMINDERS)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.REMINDER_NOTIFICATION_TITLE))
                .setContentText(product.getTitle())
                .setAutoCancel(true)
                .setContentIntent(clickIntent(context, id, product));
    }

    /** A notification of the group of reminder notifications (Android N and later). */
    public static Notification build(Context context, int id, Product product) {
        // The group key lets the system file this notification under the summary from
        // buildSummary.
        return builder(context, id, product).setGroup(GROUP_REMINDERS).build();
    }

    public static Notification buildCompat(Context context, int id, Product product) {
        return builder(context, id, product).build();
    }

    /** The summary that bundles the reminder notifications. */
    public static Notification buildSummary(Context context) {
        ensureChannel(context);
        return new NotificationCompat.Builder(context, CHANNEL_REMINDERS)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.REMINDER_NOTIFICATION_TITLE))
                .setGroup(GROUP_REMINDERS)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .build();
    }
}
