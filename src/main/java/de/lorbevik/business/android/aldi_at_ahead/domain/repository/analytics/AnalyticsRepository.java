package de.lorbevik.business.android.aldi_at_ahead.domain.repository.analytics;

import io.reactivex.b;
import io.reactivex.t;

/**
 * The {@link AnalyticsRepository} contains all behaviour which is needed for analytics handling.
 */
public interface AnalyticsRepository {

    /**
     * Checks if analytics is enabled or not.
     *
     * @return the status of an anlytics value.
     */
    t<Boolean> isAnalyticsEnabled();

    /**
     * Takes no argument, unlike ConfigurationRepository.setAnalyticsConsent, so it carries no
     * on/off choice.
     */
    b enableAnalytics();
}
