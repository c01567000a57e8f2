package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

/**
 * Listed by the activity component; ProductVideoInjectionBase casts its component to this type to inject ProductVideoActivity.
 */
public interface ProductVideoActivityInjector {
  void inject(ProductVideoActivity activity);
}
