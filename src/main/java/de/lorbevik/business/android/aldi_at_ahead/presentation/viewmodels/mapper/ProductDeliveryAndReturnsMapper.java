/*
 * Converts the domain delivery-and-returns info into a list of presentation DeliveryAndReturnsInfo
 * objects; the two classes share a simple name, so the presentation one is written fully
 * qualified. map passes only the return options to toViewModels, which creates one view model per
 * DeliveryDetail.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDeliveryAndReturnsMapper
    extends BaseMapper<DeliveryAndReturnsInfo, List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo>> {

  /**
   * Copies seven fields per detail, in list order: title, delivery title and description, returns
   * title and description, footnote and link. An empty list gives an empty list. The list must not
   * be null, since the for-each loop dereferences it.
   */
  private List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo> toViewModels(List<DeliveryDetail> domainModels) {
    List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo> deliveryAndReturnsViewModels = new ArrayList<>();
    for (DeliveryDetail options : domainModels) {
      deliveryAndReturnsViewModels.add(new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo(
          options.getTitle(),
          options.getDeliveryTitle(),
          options.getDeliveryDescription(),
          options.getReturnsTitle(),
          options.getReturnsDescription(),
          options.getFootnote(),
          options.getLink()
      ));
    }

    return deliveryAndReturnsViewModels;
  }

  @Inject
  public ProductDeliveryAndReturnsMapper() {
  }

  @NonNull
  @Override
  public List<de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo> map(@NonNull DeliveryAndReturnsInfo deliveryAndReturnsInfo) {
    return toViewModels(deliveryAndReturnsInfo.getReturnOptions());
  }
}
