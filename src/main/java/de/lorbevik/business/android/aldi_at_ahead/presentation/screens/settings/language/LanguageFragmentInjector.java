/*
 * Entry point that LanguageBaseFragment.inject calls on the fragment's component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language;

public interface LanguageFragmentInjector {
  void inject(LanguageFragment fragment);
}
