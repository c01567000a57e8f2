/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads the
 * message id, delivery id, text, title, an optional deep link and two optional image URLs from the
 * data map. It downloads the images into two fields, builds a MainActivity intent and hands
 * everything to showNotification, which reads those fields when building the notification. On a
 * new token it waits for a value from the injected use case and passes it to
 * CampaignTopicSubscriber.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

import timber.log.Timber;

public class PushNotificationService extends HiltMessagingService {

    /**
     * Filled in by PushNotificationServiceMembersInjector, which assigns it directly because it is
     * package-private; onNewToken needs it set.
     */
    @Inject
    GetLanguageSelectionUseCase pushTokenUseCase;
    /**
     * Per-message state: written in onMessageReceived and read in showNotification, so the two
     * must run in that order for the same message.
     */
    private Bitmap bigPicture;
    private Bitmap largeIcon;

    /**
     * Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is added there.
     * The message id serves as request code. Intents that share it and the same data resolve to
     * one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest.
     */
    private PendingIntent createPendingIntent(final Intent intent) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, intent.getIntExtra("_mId", 1) /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getActivity(this, intent.getIntExtra("_mId", 1) /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showNotification(
            final NotificationManager manager,
            final int mId,
            @Nullable final String smsBody,
            @Nullable final String title,
            final PendingIntent pendingIntent) {
        final String channelId = getString(R.string.default_notification_channel_id);
        final String channelName = getString(R.string.default_notification_channel_name);

        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setSmallIcon(R.drawable.ic_firebase_notificationicon)
                        .setColor(ContextCompat.getColor(this, R.color.notificationicon_color))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(smsBody);

        // The big-picture style is used when at least one image downloaded; the other one may
        // still be null and is passed on as is.
        if (bigPicture != null || largeIcon != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture)
                    .bigLargeIcon(largeIcon))
                    .setLargeIcon(largeIcon);
        }

        // Channels exist only from Android 8.0 (O); recreating a channel with an existing id on
        // each message keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        // The message id doubles as the notification id, so a later message with the same id
        // replaces the earlier notification; every message without a parseable id uses 1 and
        // replaces the previous one.
        if (manager != null) {
            manager.notify(mId, notificationBuilder.build());
        }
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // A missing or non-numeric _mId, such as 'abc' or no key at all, ends up as 1 because
        // parseInt throws NumberFormatException for both.
        final int messageId = ValueUtils.parseIntOrDefault(remoteMessage.getData().get("_mId"), 1);
        final String deliveryId = remoteMessage.getData().get("_dId");
        final String smsBody = remoteMessage.getData().get("_msg");
        final String title = remoteMessage.getData().get("title");
        // The 'deepLink' key takes precedence; 'uri' is only read when it is absent.
        String deepLink = remoteMessage.getData().get("deepLink");
        if (deepLink == null) {
            deepLink = remoteMessage.getData().get("uri");
        }

        // Reset first so images from an earlier message are not reused when this one has none.
        largeIcon = null;
        bigPicture = null;
        if (remoteMessage.getData().get("imageURL") != null) {
            // The downloads run inside this method, so the notification is posted only after both
            // have finished.
            largeIcon = ImageUtils.downloadBitmap(remoteMessage.getData().get("imageURL"));
        }
        if (remoteMessage.getData().get("previewImageURL") != null) {
            bigPicture = ImageUtils.downloadBitmap(remoteMessage.getData().get("previewImageURL"));
        }

        final Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("_dId", deliveryId);
        intent.putExtra("_mId", messageId);
        intent.putExtra("notification", "notification");
        // Starting an activity from a service context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (deepLink != null) {
            intent.setData(Uri.parse(deepLink));
        }
        final PendingIntent pendingIntent = createPendingIntent(intent);
        showNotification(notificationManager, messageId, smsBody, title, pendingIntent);
    }

    /**
     * s itself is only logged. The value passed on comes from the injected use case.
     */
    @Override
    public void onNewToken(@NonNull final String s) {
        Timber.d("New token from firebase: %s", s);
        // blockingGet waits on this thread for the use case's result and rethrows its error, if
        // any.
        final String pushToken = pushTokenUseCase.execute().blockingGet();
        CampaignTopicSubscriber.sendCampaignEventForLanguage(pushToken);
    }
}
