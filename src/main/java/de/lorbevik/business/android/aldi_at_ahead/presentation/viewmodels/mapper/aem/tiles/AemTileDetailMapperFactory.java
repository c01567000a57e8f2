/*
 * Provider that returns a new AemTileDetailMapper on each get call; newInstance does the same as a
 * static call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import javax.inject.Provider;

public final class AemTileDetailMapperFactory implements Provider {
  @Override
  public AemTileDetailMapper get() {
    return newInstance();
  }

  public static AemTileDetailMapper newInstance() {
    return new AemTileDetailMapper();
  }
}
