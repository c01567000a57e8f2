package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Calls a presenter makes on the single-image viewer: hide the progress display, and set the title
 * from a position string.
 */
public interface ImageViewerView extends BaseView {
  void hideProgress();

  void showTitle(String selectedPosition);
}
