/*
 * Entry point that LanguageActivityBase.inject calls on the activity's component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

public interface LanguageActivityInjector {
  void inject(LanguageActivity activity);
}
