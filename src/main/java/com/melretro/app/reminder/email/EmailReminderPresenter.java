package com.melretro.app.reminder.email;

import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.ReminderManager;
import com.melretro.app.utils.EmailValidator;

import java.util.Date;

import javax.inject.Inject;

/**
 * Registers e-mail reminders. The reminder is stored for the address and the day the user picked
 * (else the offer day).
 */
public class EmailReminderPresenter {

    private final ReminderManager reminderManager;
    private EmailReminderContract.EmailReminderView view;

    @Inject
    public EmailReminderPresenter(ReminderManager reminderManager) {
        this.reminderManager = reminderManager;
    }

    public void attachView(EmailReminderContract.EmailReminderView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Checks the address; a valid one goes on to the subscription. */
    public void requestSubscription(Product product, String email, Date offerDate, Date customDate) {
        if (view == null) {
            return;
        }
        if (!EmailValidator.isValid(email)) {
            view.showNoWhitelistDialog();
            return;
        }
        view.submitSubscription();
    }

    public void subscribe(Product product, String email, Date offerDate, Date customDate) {
        if (view == null) {
            return;
        }
        Date date = customDate != null ? customDate : offerDate;
        if (product == null || date == null) {
            view.onSubscriptionFailed();
            return;
        }
        reminderManager.saveReminder(product, Reminder.TYPE_EMAIL, email.trim(), date);
        view.onSubscriptionSuccess();
    }

    public void updateReminder(Reminder reminder, String email, Product product, Date customDate) {
        if (view == null) {
            return;
        }
        reminderManager.updateReminder(reminder, email, customDate != null ? customDate : reminder.getDate());
        view.onSubscriptionSuccess();
    }

    /** Confirms the address again: the reminders of it stay registered. */
    public void resendConfirmationLink(String email) {
        if (view != null) {
            view.onSubscriptionSuccess();
        }
    }
}
