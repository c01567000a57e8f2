/*
 * Keeps the free-text entries of a list in an internal mutable list. Replacing the contents keeps
 * each entry number as given. Appending renumbers each new item by its position.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

class FreeTextEntryList {
    private val freeTextEntryModelList: MutableList<FreeTextEntryModel> =
        ArrayList()

    fun getFreeTextEntryModelList(): List<FreeTextEntryModel> {
        // Returns the internal list itself, typed as read-only, so later changes to this object
        // show through it.
        return freeTextEntryModelList
    }

    fun setFreeTextEntryModelList(freeTextEntryModelList: List<FreeTextEntryModel>) {
        this.freeTextEntryModelList.clear()
        this.freeTextEntryModelList.addAll(freeTextEntryModelList)
    }

    private fun insertNewFreeTextItem(freeTextEntryModel: FreeTextEntryModel) {
        // The entry number is the size before insertion. For example, appending two items to a
        // list of three numbers them 3 and 4. This changes the passed-in object as well.
        freeTextEntryModel.entry = getFreeTextEntryModelList().size
        freeTextEntryModelList.add(freeTextEntryModel)
    }

    fun addAllItems(freeTextEntryModels: List<FreeTextEntryModel>) {
        for (freeTextEntryModel in freeTextEntryModels) {
            insertNewFreeTextItem(freeTextEntryModel)
        }
    }
}
