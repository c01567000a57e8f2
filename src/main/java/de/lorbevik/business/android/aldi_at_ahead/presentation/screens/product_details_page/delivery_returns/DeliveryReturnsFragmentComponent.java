/*
 * Injection entry point that fills a DeliveryReturnsFragment's injected fields, such as its
 * presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

public interface DeliveryReturnsFragmentComponent {

    void inject(DeliveryReturnsFragment deliveryReturnsFragment);
}
