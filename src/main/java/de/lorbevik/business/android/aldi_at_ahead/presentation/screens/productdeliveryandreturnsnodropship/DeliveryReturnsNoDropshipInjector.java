package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

/**
 * The name under which the fragment component lists this screen's injection; HiltBaseFragment casts
 * to the {@link DeliveryReturnsNoDropshipComponent} it extends.
 */
public interface DeliveryReturnsNoDropshipInjector extends DeliveryReturnsNoDropshipComponent {
}
