/*
 * Plays a product video with ExoPlayer from the URL passed in the intent. The lifecycle calls
 * presenter.onStart, then onResume reads the URL and calls loadVideo. onPause hands the player's
 * position, item index and playWhenReady to savePlaybackState, and these three values match the
 * last three parameters of playVideo. The player lives in the player field from playVideo until
 * releasePlayer, and the analytics calls are forwarded to MediaAnalytics.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.VideoPlayerBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.MediaAnalytics;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ProductVideoActivity
    extends ProductVideoInjectionBase<ProductVideoPresenter>
    implements ProductVideoView, ProductVideoAnalytics {

  @Inject ProductVideoPresenter presenter;
  private VideoPlayerBinding binding;
  /**
   * Null until playVideo runs and again after releasePlayer; onPause reads it only while it is
   * set.
   */
  private com.google.android.exoplayer2.ExoPlayer player;

  public static @NonNull Intent createIntent(@NonNull Context context, @NonNull String videoUrl) {
    Intent intent = new Intent(context, ProductVideoActivity.class);
    intent.putExtra("EXTRA_PRODUCT_VIDEO_URL", videoUrl);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_product_video);
    applyStatusBarColor(R.color.black);
    binding.thumbnail.setOnClickListener(this::onPlayClicked);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (player != null) {
      long position = player.getCurrentPosition();
      int index = player.getCurrentMediaItemIndex();
      boolean playWhenReady = player.getPlayWhenReady();
      presenter.savePlaybackState(position, index, playWhenReady);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A missing extra or a missing extras Bundle leaves the URL null, and null is still passed to
    // loadVideo.
    String videoUrl = null;
    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().hasExtra("EXTRA_PRODUCT_VIDEO_URL")) {
        videoUrl = getIntent().getStringExtra("EXTRA_PRODUCT_VIDEO_URL");
      }
    }
    presenter.loadVideo(videoUrl);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The lifecycle runs onStart before onResume, so onStart always precedes loadVideo.
    presenter.onStart();
  }

  @Override
  public void playVideo(
      @NonNull String videoUrl, long playPosition, int currentWindow, boolean playWhenReady) {
    com.google.android.exoplayer2.source.DefaultMediaSourceFactory extractorsFactory = new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(this);
    com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this);
    // Each call builds a fresh player and replaces whatever the field held.
    player = new com.google.android.exoplayer2.ExoPlayer.Builder(this)
        .setMediaSourceFactory(extractorsFactory)
        .setTrackSelector(trackSelector)
        .build();
    player.setPlayWhenReady(playWhenReady);
    final com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(videoUrl);
    player.setMediaItem(mediaItem);
    // Seeking to the saved item and millisecond position before prepare makes playback begin at
    // the restored point; for example, item 0 at 42000 ms resumes 42 seconds in.
    player.seekTo(currentWindow, playPosition);
    player.prepare();
    player.addListener(
        new com.google.android.exoplayer2.Player.Listener() {
          @Override
          public void onPlaybackStateChanged(int playbackState) {
            // Position and duration are in milliseconds and narrowed to int. The reported
            // playWhenReady is the value passed to playVideo and captured by this listener, not
            // the player's current flag.
            int position = (int) player.getCurrentPosition();
            int duration = (int) player.getDuration();
            // 3 is the player's ready state
            boolean isPlaying = playbackState == 3;

            presenter.trackPlaybackState(playWhenReady, isPlaying, duration, position);
          }
        });
    binding.playerView.setPlayer(player);
  }

  @Override
  public void releasePlayer() {
    if (player != null) {
      player.release();
      // Clearing the field makes repeated calls harmless and stops onPause from saving state from
      // a released player.
      player = null;
    }
  }

  private void onPlayClicked(@SuppressWarnings("unused") View view) {
    presenter.onPlayClicked();
  }

  @Override
  public void closeScreen() {
    finish();
  }

  /**
   * The four track methods each map to one MediaAnalytics call: trackScreen to stopVideo,
   * trackEvent to completeVideo, trackTiming to trackVideoProgress and trackMultiValue to
   * trackVideoStart.
   */
  @Override
  public void trackScreen(@NonNull String value) {
    MediaAnalytics.stopVideo(value);
  }

  @Override
  public void trackEvent(@NonNull String value, double timing) {
    MediaAnalytics.completeVideo(value, timing);
  }

  @Override
  public void trackTiming(@NonNull String value, double timing) {
    MediaAnalytics.trackVideoProgress(value, timing);
  }

  @Override
  public void trackMultiValue(
      @NonNull String value, double timing, double time2) {
    MediaAnalytics.trackVideoStart(value, timing, time2);
  }

  @Override
  protected ViewModelBinding getOfflineBinding() {
    return binding.controls;
  }

  @Override
  protected @NonNull ProductVideoPresenter getPresenter() {
    return presenter;
  }
}
