/*
 * Converts a catalog ProductImage entity into a domain CatalogEntry.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.ProductImage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogEntry;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import javax.inject.Inject;

public class ImageDataMapper extends AbstractMapper<ProductImage, CatalogEntry> {

    @Inject
    public ImageDataMapper() {

    }

    @NonNull
    @Override
    public CatalogEntry mapItem(@NonNull ProductImage productImage) {
        // Missing alt text, format, image type and URL become empty strings, and a missing gallery
        // index becomes -1. CatalogProductDataMapper applies this mapper to every entry of the
        // product's image list.
        return new CatalogEntry(
                firstNonNull(productImage.getAltText(), ""),
                firstNonNull(productImage.getFormat(), ""),
                firstNonNull(productImage.getGalleryIndex(), -1),
                firstNonNull(productImage.getImageType(), ""),
                firstNonNull(productImage.getUrl(), ""));
    }

}
