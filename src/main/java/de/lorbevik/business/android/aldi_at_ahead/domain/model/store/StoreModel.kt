/*
 * Carries the data for one store: position, text and optional structured address, opening hours,
 * special days, services, closing flags, and stock details.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.store

import de.lorbevik.business.android.aldi_at_ahead.data.entity.AddressEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SpecialDayModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.WeekDayModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StoreStockModel

data class StoreModel(
    val serverTimeStamp: String,
    val id: String,
    val name: String,
    val address: String,
    val distance: String,

    val openingHours: List<WeekDayModel>,
    val latitude: Double,
    val longitude: Double,
    val phoneNumber: String,
    val services: List<String>,
    val specialDayList: List<SpecialDayModel>,
    val isocode: String,
    val closingDate: String,
    val isDisplayAfterClosingMessage: Boolean,
    val isDisplayBeforeClosingMessage: Boolean,
    val storeType: String,
    val blockingReason: String,
    val storeStockModel: StoreStockModel,
    val isShowStock: Boolean,
    val storeIdName: String,
    val storeAddress: AddressEntity?
) {
    /**
     * isSelected is declared outside the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts with it false.
     */
    var isSelected = false
}
