/*
 * Builds a ProductSummary for one catalog department. map takes the first entry's title and maps
 * the media item. It turns the product, accessory and bundle lists into carousels of at most 12
 * listing items, building each only when its list has two or more items. Injected mappers handle
 * rating, price details and options; the remaining values pass by position into ProductSummary.
 * Missing optional strings become empty strings, and a missing filter object yields empty lists.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogDepartment;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.PriceDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.recipe.Recipe;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating.RatingMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.recipe.RecipeListItemViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CatalogPageViewModelMapper extends BaseMapper<CatalogDepartment, ProductSummary> {
    @NonNull
    private RatingMapper ratingMapper;
    @NonNull
    private CatalogCategoryMapper listMapper;
    @NonNull
    private ProductViewModelMapper productMapper;
    @NonNull
    private RecipeListItemViewMapper recipeMapper;
    @NonNull
    private CatalogSectionMapper pageMapper;

    @Inject
    public CatalogPageViewModelMapper(@NonNull RatingMapper ratingMapper,
                                      @NonNull CatalogCategoryMapper listMapper,
                                      @NonNull ProductViewModelMapper productMapper,
                                      @NonNull RecipeListItemViewMapper recipeMapper,
                                      @NonNull CatalogSectionMapper pageMapper) {
        this.ratingMapper = ratingMapper;
        this.listMapper = listMapper;
        this.productMapper = productMapper;
        this.recipeMapper = recipeMapper;
        this.pageMapper = pageMapper;
    }

    @NonNull
    @Override
    public ProductSummary map(@NonNull CatalogDepartment departmentDetails) {

        // Stays null when entries are empty or the first entry is null; later entries are never
        // consulted.
        String title = null;
        if (CollectionUtils.isNotEmpty(departmentDetails.getEntries()) && departmentDetails.getEntries().get(0) != null) {
            title = departmentDetails.getEntries().get(0).getTitle();
        }

        Stream.of(departmentDetails.getPriceDetails())
                .map(price -> formatPrice(price))
                .toList();

        // No media gives a null cell item, not an empty one.
        ProductCellItem mediaItem = departmentDetails.getMedia() != null
                ? productMapper.map(departmentDetails.getMedia()) : null;

        CarouselViewModel products = null;
        // Fewer than two items leaves the carousel null. One product gives null, while 15 give a
        // carousel of 12, since the size check runs before toCarousel's cap.
        if (departmentDetails.getProducts().size() >= 2) {
            products = new CarouselViewModel("", toCarousel(departmentDetails.getProducts()));
        }

        CarouselViewModel accessories = null;
        if (departmentDetails.getAccessories().size() >= 2) {
            accessories = new CarouselViewModel("", toCarousel(departmentDetails.getAccessories()));
        }

        CarouselViewModel bundles = null;
        if (departmentDetails.getBundleItems().size() >= 2) {
            bundles = new CarouselViewModel("", toCarousel(departmentDetails.getBundleItems()));
        }

        // True when at least one of the three lists had two or more items.
        boolean hasCarouselViewModel = products != null || accessories != null || bundles != null;

        return new ProductSummary(
                departmentDetails.getCode(),
                title,
                departmentDetails.getTitle(),
                ValueUtils.firstNonNull(departmentDetails.getCaption(), ""),
                ValueUtils.firstNonNull(departmentDetails.getAlias(), ""),
                departmentDetails.isSelected(),
                ratingMapper.mapRating(departmentDetails.getWeight()),
                departmentDetails.getPosition(),
                departmentDetails.getImageUrl(),
                departmentDetails.getPageCount(),
                departmentDetails.getTotalCount(),
                departmentDetails.getLevel(),
                departmentDetails.getSlug(),
                departmentDetails.getTemplate(),
                pageMapper.mapList(departmentDetails.getPriceDetails()),
                departmentDetails.getTags(),
                listMapper.mapList(departmentDetails.getOptions()),
                CollectionUtils.isNotEmpty(departmentDetails.getLabels()) ? departmentDetails.getLabels().get(0) : null,
                mediaItem,
                bundles,
                products,
                accessories,
                ValueUtils.firstNonNull(departmentDetails.getHeading(), ""),
                departmentDetails.isActive(),
                departmentDetails.getFilters() != null ? departmentDetails.getFilters().getTags() : Collections.emptyList(),
                departmentDetails.getFilters() != null ? departmentDetails.getFilters().getBrands() : Collections.emptyList(),
                departmentDetails.getFilters() != null ? departmentDetails.getFilters().getCategories() : Collections.emptyList(),
                departmentDetails.getFilters() != null ? departmentDetails.getFilters().getColors() : Collections.emptyList(),
                departmentDetails.getFilters() != null && CollectionUtils.isNotEmpty(departmentDetails.getFilters().getSizes()),
                getAttributeAt(departmentDetails.getFilters(), 0),
                getAttributeAt(departmentDetails.getFilters(), 1),
                getAttributeAt(departmentDetails.getFilters(), 2),
                getAttributeAt(departmentDetails.getFilters(), 3),
                hasCarouselViewModel,
                departmentDetails.getAttributes(),
                departmentDetails.getLayout().getCode(),
                departmentDetails.getLayout().getUrl()
        );
    }

    /**
     * Zero price with an empty label gives "unit currency", or the currency alone when the unit is
     * null or empty. Otherwise a non-blank label, or else the price itself, comes first. %s
     * renders the price via Double.toString, so price 2.5, label "  ", unit "kg" and currency
     * "EUR" give "2.5 kg EUR" in any locale.
     */
    private String formatPrice(PriceDetail price) {

        if (price.getPrice() == 0.0 && price.getLabel().length() <= 0) {
            return !TextFormatUtils.isNullOrEmpty(price.getUnit())
                    ? String.format(Locale.getDefault(),"%s %s", price.getUnit(), price.getCurrency())
                    : price.getCurrency();
        } else {
            return String
                    .format(Locale.getDefault(),"%s %s %s", price.getLabel() != null && price.getLabel() != "" && price.getLabel().trim().length() > 0 ? price.getLabel() : Double.valueOf(price.getPrice()), price.getUnit(),
                            price.getCurrency());
        }
    }

    /**
     * Returns the size at the given index, or an empty string when filters are null or the list is
     * shorter. With sizes [S, M], positions 0 to 3 give "S", "M", "" and "".
     */
    private String getAttributeAt(@Nullable CatalogLists attributes, int position) {
        return attributes != null && attributes.getSizes().size() >= position + 1 ? attributes.getSizes().get(position) : "";
    }

    /**
     * Same dispatch as in the details mapper; any other Product type becomes null.
     */
    private ProductListItem toListingItem(Product item) {
        if (item instanceof ProductDetails) {
            return productMapper.map((ProductDetails) item);
        } else if (item instanceof Recipe) {
            return recipeMapper.map((Recipe) item);
        }
        return null;
    }

    /**
     * Keeps the first 12 items and does not filter the nulls that toListingItem can return.
     */
    private List<ProductListItem> toCarousel(@NonNull List<Product> relatedItems) {
        return Stream.of(relatedItems)
                .limit(12L)
                .map(this::toListingItem)
                .toList();
    }
}
