/*
 * Copies a my-list product into a product detail object, field by field, in a single constructor
 * call. Two values are derived rather than copied: a null or empty content type becomes
 * "FREETEXT", and the saved flag is passed negated. Every other getter feeds straight into its
 * constructor position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.mylist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * Has no fields, so one injected instance can map any number of products.
 */
public class MyListProductMapper extends BaseMapper<MyListProduct, MyListProductDetail> {

    @Inject
    public MyListProductMapper() {
        // mapper for MyListProductDetail
    }

    @NonNull
    @Override
    public MyListProductDetail map(@NonNull MyListProduct product) {
        // The arguments are positional, and many neighbouring ones are booleans or strings. A
        // reordered or missing getter can therefore still compile while filling the wrong field,
        // so keep this list in the exact order of the MyListProductDetail constructor. The content
        // type check tests for null before calling isEmpty, so a null never reaches isEmpty; null
        // or "" gives "FREETEXT", while any non-empty value passes unchanged. The flag read from
        // isSaved is inverted, so a saved product passes false in that position.
        MyListProductDetail myListProductDetail = new MyListProductDetail(
                product.isShouldDisplayRating(),
                product.getCode(),
                product.getContentType() != null && !product.getContentType().isEmpty() ? product.getContentType() : "FREETEXT",
                product.getName(),
                product.getImageUrl(),
                product.getPrice(),
                product.getFormattedPrice(),
                product.getDepositPrice(),
                product.getPreviousPrice(),
                product.getPricePerUnit(),
                product.getSalesUnit(),
                product.isBundle(),
                product.getBadge(),
                product.getAverageRating(),
                product.isTaxIncluded(),
                product.getTotalStarRating(),
                product.getMinOrderQuantity(),
                product.getMaxOrderQuantity(),
                product.isHasVariants(),
                !product.isSaved(),
                product.getQuantity(),
                product.showAddButton(),
                product.isShowAddBundleButton(),
                product.showOptionsButton(),
                product.isShowComingSoonLabel(),
                product.isEnableCTAButtons(),
                product.isShowDiscontinuedLabel(),
                product.getComingSoonDate(),
                product.isShowPrice(),
                product.isHasStock(),
                product.getAvailableStock(),
                product.getAddButtonState(),
                product.isPinProductInBasket(),
                product.displayOptionsButton(),
                product.getExternalPDPLink(),
                product.getDisplayMoreInformationBtn(),
                product.energyRating(),
                product.spectrum(),
                product.preiskickFormattedPrice(),
                product.formattedPreiskickWasPrice(),
                product.formattedPreiskickComparisionPrice(),
                product.isRegional(),
                product.isInStore(),
                product.isOnline(),
                product.isSpecialBuyProduct(),
                product.getApprovalStatus(),
                product.isEnergyClassLegacy(),
                product.getEnergyLabelImage(),
                product.getEnergyRatingSheetLink(),
                product.getFormattedOnSaleDateFrom(),
                product.getFormattedOnSaleDateTo(),
                product.getProductClass(),
                product.getDeliveryClass(),
                product.isDropShipProducts(),
                product.shouldShowSpecialBuyAvailability(),
                product.shouldShowDropShipAvailability(),
                product.isProductSoldOut(),
                product.getTitle(),
                product.getSubtitle(),
                product.getCount(),
                product.isEnabled(),
                product.getExtra(),
                product.isChecked(),
                product.isExpanded(),
                product.isVisible(),
                product.shouldShowDepositType(),
                product.getDepositInformationModel(),
                product.getFormattedWasPriceType(),
                product.getFormattedWasPriceLastCampaignDateFrom()
        );

        // The detail object is returned as it was built, with no further changes.
        return myListProductDetail;
    }
}
