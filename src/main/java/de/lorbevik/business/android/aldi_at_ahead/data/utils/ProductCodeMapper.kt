package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

/**
 * Returns the code of the item's product, or null if the item has no product.
 */
internal object ProductCodeMapper : (MyListProductItemModel) -> String? {

    /**
     * Returning null from an RxJava map is an error, because RxJava streams reject null values.
     */
    override fun invoke(myListProductItemModel: MyListProductItemModel): String? {
        return myListProductItemModel.product?.code
    }


}
