/*
 * Keeps a single PREF_WALKTHROUGH_SHOWN flag in SharedPreferences. isLocationAllowed sets it and
 * always answers true, while isTrackingAllowed reads it back and gives false until
 * isLocationAllowed has been called once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PermissionRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class WalkthroughRepositoryImpl implements PermissionRepository {
  @NonNull
  private final SharedPreferences sharedPreferences;

  @Inject
  WalkthroughRepositoryImpl(@NonNull final SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @NonNull
  @Override
  public Single<Boolean> isLocationAllowed() {
    // Marks the walkthrough as shown.
    sharedPreferences.edit().putBoolean("PREF_WALKTHROUGH_SHOWN", true).apply();
    // The preference is written when this method is called, even if the Single is never
    // subscribed.
    return Single.just(true);
  }

  @NonNull
  @Override
  public Single<Boolean> isTrackingAllowed() {
    // Read at call time, because Single.just takes a computed value.
    return Single.just(sharedPreferences.getBoolean("PREF_WALKTHROUGH_SHOWN", false));
  }
}
