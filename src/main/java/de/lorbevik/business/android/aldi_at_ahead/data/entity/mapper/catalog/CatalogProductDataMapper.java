/*
 * Builds CatalogProductDetails from a catalog Product. Nested parts such as price, stock, images,
 * badges, nutrition, categories, variants, warranties, services and the social channel each go to
 * an injected mapper, and nullable scalars get defaults. Related carousel entries are routed by
 * content type to the product or recipe mapper. Media assets are kept only when their type matches
 * a code in the app configuration. That configuration is fetched with a blocking call on every
 * mapItem, so each mapping waits on that fetch.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Product;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.RelatedProducts;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.SocialMediaChannel;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.AssetType;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CatalogMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.products.ProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.configuration.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapListOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapNullable;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapNullableOrDefault;
import static java.lang.Boolean.FALSE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CatalogProductDataMapper extends AbstractMapper<Product, CatalogProductDetails> {


    /**
     * Each mapper below handles one part of the Product in mapItem. productDataMapper and
     * recipeDataMapper are used only for carousel entries.
     */
    @NonNull
    private ImageDataMapper imageDataDataMapper;

    @NonNull
    private CatalogItemCategoryDataMapper catalogItemCategoryDataMapper;

    @NonNull
    private PriceMapper priceDataMapper;

    @NonNull
    private StockDataMapper stockDataMapper;

    @NonNull
    private ServingTextMapper threeSixtyImageDataMapper;

    @NonNull
    private BadgesDataMapper badgesDataMapper;

    @NonNull
    private ProductDataMapper additionalServiceDataMapper;

    @NonNull
    private CatalogMapper warrantyDataMapper;

    @NonNull
    private NutritionalInformationDataMapper nutritionalInformationDataMapper;

    @NonNull
    private ProductDetailDataMapper variantDataMapper;

    @NonNull
    private ProductMapper productDataMapper;

    @NonNull
    private RecipeDataMapper recipeDataMapper;

    @NonNull
    private CategoryDataMapper socialChannelDataMapper;

    /**
     * Read only in buildConfigItems, with a blocking fetch on every mapItem call.
     */
    @NonNull
    private final ConfigurationRepository appConfigurationRepository;

    /**
     * All collaborators arrive through injection and are stored without checks. Construction does
     * no mapping work.
     */
    @Inject
    public CatalogProductDataMapper(@NonNull ImageDataMapper imageDataDataMapper,
                                    @NonNull CatalogItemCategoryDataMapper catalogItemCategoryDataMapper,
                                    @NonNull PriceMapper priceDataMapper,
                                    @NonNull StockDataMapper stockDataMapper,
                                    @NonNull ServingTextMapper threeSixtyImageDataMapper,
                                    @NonNull BadgesDataMapper badgesDataMapper,
                                    @NonNull ProductDataMapper additionalServiceDataMapper,
                                    @NonNull CatalogMapper warrantyDataMapper,
                                    @NonNull NutritionalInformationDataMapper nutritionalInformationDataMapper,
                                    @NonNull ProductDetailDataMapper variantDataMapper,
                                    @NonNull ProductMapper productDataMapper,
                                    @NonNull RecipeDataMapper recipeDataMapper,
                                    @NonNull CategoryDataMapper socialChannelDataMapper,
                                    @NonNull ConfigurationRepository appConfigurationRepository) {
        this.imageDataDataMapper = imageDataDataMapper;
        this.catalogItemCategoryDataMapper = catalogItemCategoryDataMapper;
        this.priceDataMapper = priceDataMapper;
        this.stockDataMapper = stockDataMapper;
        this.threeSixtyImageDataMapper = threeSixtyImageDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.additionalServiceDataMapper = additionalServiceDataMapper;
        this.warrantyDataMapper = warrantyDataMapper;
        this.nutritionalInformationDataMapper = nutritionalInformationDataMapper;
        this.variantDataMapper = variantDataMapper;
        this.productDataMapper = productDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.socialChannelDataMapper = socialChannelDataMapper;
        this.appConfigurationRepository = appConfigurationRepository;
    }

    @NonNull
    @Override
    public CatalogProductDetails mapItem(@NonNull Product value) {
        RelatedProducts carousels = value.getCarousels();
        // The fully qualified name separates this domain Product from the imported entity Product
        // that mapItem receives.
        List<de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product> items = new ArrayList<>();
        // items stays empty unless both the carousels and their related-product list are present.
        // Otherwise each entry maps through mapCatalogItem, so an entry of unknown content type
        // stays as null and the list length matches the source.
        if (carousels != null && carousels.getRelatedProducts() != null) {
            items = mapItems(carousels);
        }

        // Empty when nutritional information or its header is absent. Otherwise it is the
        // basis quantity and unit joined by a space, for example 100 and g give "100 g".
        String calorieTextToBeShown = "";
        if (value.getNutritionalInformation() != null) {
            if (value.getNutritionalInformation().getNutrientHeaderEntity() != null) {
                calorieTextToBeShown = (value.getNutritionalInformation().getNutrientHeaderEntity().getNutrientBasisQuantity() + " " +
                        value.getNutritionalInformation().getNutrientHeaderEntity().getMeasurementUnitCode());
            }
        }
        // The arguments are positional and must follow the CatalogProductDetails constructor
        // order. Missing booleans become FALSE and missing strings become empty strings. Order
        // quantities fall back to 1 for the minimum, Integer.MAX_VALUE for the maximum and -1 for
        // the ancestor maximum. Dates, manufacturer, PDF assets, energy rating, spectrum, non-food
        // flag and delivery class pass through with no default. A missing social media channel is
        // replaced by a new SocialMediaChannel, so socialChannelDataMapper gets an object even
        // when the product has none. Arguments are evaluated left to right, so the blocking
        // configuration fetch in buildConfigItems runs after every other nested mapping.
        return new CatalogProductDetails(
                firstNonNull(value.getAvailability(), FALSE),
                firstNonNull(value.getAvailableForPickup(), FALSE),
                ProductStatus.fromStatus(value.getApprovalStatus()),
                firstNonNull(value.getCode(), ""),
                firstNonNull(value.getContentType(), ""),
                firstNonNull(value.getShortUrl(), ""),
                firstNonNull(value.getDeliveryModes(), ""),
                firstNonNull(value.getDescription(), ""),
                firstNonNull(value.getDropShipProducts(), FALSE),
                firstNonNull(value.inStore(), FALSE),
                firstNonNull(value.isOnline(), FALSE),
                firstNonNull(value.getLongDescription(), ""),
                firstNonNull(value.getMinOrderQuantity(), 1),
                firstNonNull(value.getMaxOrderQuantity(), Integer.MAX_VALUE),
                firstNonNull(value.getAncestorMaxOrderQuantity(), -1),
                firstNonNull(value.getAverageStarRating(), 0.0),
                firstNonNull(value.getTotalStarRating(), 0),
                firstNonNull(value.getName(), ""),
                mapNullable(priceDataMapper, value.getPrice()),
                firstNonNull(value.getProductClass(), ""),
                firstNonNull(value.getProductType(), ""),
                firstNonNull(value.getPurchasable(), FALSE),
                firstNonNull(value.getSellable(), FALSE),
                firstNonNull(value.getSpecialBuy(), FALSE),
                mapNullable(stockDataMapper, value.getStock()),
                mapListOrDefault(imageDataDataMapper, value.getImages(), Collections.emptyList()),
                mapNullableOrDefault(threeSixtyImageDataMapper, value.getThreeSixtyImageSet(), Collections.emptyList()),
                mapNullable(badgesDataMapper, value.getBadges()),
                firstNonNull(value.getVideo(), ""),
                firstNonNull(value.getInstructionManual(), ""),
                firstNonNull(value.getWarrantyCard(), ""),
                mapListOrDefault(warrantyDataMapper, value.getWarranties(), Collections.emptyList()),
                mapListOrDefault(additionalServiceDataMapper, value.getAdditionalServices(), Collections.emptyList()),
                firstNonNull(value.getAllergenStatement(), ""),
                firstNonNull(value.getAllergens(), ""),
                firstNonNull(value.getMarketingName(), ""),
                firstNonNull(value.hasVariant(), FALSE),
                firstNonNull(value.isRegional(), FALSE),
                value.getOnSaleDateTo(),
                value.getOnSaleDateFrom(),
                firstNonNull(value.getRestrictions(), Collections.emptyList()),
                firstNonNull(value.getTransactional(), FALSE),
                mapNullableOrDefault(nutritionalInformationDataMapper, value.getNutritionalInformation(), Collections.emptyList()),
                mapListOrDefault(catalogItemCategoryDataMapper, value.getCategories(), Collections.emptyList()),
                mapListOrDefault(variantDataMapper, value.getVariantOptions(), Collections.emptyList()),
                items,
                0,
                value.getDisplayDateFrom(),
                value.getDisplayDateTo(),
                value.getPreOrderDate(),
                value.getOnSaleDate(),
                value.getManufacturerName(),
                value.getDeliveryTimePeriod(),
                firstNonNull(value.hasRegionAssociated(), FALSE),
                value.getPdfAssets(),
                value.getEnergyRating(),
                value.getSpectrum(),
                value.getNonFoodProduct(),
                firstNonNull(value.isStoreStockInfoAvailable(), FALSE),
                mapNullable(socialChannelDataMapper,
                        firstNonNull(value.getSocialMediaChannelEntity(), new SocialMediaChannel())),
                firstNonNull(value.getIngredients(), ""),
                firstNonNull(value.getIngredientStatement(), ""),
                firstNonNull(calorieTextToBeShown, ""),
                firstNonNull(value.isEnergyClassLegacy(), FALSE),
                firstNonNull(value.getEnergyLabelImage(), ""),
                firstNonNull(value.getEnergyRatingSheetLink(), ""),
                firstNonNull(value.getLegalDisclaimerList(), Collections.emptyList()),
                firstNonNull(value.getFormattedOnSaleDateFrom(), ""),
                firstNonNull(value.getFormattedOnSaleDateTo(), ""),
                value.getDeliveryClass(),
                buildConfigItems(value),
                firstNonNull(value.getProductDelayed(), FALSE)
        );
    }

    // Keeps only the assets whose type is known to the app configuration, titled from it
    private ArrayList<MediaAsset> buildConfigItems(Product value) {
        // The result stays empty when either the configured navigation models or the product's
        // assets are empty.
        ArrayList<MediaAsset> result = new ArrayList<>();

        // blockingGet holds the calling thread until the configuration arrives, so mapItem blocks
        // for that time.
        ArrayList<AssetType> configModels = appConfigurationRepository.getConfigurationModel()
                .blockingGet().getNavigationModels();

        if (CollectionUtils.isNotEmpty(configModels) && CollectionUtils.isNotEmpty(value.getAssets())) {
            // Every asset is checked against every configured type. The result keeps asset order,
            // and an asset whose type matches two codes is added twice.
            Stream.of(value.getAssets()).forEach(mediaAsset -> applyToAll(configModels, result, mediaAsset));
        }

        return result;
    }

    /**
     * Produces one output per related product in source order, including the nulls that
     * mapCatalogItem returns.
     */
    private List<de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product> mapItems(RelatedProducts carousels) {
        return Stream.of(carousels.getRelatedProducts())
                .map(this::mapCatalogItem)
                .toList();
    }

    /**
     * There is no early exit, so when several configured types match, the last one's PDF title is
     * the description left on the asset.
     */
    private static void applyToAll(ArrayList<AssetType> configModels, ArrayList<MediaAsset> result, MediaAsset mediaAsset) {
        Stream.of(configModels).forEach(configModel -> applyMatchingValue(mediaAsset, result, configModel));
    }

    private static void applyMatchingValue(MediaAsset mediaAsset, ArrayList<MediaAsset> result, AssetType assetType) {
        // Both type strings must be non-empty and equal ignoring case, so an asset type "manual"
        // matches a code "MANUAL". setDescription is called on the asset instance taken from the
        // product's assets, and that same instance is added to the result.
        if (TextFormatUtils.isNotEmpty(mediaAsset.getAssetType()) && TextFormatUtils.isNotEmpty(assetType.getCode()) &&
                mediaAsset.getAssetType().equalsIgnoreCase(assetType.getCode())) {
            mediaAsset.setDescription(assetType.getPdfTitle());
            result.add(mediaAsset);
        }
    }

    private de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product mapCatalogItem(
            CatalogItem catalogItem) {
        // Content type is compared ignoring case, so "Product" and "PRODUCT" both go to
        // productDataMapper. A null or any other content type reaches the final return null.
        if ("product".equalsIgnoreCase(catalogItem.getContentType())) {
            return productDataMapper.map(catalogItem);
        } else if ("recipe".equalsIgnoreCase(catalogItem.getContentType())) {
            return recipeDataMapper.map(catalogItem);
        }
        return null;
    }
}
