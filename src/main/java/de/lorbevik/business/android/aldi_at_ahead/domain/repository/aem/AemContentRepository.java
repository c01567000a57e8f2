package de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem;

import io.reactivex.t;

import java.util.Map;

public interface AemContentRepository {

    t<Map<String, String>> loadAemContent(String urlSegment);
}
