package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import androidx.annotation.NonNull;

/**
 * Media tracking of the YouTube player. trackMultiValue reports a start, trackTiming progress,
 * trackEvent a completion and trackScreen a stop; times are in seconds.
 */
public interface YoutubeVideoAnalytics {

  void trackScreen(@NonNull String value);

  void trackEvent(@NonNull String value, double getCurrentTimeInSeconds);

  void trackTiming(@NonNull String value, double getCurrentTimeInSeconds);

  void trackMultiValue(@NonNull String value, double getCurrentTimeInSeconds, double duration);
}
