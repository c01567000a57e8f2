/*
 * Robolectric tests for the reminder screens and the reminder notification. The setup seeds a
 * product offered five days ahead and builds its model object for the intents. One test activates
 * an in-app reminder on the reminder screen and checks the stored row, the alarm, the toast and
 * that the screen finishes. Another lists a stored reminder in the overview and runs
 * NotificationService with the alarm's intent. It then replays the notification's tap intent into
 * the service and waits until the reminder is marked as presented. The last test inserts a
 * reminder after the overview is open and expects it to appear after pause and resume.
 */
package com.melretro.app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melretro.app.MelretroFixtures;
import com.melretro.app.notification.NotificationService;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.overview.ReminderOverviewActivity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ScreenWait;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Product product;

    @Before
    public void offer() {
        MelretroFixtures.pickMarket(app);
        MelretroFixtures.product(app, "2001", "Grillkohle", 4.99, new Date(System.currentTimeMillis() + 5 * MelretroFixtures.DAY));
        // The model product is what the reminder screen receives in its "product_details" extra.
        product = MelretroFixtures.modelProduct(app, "2001");
    }

    private List<Reminder> storedReminders() {
        // withSession runs the lambda with a DAO session and returns its result, so the rows are
        // read straight from the database.
        return MelretroFixtures.withSession(app, session -> session.getReminderDBDao().loadAll());
    }

    @Test
    public void newReminderOffersThreeKindsAndTheInAppOneIsStoredWithAnAlarm() {
        Intent intent = new Intent(app, ReminderActivity.class).putExtra("product_details", product);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        // The screen fills its pager through posted work, so the looper is drained first.
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // Activating with the first page chosen stores an in-app reminder.
        MelretroFixtures.click(activity.findViewById(R.id.A4_activate_button));

        List<Reminder> reminders = storedReminders();
        assertEquals(1, reminders.size());
        assertEquals(Reminder.TYPE_LOCAL, reminders.get(0).getType());
        assertEquals("2001", reminders.get(0).getProductId());
        assertTrue(reminders.get(0).getDate().after(new Date()));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm fires exactly at the stored reminder date.
        assertEquals(reminders.get(0).getDate().getTime(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        assertEquals("Erinnerung in der App", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overviewListsTheStoredReminderAndTheAlarmShowsItsNotificationWhoseTapMarksItShown() {
        // insert sets the generated id on r, and that id is sent in the alarm intent below.
        Reminder reminder = MelretroFixtures.withSession(app, session -> {
            Reminder r = new Reminder(null, "2001", Reminder.TYPE_LOCAL, null, new Date(System.currentTimeMillis() + MelretroFixtures.DAY), false);
            session.getReminderDBDao().insert(r);
            return r;
        });

        ReminderOverviewActivity overview = Robolectric.buildActivity(ReminderOverviewActivity.class,
                new Intent(app, ReminderOverviewActivity.class)).setup().get();
        RecyclerView list = overview.findViewById(R.id.list_reminder);
        // section header, the reminder and the unsubscribe row
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // The intent is the same one the alarm would deliver: the show action plus the reminder
        // id.
        Intent alarm = new Intent(app, NotificationService.class).setAction(ReminderManager.ACTION_SHOW)
                .putExtra(ReminderManager.EXTRA_REMINDER_ID, reminder.getId());
        // handleIntent runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(NotificationService.class, alarm).create().handleIntent();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new java.util.ArrayList<>();
        android.app.PendingIntent tap = null;
        // Only notifications with content text are collected, so exactly one must carry the
        // product title, and its tap intent is kept for the next step.
        for (android.app.Notification shown : shadowOf(notifications).getAllNotifications()) {
            if (shadowOf(shown).getContentText() != null) {
                texts.add(shadowOf(shown).getContentText().toString());
                tap = shown.contentIntent;
            }
        }
        assertEquals(java.util.Collections.singletonList("Grillkohle"), texts);

        // getSavedIntent gives the intent behind the tap, which is sent back into the same
        // service.
        Robolectric.buildIntentService(NotificationService.class, shadowOf(tap).getSavedIntent()).create().handleIntent();
        // The flag is written outside the test thread, so the row is polled until getPresented is
        // true.
        ScreenWait.until(() -> Boolean.TRUE.equals(storedReminders().get(0).getPresented()));
    }

    @Test
    public void overviewReturnedToAfterAPauseLoadsItsRemindersAgain() {
        org.robolectric.android.controller.ActivityController<ReminderOverviewActivity> controller =
                Robolectric.buildActivity(ReminderOverviewActivity.class, new Intent(app, ReminderOverviewActivity.class)).setup();
        // The row is inserted after setup(), so the first load cannot have seen it; only the
        // reload on resume can list it.
        MelretroFixtures.withSession(app, session -> session.getReminderDBDao().insert(new Reminder(null, "2001",
                Reminder.TYPE_LOCAL, null, new Date(System.currentTimeMillis() + MelretroFixtures.DAY), false)));

        controller.pause().resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.loading).getVisibility());
        // The 3 rows are the section header, the new reminder and the unsubscribe row, as in the
        // overview test above.
        assertEquals(3, ((RecyclerView) controller.get().findViewById(R.id.list_reminder)).getAdapter().getItemCount());
    }
}
