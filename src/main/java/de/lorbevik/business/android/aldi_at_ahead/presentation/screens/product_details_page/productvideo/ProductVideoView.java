package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Calls ProductVideoPresenter makes on the player screen.
 */
public interface ProductVideoView extends BaseView {

  /**
   * Builds a player for the URL and starts it from the given state.
   */
  void playVideo(@NonNull String videoUrl, long playPosition, int currentWindow, boolean playWhenReady);

  void releasePlayer();

  void closeScreen();
}
