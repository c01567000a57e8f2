package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

/**
 * Decides when the player is built and released, keeps the playback state across pause and
 * resume, and reports the playback to media tracking.
 */
public class ProductVideoPresenter extends BasePresenter<ProductVideoView, ConfigurationInteractor3> {

  @NonNull
  private final ProductVideoAnalytics analytics;

  private String videoUrl;
  private long playPosition;
  private int currentWindow;
  private boolean playWhenReady = true;
  /**
   * Set once the start of the session is reported, so progress, completion and stop follow it.
   */
  private boolean trackingStarted;

  @Inject
  ProductVideoPresenter(@NonNull ProductVideoView view,
                        @NonNull ConfigurationInteractor3 interactor,
                        @NonNull ProductVideoAnalytics analytics) {
    super(view, interactor);
    this.analytics = analytics;
  }

  /**
   * Builds the player from the kept state. Without a URL there is nothing to play and the screen
   * closes.
   */
  public void loadVideo(@Nullable String videoUrl) {
    if (TextFormatUtils.isNullOrEmpty(videoUrl)) {
      withView(ProductVideoView::closeScreen);
      return;
    }
    this.videoUrl = videoUrl;
    withView(view -> view.playVideo(videoUrl, playPosition, currentWindow, playWhenReady));
  }

  /**
   * Keeps where the playback stood and lets the player go; the next loadVideo continues there.
   */
  public void savePlaybackState(long position, int window, boolean playWhenReady) {
    this.playPosition = position;
    this.currentWindow = window;
    this.playWhenReady = playWhenReady;
    withView(ProductVideoView::releasePlayer);
  }

  /**
   * The thumbnail starts the video from where it stands.
   */
  public void onPlayClicked() {
    playWhenReady = true;
    if (videoUrl != null) {
      withView(view -> {
        view.releasePlayer();
        view.playVideo(videoUrl, playPosition, currentWindow, true);
      });
    }
  }

  /**
   * Times arrive in milliseconds. The first ready state while playing reports the start, later
   * ready states the progress, and reaching the end the completion.
   */
  public void trackPlaybackState(boolean playWhenReady, boolean isPlaying, int duration, int position) {
    if (videoUrl == null) {
      return;
    }
    if (isPlaying && playWhenReady && !trackingStarted) {
      trackingStarted = true;
      analytics.trackMultiValue(videoUrl, duration / 1000.0, position);
    } else if (isPlaying) {
      analytics.trackTiming(videoUrl, position / 1000.0);
    } else if (trackingStarted && duration > 0 && position >= duration) {
      trackingStarted = false;
      analytics.trackEvent(videoUrl, position / 1000.0);
    }
  }

  /**
   * Leaving the screen during a tracked session reports its stop.
   */
  @Override
  public void onStop() {
    if (trackingStarted) {
      trackingStarted = false;
      analytics.trackScreen(videoUrl);
    }
    super.onStop();
  }
}
