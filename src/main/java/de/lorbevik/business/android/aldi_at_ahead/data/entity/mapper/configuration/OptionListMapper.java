/*
 * Builds the recipe sort options from the runtime's sort recipe entries, keeping only those with a
 * non-empty label, in input order, as code and label pairs.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.SortRecipe;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationEntry;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OptionListMapper extends AbstractMapper<ConfigurationEntity, ConfigurationList> {

    @Inject
    public OptionListMapper() {
    }

    @NonNull
    @Override
    public ConfigurationList map(@NonNull ConfigurationEntity configurationEntry) {
        List<ConfigurationEntry> sortList = new ArrayList<>();
        // A missing runtime or sort recipe list produces an empty ConfigurationList.
        if (configurationEntry.getConfigurationRuntime() != null && configurationEntry.getConfigurationRuntime().getSortRecipes() != null) {
            Stream.of(configurationEntry.getConfigurationRuntime().getSortRecipes())
                    .forEach(entryItem -> addNonEmptyItem(sortList, entryItem));
        }
        return new ConfigurationList(sortList);
    }

    /**
     * Entries with a null or empty label are skipped. The sort code is copied as is, even when
     * null. An exception from an entry, such as a null item, is logged at info level and drops
     * only that entry.
     */
    private static void addNonEmptyItem(List<ConfigurationEntry> sortList, SortRecipe entryItem) {
        try {
            if (entryItem.getSortLabel() != null && !entryItem.getSortLabel().isEmpty()) {
                sortList.add(new ConfigurationEntry(entryItem.getSortCode(), entryItem.getSortLabel()));
            }
        } catch (Exception e) {
            timber.log.Timber.i(e);
        }
    }
}
