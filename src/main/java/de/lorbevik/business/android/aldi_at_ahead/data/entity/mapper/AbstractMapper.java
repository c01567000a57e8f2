package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base for one-way entity to model mappers. Subclasses supply mapItem and may override mapAll.
 */
public abstract class AbstractMapper<E, D> {

    @NonNull
    public abstract D mapItem(@NonNull E entry);

    @NonNull
    public List<D> mapAll(@Nullable Collection<E> entries) {
        // A null input gives an immutable empty list.
        if (entries == null) {
            return Collections.emptyList();
        }

        final List<D> result = new ArrayList<>();
        // Keeps input order. The first exception from mapItem aborts the whole call.
        for (E entry : entries) {
            result.add(mapItem(entry));
        }

        return result;
    }
}
