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
     * "Main St 1" with distance "2.3 km" gives "Main St 1 • 2.3 km". An empty distance leaves the
     * address alone.
     */
    private fun joinWithBullet(address: String, distance: String) =
        if (TextFormatUtils.isNotEmpty(distance)) "$address • $distance" else address

    override fun map(model: StoreModel): StoreDetailViewModel {
        // Null opening hours become an empty list, so the three DateUtils checks always receive a
        // list.
        val storeInfo = ValueUtils.firstNonNull(model.openingHours, emptyList())
        val isOpenWithinHours = DateUtils.isOpenWithinHours(storeInfo)
        val isFirstSlotClosed = DateUtils.isFirstSlotClosed(storeInfo)
        val availabilityMessage = DateUtils.getAvailabilityMessage(storeInfo)
        val storeOpeningTimes: List<StoreDayOpeningTimeViewModel> =
            storeDayOpeningTimeViewMapper.mapList(model.openingHours)
        // Only the first opening-time entry is compared with today's backend weekday text.
        val isWithinTheOpeningDay =
            when {
                // With no opening times the store counts as within the opening day.
                storeOpeningTimes.isEmpty() -> true

                DateUtils.getCurrentWeekdayName()
                    .contains(storeOpeningTimes[0].day) -> true

                DateUtils.getCurrentWeekdayName()?.contentEquals(storeOpeningTimes[0].day) == true -> true
                else -> false
            }
        // The address field carries the distance suffix, while storeAddress keeps the raw address.
        // Null name, phone number and isocode become empty strings.
        return StoreDetailViewModel(
            id = model.id,
            name = ValueUtils.firstNonNull(model.name, ""),
            address = joinWithBullet(model.address, model.distance),
            isOpenWithinHours = isOpenWithinHours,
            availabilityMessage = availabilityMessage,
            storeAddress = model.address,
            storeOpeningTimes = storeOpeningTimes,
            phoneNumber = ValueUtils.firstNonNull(model.phoneNumber, ""),
            storeServicesViewModels = model.services,
            latitude = model.latitude,
            longitude = model.longitude,
            isSelectedStore = model.isSelected,
            serverTimestamp = model.serverTimeStamp,
            specialDays = model.specialDayList,
            distance = model.distance,
            isocode = ValueUtils.firstNonNull(model.isocode, ""),
            closingDate = model.closingDate,
            isDisplayAfterClosingMessage = model.isDisplayAfterClosingMessage,
            isDisplayBeforeClosingMessage = model.isDisplayBeforeClosingMessage,
            storeType = model.storeType,
            blockingReason = model.blockingReason,
            isFirstSlotClosed = isFirstSlotClosed,
            isWithinTheOpeningDay = isWithinTheOpeningDay,
            storeStockViewModel = ValueUtils.mapNullableViewModel(
                storeStockViewMapper,
                model.storeStockModel
            ),
            isShowStock = model.isShowStock,
            storeIdName = model.storeIdName,
            storeAddressPayment = model.storeAddress
        )
    }
}
