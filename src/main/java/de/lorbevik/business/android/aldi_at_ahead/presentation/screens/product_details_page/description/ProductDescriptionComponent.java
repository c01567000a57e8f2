/*
 * Injection entry point: HiltBindingFragment.inject casts its component to this type to inject
 * ProductDescriptionFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

public interface ProductDescriptionComponent {
    void injectFragment(ProductDescriptionFragment productDescriptionsFragment);
}
