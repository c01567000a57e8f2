package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

/**
 * The name under which the fragment component lists the ingredients injection;
 * ProductIngredientsFragmentBase casts to the {@link ProductIngredientsFragmentComponent} it extends.
 */
public interface IngredientsFragmentInjector extends ProductIngredientsFragmentComponent {
}
