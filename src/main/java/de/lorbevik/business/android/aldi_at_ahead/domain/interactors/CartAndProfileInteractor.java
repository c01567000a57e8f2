/*
 * Exposes cart, session, profile, language and configuration operations as callback methods, each
 * of which hands one injected use case and the caller's consumers or actions to a runner inherited
 * from AppSettingsInteractor: runSingle, runNoArgUseCase or runNoArgUseCaseFinally.
 * getLanguageCode is the only method that returns a value directly. It blocks on its use case
 * instead of reporting through a callback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout.CheckoutInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.auth.LogoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCheckoutUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.profile.GetUserProfileUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.providers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import javax.inject.Inject;

public class CartAndProfileInteractor extends AppSettingsInteractor {

  @NonNull
  private GetCheckoutUseCase checkoutUseCase;
  @NonNull
  private ClearSessionUseCase clearSessionUseCase;
  @NonNull
  private GetUserProfileUseCase getUserProfileUseCase;
  @NonNull
  private LogoutUseCase logoutUseCase;
  @NonNull
  private GetLanguageSelectionUseCase getLanguageSelectionUseCase;

  private GetAppConfigurationUseCase getAppConfigurationUseCase;

  @Inject
  public CartAndProfileInteractor(
      @NonNull SchedulerProvider schedulerProvider,
      @NonNull CompositeDisposable disposables,
      @NonNull GetCheckoutUseCase getCheckoutUseCase,
      @NonNull ClearSessionUseCase clearSessionUseCase,
      @NonNull GetUserProfileUseCase getUserProfileUseCase,
      @NonNull LogoutUseCase logoutUseCase,
      GetAppConfigurationUseCase getAppConfigurationUseCase,
      @NonNull GetLanguageSelectionUseCase getLanguageSelectionUseCase) {

    super(schedulerProvider, disposables);
    this.checkoutUseCase = getCheckoutUseCase;
    this.clearSessionUseCase = clearSessionUseCase;
    this.getUserProfileUseCase = getUserProfileUseCase;
    this.logoutUseCase = logoutUseCase;
    this.getAppConfigurationUseCase = getAppConfigurationUseCase;
    this.getLanguageSelectionUseCase = getLanguageSelectionUseCase;
  }

  /**
   * Runs GetCheckoutUseCase through the inherited runSingle. The CheckoutInfo goes to onSuccess
   * and a failure goes to onError.
   */
  public void loadCart(@NonNull Consumer<CheckoutInfo> onSuccess,
      @NonNull Consumer<Throwable> onError) {
    runSingle(checkoutUseCase, onSuccess, onError);

  }

  public void logoutSession(@NonNull Action onComplete,
      @NonNull Consumer<Throwable> onError,
      Action onFinally) {
    // Logout runs through the same LogoutUseCase and runner as ChangePasswordInteractor.logout. The only
    // difference is that onError and onComplete are annotated here.
    runNoArgUseCaseFinally(logoutUseCase, onComplete, onError, onFinally);
  }

  /**
   * Runs ClearSessionUseCase as a no-argument use case, so the caller learns only that it
   * completed or failed, and receives no data.
   */
  public void clearCart(@NonNull Action onComplete,
      @NonNull Consumer<Throwable> onError) {
    runNoArgUseCase(clearSessionUseCase, onComplete, onError);
  }

  public void loadProfile(@NonNull Consumer<UserProfileModel> onSuccess,
      @NonNull Consumer<Throwable> onError) {
    runSingle(getUserProfileUseCase, onSuccess, onError);
  }

  /**
   * blockingGet holds the calling thread until the use case yields a code, and an error from the
   * use case is thrown from here instead of going to a callback. The code is then lower-cased with
   * the locale that the code itself names rather than the device default, so "DE" becomes "de"
   * whatever the phone's language is.
   */
  public String getLanguageCode() {
    String languageCode = getLanguageSelectionUseCase.execute().blockingGet();
    return languageCode.toLowerCase(Locale.forLanguageTag(languageCode));
  }

  /**
   * Uses the same runner as loadCart. The AppConfigurationModel comes from the
   * GetAppConfigurationUseCase in the domain.usecase package.
   */
  public void loadConfiguration(@NonNull Consumer<AppConfigurationModel> onSuccess,
      @NonNull Consumer<Throwable> onError) {
    runSingle(getAppConfigurationUseCase, onSuccess, onError);
  }

}
