/*
 * Supplies a new FilterViewMapper on each get call through the static create method, which can
 * also be called directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import javax.inject.Provider;

public final class FilterViewMapperProvider implements Provider {
    @Override
    public FilterViewMapper get() {
        return create();
    }

    public static FilterViewMapper create() {
        return new FilterViewMapper();
    }
}
