/*
 * A named, typed section of free-text list items. When no item list is given, items returns a new
 * empty list on each read instead of null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

class MyListSectionModel(val id: String, val type: String, val name: String, private val itemList: List<MyListFreeTextItemModel>?) {
    val items: List<MyListFreeTextItemModel>
        get() = itemList ?: ArrayList<MyListFreeTextItemModel>()

    companion object {

        // A single shared instance with blank strings and no items, returned by empty.
        private val EMPTY = MyListSectionModel("", "", "", emptyList())

        val empty: MyListSectionModel
            get() = EMPTY
    }
}
