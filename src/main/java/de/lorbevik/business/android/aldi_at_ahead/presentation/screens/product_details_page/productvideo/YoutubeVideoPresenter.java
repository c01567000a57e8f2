package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.permissions.IsYoutubeTrackingEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Finds the video id in the URL, picks the player and reports the playback to media tracking.
 * With the YouTube tracking toggle on, the YouTube player plays the video; otherwise it plays in
 * the cookie-free embed page.
 */
public class YoutubeVideoPresenter extends BasePresenter<YoutubeVideoView, ConfigurationInteractor3> {

  /**
   * The embed page without YouTube cookies; the id goes into the format specifier.
   */
  static final String NO_COOKIE_EMBED_URL = "https://www.youtube-nocookie.com/embed/%s";

  private static final Pattern VIDEO_ID_IN_URL =
      Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})");
  private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");

  @NonNull
  private final YoutubeVideoAnalytics analytics;
  @NonNull
  private final IsYoutubeTrackingEnabledUseCase youtubeTrackingUseCase;

  private String videoId;
  private boolean trackingStarted;

  @Inject
  YoutubeVideoPresenter(@NonNull YoutubeVideoView view,
                        @NonNull ConfigurationInteractor3 interactor,
                        @NonNull YoutubeVideoAnalytics analytics,
                        @NonNull IsYoutubeTrackingEnabledUseCase youtubeTrackingUseCase) {
    super(view, interactor);
    this.analytics = analytics;
    this.youtubeTrackingUseCase = youtubeTrackingUseCase;
  }

  /**
   * Accepts watch, short-link, embed and shorts URLs as well as a bare id. Without an id there is
   * nothing to play and the screen closes.
   */
  public void extractVideoId(@Nullable String videoUrl) {
    String id = parseVideoId(videoUrl);
    if (id == null) {
      withView(YoutubeVideoView::closeVideo);
      return;
    }
    videoId = id;
    withView(view -> view.onVideoIdReceived(id));
  }

  @Nullable
  static String parseVideoId(@Nullable String videoUrl) {
    if (videoUrl == null) {
      return null;
    }
    String url = videoUrl.trim();
    Matcher matcher = VIDEO_ID_IN_URL.matcher(url);
    if (matcher.find()) {
      return matcher.group(1);
    }
    return VIDEO_ID.matcher(url).matches() ? url : null;
  }

  /**
   * Reads the YouTube tracking toggle; an error counts as off.
   */
  public void selectPlayer(@Nullable String videoUrl) {
    interactor.runSingle(youtubeTrackingUseCase, this::showPlayer, error -> showPlayer(false));
  }

  private void showPlayer(boolean trackingEnabled) {
    withViewIf(trackingEnabled,
        view -> view.showYoutubePlayer(videoId),
        view -> view.showWebPlayer(NO_COOKIE_EMBED_URL));
  }

  /**
   * The first PLAYING reports the start, later PLAYING, PAUSED and BUFFERING the progress, and
   * ENDED the completion. Times are in seconds.
   */
  public void trackPlayerState(@NonNull PlayerConstants.PlayerState state, float currentSecond, float duration) {
    if (videoId == null) {
      return;
    }
    if (state == PlayerConstants.PlayerState.PLAYING && !trackingStarted) {
      trackingStarted = true;
      analytics.trackMultiValue(videoId, currentSecond, duration);
    } else if (state == PlayerConstants.PlayerState.ENDED) {
      trackingStarted = false;
      analytics.trackEvent(videoId, currentSecond);
    } else if (trackingStarted) {
      analytics.trackTiming(videoId, currentSecond);
    }
  }

  public void onBackClicked() {
    withView(YoutubeVideoView::closeVideo);
  }

  /**
   * Closing during a tracked session reports its stop.
   */
  public void onPlayerClosed() {
    if (trackingStarted) {
      trackingStarted = false;
      analytics.trackScreen(videoId);
    }
  }
}
