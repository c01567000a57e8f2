/*
 * Holds references to a video screen: a thumbnail image, a controls reference typed as
 * ViewModelBinding, and an ExoPlayer StyledPlayerView, with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ViewModelBinding controls;

  /**
   * No player is attached to playerView here; this class only keeps the reference.
   */
  @NonNull
  public final StyledPlayerView playerView;

  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, ViewModelBinding controls, StyledPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.controls = controls;
    this.playerView = playerView;
  }
}
