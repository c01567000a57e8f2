/*
 * Turns a section model into a Single of its items so they can continue a reactive chain. The list
 * is emitted as it is, with no filtering or copying step here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel
import io.reactivex.Single
import io.reactivex.SingleSource

object ExtractOfflineFreeTextEntries : (MyListSectionModel) -> SingleSource<out List<MyListFreeTextItemModel>> {

    override fun invoke(myListFreeTextOfflineModel: MyListSectionModel): SingleSource<out List<MyListFreeTextItemModel>> =
        Single.just(myListFreeTextOfflineModel.items)
}
