/*
 * Holds a subcategory's id, an optional name and whether it has subcategories of its own.
 * Equality, hashing and the text form cover all three.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

/**
 * The Subcategory view model
 *
 * @property id      id
 * @property name    name
 */
class SubcategoryViewModel(val id: String, val name: String?, val hasSubcategory: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcategoryViewModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (hasSubcategory != other.hasSubcategory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null name adds 0 to the hash. In equals, two null names compare as equal.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (if (hasSubcategory) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SubcategoryViewModel(id=$id, name=$name, hasSubcategory=$hasSubcategory)"
    }


}
