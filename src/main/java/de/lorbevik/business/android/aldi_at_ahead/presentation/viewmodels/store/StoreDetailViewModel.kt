/*
 * Gathers everything a store detail screen shows in one mutable object: identity, address, opening
 * hours, services, special days, ordering flags and stock flags. Two constructors fill it. The
 * short one sets only identity, address, ISO code and address entity, marks stock as EMPTY and
 * leaves the rest at defaults. The full one assigns every settable field. The opening-status
 * resource is not stored but is computed from isoCode and storeType on each read.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store

import androidx.databinding.BaseObservable
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AddressEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SpecialDayModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper

class StoreDetailViewModel : BaseObservable {

    /**
     * Fields declared without an initializer (id, name, address, storeEntity, isoCode,
     * storeIdName) must be assigned in both constructors, as Kotlin requires.
     */
    var id: String

    var name: String
    var serverTimeStamp: String = ""
    var address: String
    var storeEntity: AddressEntity?

    var localisedAddress: String = ""

    var openingTime: String = ""

    var openingTimes: List<StoreDayOpeningTimeViewModel> = ArrayList()

    var phoneNumber: String = ""

    var services: List<String> = ArrayList()
    var specialDayModels: List<SpecialDayModel> = ArrayList()
    var storeDistance: String = ""

    var closingDate: String = ""

    var isoCode: String
    var storeType: String = ""

    var blockingReason: String = ""

    var isBlocked = false

    var isOrderable = false

    /**
     * Fixed at true; neither constructor can change it.
     */
    val isAvailable: Boolean = true

    var isVisible = false

    var isOpen = false

    /**
     * Recomputed on every access, so it follows later changes to isoCode or storeType. After the
     * short constructor, storeType is still the empty string.
     */
    val openingStatus: Int
        get() = StoreResourceMapper.getStoreDisplayNameRes(this.isoCode, this.storeType)

    var isEnabled = false

    var isClickAndCollect = false

    var isDelivery = false

    /**
     * This default is always overwritten: the short constructor sets EMPTY, and the full one sets
     * the caller's value.
     */
    var stockType: StockStatus = StockStatus.AVAILABLE

    var latitude = 0.0

    var longitude = 0.0

    var storeIdName: String

    constructor(id: String,
                name: String,
                address: String,
                isoCode: String,
                addressEntity: AddressEntity?) : super() {
        // A store built this way never reports AVAILABLE unless stockType is reassigned later.
        this.stockType = StockStatus.EMPTY
        this.storeIdName = ""
        this.id = id
        this.name = name
        this.address = address
        this.isoCode = isoCode
        this.storeEntity = addressEntity
    }

    constructor(
        id: String,
        name: String,
        localisedAddress: String,
        isOpen: Boolean,
        time: String,
        address: String,
        days: List<StoreDayOpeningTimeViewModel>,
        phoneNumber: String,
        services: List<String>,
        latitude: Double,
        longitude: Double,
        isEnabled: Boolean,
        serverTimeStamp: String,
        specialDayModels: List<SpecialDayModel>,
        storeDistance: String,
        isocode: String,
        closingDate: String,
        isClickAndCollect: Boolean,
        isDelivery: Boolean,
        storeType: String,
        blockingReason: String,
        isBlocked: Boolean,
        isVisible: Boolean,
        stockType: StockStatus,
        isOrderable: Boolean,
        storeIdName: String,
        addressEntity: AddressEntity?
    ) : super() {
        this.id = id
        this.name = name
        this.localisedAddress = localisedAddress
        this.isOpen = isOpen
        // The time argument lands in openingTime, and days lands in openingTimes.
        this.openingTime = time
        this.latitude = latitude
        this.longitude = longitude
        this.isEnabled = isEnabled
        this.address = address
        this.openingTimes = days
        this.phoneNumber = phoneNumber
        this.services = services
        this.serverTimeStamp = serverTimeStamp
        this.specialDayModels = specialDayModels
        this.storeDistance = storeDistance
        // The parameter spelled isocode feeds isoCode, which openingStatus reads.
        this.isoCode = isocode
        this.closingDate = closingDate
        this.isClickAndCollect = isClickAndCollect
        this.isDelivery = isDelivery
        this.storeType = storeType
        this.blockingReason = blockingReason
        this.isBlocked = isBlocked
        this.stockType = stockType
        this.isOrderable = isOrderable
        this.isVisible = isVisible
        this.storeIdName = storeIdName
        this.storeEntity = addressEntity
    }
}
