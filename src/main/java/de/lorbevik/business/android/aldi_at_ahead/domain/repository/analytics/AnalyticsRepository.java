package de.lorbevik.business.android.aldi_at_ahead.domain.repository.analytics;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The {@link AnalyticsRepository} contains all behaviour which is needed for analytics handling.
 */
public interface AnalyticsRepository {

    /**
     * Checks if analytics is enabled or not.
     *
     * @return the status of an anlytics value.
     */
    Single<Boolean> isAnalyticsEnabled();

    /**
     * Takes no argument, unlike ConfigurationRepository.setAnalyticsConsent, so it carries no
     * on/off choice.
     */
    Completable enableAnalytics();
}
