/*
 * Runs social-network login and account-link requests, plus configuration loading and reset,
 * through use cases executed by helpers inherited from AppSettingsInteractor.
 * loginWithSocialNetwork builds a SocialRegistrationRequest from caller data and from values read
 * out of two repositories. Its failures go through mapSocialLoginError, which reduces a
 * ServerException to a single RegistrationError chosen by a fixed priority over message
 * predicates, detail codes and the HTTP status. loginWithSocialSecret sends a
 * SocialAccountLinkRequest and passes its errors on unchanged. RegistrationError pairs each
 * outcome with an integer code, and fromCode resolves a code back to an outcome.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException.ErrorDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.TokenRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.LoadConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.configuration.ResetConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login.LoginRequestUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.login.LoginUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import javax.inject.Inject

/**
 * languageSelectionRepository is a TokenRepository and supplies the token for registration
 * requests. appConfigurationRepository supplies the store id and the configuration model.
 */
class SocialLoginInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  private val checkEmailSocialLogin: LoginUseCase,
  private val checkPasswordSocialLogin: LoginRequestUseCase,
  private val getUserData: GetUserProfileUseCase,
  private val appConfigurationRepository: ConfigurationRepository,
  private val updateLocalizableConfiguration: ResetConfigurationUseCase,
  private val retriveAppConfiguration: LoadConfigurationUseCase,
  private val languageSelectionRepository: TokenRepository,
) : AppSettingsInteractor(schedulerProvider, disposables) {

  fun loadAppConfiguration(
    data: String,
    onSuccess: Consumer<AppConfigurationModel>,
    onError: Consumer<Throwable>
  ) {
    // data is passed unchanged as the LoadConfigurationUseCase input, and onSuccess is typed to
    // receive the resulting AppConfigurationModel.
    runSingleWithInput(retriveAppConfiguration, data, onSuccess, onError)
  }

  /**
   * The three blockingGet reads run on the caller's thread while the request is built, before the
   * use case starts. So the caller waits for those values, and an error from one of them is thrown
   * out of this call rather than passing through mapSocialLoginError.
   */
  fun <T> loginWithSocialNetwork(
    socialUid: String,
    socialNetwork: String,
    accessToken: String,
    username: String,
    email: String,
    socialAcceptAgb: Boolean,
    socialAgeCheck: Boolean,
    socialNewsletter: Boolean,
    onSuccess: Consumer<T>,
    onError: Consumer<RegistrationError>,
    transformation: Function<UserSession, T>
  ) {
    // Store id, configuration model and token are read once, at call time, to build the request,
    // in the order of the request's constructor.
    // Failures never reach onError raw: mapSocialLoginError always turns them into exactly one
    // RegistrationError.
    runSingleWithInputMapped(
      checkEmailSocialLogin,
      SocialRegistrationRequest(
        socialUid,
        socialNetwork,
        accessToken,
        username,
        email,
        socialAcceptAgb,
        socialAgeCheck,
        socialNewsletter,
        appConfigurationRepository.storeId.blockingGet(),
        appConfigurationRepository.configurationModel.blockingGet(),
        languageSelectionRepository.token.blockingGet()
      ),
      onSuccess,
      { err -> mapSocialLoginError(onError, this, err) },
      transformation
    )
  }

  // Maps the detail code of the first error to a registration error.
  private fun emitErrorForCode(
    onError: Consumer<RegistrationError>,
    errors: List<ErrorDetail>
  ) {
    (errors[0].detail?.also {
      // Each branch emits exactly one error. A non-null detail makes the also expression non-null,
      // so the elvis fallback fires only for a null detail. For example, "81" gives
      // RecoverableSocialError, "83" gives BlockedSocialError and "84" gives UnknownError.
      when (it) {
        "80" -> onError.accept(RegistrationError.RecoverableSocialError)
        "81" -> onError.accept(RegistrationError.RecoverableSocialError)
        "82" -> onError.accept(RegistrationError.BlockedSocialError)
        "83" -> onError.accept(RegistrationError.BlockedSocialError)
        else -> onError.accept(RegistrationError.UnknownError)
      }
    } ?: onError.accept(RegistrationError.UnknownError))
  }

  fun <T> loginWithSocialSecret(
    socialUid: String,
    socialNetwork: String,
    accessToken: String,
    email: String,
    secret: String,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    transformation: Function<UserSession, T>
  ) {
    // Unlike loginWithSocialNetwork, errors reach onError as raw Throwables with no
    // RegistrationError mapping, and the request holds only the caller's values. The type
    // parameter ties transformation's output to what onSuccess receives.
    runSingleWithInputMapped(
      checkPasswordSocialLogin,
      SocialAccountLinkRequest(
        socialUid,
        socialNetwork,
        accessToken,
        email,
        secret
      ),
      onSuccess, onError,
      transformation
    )
  }

  fun refreshLocalizableConfiguration(
    onComplete: Action,
    onError: Consumer<Throwable>
  ) {
    // Runs the ResetConfigurationUseCase with no input; completion is reported through the Action.
    runNoArgUseCase(updateLocalizableConfiguration, onComplete, onError)
  }

  /**
   * Each subclass is a singleton object with its own distinct code: the HTTP bad-request and
   * conflict statuses, small fixed numbers for the social and illegal-argument cases, -1 for a
   * duplicate uid and 0 for unknown.
   */
  sealed class RegistrationError(val code: Int) {
    object BadRequestError : RegistrationError(HTTP_BAD_REQUEST)
    object CommunityAccountNotUniqueError : RegistrationError(HTTP_CONFLICT)
    object DuplicateUidError : RegistrationError(-1)
    object BlockedSocialError : RegistrationError(21)
    object RecoverableSocialError : RegistrationError(20)
    object IllegalArgumentError : RegistrationError(22)
    object UnknownError : RegistrationError(0)

    companion object {
      /**
       * Every sealed subclass is an object, so objectInstance is non-null for each, and distinct
       * codes make the search order irrelevant. For example, fromCode(409) gives
       * CommunityAccountNotUniqueError, while fromCode(500) matches nothing and falls back to
       * UnknownError.
       */
      fun fromCode(code: Int): RegistrationError =
        RegistrationError::class.sealedSubclasses.map { it.objectInstance as RegistrationError }
          .firstOrNull { it.code == code }
          ?: UnknownError
    }
  }

  /**
   * Reduces any failure from loginWithSocialNetwork to exactly one RegistrationError. The
   * interactor argument is only used to reach emitErrorForCode.
   */
  private fun mapSocialLoginError(
    onError: Consumer<RegistrationError>,
    interactor: SocialLoginInteractor,
    err: Throwable
  ) {
    // Anything that is not a ServerException, whatever its cause, becomes UnknownError.
    when (err) {
      is ServerException -> {
        val ex = err

        // Each of the three scans covers the whole error list, so a match counts wherever it sits.
        // Only whether a match exists is used, not the matched element.
        val hasDuplicateUidError = Stream.of(ex.errors)
          .filter(DuplicateUidPredicate)
          .findFirst().orElse(null)

        val hasNotUniqueError = Stream.of(ex.errors)
          .filter(CommunityAccountNotUniquePredicate)
          .findFirst().orElse(null)

        val hasIllegalArgument = Stream.of(ex.errors)
          .filter(IllegalArgumentPredicate)
          .findFirst().orElse(null)

        // The list feeds the size check and gives emitErrorForCode indexed access to the first
        // entry.
        val errors = Stream.of(ex.errors).toList()

        // Branch order sets the priority. With messages [IllegalArgumentError, DuplicateUidError],
        // the result is DuplicateUidError, because that check comes first whatever the list order.
        when {
          hasDuplicateUidError != null -> onError.accept(RegistrationError.DuplicateUidError)
          hasNotUniqueError != null -> onError.accept(RegistrationError.CommunityAccountNotUniqueError)
          hasIllegalArgument != null -> onError.accept(RegistrationError.IllegalArgumentError)
          // This branch is reached when the list is non-empty but no message matched, so errors[0]
          // exists. The status code is used only for an empty list; for example, statusCode 400
          // with no errors gives BadRequestError.
          errors.size > 0 -> interactor.emitErrorForCode(onError, errors)
          else -> onError.accept(RegistrationError.fromCode(ex.statusCode))
        }
      }
      else -> onError.accept(RegistrationError.UnknownError)
    }
  }

  companion object
}
