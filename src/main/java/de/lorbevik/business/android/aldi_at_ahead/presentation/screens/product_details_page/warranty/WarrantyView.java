package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;

/**
 * View driven by WarrantyPresenter; displayWarranty may receive a null or empty portal URL, and
 * the fragment then hides the portal button.
 */
public interface WarrantyView extends MainBaseView {

  /**
   * Shows the warranty texts.
   */
  void displayWarranty(@NonNull final CatalogBanner model, String warrantyPortalUrl);

  /**
   * Opens the warranty portal in a web view.
   */
  void openWarrantyPortal(@NonNull final String warrantyPortalUrl);

  /**
   * Shows the warranty manufacturer
   */
  void displayManufacturer(@NonNull final String manufacturer);

  /**
   * Shows the warranty description
   */
  void displayDescription(@NonNull final String description);
}
