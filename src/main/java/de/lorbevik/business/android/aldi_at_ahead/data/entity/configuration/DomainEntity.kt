/*
 * Wraps the single "domain" string read from JSON, with equality, hash and text all based on that
 * value alone.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class  DomainEntity {

    @SerializedName("domain")
    lateinit var domain: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainEntity) return false
        if (domain != other.domain) return false

        return true
    }

    /**
     * Throws if domain was never set, as any read of an unset lateinit property does.
     */
    override fun hashCode(): Int {
        return domain.hashCode()
    }

    override fun toString(): String {
        return "DomainEntity(domain=$domain)"
    }


}
