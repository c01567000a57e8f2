/*
 * Clears the isAdded flag on a free-text item in place, for use as a per-item side-effect step;
 * isCrossedOut is left as it is.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel

object UncheckFreeTextItem:(MyListFreeTextItemModel)->Unit{
    override fun invoke(myListFreeTextItemModel:MyListFreeTextItemModel){
        return uncheckFreeTextItem(myListFreeTextItemModel)
    }
    private fun uncheckFreeTextItem(myListFreeTextItemModel:MyListFreeTextItemModel){
        myListFreeTextItemModel.isAdded = false
    }
}
