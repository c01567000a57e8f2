/*
 * Keeps a close button, a WebView and a YouTubePlayerView from the android-youtube-player library
 * as final fields. The constructor sets them once, and there are no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityYoutubeVideoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer;

  /**
   * Each parameter has a distinct type, so passing them out of order fails to compile instead of
   * binding a view to the wrong field.
   */
  protected ActivityYoutubeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView closeButton,
      android.webkit.WebView webView,
      com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.webView = webView;
    this.youtubePlayer = youtubePlayer;
  }
}
