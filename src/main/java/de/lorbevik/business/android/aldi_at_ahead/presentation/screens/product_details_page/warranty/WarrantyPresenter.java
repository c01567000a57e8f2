/*
 * Drives the warranty screen. loadWarranty checks the model, keeps the portal link and pushes
 * three view updates through withView. onPortalClicked later uses the kept link to ask the view to
 * open the portal. The link field is the only state shared between the two calls, so a click does
 * nothing unless loadWarranty stored a non-empty link.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;

import javax.inject.Inject;

public class WarrantyPresenter extends BasePresenter<WarrantyView, ConfigurationInteractor3> {

  private String portalLink;

  @Inject
  WarrantyPresenter(@NonNull final WarrantyView view,
      @NonNull final ConfigurationInteractor3 interactor) {
    super(view, interactor);
  }

  public void loadWarranty(@Nullable CatalogBanner warranty, @Nullable String portalLink) {
    if (warranty == null) {
      throw new IllegalArgumentException("No warranty provided");
    }

    // Stored before the view updates, so onPortalClicked sees the same value the button visibility
    // was based on.
    this.portalLink = portalLink;
    withView(view -> showWarranty(warranty, portalLink, view));
    withView(view -> showManufacturer(warranty, view));
    withView(view -> showDescription(warranty, view));
  }

  public void onPortalClicked() {
    // A null or empty link, including the empty string the fragment passes for a missing link,
    // returns here without touching the view.
    if (TextFormatUtils.isNullOrEmpty(portalLink)) {
      return;
    }
    withView(this::openPortalInBrowser);
  }

  private static void showWarranty(CatalogBanner warranty, String portalLink, WarrantyView view) {
    view.displayWarranty(warranty, portalLink);
  }

  private static void showManufacturer(CatalogBanner warranty, WarrantyView view) {
    // The manufacturer text is taken from the banner's link URL field.
    view.displayManufacturer(warranty.getLinkUrl());
  }

  private static void showDescription(CatalogBanner warranty, WarrantyView view) {
    view.displayDescription(warranty.getDescription());
  }

  private void openPortalInBrowser(WarrantyView view) {
    view.openWarrantyPortal(this.portalLink);
  }
}
