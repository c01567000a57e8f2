/*
 * Records an online reminder for a product through the reminder repository. A true save flag calls
 * addReminder with the request token; otherwise updateReminder is called with the product id and
 * REGISTER_ONLINE.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.reminders;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.reminders.ProductReminderRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType;

import javax.inject.Inject;

/**
 * Use case for saving an online registrationStatus for a product
 */
public class SaveOnlineReminderUseCase implements ParamCompletableUseCase<ProductReminderRequest> {

    @androidx.annotation.NonNull
    private ReminderRepository reminderRepository;

    @Inject
    public SaveOnlineReminderUseCase(@NonNull ReminderRepository reminderRepository) {
        this.reminderRepository = reminderRepository;
    }

    @NonNull
    @Override
    public io.reactivex.Completable executeWith(@androidx.annotation.NonNull ProductReminderRequest param) {
        // Only the add branch uses the token; the update branch ignores it.
        if (param.isSave()) {
            return reminderRepository.addReminder(param.getProductId(), RegistrationType.REGISTER_ONLINE,
                    param.getToken());
        } else {
            // The repository's Completable is returned as is, so its failures surface to the
            // caller.
            return reminderRepository.updateReminder(param.getProductId(), RegistrationType.REGISTER_ONLINE);
        }
    }
}
