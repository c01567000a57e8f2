/*
 * Declares one asynchronous call that loads string key–value content for a URL segment.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem;

import io.reactivex.Single;

import java.util.Map;

public interface AemContentRepository {

    Single<Map<String, String>> loadAemContent(String urlSegment);
}
