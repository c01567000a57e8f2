/*
 * Keeps free-text item models whose isAdded flag is true, for use as a filter predicate.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

object FreeTextItemSelectedPredicate:(MyListFreeTextItemModel)->Boolean{
    override fun invoke(myListFreeTextItemModel:MyListFreeTextItemModel):Boolean{
        return myListFreeTextItemModel.isAdded
    }
}
