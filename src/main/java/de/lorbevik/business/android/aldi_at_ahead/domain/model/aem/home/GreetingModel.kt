package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home

/**
 * greetingText and isVisible are left out of equals, hashCode and toString, so changing them never
 * alters equality or the hash bucket of a stored instance.
 */
class GreetingModel(val mainTitle: String,
                    val greetingTimes: List<TimeRange>) {

    var greetingText: String = ""
    var isVisible: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreetingModel) return false

        if (mainTitle != other.mainTitle) return false
        if (greetingTimes != other.greetingTimes) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal models always give equal hashes.
        var result = mainTitle.hashCode()
        result = 31 * result + greetingTimes.hashCode()
        return result
    }

    override fun toString(): String {
        return "GreetingModel(mainTitle=$mainTitle, greetingTimes=$greetingTimes)"
    }
}
