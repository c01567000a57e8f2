/*
 * Registers with the given credentials and then fetches reminders, discarding their values so that
 * only completion or an error reaches the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.CartRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.LoginRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class LoginUseCase @Inject constructor(
  private val authRepository: LoginRepository,
  private val cartRepository: CartRepository,
  private val remindersRepository: ReminderRepository
) : ParamCompletableUseCase<LoginCredentials> {

  override fun executeWith(credentials: LoginCredentials): Completable {
    // andThen subscribes to the reminder fetch only after register completes.
    val login = authRepository.register(credentials)
      .andThen(remindersRepository.getReminders(true).toObservable().ignoreElements())
    // If either step fails, the whole register-then-reminders chain runs once more with the same
    // credentials, and an error from that second attempt is passed on.
    val result = login.onErrorResumeNext {
      authRepository.register(credentials)
        .andThen(remindersRepository.getReminders(true).toObservable().ignoreElements())
    }

    return result
  }
}
