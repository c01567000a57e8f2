/*
 * Clears the isAdded flag on a product item in place, for use as a per-item side-effect step;
 * nothing is returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel

object UncheckProductItem:(MyListProductItemModel)->Unit{
    override fun invoke(myListProductItemModel:MyListProductItemModel){
        return uncheckProductItem(myListProductItemModel)
    }
    private fun uncheckProductItem(myListProductItemModel:MyListProductItemModel){
        myListProductItemModel.isAdded = false
    }
}
