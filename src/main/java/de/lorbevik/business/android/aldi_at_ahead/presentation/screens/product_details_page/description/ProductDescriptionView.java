/*
 * Callbacks the presenter uses to show each section after its emptiness checks. The fragment
 * implements each one by making its view visible and filling it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

import java.util.List;

public interface ProductDescriptionView extends MainBaseView {
    void showDescription(@NonNull String description);
    void showBadges(@NonNull List<String> badges);
    void showLegal(@NonNull String legal);
    void showReference(@NonNull String reference);
}
