package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

/**
 * ShopPresenter.loadData calls reset before each shop tile fetch.
 */
public interface ShopReloader {
  /**
   * Called before the shop tiles are loaded.
   */
  void reset();
}
