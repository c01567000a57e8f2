package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

/**
 * The backend health check: the app config call that fetches and stores the health flag, and the
 * stored flag itself. The use cases reach it as AppConfigRepository.
 */
public interface HybrisHealthRepository extends AppConfigRepository {
}
