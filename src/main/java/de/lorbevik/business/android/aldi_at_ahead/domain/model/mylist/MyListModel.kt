package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

/**
 * The stored product list (id, name, type and its items) under the name the wishlist fallbacks
 * use; MyListModel.empty is MyList.empty.
 */
typealias MyListModel = MyList
