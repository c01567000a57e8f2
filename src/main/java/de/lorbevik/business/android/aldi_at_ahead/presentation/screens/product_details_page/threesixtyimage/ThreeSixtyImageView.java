package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Calls ThreeSixtyImagePresenter makes on the 360° viewer.
 */
public interface ThreeSixtyImageView extends BaseView {

  /**
   * Shows one frame of the turn.
   */
  void showFrame(@NonNull String imageUrl);

  void close();
}
