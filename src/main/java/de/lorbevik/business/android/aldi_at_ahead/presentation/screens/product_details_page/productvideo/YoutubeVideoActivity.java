/*
 * Plays a product video either in the android-youtube-player view or as an embedded iframe in a
 * WebView. onCreate reads the URL extra, prepares the player listener and tracker, turns off
 * automatic initialization and asks the presenter to extract a video id. onVideoIdReceived stores
 * that id and asks the presenter to select a player, and showWebPlayer and showYoutubePlayer both
 * rely on the stored id. Once the player is ready, the listener installs the custom controls,
 * loads the video and wires up fullscreen. State changes are then reported with the tracker's
 * current second and the duration.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ActivityYoutubeVideoBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.MediaAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.Locale;

import javax.inject.Inject;

public class YoutubeVideoActivity
    extends YoutubeVideoInjectionBase<YoutubeVideoPresenter>
    implements YoutubeVideoView, YoutubeVideoAnalytics {

  @Inject YoutubeVideoPresenter presenter;

  private ActivityYoutubeVideoBinding binding;
  /**
   * Set from the intent extra only when that extra is present, and later passed to
   * presenter.selectPlayer.
   */
  private String videoUrl;
  private YouTubePlayerView playerView;
  private DefaultPlayerUiController playerUi;
  private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener playerListener;
  /**
   * Created in setupPlayer and added to the player in onReady, which keeps its current second and
   * duration up to date for onStateChange.
   */
  com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker playerTracker;
  /**
   * Set by onVideoIdReceived; onReady and showWebPlayer both read it, so it must arrive before the
   * player is ready or the iframe is built.
   */
  private String videoId;

  private void loadVideoFromIntent() {
    // This local copy, which is null when the extra is absent, is what reaches extractVideoId.
    String videoUrl = null;
    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().hasExtra("EXTRA_PRODUCT_VIDEO_URL")) {
        videoUrl = getIntent().getStringExtra("EXTRA_PRODUCT_VIDEO_URL");
        this.videoUrl = videoUrl;
      }
    }
    setupPlayer();
    // Automatic initialization is off, so the view starts only through the explicit initialize
    // call in showYoutubePlayer.
    playerView.setEnableAutomaticInitialization(false);
    presenter.extractVideoId(videoUrl);
  }

  private void setupPlayer() {
    binding.closeButton.setOnClickListener(this::onBackClicked);
    playerListener =
        new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
          @Override
          public void onReady(@NonNull YouTubePlayer youTubePlayer) {
            // Replaces the default UI with DefaultPlayerUiController and hides its YouTube and
            // menu buttons. playerUi must be set here before setupFullscreen, whose listeners call
            // it.
            playerUi = new DefaultPlayerUiController(playerView, youTubePlayer);
            playerView.setCustomPlayerUi(playerUi.getRootView());
            playerUi.showYouTubeButton(false);
            playerUi.showMenuButton(false);
            youTubePlayer.addListener(playerTracker);
            // Starts the stored videoId at second 0, either loading it or only cueing it depending
            // on the activity's lifecycle state.
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), videoId, 0f);
            setupFullscreen();
          }

          @Override
          public void onStateChange(
              @NonNull YouTubePlayer youTubePlayer,
              @NonNull PlayerConstants.PlayerState state) {
            super.onStateChange(youTubePlayer, state);
            // Only PLAYING, ENDED, PAUSED and BUFFERING are reported, each with the tracker's
            // current second and the video duration; other states are ignored.
            switch (state) {
              case PLAYING:
                presenter.trackPlayerState(
                    PlayerConstants.PlayerState.PLAYING,
                    playerTracker.getCurrentSecond(),
                    playerTracker.getVideoDuration());
                break;
              case ENDED:
                presenter.trackPlayerState(
                    PlayerConstants.PlayerState.ENDED,
                    playerTracker.getCurrentSecond(),
                    playerTracker.getVideoDuration());
                break;
              case PAUSED:
                presenter.trackPlayerState(
                    PlayerConstants.PlayerState.PAUSED,
                    playerTracker.getCurrentSecond(),
                    playerTracker.getVideoDuration());
                break;
              case BUFFERING:
                presenter.trackPlayerState(
                    PlayerConstants.PlayerState.BUFFERING,
                    playerTracker.getCurrentSecond(),
                    playerTracker.getVideoDuration());
                break;
              default:
                break;
            }
          }
        };
    // Assigned after the listener is built but before any of its callbacks can read it at the
    // addListener(playerTracker) call.
    playerTracker = new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker();
  }

  private void loadIframe(String videoId) {
    // JavaScript is enabled because the embedded player runs inside the iframe, and the plain
    // WebViewClient keeps navigation inside this WebView.
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setLoadWithOverviewMode(true);
    binding.webView.setWebViewClient(new WebViewClient());
    binding.webView.setBackgroundColor(Color.TRANSPARENT);
    // The argument is the full embed URL from showWebPlayer. The player options are appended
    // starting with '?', so that URL must not already carry a query string.
    String style =
        "<iframe height='100%' width='100%' "
            + "src='"
            + videoId
            + "?controls=1&fs=0&color=red&autoplay=1&rel=0&showinfo=0&disablekb=1&autohide=1&loop=1"
            + "' frameborder='0'></iframe>";
    binding.webView.loadDataWithBaseURL("https://www.youtube.com", style, "text/html", "UTF-8", null);
  }

  public static @NonNull Intent createIntent(@NonNull Context context, @NonNull String videoUrl) {
    Intent intent = new Intent(context, YoutubeVideoActivity.class);
    intent.putExtra("EXTRA_PRODUCT_VIDEO_URL", videoUrl);
    return intent;
  }

  @Override
  protected @NonNull YoutubeVideoPresenter getPresenter() {
    return presenter;
  }

  /**
   * trackScreen, trackEvent, trackTiming and trackMultiValue map to MediaAnalytics stopVideo,
   * completeVideo, trackVideoProgress and trackVideoStart, the same mapping ProductVideoActivity
   * uses.
   */
  @Override
  public void trackScreen(@NonNull String value) {
    MediaAnalytics.stopVideo(value);
  }

  @Override
  public void closeVideo() {
    playerView.release();
    presenter.onPlayerClosed();
    finish();
  }

  @Override
  public void onVideoIdReceived(@NonNull String embedId) {
    videoId = embedId;
    // The id is stored before selectPlayer, so whichever player is shown next can read it.
    presenter.selectPlayer(videoUrl);
  }

  @Override
  public void showWebPlayer(@NonNull String iframeUrl) {
    playerView.setVisibility(View.GONE);
    binding.webView.setVisibility(View.VISIBLE);
    // iframeUrl is a format pattern: with "embed/%s" and the id "abc", the iframe source becomes
    // "embed/abc".
    loadIframe(String.format(iframeUrl, videoId));
  }

  @Override
  public void showYoutubePlayer(@NonNull String videoId) {
    // The player view is revealed one second later on the main thread, while the WebView is hidden
    // at once.
    new Handler(Looper.getMainLooper()).postDelayed(this::showPlayerView, 1000);
    binding.webView.setVisibility(View.GONE);
    IFramePlayerOptions playerOptions =
        new IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .langPref(Locale.getDefault().getLanguage())
            .ivLoadPolicy(1)
            .ccLoadPolicy(1)
            .build();
    // Registering the view as a lifecycle observer lets it follow the activity's lifecycle;
    // initialize then calls onReady on playerListener once the player has loaded.
    getLifecycle().addObserver(playerView);
    playerView.initialize(playerListener, true, playerOptions);
  }

  @Override
  public void trackEvent(@NonNull String value, double getCurrentTimeInSeconds) {
    MediaAnalytics.completeVideo(value, getCurrentTimeInSeconds);
  }

  @Override
  public void trackTiming(@NonNull String value, double getCurrentTimeInSeconds) {
    MediaAnalytics.trackVideoProgress(value, getCurrentTimeInSeconds);
  }

  @Override
  public void trackMultiValue(
      @NonNull String value, double getCurrentTimeInSeconds, double duration) {
    MediaAnalytics.trackVideoStart(value, getCurrentTimeInSeconds, duration);
  }

  @Override
  public void onBackPressed() {
    // Back first leaves fullscreen, and only leaves the screen when the player is not in
    // fullscreen.
    if (playerView.isFullScreen()) {
      playerView.exitFullScreen();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_video);
    WindowUtils.setFullscreen(this);
    playerView = binding.youtubePlayer;
    loadVideoFromIntent();
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.webView.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.webView.onResume();
  }

  private void onBackClicked(@SuppressWarnings("unused") View view) {
    presenter.onBackClicked();
  }

  private void showPlayerView() {
    playerView.setVisibility(View.VISIBLE);
  }

  private void setupFullscreen() {
    // Registered from onReady, after playerUi exists. Entering fullscreen hides the close button
    // and the fullscreen button and locks landscape; exiting shows both again and locks portrait.
    playerView.addFullScreenListener(
        new YouTubePlayerFullScreenListener() {
          @Override
          @SuppressLint("SourceLockedOrientationActivity")
          public void onYouTubePlayerExitFullScreen() {
            binding.closeButton.setVisibility(View.VISIBLE);
            playerUi.showFullscreenButton(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          }

          @Override
          @SuppressLint("SourceLockedOrientationActivity")
          public void onYouTubePlayerEnterFullScreen() {
            playerUi.showFullscreenButton(false);
            binding.closeButton.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          }
        });
  }

  @Override
  protected ViewModelBinding getOfflineBinding() {
    return null;
  }
}
