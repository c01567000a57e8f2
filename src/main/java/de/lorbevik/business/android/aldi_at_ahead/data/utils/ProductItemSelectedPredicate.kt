/*
 * Keeps product item models whose isAdded flag is true, for use as a filter predicate.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

object ProductItemSelectedPredicate:(MyListProductItemModel)->Boolean{
    override fun invoke(myListProductItemModel:MyListProductItemModel):Boolean{
        return myListProductItemModel.isAdded
    }
}
