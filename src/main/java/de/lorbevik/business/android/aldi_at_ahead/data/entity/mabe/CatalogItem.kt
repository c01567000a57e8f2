/*
 * Holds one catalog entry read from JSON with Gson, where each constructor parameter has a
 * default, so keys missing from the input leave null, false or the given default in place.
 * onSaleDateFrom, onSaleDateTo and mboxId are the only mutable fields. The two on-sale dates can
 * be set either as LocalDateTime values or from plain date text through the string setters, which
 * fix the time of day. equals, hashCode and toString are written out by hand over the same field
 * list, including the private mboxId, so all three must be changed together whenever a field is
 * added or removed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.BadgeSet
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Link
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Stock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class CatalogItem (
    @SerializedName("averageStarRating") val averageStarRating: Double? = null,
    @SerializedName("badges") val badges: BadgeSet? = null,
    @SerializedName("categories") val categories: List<Link>? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName(value = "contentType", alternate = ["itemType"])
    val contentType: String? = null,
    @SerializedName("cookTime") val cookTime: String? = null,
    @SerializedName("course") val course: String? = null,
    @SerializedName("cuisine") val cuisine: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("additionalDescription") val additionalDescription: String? = null,
    @SerializedName("difficultyLevel") val difficultyLevel: String? = null,
    @SerializedName("expiredWarrantyLastPeriod") val expiredWarrantyLastPeriod: Boolean? = null,
    @SerializedName("hasSelectableServices") val hasSelectableServices: Boolean? = null,
    @SerializedName("minOrderQuantity") val minOrderQuantity: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("noWarrantyProductsOnSaleLastYear") val noWarrantyProductsOnSaleLastYear: Boolean? = null,
    @SerializedName("preparationTime") val preparationTime: String? = null,
    @SerializedName("price") val price: Price? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("purchasable") val isPurchasable: Boolean? = null,
    @SerializedName("totalStarRating") val totalStarRating: Int? = null,
    @SerializedName("totalTime") val totalTime: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("warrantyYears") val warrantyYears: Boolean? = null,
    @SerializedName("mainImage") val mainImage: String? = null,
    @SerializedName("taxIncluded") val taxIncluded: Boolean? = null,
    @SerializedName("maxOrderQuantity") val maxOrderQuantity: Int? = null,
    @SerializedName("ancestorMaxOrderQuantity") val ancestorMaxOrderQuantity: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("saved") val isSaved: Boolean = false,
    @SerializedName("stock") val stock: Stock? = null,
    @SerializedName("hasVariant") val hasVariant: Boolean = false,
    @SerializedName("hasVariantsOrAdditionalServices") val isHasVariantsOrAdditionalServices: Boolean? = false,
    @SerializedName("displayDateFrom") val displayDateFrom: LocalDateTime? = null,
    @SerializedName("onSaleDateFrom") var onSaleDateFrom: LocalDateTime? = null,
    @SerializedName("onSaleDateTo") var onSaleDateTo: LocalDateTime? = null,
    @SerializedName("formattedOnSaleDateFrom") val formattedOnSaleDateFrom: String? = null,
    @SerializedName("formattedOnSaleDateTo") val formattedOnSaleDateTo: String? = null,
    @SerializedName("approvalStatus") val approvalStatus: String? = null,
    @SerializedName("online") val online: Boolean? = null,
    @SerializedName("inStore") val inStore: Boolean? = null,
    @SerializedName("marketingName") val marketingName: String? = null,
    @SerializedName("externalPdpLink") val externalPDPLink: String? = null,
    @SerializedName("ancestorMarketingName") val ancestorProductMarketingName: String? = null,
    @SerializedName("variantLongDescription") val variantLongDescription: String? = null,
    @SerializedName("energyRating") val energyRating: String? = null,
    @SerializedName("spectrum") val spectrum: String? = null,
    @SerializedName("isRegional") val isRegional: Boolean = false,
    @SerializedName("specialBuy") val isSpecialBuy: Boolean = false,
    @SerializedName("isEnergyClassLegacy")val isEnergyClassLegacy: Boolean = false,
    @SerializedName("energyLabelImage") val energyLabelImage: String? =  null,
    @SerializedName("energyRatingSheetLink") val energyRatingSheetLink: String? = null,
    @SerializedName("dropShipProducts") val isDropShipProducts: Boolean = false,
    @SerializedName("deliveryClass") val deliveryClass: String? = null,
    @SerializedName("productClass") val productClass: String? = null,
    @SerializedName("genericProductCode") val genericProductCode: String? = null,
    private var mboxId: String? = null,
    @SerializedName("productDelayed")
    val productDelayed: Boolean = false
) {


    // Parses a "yyyy-MM-dd" date as the start of that day
    fun setOnSaleDateFrom(dateTxt: String) {
        // The date text is joined with a fixed time before parsing, so the pattern has to cover
        // both parts, and HH is the 24-hour field. Because the parameter is a String, this is an
        // overload beside the LocalDateTime setter Kotlin generates for the var property, so the
        // two do not clash on the JVM.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        // Text of four-digit year, two-digit month and two-digit day becomes that day at 00:00:00.
        // Text in any other shape, for example with a time or a T already attached, makes
        // LocalDateTime.parse throw DateTimeParseException. In that case the assignment never runs
        // and the previous value stays.
        onSaleDateFrom = LocalDateTime.parse("$dateTxt 00:00", formatter)
    }

    // Parses a "yyyy-MM-dd" date as the last minute of that day
    fun setOnSaleDateTo(dateTxt: String) {
        // Uses the same pattern as setOnSaleDateFrom, but the two setters build separate
        // formatters, so a change to the expected date shape has to be made in both places.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        // The window ends at 23:59:00, not at the end of the day, so a moment inside the final
        // minute, such as 23:59:30 on that date, compares as after onSaleDateTo. Unparseable text
        // throws and leaves the previous value in place.
        onSaleDateTo = LocalDateTime.parse("$dateTxt 23:59", formatter)
    }

    // Reads the private field directly. Since Kotlin generates no getter for a private property,
    // this explicit one does not clash with a generated accessor.
    fun getMboxId(): String? = mboxId

    // This is the only way to change mboxId after construction. mboxId takes part in equals and
    // hashCode, so changing it on an item already held in a hash-based set, or used as a map key,
    // leaves that item filed under its old hash.
    fun setMboxId(mboxId: String?) {
        this.mboxId = mboxId
    }

    // Checks value equality over every field in declaration order and returns false at the first
    // difference. Nested objects such as badges, categories, price and stock are compared with
    // their own equals, so their equality rules decide the result here.
    override fun equals(other: Any?): Boolean {
        // The same reference skips all the field comparisons below.
        if (this === other) return true
        if (other !is CatalogItem) return false

        // Nullable fields compare with Kotlin's ==, so two nulls are equal and null never equals a
        // value. For isHasVariantsOrAdditionalServices, a null and its default false therefore
        // count as different.
        if (averageStarRating != other.averageStarRating) return false
        if (badges != other.badges) return false
        if (categories != other.categories) return false
        if (code != other.code) return false
        if (contentType != other.contentType) return false
        if (cookTime != other.cookTime) return false
        if (course != other.course) return false
        if (cuisine != other.cuisine) return false
        if (description != other.description) return false
        if (additionalDescription != other.additionalDescription) return false
        if (difficultyLevel != other.difficultyLevel) return false
        if (expiredWarrantyLastPeriod != other.expiredWarrantyLastPeriod) return false
        if (hasSelectableServices != other.hasSelectableServices) return false
        if (minOrderQuantity != other.minOrderQuantity) return false
        if (name != other.name) return false
        if (noWarrantyProductsOnSaleLastYear != other.noWarrantyProductsOnSaleLastYear) return false
        if (preparationTime != other.preparationTime) return false
        if (price != other.price) return false
        if (productType != other.productType) return false
        if (isPurchasable != other.isPurchasable) return false
        if (totalStarRating != other.totalStarRating) return false
        if (totalTime != other.totalTime) return false
        if (url != other.url) return false
        if (warrantyYears != other.warrantyYears) return false
        if (mainImage != other.mainImage) return false
        if (taxIncluded != other.taxIncluded) return false
        if (maxOrderQuantity != other.maxOrderQuantity) return false
        if (ancestorMaxOrderQuantity != other.ancestorMaxOrderQuantity) return false
        if (quantity != other.quantity) return false
        if (isSaved != other.isSaved) return false
        if (stock != other.stock) return false
        if (hasVariant != other.hasVariant) return false
        if (isHasVariantsOrAdditionalServices != other.isHasVariantsOrAdditionalServices) return false
        if (displayDateFrom != other.displayDateFrom) return false
        // The on-sale dates are compared as full LocalDateTime values. An item set through the
        // string setters therefore differs from one holding the same day at another time of day.
        if (onSaleDateFrom != other.onSaleDateFrom) return false
        if (onSaleDateTo != other.onSaleDateTo) return false
        if (formattedOnSaleDateFrom != other.formattedOnSaleDateFrom) return false
        if (formattedOnSaleDateTo != other.formattedOnSaleDateTo) return false
        if (approvalStatus != other.approvalStatus) return false
        if (online != other.online) return false
        if (inStore != other.inStore) return false
        if (marketingName != other.marketingName) return false
        if (externalPDPLink != other.externalPDPLink) return false
        if (ancestorProductMarketingName != other.ancestorProductMarketingName) return false
        if (variantLongDescription != other.variantLongDescription) return false
        if (energyRating != other.energyRating) return false
        if (spectrum != other.spectrum) return false
        if (isRegional != other.isRegional) return false
        if (isSpecialBuy != other.isSpecialBuy) return false
        if (isEnergyClassLegacy != other.isEnergyClassLegacy) return false
        if (energyLabelImage != other.energyLabelImage) return false
        if (energyRatingSheetLink != other.energyRatingSheetLink) return false
        if (isDropShipProducts != other.isDropShipProducts) return false
        if (deliveryClass != other.deliveryClass) return false
        if (productClass != other.productClass) return false
        if (genericProductCode != other.genericProductCode) return false
        // The private mboxId is compared too. Two items parsed from identical JSON stop being
        // equal once setMboxId gives a value to only one of them.
        if (mboxId != other.mboxId) return false
        if (productDelayed != other.productDelayed) return false

        // Reached only when every field matched.
        return true
    }

    // Folds the same fields that equals checks, in the same order, using the usual multiply-by-31
    // step. Int arithmetic wraps silently on overflow, which does not matter for a hash. Because
    // onSaleDateFrom, onSaleDateTo and mboxId are mutable and included, the hash changes whenever
    // any of the three setters runs.
    override fun hashCode(): Int {
        // A null field contributes 0. An item whose nullable fields are all null and whose
        // non-null flags are all false therefore hashes to 0, since each step computes 31 * 0 + 0.
        var result = averageStarRating?.hashCode() ?: 0
        result = 31 * result + (badges?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (cookTime?.hashCode() ?: 0)
        result = 31 * result + (course?.hashCode() ?: 0)
        result = 31 * result + (cuisine?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (additionalDescription?.hashCode() ?: 0)
        result = 31 * result + (difficultyLevel?.hashCode() ?: 0)
        result = 31 * result + (expiredWarrantyLastPeriod?.hashCode() ?: 0)
        result = 31 * result + (hasSelectableServices?.hashCode() ?: 0)
        result = 31 * result + (minOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (noWarrantyProductsOnSaleLastYear?.hashCode() ?: 0)
        result = 31 * result + (preparationTime?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (isPurchasable?.hashCode() ?: 0)
        result = 31 * result + (totalStarRating?.hashCode() ?: 0)
        result = 31 * result + (totalTime?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (warrantyYears?.hashCode() ?: 0)
        result = 31 * result + (mainImage?.hashCode() ?: 0)
        result = 31 * result + (taxIncluded?.hashCode() ?: 0)
        result = 31 * result + (maxOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (ancestorMaxOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        // Non-null Boolean fields add 1 or 0, while nullable Booleans go through Boolean.hashCode
        // and add 1231 for true or 1237 for false. This stays consistent with equals because each
        // field is always hashed the same way. It also means the default false of
        // isHasVariantsOrAdditionalServices makes the hash nonzero.
        result = 31 * result + (if (isSaved) 1 else 0)
        result = 31 * result + (stock?.hashCode() ?: 0)
        result = 31 * result + (if (hasVariant) 1 else 0)
        result = 31 * result + (isHasVariantsOrAdditionalServices?.hashCode() ?: 0)
        result = 31 * result + (displayDateFrom?.hashCode() ?: 0)
        // The on-sale dates are hashed after any string setter has fixed their time of day,
        // matching how equals compares them.
        result = 31 * result + (onSaleDateFrom?.hashCode() ?: 0)
        result = 31 * result + (onSaleDateTo?.hashCode() ?: 0)
        result = 31 * result + (formattedOnSaleDateFrom?.hashCode() ?: 0)
        result = 31 * result + (formattedOnSaleDateTo?.hashCode() ?: 0)
        result = 31 * result + (approvalStatus?.hashCode() ?: 0)
        result = 31 * result + (online?.hashCode() ?: 0)
        result = 31 * result + (inStore?.hashCode() ?: 0)
        result = 31 * result + (marketingName?.hashCode() ?: 0)
        result = 31 * result + (externalPDPLink?.hashCode() ?: 0)
        result = 31 * result + (ancestorProductMarketingName?.hashCode() ?: 0)
        result = 31 * result + (variantLongDescription?.hashCode() ?: 0)
        result = 31 * result + (energyRating?.hashCode() ?: 0)
        result = 31 * result + (spectrum?.hashCode() ?: 0)
        result = 31 * result + (if (isRegional) 1 else 0)
        result = 31 * result + (if (isSpecialBuy) 1 else 0)
        result = 31 * result + (if (isEnergyClassLegacy) 1 else 0)
        result = 31 * result + (energyLabelImage?.hashCode() ?: 0)
        result = 31 * result + (energyRatingSheetLink?.hashCode() ?: 0)
        result = 31 * result + (if (isDropShipProducts) 1 else 0)
        result = 31 * result + (deliveryClass?.hashCode() ?: 0)
        result = 31 * result + (productClass?.hashCode() ?: 0)
        result = 31 * result + (genericProductCode?.hashCode() ?: 0)
        // mboxId is folded in just as equals compares it, which keeps equal items at equal hashes.
        result = 31 * result + (mboxId?.hashCode() ?: 0)
        result = 31 * result + (if (productDelayed) 1 else 0)
        return result
    }

    // Lists every field, including the private mboxId, under the fixed label MabeCatalogItemEntity
    // rather than the class name, so renaming the class does not change this text. Nested objects
    // and dates appear through their own toString, and null fields print as null.
    override fun toString(): String =
        "MabeCatalogItemEntity(" +
                "averageStarRating=$averageStarRating, " +
                "badges=$badges, " +
                "categories=$categories, " +
                "code=$code, " +
                "contentType=$contentType, " +
                "cookTime=$cookTime, " +
                "course=$course, " +
                "cuisine=$cuisine, " +
                "description=$description, " +
                "additionalDescription=$additionalDescription, " +
                "difficultyLevel=$difficultyLevel, " +
                "expiredWarrantyLastPeriod=$expiredWarrantyLastPeriod, " +
                "hasSelectableServices=$hasSelectableServices, " +
                "minOrderQuantity=$minOrderQuantity, " +
                "name=$name, " +
                "noWarrantyProductsOnSaleLastYear=$noWarrantyProductsOnSaleLastYear, " +
                "preparationTime=$preparationTime, " +
                "price=$price, " +
                "productType=$productType, " +
                "isPurchasable=$isPurchasable, " +
                "totalStarRating=$totalStarRating, " +
                "totalTime=$totalTime, " +
                "url=$url, " +
                "warrantyYears=$warrantyYears, " +
                "mainImage=$mainImage, " +
                "taxIncluded=$taxIncluded, " +
                "maxOrderQuantity=$maxOrderQuantity, " +
                "ancestorMaxOrderQuantity=$ancestorMaxOrderQuantity, " +
                "quantity=$quantity, " +
                "isSaved=$isSaved, " +
                "stock=$stock, " +
                "hasVariant=$hasVariant, " +
                "isHasVariantsOrAdditionalServices=$isHasVariantsOrAdditionalServices, " +
                "displayDateFrom=$displayDateFrom, " +
                "onSaleDateFrom=$onSaleDateFrom, " +
                "onSaleDateTo=$onSaleDateTo, " +
                "formattedOnSaleDateFrom=$formattedOnSaleDateFrom, " +
                "formattedOnSaleDateTo=$formattedOnSaleDateTo, " +
                "approvalStatus=$approvalStatus, " +
                "online=$online, " +
                "inStore=$inStore, " +
                "marketingName=$marketingName, " +
                "externalPDPLink=$externalPDPLink, " +
                "ancestorProductMarketingName=$ancestorProductMarketingName, " +
                "variantLongDescription=$variantLongDescription, " +
                "energyRating=$energyRating, " +
                "spectrum=$spectrum, " +
                "isRegional=$isRegional, " +
                "isSpecialBuy=$isSpecialBuy, " +
                "isEnergyClassLegacy=$isEnergyClassLegacy, " +
                "energyLabelImage=$energyLabelImage, " +
                "energyRatingSheetLink=$energyRatingSheetLink, " +
                "isDropShipProducts=$isDropShipProducts, " +
                "deliveryClass=$deliveryClass, " +
                "productClass=$productClass, " +
                "genericProductCode=$genericProductCode, " +
                "mboxId=$mboxId, " +
                "productDelayed=$productDelayed" +
                ")"
}
