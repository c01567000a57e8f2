/*
 * Maps a CatalogEntry to its title, letting the inherited mapList turn the product's variants into
 * the title list on the details screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class CatalogNameMapper extends BaseMapper<CatalogEntry, String> {

    @Inject
    public CatalogNameMapper() {
    }

    @NonNull
    @Override
    public String map(@NonNull CatalogEntry catalogEntry) {
        return catalogEntry.getTitle();
    }
}
