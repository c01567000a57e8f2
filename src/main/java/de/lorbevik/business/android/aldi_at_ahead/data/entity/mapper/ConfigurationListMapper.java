/*
 * Maps a whole list of DomainEntity objects, taken as one item, to a list of ConfigurationValue.
 * Each entity's domain is wrapped in a new ConfigurationValue, and the input order is kept.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.DomainEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationValue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfigurationListMapper extends AbstractMapper<List<DomainEntity>,
        List<ConfigurationValue>> {
    
    
    @NonNull
    @Override
    public List<ConfigurationValue> mapItem(@NonNull List<DomainEntity> configurationValues) {
        List<ConfigurationValue> configurations = new ArrayList<>();
        
        // Stream.of walks the input in order, and addConfiguration appends to the one result list,
        // so there is exactly one output per input entity and an empty input gives an empty list.
        Stream.of(configurationValues)
                .forEach(value -> addConfiguration(configurations, value));
        
        return configurations;
    }
    
    /**
     * getDomain is called directly, so every element of the input list must be non-null.
     */
    private static void addConfiguration(List<ConfigurationValue> configurations, DomainEntity value) {
        ConfigurationValue configuration = new ConfigurationValue(value.getDomain());
        configurations.add(configuration);
    }
    
    @Inject
    public ConfigurationListMapper() {
    }
}
