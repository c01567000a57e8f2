/*
 * The type the fragment's Hilt component is cast to in injectIfNecessary.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

public interface WarrantyFragmentInjector {
  void inject(WarrantyFragment warrantyFragment);
}
