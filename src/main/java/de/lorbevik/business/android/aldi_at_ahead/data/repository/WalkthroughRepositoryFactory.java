/*
 * Builds a new WalkthroughRepositoryImpl on each call, reaching its package-private constructor
 * from outside the package.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;


public final class WalkthroughRepositoryFactory {
  public static WalkthroughRepositoryImpl create(
      SharedPreferences sharedPreferences) {
    return new WalkthroughRepositoryImpl(sharedPreferences);
  }
}
