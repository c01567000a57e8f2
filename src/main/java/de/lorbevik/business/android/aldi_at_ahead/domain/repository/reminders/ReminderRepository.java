/*
 * Declares reactive reminder operations: a list read that takes a refresh flag, add and update
 * calls keyed by product id and registration type, and a clear-all. Each write returns a
 * Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.reminders.ReminderModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ReminderRepository {

    Single<List<ReminderModel>> getReminders(boolean refresh);

    Completable addReminder(String productId, RegistrationType registrationType, String channel);

    Completable updateReminder(String productId, RegistrationType registrationType);

    Completable clearReminders();
}
