/*
 * Maps a product summary to a MabeItem, handing its details to MabeProductMapper and copying the
 * id, name, availability and image URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class MabeItemMapper extends BaseMapper<ProductSummary, MabeItem> {

  /**
   * A single injected instance, reused for every summary this mapper converts.
   */
  @NonNull
  private MabeProductMapper mabeProductMapper;

  @Inject
  public MabeItemMapper(@NonNull MabeProductMapper mabeProductMapper) {
    this.mabeProductMapper = mabeProductMapper;
  }

  /**
   * Maps the information of {@link ProductSummary} to {@link MabeItem}.
   *
   * @param productSummary is the source of the mapping.
   * @return the mapped {@link MabeItem}.
   */
  @NonNull
  @Override
  public MabeItem map(@NonNull ProductSummary productSummary) {
    // Details pass through ValueUtils.firstNonNull with ProductDetails.EMPTY before
    // mapNullableViewModel. The fifth argument is false for every item, whatever the summary
    // holds.
    return new MabeItem(
        productSummary.id(),
        productSummary.name(),
        ValueUtils.mapNullableViewModel(mabeProductMapper, ValueUtils.firstNonNull(productSummary.details(), ProductDetails.EMPTY)),
        productSummary.available(),
        false,
        productSummary.imageUrl()
    );
  }
}
