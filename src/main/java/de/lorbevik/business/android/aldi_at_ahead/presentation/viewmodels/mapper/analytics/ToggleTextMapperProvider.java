/*
 * Supplies ToggleTextMapper through javax.inject.Provider; get and the static provideInstance each
 * build a new mapper without dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics;

import javax.inject.Provider;

public final class ToggleTextMapperProvider implements Provider<ToggleTextMapper> {
  @Override
  public ToggleTextMapper get() {
    return provideInstance();
  }

  public static ToggleTextMapper provideInstance() {
    return new ToggleTextMapper();
  }
}
