package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

/**
 * The my-list row the grouping mappers build: the same row as MyListProduct (a product cell with
 * the list fields, or a free-text row), known to the mappers under this name.
 */
typealias MyListGroupModel = MyListProduct
