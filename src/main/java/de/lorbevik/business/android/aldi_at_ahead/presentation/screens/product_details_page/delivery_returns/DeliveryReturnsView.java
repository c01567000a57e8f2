/*
 * Screen contract the presenter drives: beyond the shared main view calls, it accepts the finished
 * HTML description for display.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

public interface DeliveryReturnsView extends MainBaseView {

	void showDescription(@NonNull String description);
}
