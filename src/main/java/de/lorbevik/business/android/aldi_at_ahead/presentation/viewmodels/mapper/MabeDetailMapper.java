/*
 * Builds a MabeDetail view model tree from a product listing. map fills the top-level entry from
 * the listing and turns each listing item into a child MabeDetail through toMabeDetail, which
 * gives the children no items of their own, so the tree is two levels deep. Stock goes through
 * StockStatusMapper, product details through MabeProductMapper and categories through
 * CatalogNameMapper. Promotions go through filterAssets, which matches media assets against asset
 * types read synchronously from ConfigurationRepository.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.AssetType;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductListing;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog.CatalogNameMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Responsible for mapping {@link ProductListing} object to {@link MabeDetail}.
 */
public class MabeDetailMapper extends BaseMapper<ProductListing, MabeDetail> {

  @NonNull
  private StockStatusMapper stockStatusMapper;
  @NonNull
  private final MabeProductMapper mabeProductMapper;
  @NonNull
  private CatalogNameMapper catalogNameMapper;
  /**
   * filterAssets queries this repository on every call, once for the listing and once for each
   * item, and each query blocks on blockingGet.
   */
  @NonNull
  private final ConfigurationRepository configurationRepository;

  @Inject
  public MabeDetailMapper(@NonNull StockStatusMapper stockStatusMapper,
                          @NonNull MabeProductMapper mabeProductMapper,
                          @NonNull CatalogNameMapper catalogNameMapper,
                          @NonNull ConfigurationRepository configurationRepository) {
    this.stockStatusMapper = stockStatusMapper;
    this.mabeProductMapper = mabeProductMapper;
    this.catalogNameMapper = catalogNameMapper;
    this.configurationRepository = configurationRepository;
  }

  /**
   * @param productListing is the source mabe item of the mapping.
   * @return the mapped MabeDetail object.
   */
  @NonNull
  @Override
  public MabeDetail map(@NonNull ProductListing productListing) {
    // Arguments are positional. Details pass through ValueUtils.firstNonNull with
    // ProductDetails.EMPTY before mapNullableViewModel, and the stock is passed twice, once mapped
    // to a StockStatus and once as the raw value.
    return new MabeDetail(
        productListing.id(),
        productListing.name(),
        productListing.code(),
        productListing.currency(),
        stockStatusMapper.map(productListing.stock()),
        productListing.stock(),
        ValueUtils.mapNullableViewModel(mabeProductMapper, ValueUtils.firstNonNull(productListing.details(), ProductDetails.EMPTY)),
        productListing.subtitle(),
        mapProducts(productListing.items()),
        productListing.description(),
        productListing.page(),
        productListing.totalCount(),
        productListing.pageSize(),
        catalogNameMapper.mapList(productListing.categories()),
        filterAssets(productListing.promotions())
    );
  }

  /**
   * Keeps item order, and an empty item list gives an empty child list.
   */
  private List<MabeDetail> mapProducts(@NonNull List<ProductItem> productItems) {
    return Stream.of(productItems)
        .map(this::toMabeDetail)
        .collect(Collectors.toList());
  }

  /**
   * Fills the constructor slots in its own way: name, code and id come in that order, the currency
   * slot gets "", and the item list is empty. Rank, min quantity and max quantity go into the
   * slots that map uses for page, total count and page size.
   */
  private MabeDetail toMabeDetail(ProductItem productItem) {
    return new MabeDetail(
        productItem.name(),
        productItem.code(),
        productItem.id(),
        "",
        stockStatusMapper.map(productItem.stock()),
        productItem.stock(),
        ValueUtils.mapNullableViewModel(mabeProductMapper, ValueUtils.firstNonNull(productItem.details(), ProductDetails.EMPTY)),
        productItem.subtitle(),
        Collections.emptyList(),
        productItem.description(),
        productItem.rank(),
        productItem.minQuantity(),
        productItem.maxQuantity(),
        catalogNameMapper.mapList(productItem.categories()),
        filterAssets(productItem.promotions())
    );
  }

  /**
   * Returns a new list of the promotions whose asset type equals a configured asset type code,
   * ignoring case, in promotion order. An empty promotion list or an empty configuration gives an
   * empty list.
   */
  private ArrayList<MediaAsset> filterAssets(@NonNull List<MediaAsset> mAssets) {
    ArrayList<MediaAsset> filteredMediaAssets = new ArrayList<>();
    // The result is used as an AppConfigurationModel, and any other type throws ClassCastException.
    ArrayList<AssetType> navigationModels = configurationRepository.getConfigurationModel().blockingGet()
        .getNavigationModels();

    if (CollectionUtils.isNotEmpty(mAssets) && CollectionUtils.isNotEmpty(navigationModels)) {
      // Every configured type is checked for each asset, so an asset matching two configured codes
      // such as "pdf" and "PDF" is added twice and keeps the pdf title of the later type.
      Stream.of(mAssets)
          .forEach(mediaAsset ->
              Stream.of(navigationModels)
                  .forEach(assetType -> {
                    // keep only assets of a configured type, described by the configured title
                    if (TextFormatUtils.isNotEmpty(mediaAsset.getAssetType())
                        && TextFormatUtils.isNotEmpty(assetType.getCode())
                        && mediaAsset.getAssetType().equalsIgnoreCase(assetType.getCode())) {
                      // This changes the incoming MediaAsset, so the source promotion carries the
                      // new description as well.
                      mediaAsset.setDescription(assetType.getPdfTitle());
                      filteredMediaAssets.add(mediaAsset);
                    }
                  }));
    }

    return filteredMediaAssets;
  }
}
