package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * Calls YoutubeVideoPresenter makes on the YouTube screen.
 */
public interface YoutubeVideoView extends BaseView {

  void onVideoIdReceived(@NonNull String embedId);

  /**
   * Plays the video in the iframe page; the URL holds one format specifier for the video id.
   */
  void showWebPlayer(@NonNull String iframeUrl);

  void showYoutubePlayer(@NonNull String videoId);

  void closeVideo();
}
