/*
 * Keeps free-text item models whose isCrossedOut flag is false; isAdded is not checked here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

object FreeTextItemNotSelectedPredicate:(MyListFreeTextItemModel)->Boolean{
    override fun invoke(myListFreeTextItemModel:MyListFreeTextItemModel):Boolean{
        return !myListFreeTextItemModel.isCrossedOut
    }
}
