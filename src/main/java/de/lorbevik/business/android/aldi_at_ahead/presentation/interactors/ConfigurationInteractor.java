package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationFlag;

import io.reactivex.functions.f;

public interface ConfigurationInteractor extends BaseInteractor {
  void updatePreferenceAsync(boolean allow, @NonNull io.reactivex.functions.a onSuccess,
                             @NonNull f<Throwable> onError);
  void fetchConfigValue(@NonNull String key, @NonNull f<String> onSuccess, @NonNull f<Throwable> onError);
  void applyPrivacy(@NonNull PrivacyCallback callback, @NonNull f<Boolean> onSuccess,
                    @NonNull f<Throwable> onError);
  /**
   * The default body does nothing, so unless an implementer overrides it, neither onComplete nor
   * onError is ever called. Callers must not wait on them.
   */
  default void onConfigUpdated(ConfigurationFlag flag,
                               @NonNull io.reactivex.functions.a onComplete,
                               @NonNull f<Throwable> onError) {
  }
}
