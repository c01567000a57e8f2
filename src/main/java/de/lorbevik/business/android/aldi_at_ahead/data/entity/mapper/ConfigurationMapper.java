/*
 * Converts NavigationEntity records into ConfigurationDetails. mapItem requires key and label
 * through ValueUtils.requireNotNull and gives the other fields fallbacks: empty strings, false for
 * the checkbox flag and a fresh WebviewOptions. The overridden mapAll maps entries one by one and
 * drops any whose mapping throws, logging the exception with Timber.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NavigationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ConfigurationMapper extends AbstractMapper<NavigationEntity, ConfigurationDetails> {
    
    @NonNull
    @Override
    public List<ConfigurationDetails> mapAll(@Nullable Collection<NavigationEntity> configurationEntities) {
        // A null collection yields a new mutable empty list rather than the empty list that
        // AbstractMapper returns.
        if (configurationEntities == null) {
            return new ArrayList<>();
        }
        
        final List<ConfigurationDetails> result = new ArrayList<>();
        for (NavigationEntity configurationEntity : configurationEntities) {
            // A failing entry is logged at info level and skipped so the rest still map; with
            // three inputs where the second throws, two results come back in input order.
            try {
                result.add(mapItem(configurationEntity));
            } catch (Exception e) {
                Timber.i(e);
            }
        }
        return result;
    }
    
    @NonNull
    @Override
    public ConfigurationDetails mapItem(@NonNull NavigationEntity configuration) {
        // Arguments are positional and must follow the ConfigurationDetails constructor order:
        // key, label, screen link, webpage URL, checkbox flag, icon URL, webview options.
        return new ConfigurationDetails(
                ValueUtils.requireNotNull(configuration.getKey()),
                ValueUtils.requireNotNull(configuration.getLabel()),
                ValueUtils.firstNonNull(configuration.getLinkToScreen(), ""),
                ValueUtils.firstNonNull(configuration.getWebpageLinkUrl(), ""),
                ValueUtils.firstNonNull(configuration.getCheckboxWebpageLink(), false),
                ValueUtils.firstNonNull(configuration.getIconUrl(), ""),
                ValueUtils.firstNonNull(configuration.getWebviewOptions(), new WebviewOptions())
        );
    }
    
    @Inject
    public ConfigurationMapper() {
    }
}
