/*
 * Turns a greeting entry into a TimeRange. The start and end time strings are parsed by
 * DateUtils.parseLocalTime, and the greeting text passes through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomeGreeting;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.TimeRange;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;

import javax.inject.Inject;

public class HomeSectionMapper extends AbstractMapper<HomeGreeting, TimeRange> {

  @NonNull
  @Override
  public TimeRange map(@NonNull HomeGreeting homeGreeting) {
    // No null or order check is done here, so an end time earlier than the start reaches TimeRange
    // exactly as parsed.
    return new TimeRange(
        DateUtils.parseLocalTime(homeGreeting.getStartTime()),
        DateUtils.parseLocalTime(homeGreeting.getEndTime()),
        homeGreeting.getGreetingText());
  }

  @Inject
  public HomeSectionMapper() {

  }
}
