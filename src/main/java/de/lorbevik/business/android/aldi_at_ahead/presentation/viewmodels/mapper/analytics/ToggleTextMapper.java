/*
 * Returns the string stored under the "toggle_text" key of an analytics value map; instances come
 * from @Inject or ToggleTextMapperProvider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.Map;

import javax.inject.Inject;

public class ToggleTextMapper extends BaseMapper<Map<String, String>, String> {

    @Inject
    ToggleTextMapper() {
    }

    @NonNull
    @Override
    public String map(@NonNull Map<String, String> values) {
        // Map.get gives null when the key is absent.
        return values.get("toggle_text");
    }
}
