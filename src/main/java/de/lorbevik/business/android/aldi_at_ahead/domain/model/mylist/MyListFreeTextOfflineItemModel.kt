package de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist

/**
 * One stored free-text entry of the offline list, under the name the offline data sources use.
 */
typealias MyListFreeTextOfflineItemModel = MyListFreeTextItemModel
