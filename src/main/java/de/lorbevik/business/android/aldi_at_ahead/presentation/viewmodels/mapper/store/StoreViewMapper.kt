/*
 * Builds the store detail view model from a domain store. The opening hours are used twice.
 * DateUtils works on them for the open state, the blocked state and the availability text. The
 * injected day mapper turns them into the per-day rows, and the first of those rows decides
 * visibility. The stock model goes through the stock mapper, and the other fields are copied, with
 * nullable text defaulted to empty strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store

import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StoreStockViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDetailViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class StoreViewMapper @Inject constructor(
    private val storeDayOpeningTimeViewMapper: StoreDayOpeningTimeViewMapper,
    private val storeStockViewMapper: StoreStockViewMapper,
) :
    BaseMapper<StoreModel, StoreDetailViewModel>() {

    /**
     * Appends the distance after a bullet only when TextFormatUtils reports it as non-empty. For
     * example, address "A" and distance "2.3 km" give "A • 2.3 km", while an empty distance leaves
     * "A" alone.
     */
    private fun joinWithBullet(address: String, distance: String) =
        if (TextFormatUtils.isNotEmpty(distance)) "$address • $distance" else address

    override fun map(model: StoreModel): StoreDetailViewModel {
        // Missing opening hours become an empty list, so the three DateUtils calls below always
        // receive a non-null list.
        val storeInfo = ValueUtils.firstNonNull(model.openingHours, emptyList())
        val isOpenWithinHours = DateUtils.isOpenWithinHours(storeInfo)
        val isFirstSlotClosed = DateUtils.isFirstSlotClosed(storeInfo)
        val availabilityMessage = DateUtils.getAvailabilityMessage(storeInfo)
        val storeOpeningTimes: List<StoreDayOpeningTimeViewModel> =
            storeDayOpeningTimeViewMapper.mapList(model.openingHours)
        // True when the current weekday name contains the day of the first opening-time row. Only
        // that first row is checked, so a store whose list starts on another day is marked not
        // visible.
        val isWithinTheOpeningDay =
            when {
                // With no day rows there is nothing to compare, so the store stays visible.
                storeOpeningTimes.isEmpty() -> true

                DateUtils.getCurrentWeekdayName()
                    .contains(storeOpeningTimes[0].day) -> true

                DateUtils.getCurrentWeekdayName()?.contentEquals(storeOpeningTimes[0].day) == true -> true
                else -> false
            }
        // The localised address carries the distance suffix, while address keeps the raw address.
        // Null name, phone number and isocode become empty strings.
        return StoreDetailViewModel(
            id = model.id,
            name = ValueUtils.firstNonNull(model.name, ""),
            localisedAddress = joinWithBullet(model.address, model.distance),
            isOpen = isOpenWithinHours,
            time = availabilityMessage,
            address = model.address,
            days = storeOpeningTimes,
            phoneNumber = ValueUtils.firstNonNull(model.phoneNumber, ""),
            services = model.services,
            latitude = model.latitude,
            longitude = model.longitude,
            isEnabled = model.isSelected,
            serverTimeStamp = model.serverTimeStamp,
            specialDayModels = model.specialDayList,
            storeDistance = model.distance,
            isocode = ValueUtils.firstNonNull(model.isocode, ""),
            closingDate = model.closingDate,
            isClickAndCollect = model.isDisplayAfterClosingMessage,
            isDelivery = model.isDisplayBeforeClosingMessage,
            storeType = model.storeType,
            blockingReason = model.blockingReason,
            isBlocked = isFirstSlotClosed,
            isVisible = isWithinTheOpeningDay,
            stockType = ValueUtils.mapNullableViewModel(
                storeStockViewMapper,
                model.storeStockModel
            ),
            isOrderable = model.isShowStock,
            storeIdName = model.storeIdName,
            addressEntity = model.storeAddress
        )
    }
}
