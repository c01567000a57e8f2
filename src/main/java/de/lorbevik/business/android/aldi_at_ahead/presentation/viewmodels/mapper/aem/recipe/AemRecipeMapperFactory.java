/*
 * Static helper that builds an AemRecipeMapper from its two collaborator mappers. It gives callers
 * a public way to reach the package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileDispatchMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericMobileTileMapper;


public final class AemRecipeMapperFactory {
  /**
   * Both mappers are passed through unchecked. The dispatcher comes first and the generic mobile
   * tile mapper second, matching the constructor.
   */
  public static AemRecipeMapper newInstance(AemTileDispatchMapper tileDispatchMapper, GenericMobileTileMapper genericMobileTileMapper) {
    return new AemRecipeMapper(tileDispatchMapper, genericMobileTileMapper);
  }
}
