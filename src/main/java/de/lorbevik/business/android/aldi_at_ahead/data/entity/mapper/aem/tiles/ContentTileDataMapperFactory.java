/*
 * Provider whose get() and static newInstance() each return a new ContentTileDataMapper; it holds
 * no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import javax.inject.Provider;

public final class ContentTileDataMapperFactory implements Provider {
  public static ContentTileDataMapper newInstance() {
    return new ContentTileDataMapper();
  }

  @Override
  public ContentTileDataMapper get() {
    return newInstance();
  }
}
