package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

/**
 * The stored free-text list (id, type, name and its items) under the name the offline data
 * sources use for it.
 */
typealias MyListFreeTextOfflineModel = MyListSectionModel
