/*
 * Assigns the service's use case field from a provider each time injectMembers runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PushNotificationServiceMembersInjector implements MembersInjector<PushNotificationService> {
  private final Provider<GetLanguageSelectionUseCase> pushTokenUseCaseProvider;

  public PushNotificationServiceMembersInjector(
      Provider<GetLanguageSelectionUseCase> pushTokenUseCaseProvider) {
    this.pushTokenUseCaseProvider = pushTokenUseCaseProvider;
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // get() is called on every injection, so each service instance receives whatever the provider
    // returns at that moment.
    injectPushTokenUseCase(instance, pushTokenUseCaseProvider.get());
  }

  public static void injectPushTokenUseCase(PushNotificationService instance,
      GetLanguageSelectionUseCase pushTokenUseCase) {
    // Writes the field directly, which works only because the field is package-private and this
    // class shares its package.
    instance.pushTokenUseCase = pushTokenUseCase;
  }
}
