/*
 * Adds one generic request by tile id to BaseInteractor. The caller's mapper turns a string map
 * into any type T, and T is the type onSuccess receives.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.interactors;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

public interface AsyncMapInteractor extends BaseInteractor {
  <T> void requestWithMapper(@NonNull String tileId,
                             @NonNull Function<Map<String, String>, T> mapperFunction,
                             @NonNull Consumer<T> onSuccess,
                             @NonNull Consumer<Throwable> onError);
}
