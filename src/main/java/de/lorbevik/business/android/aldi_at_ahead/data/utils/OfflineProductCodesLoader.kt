package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Collects the product codes of the list's items that are neither deleted nor crossed out;
 * any error results in an empty list.
 */


internal object OfflineProductCodesLoader : (MyList) -> SingleSource<out List<String?>> {

    /**
     * RxJava rejects nulls, so a single item whose product has no code fails the stream.
     * onErrorReturnItem then returns an empty list, which drops every other code too.
     */
    override fun invoke(myListProductOfflineModel: MyList): SingleSource<out List<String?>> {
        return Single.just(myListProductOfflineModel.items)
            .flatMapObservable(
                ProductItemsFlattener
            ).filter(
                OfflineProductFilter
            ).map(
                ProductCodeMapper
            ).toList().onErrorReturnItem(emptyList())
    }
}
