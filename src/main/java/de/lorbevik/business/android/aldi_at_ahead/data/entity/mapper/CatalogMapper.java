/*
 * Turns a Warranty entity into a CatalogLabel. Its code, description and value each go through
 * ValueUtils.firstNonNull with an empty-string fallback. The inherited map, transform and mapAll
 * from AbstractMapper all end up in this mapItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Warranty;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLabel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * {@link CatalogMapper} is the mapper for catalog
 */
public class CatalogMapper extends AbstractMapper<Warranty, CatalogLabel> {
    
    @NonNull
    @Override
    public CatalogLabel mapItem(@NonNull Warranty warranty) {
        return new CatalogLabel(
                ValueUtils.firstNonNull(warranty.getCode(), ""),
                ValueUtils.firstNonNull(warranty.getDescription(), ""),
                ValueUtils.firstNonNull(warranty.getValue(), "")
        );
    }
    
    /**
     * Holds no state, so the injector builds it with no arguments.
     */
    @Inject
    public CatalogMapper() {
    }
    
}
