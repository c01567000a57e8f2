package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

/**
 * inject() casts the generatedComponent() result to this type before passing the activity.
 */
public interface SettingsActivityInjector {
  void injectActivity(SettingsActivity activity);
}
