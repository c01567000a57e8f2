package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

/**
 * The name under which the fragment component lists the description injection; HiltBindingFragment
 * casts to the {@link ProductDescriptionComponent} it extends.
 */
public interface DescriptionFragmentInjector extends ProductDescriptionComponent {
}
