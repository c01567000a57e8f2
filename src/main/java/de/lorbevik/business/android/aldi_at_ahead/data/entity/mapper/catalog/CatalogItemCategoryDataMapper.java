/*
 * Converts a catalog Link into a ProductImage that carries its code, name and URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Link;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductImage;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class CatalogItemCategoryDataMapper extends AbstractMapper<Link, ProductImage> {

    @Inject
    public CatalogItemCategoryDataMapper() {
    }

    @NonNull
    @Override
    public ProductImage mapItem(@NonNull Link value) {
        // Each of the three fields is given an empty string as its fallback for null.
        return new ProductImage(firstNonNull(value.getCode(), ""),
                firstNonNull(value.getName(), ""),
                firstNonNull(value.getUrl(), ""));
    }
}
