/*
 * Reads and writes reminders through the database's ReminderDBDao. For local reminders, it keeps
 * an AlarmManager alarm in step with each stored row. saveReminder and updateReminder write the
 * row before scheduling, because showIntent reads the reminder's id. deleteReminder cancels the
 * alarm before removing the row. Products are looked up in the product repository only on demand.
 * markPresented defers its work into an Observable, so nothing changes until it is subscribed.
 */
package com.melretro.app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melretro.app.notification.NotificationService;
import com.melretro.app.persistence.MelretroDatabase;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.persistence.ReminderDBDao;
import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The reminders of the user, stored on the device. A local reminder is scheduled as an alarm that
 * starts the NotificationService at its date.
 */
@Singleton
public class ReminderManager {

    /**
     * The action and extra under which the alarm starts NotificationService. The extra carries the
     * reminder id that the service is meant to show.
     */
    public static final String ACTION_SHOW = "action.reminder.show";
    public static final String EXTRA_REMINDER_ID = "reminder id";

    private final Context context;
    private final MelretroDatabase database;
    private final ProductRepository productRepository;

    @Inject
    public ReminderManager(Context context, MelretroDatabase database, ProductRepository productRepository) {
        this.context = context;
        this.database = database;
        this.productRepository = productRepository;
    }

    private ReminderDBDao dao() {
        return database.getDaoSession().getReminderDBDao();
    }

    /** The reminder with the id, or null. */
    public Reminder getReminder(long id) {
        return dao().load(id);
    }

    public List<Reminder> getReminders() {
        // Sorted by date ascending, across all reminder types.
        return dao().queryBuilder().orderAsc(ReminderDBDao.Properties.Date).list();
    }

    /** The first reminder of the product, or null. */
    public Reminder findReminderForProduct(String productId) {
        List<Reminder> reminders = dao().findByProductId(productId);
        // When a product has several reminders, the first one the DAO returns is taken.
        return reminders.isEmpty() ? null : reminders.get(0);
    }

    public boolean hasReminder(String productId) {
        return productId != null && findReminderForProduct(productId) != null;
    }

    /** The product of the reminder, when it is still synced. */
    public List<Product> getProductsForReminder(Reminder reminder) {
        List<Product> products = new ArrayList<>();
        Product product = productRepository.findById(reminder.getProductId());
        if (product != null) {
            products.add(product);
        }
        return products;
    }

    /** Marks the reminder as shown to the user; emits whether a stored reminder was updated. */
    public Observable<Boolean> markPresented(Reminder reminder) {
        return Observable.fromCallable(() -> {
            // A reminder without an id was never stored, so it reports false. Otherwise the stored
            // copy is reloaded and updated instead of the passed object.
            Reminder stored = reminder.getId() == null ? null : getReminder(reminder.getId());
            if (stored == null) {
                return false;
            }
            stored.setPresented(true);
            dao().update(stored);
            return true;
        });
    }

    /**
     * Stores a reminder for the product (replacing one of the same kind and address) and
     * schedules a local one.
     */
    public Reminder saveReminder(Product product, int type, String email, Date date) {
        Reminder reminder = null;
        for (Reminder existing : dao().findByProductId(product.getId())) {
            // An existing reminder is reused when the type matches and, for e-mail reminders, the
            // address matches too. Other types ignore the address. With several matches, the last
            // one in the list wins.
            if (existing.getType() == type && (type != Reminder.TYPE_EMAIL || existing.getEmail().equals(email))) {
                reminder = existing;
            }
        }
        if (reminder == null) {
            reminder = new Reminder(null, product.getId(), type, email, date, false);
        }
        // The date and presented flag are reset on both reused and new reminders, so a reused
        // reminder goes off again.
        reminder.setDate(date);
        reminder.setPresented(false);
        dao().insertOrReplace(reminder);
        if (type == Reminder.TYPE_LOCAL) {
            schedule(reminder);
        }
        return reminder;
    }

    public void updateReminder(Reminder reminder, String email, Date date) {
        reminder.setEmail(email);
        reminder.setDate(date);
        reminder.setPresented(false);
        dao().update(reminder);
        if (reminder.getType() == Reminder.TYPE_LOCAL) {
            schedule(reminder);
        }
    }

    private PendingIntent showIntent(Reminder reminder) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction(ACTION_SHOW);
        intent.putExtra(EXTRA_REMINDER_ID, reminder.getId());
        // The request code is the id's int value and FLAG_UPDATE_CURRENT is set. Rescheduling the
        // same reminder therefore replaces its earlier alarm instead of adding a second one, and
        // cancel finds it through an equal intent.
        return PendingIntent.getService(context, reminder.getId().intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void schedule(Reminder reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // No alarm is set for a reminder without a date.
        if (alarmManager != null && reminder.getDate() != null) {
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the time comes.
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.getDate().getTime(), showIntent(reminder));
        }
    }

    public void deleteReminder(Reminder reminder) {
        // Only local reminders own an alarm; e-mail reminders are just removed from the database.
        if (reminder.getType() == Reminder.TYPE_LOCAL) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(showIntent(reminder));
            }
        }
        dao().delete(reminder);
    }

    /** Deletes every reminder of the product; returns whether there was one. */
    public boolean deleteReminders(String productId) {
        // The list is loaded before deleting, so the result reports whether any reminder existed.
        List<Reminder> reminders = dao().findByProductId(productId);
        for (Reminder reminder : reminders) {
            deleteReminder(reminder);
        }
        return !reminders.isEmpty();
    }

    /** Deletes the e-mail reminders of the address; returns whether there were any. */
    public boolean unsubscribe(String email) {
        // Matches the type and the address exactly as stored. EmailReminderPresenter.subscribe
        // stores the address trimmed, so an untrimmed argument here can miss those reminders.
        List<Reminder> reminders = dao().queryBuilder()
                .where(ReminderDBDao.Properties.Type.eq(Reminder.TYPE_EMAIL), ReminderDBDao.Properties.Email.eq(email)).list();
        for (Reminder reminder : reminders) {
            deleteReminder(reminder);
        }
        return !reminders.isEmpty();
    }
}
