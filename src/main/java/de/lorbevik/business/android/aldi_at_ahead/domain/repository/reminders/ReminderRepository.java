package de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.reminders.ReminderModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType;

import io.reactivex.b;
import io.reactivex.t;

import java.util.List;

public interface ReminderRepository {

    t<List<ReminderModel>> getReminders(boolean refresh);

    b addReminder(String productId, RegistrationType registrationType, String channel);

    /**
     * Unlike addReminder, takes no channel; only the product id and registration type are passed.
     */
    b updateReminder(String productId, RegistrationType registrationType);

    b clearReminders();
}
