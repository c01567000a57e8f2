/*
 * Holds a favourite-store update. Equality, hashing and text form use only the id, name and
 * address. The extra location fields are set only by the seven-argument constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

class UpdateFavouriteStoreParameter(
    val storeId: String,
    val storeName: String,
    val storeAddress: String
) {
    /**
     * These default to empty when the three-argument constructor is used; the private setters
     * leave the seven-argument constructor as the only writer.
     */
    var isoCode: String = ""
        private set
    var streetLine: String = ""
        private set
    var postalCode: String = ""
        private set
    var town: String = ""
        private set

    constructor(
        storeId: String,
        storeName: String,
        storeAddress: String,
        isoCode: String,
        streetLine: String,
        postalCode: String,
        town: String
    ) : this(storeId, storeName, storeAddress) {
        this.isoCode = isoCode
        this.streetLine = streetLine
        this.postalCode = postalCode
        this.town = town
    }

    /**
     * Parameters that differ only in ISO code, street, postal code or town count as equal,
     * consistent with hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UpdateFavouriteStoreParameter) return false

        if (storeId != o.storeId) return false
        if (storeName != o.storeName) return false
        if (storeAddress != o.storeAddress) return false

        return true
    }

    /**
     * Combines the three hashes with multiplier 31; for example, hashes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + storeAddress.hashCode()

        return result
    }

    override fun toString(): String {
        return "UpdateFavouriteStoreParameter(storeId=$storeId, storeName=$storeName, storeAddress=$storeAddress)"
    }
}
