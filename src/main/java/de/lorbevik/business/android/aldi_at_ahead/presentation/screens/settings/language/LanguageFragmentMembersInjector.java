/*
 * Static setters that write injected dependencies straight into LanguageFragment's fields, so
 * those fields must be visible to this package. No value is checked or copied before it is
 * assigned.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;

public final class LanguageFragmentMembersInjector implements MembersInjector<LanguageFragment> {
  /**
   * Assigns the given presenter to the languagePresenter field.
   */
  public static void injectLanguageInteractor(LanguageFragment instance,
      LanguagePresenter languagePresenter) {
    instance.languagePresenter = languagePresenter;
  }

  public static void injectDataSource(LanguageFragment instance,
      AuthCredentialsDataSource dataSource) {
    instance.authDataSource = dataSource;
  }

  /**
   * Writes to retrieveSelectedLanguageUseCase.
   */
  public static void injectLanguageUseCase(LanguageFragment instance,
      GetLanguageSelectionUseCase retrieveSelectedLanguageUseCase) {
    instance.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase;
  }
}
