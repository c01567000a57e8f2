/*
 * Collects the runtime's walkthrough menu entries that are marked as Android pages into a
 * ConfigurationOptions list, keeping input order and skipping entries that fail.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WalkThroughMenuEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationOptions;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.FlagEntry;

import java.util.ArrayList;

import javax.inject.Inject;

public class FlagListMapper extends AbstractMapper<ConfigurationEntity, ConfigurationOptions> {

    @Inject
    public FlagListMapper() {
    }

    @NonNull
    @Override
    public ConfigurationOptions map(@NonNull ConfigurationEntity configurationEntry) {
        ArrayList<FlagEntry> configurationEntries = new ArrayList<>();

        // A missing runtime or walkthrough list produces options with an empty list.
        if (configurationEntry.getConfigurationRuntime() != null && configurationEntry.getConfigurationRuntime().getWalkThroughMenuEntities() != null) {
            Stream.of(configurationEntry.getConfigurationRuntime().getWalkThroughMenuEntities())
                    .forEach(walkthroughItem -> addEnabledItem(configurationEntries, walkthroughItem));
        }

        return new ConfigurationOptions(configurationEntries);
    }

    /**
     * Adds the item's image URL, title and summary only when isAndroidPage is true. Any exception,
     * such as a null item, is logged at info level and only that item is dropped, so the remaining
     * entries are still processed.
     */
    private static void addEnabledItem(ArrayList<FlagEntry> configurationEntries, WalkThroughMenuEntity walkthroughItem) {
        try {
            if (walkthroughItem.isAndroidPage()) {
                configurationEntries.add(new FlagEntry(walkthroughItem.getImageUrl(), walkthroughItem.getTitle(), walkthroughItem.getSummary()));
            }
        } catch (Exception e) {
            timber.log.Timber.i(e);
        }
    }
}
