/*
 * Holds a named, typed list of product items, and always gives callers a non-null item list even
 * when none was supplied.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

class MyList(
    val id: String,
    val name: String,
    val type: String,
    private val itemsValue: List<MyListProductItemModel>?
) {
    val items: List<MyListProductItemModel>
        get() = itemsValue ?: arrayListOf()

    companion object {
        // A single shared instance with empty strings and no items, exposed through empty.
        private val EMPTY = MyList("", "", "", listOf())
        val empty: MyList
            get() = EMPTY
    }
}
