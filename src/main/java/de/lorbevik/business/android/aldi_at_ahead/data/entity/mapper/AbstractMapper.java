package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base for one-way entity to model mappers. Subclasses supply one of mapItem, map or transform
 * (the other two call it) and may override mapAll.
 */
public abstract class AbstractMapper<E, D> {

    @NonNull
    public D mapItem(@NonNull E entry) {
        return map(entry);
    }

    @NonNull
    public D map(@NonNull E entry) {
        return transform(entry);
    }

    @NonNull
    public D transform(@NonNull E entry) {
        return mapItem(entry);
    }

    @NonNull
    public List<D> transform(@Nullable Collection<E> entries) {
        return mapAll(entries);
    }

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
