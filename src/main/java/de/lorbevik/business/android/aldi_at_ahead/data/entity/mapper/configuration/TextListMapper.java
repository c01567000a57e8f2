/*
 * Builds the product sort options from the runtime's sort product entries, keeping only those with
 * a non-empty label, in input order, as code and label pairs.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.ConfigurationEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.SortProduct;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TextListMapper extends AbstractMapper<ConfigurationEntity, ProductSortConfigurationModel> {

    @Inject
    public TextListMapper() {
    }

    @Override
    @NonNull
    public ProductSortConfigurationModel map(@NonNull ConfigurationEntity configurationEntry) {
        List<ProductSortDataModel> productSortDataModels = new ArrayList<>();
        // A missing runtime or sort product list yields a model with an empty list.
        if (configurationEntry.getConfigurationRuntime() != null && configurationEntry.getConfigurationRuntime().getSortProducts() != null) {
            Stream.of(configurationEntry.getConfigurationRuntime().getSortProducts())
                    .forEach(item -> addNonEmptyItem(productSortDataModels, item));
        }
        return new ProductSortConfigurationModel(productSortDataModels);
    }

    /**
     * An entry is kept only when its label is neither null nor empty, for example a label "" is
     * dropped. The code is copied unchanged. Any exception from one entry is logged at info level
     * and skipped, so it does not stop the remaining entries.
     */
    private static void addNonEmptyItem(List<ProductSortDataModel> productSortDataModels, SortProduct entryItem) {
        try {
            if (entryItem.getSortLabel() != null && !entryItem.getSortLabel().isEmpty()) {
                productSortDataModels.add(new ProductSortDataModel(entryItem.getSortCode(), entryItem.getSortLabel()));
            }
        } catch (Exception e) {
            timber.log.Timber.i(e);
        }
    }
}
