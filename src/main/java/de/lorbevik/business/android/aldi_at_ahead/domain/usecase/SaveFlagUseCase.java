/*
 * Stores whether analytics is enabled by forwarding the Boolean parameter to
 * EntryScreenRepository.setAnalyticsEnabled and returning its Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.EntryScreenRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SaveFlagUseCase implements ParamCompletableUseCase<Boolean> {

  @NonNull private EntryScreenRepository settingsRepository;

  @Inject
  public SaveFlagUseCase(@NonNull EntryScreenRepository settingsRepository){
    this.settingsRepository = settingsRepository;
  }

  @NonNull
  @Override
  public Completable executeWith(@NonNull Boolean params) {
    // The Boolean is passed on as it is, and the Completable's completion and errors come from the
    // repository.
    return settingsRepository.setAnalyticsEnabled(params);
  }
}
