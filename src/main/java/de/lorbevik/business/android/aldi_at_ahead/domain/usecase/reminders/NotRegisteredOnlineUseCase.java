/*
 * Tells whether a product already has an online reminder. Every reminder from the repository is
 * streamed and tested for a case-insensitive product id match together with the REGISTER_ONLINE
 * type, and the stream stops at the first hit. The emptiness result is inverted, so true means a
 * matching reminder was found and false means none was.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.reminders.ReminderModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Use case for finding the online registrationStatus status for a product
 */
public class NotRegisteredOnlineUseCase implements ParamSingleUseCase<String, Boolean> {

    @androidx.annotation.NonNull
    private ReminderRepository reminderRepository;

    @Inject
    public NotRegisteredOnlineUseCase(@NonNull ReminderRepository reminderRepository) {
        this.reminderRepository = reminderRepository;
    }

    @NonNull
    @Override
    public Single<Boolean> executeWith(@androidx.annotation.NonNull String productId) {
        // Example: reminders [(A7, REGISTER_INSTORE)] with productId "a7". The type differs, so
        // nothing passes, isEmpty gives true, and negate yields false.
        return reminderRepository.getReminders(false)
                .flatMapObservable(Observable::fromIterable)
                .filter(reminderModel -> matchesRegistration(productId, reminderModel))
                .firstElement()
                .isEmpty()
                .map(NotRegisteredOnlineUseCase::negate);
    }

    private static boolean matchesRegistration(String productId, ReminderModel reminderModel) throws Exception {
        // A reminder with a null product id throws here and errors the Single; a null argument
        // never matches.
        return reminderModel.getProductId().equalsIgnoreCase(productId)
                && RegistrationType.REGISTER_ONLINE.equals(reminderModel.getNotificationType());
    }

    private static Boolean negate(Boolean value) throws Exception {
        return !value;
    }
}
