/*
 * Tests for reminder rules without any screen. ReminderDateModel.computeDays takes the offer date
 * and the current time and returns days with selectable times; the tests use fixed local dates in
 * March 2030. The second test stores reminders through ReminderManager over a real
 * MelretroDatabase and a ProductRepository. It checks that in-app reminders replace each other per
 * product, that mail reminders are kept per address, and that unsubscribe and delete remove
 * exactly the matching rows.
 */
package com.melretro.app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.melretro.app.MelretroFixtures;
import com.melretro.app.market.MarketManager;
import com.melretro.app.persistence.MelretroDatabase;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * clear() zeroes every field, seconds and milliseconds included, so two calls with the same
     * day and hour give equal Dates.
     */
    private static Date at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2030, Calendar.MARCH, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    public void daysRunFromTodayOrAWeekBeforeTheOfferUpToItWithTheTimesStillAhead() {
        ReminderDateModel model = new ReminderDateModel(app);

        // The offer is on the 12th and now is the 10th at 13:00, giving days 10, 11 and 12. The
        // 10th keeps only 18:00, since earlier times have passed, and the 12th starts at 8:00.
        List<ReminderDay> soon = model.computeDays(at(12, 0), at(10, 13));
        assertEquals(3, soon.size());
        assertEquals(1, soon.get(0).getTimes().size());
        assertEquals(at(10, 18), soon.get(0).getTimes().get(0).getDate());
        assertEquals(at(12, 8), soon.get(2).getTimes().get(0).getDate());

        // An offer on the 30th gives more days than allowed, so the list is capped at MAX_DAYS and
        // starts on the 24th at 8:00.
        List<ReminderDay> later = model.computeDays(at(30, 0), at(10, 13));
        assertEquals(ReminderDateModel.MAX_DAYS, later.size());
        assertEquals(at(24, 8), later.get(0).getTimes().get(0).getDate());

        // An offer at midnight on the 10th is already past at 13:00, so no day is left.
        assertTrue(model.computeDays(at(10, 0), at(10, 13)).isEmpty());
    }

    @Test
    public void aProductKeepsOneInAppReminderButOneMailReminderPerAddress() {
        MelretroFixtures.pickMarket(app);
        MelretroFixtures.product(app, "2001", "Grillkohle", 4.99, new Date());
        MelretroDatabase database = new MelretroDatabase(app);
        // The repository reads the market from the same "melretro" preferences the fixtures wrote.
        ProductRepository products = new ProductRepository(database,
                new MarketManager(app, app.getSharedPreferences("melretro", Context.MODE_PRIVATE)));
        ReminderManager manager = new ReminderManager(app, database, products);
        Product product = products.findById("2001");
        Date date = new Date(System.currentTimeMillis() + MelretroFixtures.DAY);

        manager.saveReminder(product, Reminder.TYPE_LOCAL, null, date);
        // A second in-app reminder for the same product replaces the first, so the two mail
        // reminders bring the total to 3, not 4.
        manager.saveReminder(product, Reminder.TYPE_LOCAL, null, new Date(date.getTime() + 1000));
        manager.saveReminder(product, Reminder.TYPE_EMAIL, "a@example.org", date);
        manager.saveReminder(product, Reminder.TYPE_EMAIL, "b@example.org", date);
        assertEquals(3, manager.getReminders().size());

        // Unsubscribing an address removes only its mail reminder, which leaves the other mail and
        // the in-app one.
        assertTrue(manager.unsubscribe("a@example.org"));
        List<Reminder> left = manager.getReminders();
        assertEquals(2, left.size());
        // The in-app reminder found carries the later date, 1000 ms after the first, so the second
        // save won.
        assertEquals(date.getTime() + 1000, manager.findReminderForProduct("2001").getDate().getTime());

        // Deleting by product id removes every remaining reminder of "2001".
        assertTrue(manager.deleteReminders("2001"));
        assertNull(manager.findReminderForProduct("2001"));
        database.close();
    }
}
