/*
 * Used with flatMapObservable to turn a list of free-text entries into a stream of single items in
 * list order; an empty list completes without emitting anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits the free text entries one by one.
 */
internal object FreeTextEntriesFlattener : (List<FreeTextEntryEntity>) -> ObservableSource<out FreeTextEntryEntity> {

    override fun invoke(freeTextEntryEntities: List<FreeTextEntryEntity>): ObservableSource<out FreeTextEntryEntity> {
        return Observable.fromIterable(freeTextEntryEntities)
    }
}
