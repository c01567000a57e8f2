/*
 * Builds a MyListGroupModel from a wishlist entry request that holds either a free-text entry or a
 * product entry. In both cases a CatalogItem is passed through ProductMapper and then
 * ProductViewModelMapper, and the resulting view model goes first in the result. Free-text entries
 * map a fresh CatalogItem, and product entries map their own product or a fresh one when it is
 * missing. The three trailing flags are always false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroupModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class WishlistGroupingMapper @Inject constructor(
  private val productDataMapper: ProductMapper,
  private val productListItemViewMapper: ProductViewModelMapper
) : AbstractMapper<WishlistEntryRequest, MyListGroupModel>() {
  override fun transform(myFavListGroupingModel: WishlistEntryRequest): MyListGroupModel {
    val freeTextEntryEntity = myFavListGroupingModel.freeTextEntryEntity
    // A present free-text entity takes priority, and wishlistEntryEntity is read only when the
    // free-text entity is null.
    return if (freeTextEntryEntity != null) {
      // The elvis operator turns a null date or a null text into an empty string.
      val freeTextAddedDate =
        freeTextEntryEntity.freeTextAddedDate ?: ""
      val freeText = freeTextEntryEntity.freeText ?: ""
      val entry = freeTextEntryEntity.entry
      val isCrossedOut = freeTextEntryEntity.isCrossedOut
      val uniqueEntryId = freeTextEntryEntity.uniqueEntryId
      // A free-text entry has no product to show, but a newly constructed CatalogItem is still
      // mapped so the view-model slot is filled.
      val catalogItem = CatalogItem()
      val listingItemEntity = productDataMapper.transform(catalogItem)
      val viewModel = productListItemViewMapper.transform(listingItemEntity)
      MyListGroupModel(
        viewModel,
        freeTextAddedDate,
        freeText,
        entry,
        isCrossedOut,
        uniqueEntryId,
        false,
        false,
        false
      )
    } else {
      val wishlistEntryEntity = myFavListGroupingModel.wishlistEntryEntity
      // A new CatalogItem is the firstNonNull fallback for an entry with no product.
      val catalogItem = ValueUtils.firstNonNull(
        wishlistEntryEntity.product,
        CatalogItem()
      )
      val listingItemEntity = productDataMapper.transform(catalogItem)
      val viewModel = productListItemViewMapper.transform(listingItemEntity)
      val quantity = wishlistEntryEntity.entry
      // The crossed-out flag goes into the selected slot and uniqueEntryId into the code slot,
      // while the date and text slots stay empty.
      val isSelected = wishlistEntryEntity.isCrossedOut
      val code = wishlistEntryEntity.uniqueEntryId
      MyListGroupModel(
        viewModel,
        "",
        "",
        quantity,
        isSelected,
        code,
        false,
        false,
        false
      )
    }
  }
}
