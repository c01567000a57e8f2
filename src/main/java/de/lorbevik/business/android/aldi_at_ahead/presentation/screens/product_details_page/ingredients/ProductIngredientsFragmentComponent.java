package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

/**
 * ProductIngredientsFragmentBase casts its generatedComponent result to this type before injecting.
 */
public interface ProductIngredientsFragmentComponent {
  void inject(ProductIngredientsFragment productIngredientsFragment);
}
