/*
 * Turns a product details view model into a product listing cell. Price fields come from the view
 * model's default price when there is one, and otherwise fall back to zero, empty strings and an
 * empty deposit model. Stock comes from the product's own flag or, for products with variants,
 * from whether any offer can still take more units. Everything is passed positionally to one large
 * constructor, with several positions fixed to constants.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.mylist;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import javax.inject.Inject;

public class ProductListingMapper extends BaseMapper<ProductDetailsViewModel, ProductCellItem> {

    @Inject
    public ProductListingMapper() {
        // mapper for ProductCellItem
    }

    /**
     * True only if the offer is not out of stock and its stock quantity is positive, differs from
     * the minimum order quantity and exceeds the quantity already chosen. For example, stock 5
     * with minimum 1 and chosen 2 gives true. Stock 1 with minimum 1 gives false, and so does
     * chosen 5 with stock 5.
     */
    private static boolean canAddMore(ProductDetailsViewModel viewModel, MabeDetail it) {
        return it.getStock().status() != StockInfo.StockStatus.OUT_OF_STOCK &&
                it.getStock().quantity() != viewModel.getMinOrderQuantity() &&
                it.getStock().quantity() > 0 && viewModel.getQuantity() < it.getStock().quantity();
    }

    @NonNull
    @Override
    public ProductCellItem map(@NonNull ProductDetailsViewModel viewModel) {
        // Uses the first promo label, or an empty string when the list is null or empty.
        String promoFlag = viewModel.getPromoLabels() != null && viewModel.getPromoLabels().size() > 0 ? viewModel.getPromoLabels().get(0) : "";

        // Used only for products without variants.
        boolean initiallyInStock = viewModel.isHasStock();
        boolean hasStock;
        // These defaults stay in place when there is no default price.
        boolean isSale = false;
        boolean showVat = false;
        double priceValue = 0;
        String formattedPrice = "";
        String referenceNumber = "";
        String referencePrice = "";
        String pricePerUnit = "";
        String salesUnit = "";
        DepositInformationModel depositInformationModel = DepositInformationModel.EMPTY;
        // Each field reads a fixed getter of the default price: weight for the price value, brand
        // for the formatted price, price for the reference number, title for the reference price,
        // image URL for price per unit, unit for the sales unit, available for VAT, featured for
        // sale and category for the deposit model.
        if (viewModel.getDefaultPrice() != null) {
            priceValue = viewModel.getDefaultPrice().getWeight();
            formattedPrice = viewModel.getDefaultPrice().getBrand();
            referenceNumber = viewModel.getDefaultPrice().getPrice();
            referencePrice = viewModel.getDefaultPrice().getTitle();
            pricePerUnit = viewModel.getDefaultPrice().getImageUrl();
            salesUnit = viewModel.getDefaultPrice().getUnit();
            showVat = viewModel.getDefaultPrice().isAvailable();
            isSale = viewModel.getDefaultPrice().isFeatured();
            depositInformationModel = viewModel.getDefaultPrice().getCategory();
        }

        // For products with variants, the product-level stock flag is ignored; stock is true only
        // when offers exist and at least one of them passes canAddMore.
        if (viewModel.isHasVariants()) {
            hasStock = CollectionUtils.isNotEmpty(viewModel.getOffers()) &&
                    Stream.of(viewModel.getOffers())
                            .anyMatch(it -> canAddMore(viewModel, it));
        } else {
            hasStock = initiallyInStock;
        }

        // The product group is whatever FacetUtils.firstAvailableValue returns for allergens,
        // ingredients, nutrients and warnings, passed in that order.
        String firstProductGroup = FacetUtils.firstAvailableValue(viewModel.getAllergens(), viewModel.getIngredients(),
                viewModel.getNutrients(), viewModel.getWarnings());
        // The positional order must match ProductCellItem's constructor. The loyalty-or-promoted
        // flag is always false for products with variants. The basket button starts collapsed at
        // quantity 0 and counter-expanded otherwise. The default price's status and note become
        // null when there is no default price. isBatchOnly fills two positions, and several
        // positions are fixed to true, false, null or empty strings.
        ProductCellItem productCellItem = new ProductCellItem(
                viewModel.isShouldDisplayRating(),
                viewModel.getCode(),
                viewModel.getContentType(),
                viewModel.getName(),
                promoFlag,
                priceValue,
                formattedPrice,
                referenceNumber,
                referencePrice,
                pricePerUnit,
                salesUnit,
                showVat,
                firstProductGroup,
                viewModel.getRatingSummary(),
                isSale,
                viewModel.getTotalStarRating(),
                viewModel.getMinOrderQuantity(),
                viewModel.getMaxOrderQuantity(),
                viewModel.isHasVariants(),
                viewModel.isSaved(),
                viewModel.getQuantity(),
                ((viewModel.isLoyaltyEligible() || viewModel.isPromoted()) && !viewModel.isHasVariants()),
                viewModel.isPromoted(),
                viewModel.isHasVariants(),
                viewModel.isAvailable(),
                true,
                viewModel.isDiscontinued(),
                viewModel.getComingSoonDate(),
                viewModel.isShowPrice(),
                hasStock,
                viewModel.getMinimumQuantity(),
                new BasketButtonViewModel(viewModel.getQuantity() == 0 ? BasketButton.ButtonState.COLLAPSED : BasketButton.ButtonState.COUNTEREXPANDED,
                        null),
                viewModel.isBatchOnly(),
                viewModel.isEnabled(),
                null,
                false,
                viewModel.getEnergyRating(),
                viewModel.getSpectrum(),
                "",
                "",
                "",
                viewModel.isRegionalProduct(),
                viewModel.isInStore(),
                viewModel.isOnlineLabelShown(),
                viewModel.isHighlighted(),
                viewModel.getApprovalStatus(),
                viewModel.isEnergyClassLegacy(),
                viewModel.getEnergyLabelImage(),
                viewModel.getEnergyRatingSheetLink(),
                viewModel.getFormattedOnSaleDateFrom(),
                viewModel.getFormattedOnSaleDateTo(),
                viewModel.getProductClass(),
                viewModel.getDeliveryClass(),
                viewModel.isBatchOnly(),
                viewModel.shouldShowSpecialBuyAvailability(),
                viewModel.shouldShowDropShipAvailability(),
                viewModel.isProductSoldOut(),
                viewModel.shouldShowDepositType(),
                depositInformationModel,
                "",
                viewModel.getDefaultPrice() != null ? viewModel.getDefaultPrice().getStatus() : null,
                viewModel.getDefaultPrice() != null ? viewModel.getDefaultPrice().getNote() : null,
                false
        );

        return productCellItem;
    }
}
