/*
 * Keeps one flag, PREF_ENTRY_SCREEN_DONE, in SharedPreferences. setAnalyticsEnabled writes the
 * given boolean under that key, and isAppUpdateRequired reads it back, defaulting to false when it
 * has never been written.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AnalyticsRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class EntryScreenRepositoryImpl implements AnalyticsRepository {
  @NonNull private final SharedPreferences sharedPreferences;

  @Inject
  public EntryScreenRepositoryImpl(@NonNull final SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @NonNull
  @Override
  public Single<Boolean> isAppUpdateRequired() {
    // The preference is read when this method is called, not when the Single is subscribed,
    // because Single.just takes an already computed value.
    return Single.just(sharedPreferences.getBoolean("PREF_ENTRY_SCREEN_DONE", false));
  }

  @NonNull
  @Override
  public Completable setAnalyticsEnabled(boolean isAnalyticsEnabled) {
    // fromAction defers the write until subscription, so calling this without subscribing changes
    // nothing.
    return Completable.fromAction(() -> saveEntryScreenDone(isAnalyticsEnabled));
  }

  private void saveEntryScreenDone(boolean isAnalyticsEnabled) throws Exception {
    sharedPreferences.edit().putBoolean("PREF_ENTRY_SCREEN_DONE", isAnalyticsEnabled).apply();
  }
}
