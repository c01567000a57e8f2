/*
 * Provider that returns a new AemTileMapper on each get call; newInstance does the same as a
 * static call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class AemTileMapperFactory implements Provider {
  @Override
  public AemTileMapper get() {
    return newInstance();
  }

  public static AemTileMapper newInstance() {
    return new AemTileMapper();
  }
}
