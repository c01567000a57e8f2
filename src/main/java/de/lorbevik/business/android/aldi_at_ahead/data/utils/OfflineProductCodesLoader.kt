package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Collects the product codes of the list's items that are neither deleted nor crossed out;
 * any error results in an empty list.
 */


internal object OfflineProductCodesLoader : (MyList) -> SingleSource<out List<String?>> {

    /**
     * RxJava rejects nulls, so items whose product has no code are skipped
     * instead of failing the stream and dropping every other code too.
     */
    override fun invoke(myListProductOfflineModel: MyList): SingleSource<out List<String?>> {
        return Single.just(myListProductOfflineModel.items)
            .flatMapObservable(
                ProductItemsFlattener
            ).filter(
                OfflineProductFilter
            ).flatMapMaybe { item ->
                ProductCodeMapper(item)?.let { Maybe.just(it) } ?: Maybe.empty()
            }.toList().onErrorReturnItem(emptyList())
    }
}
