/*
 * Carries the description, screen link, id, title and optional tracking value of a simple Tile,
 * all fixed at construction, and compares instances field by field over all five.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles

class GenericMobileTileModel(
    val description: String,
    val linkToScreen: String,
    val hybrisId: String,
    val title: String,
    val trackingID: String?
) : Tile() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericMobileTileModel) return false

        if (description != other.description) return false
        if (linkToScreen != other.linkToScreen) return false
        if (hybrisId != other.hybrisId) return false
        if (title != other.title) return false
        if (trackingID != other.trackingID) return false

        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31; a null trackingID adds 0, which
     * matches the null-safe comparison in equals.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (trackingID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericMobileTileModel(description=$description, linkToScreen=$linkToScreen, hybrisId=$hybrisId, title=$title, trackingID=$trackingID)"
    }
}
