/*
 * Sets LanguageActivity's presenter field, either from a Provider in injectMembers or directly
 * through the static injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanguageActivityMembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<LanguageActivityPresenter> languagePresenterProvider;

  public LanguageActivityMembersInjector(Provider<LanguageActivityPresenter> languagePresenterProvider) {
    this.languagePresenterProvider = languagePresenterProvider;
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    // Each call asks the provider for a presenter. Whether that is a new instance depends on the
    // provider's binding.
    injectPresenter(instance, languagePresenterProvider.get());
  }

  public static void injectPresenter(LanguageActivity instance, LanguageActivityPresenter languagePresenter) {
    instance.languagePresenter = languagePresenter;
  }
}
