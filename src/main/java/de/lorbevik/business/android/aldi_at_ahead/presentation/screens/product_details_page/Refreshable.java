package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

/**
 * Implemented by items registered in RefreshListenerRegistry.
 */
public interface Refreshable {

    /**
     * Requires the item to refresh its view.
     */
    void refresh();
}
