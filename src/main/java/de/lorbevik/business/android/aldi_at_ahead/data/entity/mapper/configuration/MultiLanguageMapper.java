/*
 * Maps the multi-language configuration into a ConfigurationGroup: an enabled flag plus the list
 * of languages, each converted by the injected item mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.MultiLanguageEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationGroup;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;

import javax.inject.Inject;

public class MultiLanguageMapper extends AbstractMapper<MultiLanguageEntity, ConfigurationGroup> {
    /**
     * Applied to every language list entry inside map.
     */
    private MultiLanguageItemMapper multiLanguageListDataMapper;

    @Inject
    public MultiLanguageMapper(MultiLanguageItemMapper multiLanguageListDataMapper) {
        this.multiLanguageListDataMapper = multiLanguageListDataMapper;
    }

    @NonNull
    @Override
    public ConfigurationGroup map(@NonNull MultiLanguageEntity multiLanguageEntity) {
        // A missing enable flag reads as false, and a missing language list becomes an empty list.
        // The group therefore always has both values, even when the entity carries neither.
        return new ConfigurationGroup(
                ValueUtils.firstNonNull(multiLanguageEntity.isEnableMultiLang(), false),
                ValueUtils.mapListOrDefault(multiLanguageListDataMapper, multiLanguageEntity.getLanguageListEntities(), Collections.emptyList())
        );
    }
}
