/*
 * Provider whose get() and static newInstance() each return a new FeatureTileDataMapper; it keeps
 * no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class FeatureTileDataMapperFactory implements Provider {
  public static FeatureTileDataMapper newInstance() {
    return new FeatureTileDataMapper();
  }

  @Override
  public FeatureTileDataMapper get() {
    return newInstance();
  }
}
