package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

/**
 * The name under which the fragment component lists the delivery and returns injection;
 * HiltBaseFragment casts to the {@link DeliveryReturnsFragmentComponent} it extends.
 */
public interface DeliveryReturnsFragmentInjector extends DeliveryReturnsFragmentComponent {
}
