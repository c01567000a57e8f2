/*
 * Drives PushNotificationService.onMessageReceived with hand-built FCM data messages and reads the
 * posted notifications back through Robolectric's NotificationManager shadow. Each notification's
 * content intent is unpacked to check that it targets MainActivity, its deep link and its extras.
 * The message id decides the notification id, and the cases cover a missing or non-numeric id and
 * a link under "uri". The last test initialises Firebase with a shadowed push token and waits for
 * the registration log line of the campaign subscriber.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.RemoteMessage;

import de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model.CampaignTopicSubscriber;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.testing.ShadowPushToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** A push message's data becomes a notification that opens MainActivity with its deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationServiceTest {

    @Test
    public void messageDataBuildsTheNotificationAndItsDeepLink() {
        // Robolectric's controller.get() hands back the service instance without running any
        // lifecycle callback; the tests call onMessageReceived on it directly.
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).get();

        // The data keys the service reads: "_mId" becomes the notification id, "_dId" is passed on
        // as an extra, "title" and "_msg" fill the title and text, and "deepLink" becomes the
        // intent's data.
        service.onMessageReceived(new RemoteMessage.Builder("token@fcm.googleapis.com")
                .addData("_mId", "42").addData("_dId", "d-7").addData("title", "Neue Angebote")
                .addData("_msg", "Jetzt ansehen").addData("deepLink", "https://shop.example.test/de/angebote.html")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 42, the value of "_mId", so a different id choice
        // would make this lookup return nothing.
        Notification notification = shadowOf(manager).getNotification(42);
        assertEquals("Neue Angebote", shadowOf(notification).getContentTitle().toString());
        assertEquals("Jetzt ansehen", shadowOf(notification).getContentText().toString());
        // getSavedIntent gives the Intent that was wrapped in the PendingIntent, which is what a
        // tap on the notification would start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://shop.example.test/de/angebote.html", opened.getDataString());
        // The extra "notification" holds the literal value "notification", which marks that
        // MainActivity was opened from a notification.
        assertEquals("notification", opened.getStringExtra("notification"));
        assertEquals("d-7", opened.getStringExtra("_dId"));
    }

    @Test
    public void messageWithoutIdOrLinkUsesIdOneAndTheUriKey() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).get();

        // "x" is not a number, and there is no "deepLink", only "uri". Both fallbacks are checked
        // together: the notification is posted under id 1 and the link comes from "uri".
        service.onMessageReceived(new RemoteMessage.Builder("token@fcm.googleapis.com")
                .addData("_mId", "x").addData("uri", "https://shop.example.test/de/rezeptwelt.html").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals("https://shop.example.test/de/rezeptwelt.html", opened.getDataString());
    }

    @Test
    public void eachNotificationOpensWithItsOwnDeliveryAndMessageId() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).get();

        // Two messages with different ids and delivery ids are posted one after the other by the
        // same service instance.
        service.onMessageReceived(new RemoteMessage.Builder("token@fcm.googleapis.com")
                .addData("_mId", "42").addData("_dId", "d-7").addData("title", "Neue Angebote").build());
        service.onMessageReceived(new RemoteMessage.Builder("token@fcm.googleapis.com")
                .addData("_mId", "43").addData("_dId", "d-8").addData("title", "Rezepte der Woche").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification's intent must still carry its own "_dId" after the second message
        // is posted. If both notifications shared one PendingIntent, the second message's extras
        // could replace the first's.
        Intent first = shadowOf(shadowOf(manager).getNotification(42).contentIntent).getSavedIntent();
        assertEquals("d-7", first.getStringExtra("_dId"));
        // "_mId" arrives as a string, but the intent carries it as an int extra, so it is read
        // with getIntExtra; the -1 default would show that it is missing or of another type.
        assertEquals(42, first.getIntExtra("_mId", -1));
    }

    @Test
    @Config(shadows = ShadowPushToken.class, instrumentedPackages = "com.google.firebase.messaging")
    public void aNewTokenRegistersTheDeviceUnderItsInstallationId() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The installation id Task is requested up front so that its result can be compared with
        // the id written in the registration log line.
        Task<String> installation = FirebaseInstallations.getInstance().getId();

        CampaignTopicSubscriber.sendCampaignEventForLanguage("de");
        // The registration runs asynchronously, so the test polls until the "CampaignClassic" log
        // tag has at least one entry before reading it.
        ShopScreens.waitUntil("the registration", () -> !ShadowLog.getLogsForTag("CampaignClassic").isEmpty());

        String registration = ShadowLog.getLogsForTag("CampaignClassic").get(0).msg;
        // Only the start of the first log message is checked: the fixed text, the installation id
        // and a space; whatever follows is not compared.
        assertTrue(registration, registration.startsWith("device registered for " + installation.getResult() + " "));
    }
}
