package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextOfflineItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextOfflineModel
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Emits the offline model's items list as the Single's value.
 */
object ExtractOfflineFreeTextEntries : (MyListFreeTextOfflineModel) -> SingleSource<out List<MyListFreeTextOfflineItemModel>> {

    override fun invoke(myListFreeTextOfflineModel: MyListFreeTextOfflineModel): SingleSource<out List<MyListFreeTextOfflineItemModel>> =
        Single.just(myListFreeTextOfflineModel.items)
}
