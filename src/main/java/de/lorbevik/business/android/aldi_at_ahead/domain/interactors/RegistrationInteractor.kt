/*
 * Registers a new user and turns any failure into a RegistrationError for the caller. It also
 * offers small wrappers for loading and resetting configuration and for reading rate-app
 * timestamps. registerUser first blocks to gather the language, store id and configuration, then
 * passes them with the form data to the create-user use case through the inherited runUseCase.
 * Failures are checked in a fixed order: named duplicate messages first, then the first error
 * detail, then the HTTP status. The timestamp properties and resetRateAppError block the calling
 * thread on every access.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException.ErrorDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CreateUserUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.StoreConfigTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

import javax.inject.Inject

class RegistrationInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: io.reactivex.disposables.CompositeDisposable,
  private val createUserUseCase: CreateUserUseCase,
  private val appConfigurationRepository: ConfigurationRepository,
  private var updateLocalizableConfigurationUseCase: ResetConfigurationUseCase,
  private val retrieveAppConfigurationUseCase: LoadConfigurationUseCase,
  private val appUpdateTimeStamp: GetFirstLongConfigUseCase,
  private val resetRateAppTimestampUseCase: StoreConfigTimeUseCase,
  private val rateAppTimeStamp: GetSecondLongConfigUseCase,
  private val retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
) : AppSettingsInteractor(schedulerProvider, disposables) {

  companion object

  /**
   * Blocks until the reset use case finishes and returns its nullable result directly instead of
   * routing it through a callback.
   */
  fun resetRateAppError(): Throwable? = resetRateAppTimestampUseCase.execute().blockingGet()

  val rateAppTimestamp: Long get() = rateAppTimeStamp.execute().blockingGet()
  val appUpdateTimestamp: Long get() = appUpdateTimeStamp.execute().blockingGet()

  /**
   * Failure kinds passed to registerUser's onError; each object has a distinct code that fromCode
   * searches.
   */
  sealed class RegistrationError(val code: Int) {

    companion object {
      /**
       * Reflects over the sealed subclasses, all of which are objects, so the cast holds, and
       * returns the one whose code matches; the codes are unique, so order does not matter.
       * Example: fromCode(409) gives ConflictError, while an unlisted status such as 500 falls
       * back to UnspecifiedError.
       */
      fun fromCode(code: Int): RegistrationError = RegistrationError::class.sealedSubclasses.map { it.objectInstance as RegistrationError }
        .firstOrNull { it.code == code } ?: UnspecifiedError
    }

    object UnspecifiedError: RegistrationError(0)
    object ConflictError: RegistrationError(HTTP_CONFLICT)
    object BadRequestError: RegistrationError(HTTP_BAD_REQUEST)
    object ServiceUnavailableError: RegistrationError(HTTP_UNAVAILABLE)
    object UsernameTakenError: RegistrationError(81)
    object PasswordError: RegistrationError(21)
    object EmailInUseError: RegistrationError(20)
    object GeneralAccountError: RegistrationError(80)
    object GenericError: RegistrationError(-1)
  }

  fun registerUser(
    userName: String,
    email: String,
    psw: String,
    marketingConsent: Boolean,
    newsletterConsent: Boolean,
    promotionsConsent: Boolean,
    onSuccess: Action,
    onError: Consumer<RegistrationError>
  ) {
    // These three reads block the calling thread until each value arrives, before the request is
    // even built.
    val language = retrieveSelectedLanguageUseCase.execute().blockingGet()
    val storeId = appConfigurationRepository.getStoreId().blockingGet()
    val configuration = appConfigurationRepository.getConfigurationModel().blockingGet()
    runUseCase(
      createUserUseCase,
      CreateUserParameter(
        email, psw, userName,
        marketingConsent, newsletterConsent, promotionsConsent,
        storeId,
        configuration,
        language
      ),
      onSuccess
    ) { error: Throwable ->
      if (error is ServerException) {
        // Message matching ignores case; the duplicate-UID check comes first, so an exception
        // carrying both messages reports GenericError.
        val duplicateUidException =
          Stream.of(error.errors).filter { "DuplicateUidError".equals(it.message, true) }.findFirst().orElse(null)
        val duplicateEmailException =
          Stream.of(error.errors).filter { "CommunityAccountNotUnique".equals(it.message, true) }.findFirst().orElse(null)
        // The errors are copied into a list so dispatchError can index into them.
        val errors = error.errors.toList()
        when {
          duplicateUidException != null -> onError.accept(RegistrationError.GenericError)
          duplicateEmailException != null -> onError.accept(RegistrationError.ConflictError)
          // This branch is reached only when the list is non-empty, which dispatchError relies on
          // when it reads errors[0]. Example: a ServerException with no details and status 503
          // skips this branch and gets ServiceUnavailableError from fromCode.
          errors.isNotEmpty() -> dispatchError(onError, error, errors)
          else -> onError.accept(RegistrationError.fromCode(error.statusCode))
        }
      } else onError.accept(RegistrationError.UnspecifiedError)
    }
  }

  /**
   * Only the first error detail is examined; any later ones are ignored.
   */
  private fun dispatchError(onError: Consumer<RegistrationError>, error: ServerException, errors: List<ErrorDetail>) {
    if (errors[0].detail != null)
      dispatchErrorCode(onError, errors)
    else when (error.statusCode) {
      RegistrationError.ConflictError.code -> onError.accept(RegistrationError.ConflictError)
      RegistrationError.ServiceUnavailableError.code -> onError.accept(RegistrationError.ServiceUnavailableError)
      else -> onError.accept(RegistrationError.UnspecifiedError)
    }
  }

  private fun dispatchErrorCode(onError: Consumer<RegistrationError>, errors: List<ErrorDetail>) {
    // The detail is compared as text, separately from the RegistrationError code values; a detail
    // of "22" gives PasswordError, and any unlisted value gives UnspecifiedError.
    when (errors[0].detail) {
      "20", "21" -> onError.accept(RegistrationError.EmailInUseError)
      "22", "23" -> onError.accept(RegistrationError.PasswordError)
      "82", "83" -> onError.accept(RegistrationError.UsernameTakenError)
      "80", "81" -> onError.accept(RegistrationError.GeneralAccountError)
      else -> onError.accept(RegistrationError.UnspecifiedError)
    }
  }

  fun fetchConfiguration(
    data: String,
    onSuccess: Consumer<AppConfigurationModel>,
    onError: Consumer<Throwable>
  ) = runSingleWithInput(retrieveAppConfigurationUseCase, data, onSuccess, onError)

  fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
    // Runs the reset use case with no input and reports completion through onComplete.
    runNoArgUseCase(updateLocalizableConfigurationUseCase, onComplete, onError)
  }

}
