/*
 * Turns a stored offline list item into a MyListGroupModel, with the item's type string choosing
 * the constructor shape. In both shapes the id slot is empty and the three trailing flags are
 * false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroupModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import javax.inject.Inject

class OfflineItemMapper @Inject constructor() :
    AbstractMapper<MyListItemOfflineModel, MyListGroupModel>() {
    override fun transform(myListItemOffLineModel: MyListItemOfflineModel): MyListGroupModel {
        // The match is exact and case-sensitive, so only the literal "PRODUCT" takes this branch.
        // Putting the literal first means a null type does not throw and falls to the else branch.
        return if ("PRODUCT" == myListItemOffLineModel.type) {
            MyListGroupModel(
                myListItemOffLineModel.product,
                myListItemOffLineModel.productId.orEmpty(),
                "",
                myListItemOffLineModel.quantity,
                myListItemOffLineModel.isSelected,
                "",
                false,
                false,
                false
            )
        } else {
            MyListGroupModel(
                myListItemOffLineModel.productId,
                myListItemOffLineModel.code,
                myListItemOffLineModel.quantity,
                myListItemOffLineModel.isSelected,
                "",
                false,
                false,
                false
            )
        }
    }
}
