/*
 * Converts a store entity into a StoreModel. Opening hours and stock info go to the injected
 * mappers, and every other value is read from the entity with an empty or zero default. mapItem
 * stages coordinates, country code, closing date, address and phone in instance fields. It resets
 * them first, overwrites each one only when the entity supplies it, and then passes everything
 * positionally to the StoreModel constructor. A stock status of ON_SALE also adds an "InStock"
 * feature at the front of the features list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SpecialWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreWeekDayEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StockModelMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.StoreStockModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SpecialDayModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.WeekDayModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

import javax.inject.Inject

class StoreMapper @Inject constructor(
        private val weekDayOpeningDataMapper: StoreWeekDayEntityMapper,
        private val specialDayOpeningDataMapper: SpecialWeekDayEntityMapper,
        private val storeStockDataMapper: StockModelMapper
) : AbstractMapper<StoreEntity, StoreModel>() {

    /**
     * These fields live on the mapper rather than per call: all but showStock are cleared at the start
     * of each mapItem, then overwritten only when the entity supplies them.
     */
    private var isocode: String? = null
    /**
     * Coordinates stay 0.0 when the entity has no geo point.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var showStock: Boolean = false
    private var closingDate: String = ""
    private var address: String = ""
    private var phone: String = ""

    override fun mapItem(item: StoreEntity): StoreModel {
        // Both opening lists stay empty unless the entity's opening hours hold entries for them.
        var weekdayOpeningData: List<WeekDayModel> = emptyList()
        var specialDayOpeningData: List<SpecialDayModel> = ArrayList()

        // This reset lets a store that lacks these values get defaults instead of the previous
        // call's values.
        closingDate = ""
        latitude = 0.toDouble()
        longitude = 0.toDouble()
        isocode = null
        address = ""
        phone = ""

        val openingTimeEntity = item.openingHours
        // A null opening-hours object and an empty list both keep the empty default; otherwise
        // each entry is mapped in order.
        if (openingTimeEntity != null && CollectionUtils.isNotEmpty(openingTimeEntity.weekDayOpeningList)) {
            weekdayOpeningData = Stream.of<StoreWeekDayEntity>(openingTimeEntity.weekDayOpeningList)
                    .map { weekDayOpeningDataMapper.map(it) }
                    .toList()
        }

        if (openingTimeEntity != null && CollectionUtils.isNotEmpty(openingTimeEntity.specialDayOpeningList)) {
            specialDayOpeningData = Stream.of<SpecialWeekDayEntity>(openingTimeEntity.specialDayOpeningList)
                    .map { specialDayOpeningDataMapper.map(it) }
                    .toList()
        }

        val geoPoint = item.geoPoint
        // Longitude and latitude are taken together from the geo point, so the pair is never half
        // set.
        if (geoPoint != null) {
            longitude = geoPoint.longitude
            latitude = geoPoint.latitude
        }

        val addressEntity = item.address
        // The country code is set only when both the address and its country are present;
        // otherwise it stays null and reaches StoreModel as "".
        if (addressEntity != null) {
            val isoCodeEntity = addressEntity.countryEntity
            if (isoCodeEntity != null) {
                isocode = isoCodeEntity.isocode
            }
        }

        // A null closing date keeps the "" set by the reset.
        if (item.closingDate != null) {
            closingDate = item.closingDate
        }

        val storeType = item.storeType

        // With an address present, a null formatted address or phone still becomes "".
        if (addressEntity != null) {
            address = ValueUtils.coalesce(addressEntity.formattedAddress, "")
            phone = ValueUtils.coalesce(addressEntity.phone, "")
        }

        var featuresList: List<String> = ArrayList()
        val features = item.features
        // Only each entry's key is kept, in entry order and with duplicates; null features or no
        // entries give an empty list.
        if (features != null && CollectionUtils.isNotEmpty(features.entry)) {
            featuresList = Stream.of<StoreEntryEntity>(features.entry)
                    .map { storeFeatureEntity -> storeFeatureEntity.key }
                    .toList()
        }

        // Without stock info this stays null and StoreModel receives StoreStockModel.empty.
        var storeStockModel: StoreStockModel? = null
        if (item.storeStockInfoEntity != null) {
            storeStockModel = storeStockDataMapper.map(item.storeStockInfoEntity)
            // Only ON_SALE adds the feature; for example, ["A", "B"] becomes ["InStock", "A",
            // "B"], and any other status leaves the list unchanged.
            if (storeStockModel != null && storeStockModel.stockLevelStatus == StoreStockModel.StockLevelStatus.ON_SALE) {
                featuresList = withInStock(featuresList)
            }
        }

        // Arguments are positional and must follow StoreModel's constructor order; null text
        // becomes "" and missing stock becomes StoreStockModel.empty.
        return StoreModel(
            ValueUtils.coalesce(item.timestamp, ""),
            ValueUtils.coalesce(item.id, ""),
            ValueUtils.coalesce(item.displayedName, ""),
            address,
            ValueUtils.coalesce(item.formattedDistance, ""),
            weekdayOpeningData,
            latitude,
            longitude,
            phone,
            featuresList,
            specialDayOpeningData,
            isocode ?: "",
            closingDate,
            item.displayAfterClosingMessage,
            item.displayBeforeClosingMessage,
            storeType ?: "",
            item.blockingReason,
            storeStockModel ?: StoreStockModel.empty,
            showStock,
            item.name ?: "",
            item.address
        )
    }

    // Returns a copy of the features with "InStock" put first.
    private fun withInStock(features: List<String>): List<String> {
        // The input is copied into a new list, so the caller's list is not changed.
        var featuresList: ArrayList<String> = ArrayList(features)
        // Both branches put "InStock" at index 0, so an empty input gives ["InStock"].
        if (featuresList.size > 0) {
            featuresList.add(0, "InStock")
        } else {
            featuresList = ArrayList()
            featuresList.add("InStock")
        }
        return featuresList
    }
}
