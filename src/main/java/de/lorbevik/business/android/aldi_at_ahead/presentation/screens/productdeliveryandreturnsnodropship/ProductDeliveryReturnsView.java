package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * The name under which the DI factory hands out the delivery and returns screen; the screen's own
 * contract, {@link DeliveryReturnsNoDropshipView}, extends it.
 */
public interface ProductDeliveryReturnsView extends BaseView {
}
