/*
 * Converts a home subtype into an ItemLabel built from its label and its Hybris id, in that order,
 * and needs no dependencies to be injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomeSubtype;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemLabel;

import javax.inject.Inject;

public class AemHomeMapper extends AbstractMapper<HomeSubtype, ItemLabel> {

    @Inject
    public AemHomeMapper() {
    }

    @NonNull
    @Override
    public ItemLabel map(@NonNull HomeSubtype homeSubtypeLabel) {
        // Both values are passed as read, with no null defaults.
        return new ItemLabel(homeSubtypeLabel.getSubTypeLabel(), homeSubtypeLabel.getSubTypeHybrisId());

    }
}
