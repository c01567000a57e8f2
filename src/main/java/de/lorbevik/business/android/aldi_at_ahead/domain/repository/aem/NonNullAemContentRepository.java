package de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem;

import androidx.annotation.NonNull;

import io.reactivex.t;

import java.util.Map;

public interface NonNullAemContentRepository {

    t<Map<String, String>> loadAemContent(@NonNull String urlSegment);
}
