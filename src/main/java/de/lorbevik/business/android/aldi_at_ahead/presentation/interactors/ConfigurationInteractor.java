/*
 * Extends BaseInteractor with three configuration calls: a boolean preference update, a lookup of
 * one value by key returned as a String, and a privacy step that takes a PrivacyCallback and
 * yields a Boolean.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationFlag;

import io.reactivex.functions.Consumer;

public interface ConfigurationInteractor extends BaseInteractor {
  void updatePreferenceAsync(boolean allow, @NonNull io.reactivex.functions.Action onSuccess,
                             @NonNull Consumer<Throwable> onError);
  void fetchConfigValue(@NonNull String key, @NonNull Consumer<String> onSuccess, @NonNull Consumer<Throwable> onError);
  void applyPrivacy(@NonNull PrivacyCallback callback, @NonNull Consumer<Boolean> onSuccess,
                    @NonNull Consumer<Throwable> onError);
  /**
   * The default body is empty, so unless an implementation overrides it, neither onComplete nor
   * onError is ever invoked.
   */
  default void onConfigUpdated(ConfigurationFlag flag,
                               @NonNull io.reactivex.functions.Action onComplete,
                               @NonNull Consumer<Throwable> onError) {
  }
}
