package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class WalkthroughRepositoryFactory implements Provider {
  /**
   * Builds the repository outside injection, using the package-private constructor.
   */
  public static WalkthroughRepositoryImpl create(
      SharedPreferences sharedPreferences) {
    return new WalkthroughRepositoryImpl(sharedPreferences);
  }
}
