package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into LanguageActivity's languagePresenter field, which must stay
 * visible here.
 */
public final class LanguageActivityMembersInjector implements MembersInjector<LanguageActivity> {
  public static void injectPresenter(LanguageActivity instance, LanguageActivityPresenter languagePresenter) {
    instance.languagePresenter = languagePresenter;
  }
}
