/*
 * Dagger component entry point that injects DeliveryReturnsNoDropshipFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

public interface DeliveryReturnsNoDropshipComponent {
    void inject(DeliveryReturnsNoDropshipFragment fragment);
}
