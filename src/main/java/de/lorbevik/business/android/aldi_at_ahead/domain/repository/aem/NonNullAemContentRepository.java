/*
 * Loads string key–value content for a URL segment asynchronously; the segment parameter is
 * annotated @NonNull, so callers must not pass null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.Map;

public interface NonNullAemContentRepository {

    Single<Map<String, String>> loadAemContent(@NonNull String urlSegment);
}
